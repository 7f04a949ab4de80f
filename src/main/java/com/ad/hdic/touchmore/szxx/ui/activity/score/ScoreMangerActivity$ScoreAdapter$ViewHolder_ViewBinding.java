/*
 * Connects each field of a score row's ViewHolder to the view with the matching id inside that
 * row's inflated layout, and later releases them. The constructor runs from ButterKnife.bind in
 * the ViewHolder constructor and fills all eleven fields at once. unbind clears the same fields
 * and the stored target, and it may run only once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;

public class ScoreMangerActivity$ScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It becomes null after unbind, which is how a second
   * call is detected.
   */
  private ScoreMangerActivity.ScoreAdapter.ViewHolder target;

  @UiThread
  public ScoreMangerActivity$ScoreAdapter$ViewHolder_ViewBinding(ScoreMangerActivity.ScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws, naming the quoted field, if the view is
    // missing or has another type. So a layout that drops or retypes one of these views fails at
    // bind time.
    target.tvScoreIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_icon, "field 'tvScoreIcon'", TextView.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvScoreHint = Utils.findRequiredViewAsType(source, R.id.tv_score_hint, "field 'tvScoreHint'", TextView.class);
    target.progressScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'progressScore'", CBProgressBar.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvBtnLook = Utils.findRequiredViewAsType(source, R.id.tv_btn_look, "field 'tvBtnLook'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llSignCount = Utils.findRequiredViewAsType(source, R.id.ll_sign_count, "field 'llSignCount'", LinearLayout.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMangerActivity.ScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the check above.
    this.target = null;

    target.tvScoreIcon = null;
    target.tvScoreType = null;
    target.tvScoreHint = null;
    target.progressScore = null;
    target.tvScoreTotal = null;
    target.tvScoreDetail = null;
    target.llScore = null;
    target.tvBtnLook = null;
    target.rlBottom = null;
    target.llSignCount = null;
    target.tvSignCount = null;
  }
}
