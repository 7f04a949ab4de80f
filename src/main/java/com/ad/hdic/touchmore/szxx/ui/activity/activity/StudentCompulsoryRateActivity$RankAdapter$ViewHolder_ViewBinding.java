/*
 * Binds the eight views of one ranking row to the fields of that row's holder, and clears them
 * again. The constructor looks up each id inside the given row view and stores the cast view in
 * the holder. unbind nulls those same fields, and a second call to it throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;

public class StudentCompulsoryRateActivity$RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private StudentCompulsoryRateActivity.RankAdapter.ViewHolder target;

  @UiThread
  public StudentCompulsoryRateActivity$RankAdapter$ViewHolder_ViewBinding(StudentCompulsoryRateActivity.RankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the given
    // class, so the item layout must contain all eight ids.
    target.rlBk = Utils.findRequiredViewAsType(source, R.id.rl_bk, "field 'rlBk'", RelativeLayout.class);
    // The rl_rank view goes into the field rlBank, which the adapter tints for the current user's
    // row.
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlBank'", RelativeLayout.class);
    target.ivScoreRank = Utils.findRequiredViewAsType(source, R.id.iv_score_rank, "field 'ivScoreRank'", ImageView.class);
    target.tvScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_score_rank, "field 'tvScoreRank'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCompulsoryRateActivity.RankAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBk = null;
    target.rlBank = null;
    target.ivScoreRank = null;
    target.tvScoreRank = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvScoreTotal = null;
  }
}
