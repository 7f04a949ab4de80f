/*
 * Connects the four views of one score-list row to a ScoreDetailActivity.ScoreAdapter.ViewHolder
 * and later detaches them. The constructor looks up each view by id inside the row view and stores
 * it in the holder's fields. unbind drops the holder reference first and then nulls those same
 * fields, so each binding can be cleared only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class ScoreDetailActivity$ScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreDetailActivity.ScoreAdapter.ViewHolder target;

  @UiThread
  public ScoreDetailActivity$ScoreAdapter$ViewHolder_ViewBinding(
      ScoreDetailActivity.ScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_score_time, "field 'tvScoreTime'", TextView.class);
    target.tvScoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_score_add, "field 'tvScoreAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailActivity.ScoreAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.tvScoreType = null;
    target.tvScoreTime = null;
    target.tvScoreAdd = null;
  }
}
