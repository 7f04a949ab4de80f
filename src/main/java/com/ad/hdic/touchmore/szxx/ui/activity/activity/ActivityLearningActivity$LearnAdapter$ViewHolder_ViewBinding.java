/*
 * Binds the eleven views of one list row to a LearnAdapter.ViewHolder, and clears them again. The
 * constructor finds each view inside the row by resource id with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws if the id is absent or the view has another type,
 * and the quoted field name is used in that error. unbind may run only once, because it nulls the
 * stored holder first.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class ActivityLearningActivity$LearnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected and rejected.
   */
  private ActivityLearningActivity.LearnAdapter.ViewHolder target;

  @UiThread
  public ActivityLearningActivity$LearnAdapter$ViewHolder_ViewBinding(
      ActivityLearningActivity.LearnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLearnTop = Utils.findRequiredViewAsType(source, R.id.tv_learn_top, "field 'tvLearnTop'", TextView.class);
    target.tvLearnDepartment = Utils.findRequiredViewAsType(source, R.id.tv_learn_department, "field 'tvLearnDepartment'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.rlLearn = Utils.findRequiredViewAsType(source, R.id.rl_learn, "field 'rlLearn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the holder's fields can still be cleared after the stored reference is
    // nulled below.
    ActivityLearningActivity.LearnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later unbind call hits the null check
    // above and throws.
    this.target = null;

    target.tvLearnTitle = null;
    target.ivLearn = null;
    target.llRight = null;
    target.rlTop = null;
    target.tvLearnTop = null;
    target.tvLearnDepartment = null;
    target.tvLearnTime = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.rlLearn = null;
  }
}
