/*
 * Wires the score page's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id and assigns it to the matching field of the activity.
 * unbind nulls the same fields so the activity no longer holds its views. Each instance binds one
 * target once: after unbind it has no target, and a second unbind throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class ScoreTitleActivity_ViewBinding implements Unbinder {
  private ScoreTitleActivity target;

  /**
   * Uses the window's decor view as the root to search, so it must run after the activity's
   * content view has been set.
   */
  @UiThread
  public ScoreTitleActivity_ViewBinding(ScoreTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreTitleActivity_ViewBinding(ScoreTitleActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is what
    // the error reports when it does not.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvScoreTemp = Utils.findRequiredViewAsType(source, R.id.tv_score_temp, "field 'tvScoreTemp'", TextView.class);
    target.tvScoreTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_temp_level, "field 'tvScoreTempLevel'", TextView.class);
    target.tvScoreIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_icon, "field 'tvScoreIcon'", TextView.class);
    target.tvScoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_level, "field 'tvScoreLevel'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreTitleActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvScoreTemp = null;
    target.tvScoreTempLevel = null;
    target.tvScoreIcon = null;
    target.tvScoreLevel = null;
    target.tvScoreTitle = null;
    target.tvScoreTotal = null;
    target.llScore = null;
  }
}
