/*
 * Fills a list row holder's fields from the row view it is given, and can release them later. The
 * source is the inflated row, not the activity window, so every id looked up here must exist in
 * the row layout, or construction throws. unbind first drops the holder reference and then nulls
 * every bound field. A repeated call throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;

public class LearningSituationActivity$SituationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearningSituationActivity.SituationAdapter.ViewHolder target;

  @UiThread
  public LearningSituationActivity$SituationAdapter$ViewHolder_ViewBinding(LearningSituationActivity.SituationAdapter.ViewHolder target, View source) {
    this.target = target;

    // rl_top is found inside each row; the adapter shows it only on the first row and hides it on
    // every other row.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvCompulsoryRate = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_rate, "field 'tvCompulsoryRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningSituationActivity.SituationAdapter.ViewHolder target = this.target;
    // This guard makes the holder's bindings releasable exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tvScoreTotal = null;
    target.tvCompulsoryRate = null;
  }
}
