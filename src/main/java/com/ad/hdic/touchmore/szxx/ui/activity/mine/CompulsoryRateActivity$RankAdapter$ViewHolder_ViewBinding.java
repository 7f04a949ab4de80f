/*
 * Fills and clears the view fields of one ranking row holder. The constructor looks up each of the
 * eight row views by id inside the row view and assigns it to the holder. unbind sets them all
 * back to null. The constructor must run before the adapter touches the holder's fields, and
 * unbind may be called only once, because a second call finds the target already cleared and
 * throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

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

public class CompulsoryRateActivity$RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompulsoryRateActivity.RankAdapter.ViewHolder target;

  @UiThread
  public CompulsoryRateActivity$RankAdapter$ViewHolder_ViewBinding(
      CompulsoryRateActivity.RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name appears in that error.
    target.rlBk = Utils.findRequiredViewAsType(source, R.id.rl_bk, "field 'rlBk'", RelativeLayout.class);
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
    CompulsoryRateActivity.RankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above
    // instead of silently doing nothing.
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
