/*
 * Wires the views of one course row into the fields of CourseAdapter.ViewHolder and later detaches
 * them. The constructor runs when the holder's own constructor calls ButterKnife.bind(this, view).
 * It finds each id inside the inflated row and stores the cast view on the holder. unbind releases
 * those references once and refuses a second call.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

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

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change that drops one of these
    // ids therefore fails here, when the row is first inflated, rather than later in getView.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields are nulled makes any later unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row views be collected even if the holder object
    // itself lives on.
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
  }
}
