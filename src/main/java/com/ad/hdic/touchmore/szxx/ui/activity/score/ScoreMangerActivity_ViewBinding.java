/*
 * Connects eight views of a ScoreMangerActivity layout to that activity's fields: a title bar,
 * total and today score texts, a list, an average text, a team row, a top container and a type
 * text. Lookup starts from the given root view, or from the window's decor view when the
 * one-argument constructor is used. unbind drops the activity reference and then nulls the same
 * eight fields, once only.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class ScoreMangerActivity_ViewBinding implements Unbinder {
  private ScoreMangerActivity target;

  @UiThread
  public ScoreMangerActivity_ViewBinding(ScoreMangerActivity target) {
    // The decor view spans the whole window, so the ids below can be found only if the activity's
    // content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreMangerActivity_ViewBinding(ScoreMangerActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent or the view is not of the requested class, and
    // the quoted field name identifies which one failed.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.tvAverageTotal = Utils.findRequiredViewAsType(source, R.id.tv_average_total, "field 'tvAverageTotal'", TextView.class);
    target.rlScoreTeam = Utils.findRequiredViewAsType(source, R.id.rl_score_team, "field 'rlScoreTeam'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMangerActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvScoreTotal = null;
    target.tvScoreToday = null;
    target.lvScore = null;
    target.tvAverageTotal = null;
    target.rlScoreTeam = null;
    target.llTop = null;
    target.tvScoreType = null;
  }
}
