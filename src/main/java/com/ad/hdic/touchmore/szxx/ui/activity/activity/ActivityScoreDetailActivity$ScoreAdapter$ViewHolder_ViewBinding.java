/*
 * Binds one score list row's four views into a ScoreAdapter.ViewHolder and clears them again in
 * unbind. Each id is looked up beneath the row root passed in, and a missing or mistyped view
 * throws. unbind throws if called a second time.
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

public class ActivityScoreDetailActivity$ScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityScoreDetailActivity.ScoreAdapter.ViewHolder target;

  /**
   * There is no one-argument form: a holder has no window, so the caller must pass the inflated
   * row as source.
   */
  @UiThread
  public ActivityScoreDetailActivity$ScoreAdapter$ViewHolder_ViewBinding(
      ActivityScoreDetailActivity.ScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_score_time, "field 'tvScoreTime'", TextView.class);
    target.tvScoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_score_add, "field 'tvScoreAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScoreDetailActivity.ScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.tvScoreType = null;
    target.tvScoreTime = null;
    target.tvScoreAdd = null;
  }
}
