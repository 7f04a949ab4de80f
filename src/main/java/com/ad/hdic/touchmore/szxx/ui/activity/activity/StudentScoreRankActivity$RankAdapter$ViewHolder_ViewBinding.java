/*
 * Binds the eight row views of a RankAdapter ViewHolder and releases them again. The constructor
 * looks each id up under the row's source view with Utils.findRequiredViewAsType and stores the
 * typed view in the matching holder field. unbind() nulls those fields and the stored target, so
 * the holder no longer keeps the row views alive.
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

public class StudentScoreRankActivity$RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentScoreRankActivity.RankAdapter.ViewHolder target;

  @UiThread
  public StudentScoreRankActivity$RankAdapter$ViewHolder_ViewBinding(
      StudentScoreRankActivity.RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view has another
    // type, so a layout change that drops a view breaks here rather than later with a null field.
    target.rlBk = Utils.findRequiredViewAsType(source, R.id.rl_bk, "field 'rlBk'", RelativeLayout.class);
    // The field named rlBank is filled from R.id.rl_rank; the adapter sets its background to
    // highlight the caller's own row.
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
    StudentScoreRankActivity.RankAdapter.ViewHolder target = this.target;
    // Clearing this.target first means a second unbind() call finds null and throws instead of
    // quietly running again.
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
