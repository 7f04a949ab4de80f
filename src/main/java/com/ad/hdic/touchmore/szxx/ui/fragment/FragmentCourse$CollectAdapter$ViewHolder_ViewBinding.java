/*
 * Connects a CollectAdapter row holder to the views of one inflated row and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each of the holder's view
 * fields by resource id inside the given source view and casts it to the declared type. unbind
 * forgets the holder and nulls the same fields. The calls must come in that order, and unbind may
 * run only once, because a second call finds the stored target already null and throws. Unlike the
 * LearnAdapter binding, it has no tvLearnTopic lookup, which matches the CollectAdapter holder's
 * field list.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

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
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;

/**
 * Serves only FragmentCourse.CollectAdapter.ViewHolder, whose constructor calls
 * ButterKnife.bind(this, view) with the row view as both target source and view.
 */
public class FragmentCourse$CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor, and unbind uses its null value to detect
   * that the bindings were already cleared.
   */
  private FragmentCourse.CollectAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. The source must be the row inflated from the shared course row
   * layout, because every id below is required there.
   */
  @UiThread
  public FragmentCourse$CollectAdapter$ViewHolder_ViewBinding(
      FragmentCourse.CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // when the id is missing from source or the view has another class, so a layout change that
    // drops or retypes any of these ids fails at bind time.
    target.rlCourseTop = Utils.findRequiredViewAsType(source, R.id.rl_course_top, "field 'rlCourseTop'", RelativeLayout.class);
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLearnCompulsory = Utils.findRequiredViewAsType(source, R.id.tv_learn_compulsory, "field 'tvLearnCompulsory'", TextView.class);
    target.tvLearnComplete = Utils.findRequiredViewAsType(source, R.id.tv_learn_complete, "field 'tvLearnComplete'", TextView.class);
    target.tvLearnTop = Utils.findRequiredViewAsType(source, R.id.tv_learn_top, "field 'tvLearnTop'", TextView.class);
    target.tvLearnType = Utils.findRequiredViewAsType(source, R.id.tv_learn_type, "field 'tvLearnType'", TextView.class);
    target.tvDeadlineIcon = Utils.findRequiredViewAsType(source, R.id.tv_deadline_icon, "field 'tvDeadlineIcon'", TextView.class);
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    target.llDeadlineTime = Utils.findRequiredViewAsType(source, R.id.ll_deadline_time, "field 'llDeadlineTime'", LinearLayout.class);
    target.ivShade = Utils.findRequiredViewAsType(source, R.id.iv_shade, "field 'ivShade'", ImageView.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    // ivTopic and progressComplete are cast to the app's own NiceImageView and CBProgressBar
    // classes, so those ids must be declared with exactly those view types in the layout.
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", NiceImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.progressComplete = Utils.findRequiredViewAsType(source, R.id.progress_complete, "field 'progressComplete'", CBProgressBar.class);
    target.tvProgressComplete = Utils.findRequiredViewAsType(source, R.id.tv_progress_complete, "field 'tvProgressComplete'", TextView.class);
    target.tvProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_progress_total, "field 'tvProgressTotal'", TextView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourse.CollectAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first one already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the holder's fields, so the target is dropped even though
    // the field clearing follows.
    this.target = null;

    // Nulls each field the constructor filled, in the same order, so the holder stops referencing
    // the row's views.
    target.rlCourseTop = null;
    target.rlShade = null;
    target.tvLearnTitle = null;
    target.ivLearn = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.llRight = null;
    target.rlTop = null;
    target.tvLearnCompulsory = null;
    target.tvLearnComplete = null;
    target.tvLearnTop = null;
    target.tvLearnType = null;
    target.tvDeadlineIcon = null;
    target.tvDeadlineTime = null;
    target.llDeadlineTime = null;
    target.ivShade = null;
    target.rlSubject = null;
    target.ivTopic = null;
    target.tvTopicTitle = null;
    target.progressComplete = null;
    target.tvProgressComplete = null;
    target.tvProgressTotal = null;
    target.llTopic = null;
  }
}
