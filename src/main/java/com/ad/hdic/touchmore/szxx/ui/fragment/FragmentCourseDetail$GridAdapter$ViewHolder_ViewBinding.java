/*
 * Binds the thirteen view fields of a grid-cell holder from the cell's inflated layout, and
 * releases them in unbind. Typed fields are found by id and cast. The four bare View fields are
 * only found, not cast. unbind nulls every field once and refuses a second call by checking the
 * stored holder.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentCourseDetail$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind on this instance reads that and throws.
   */
  private FragmentCourseDetail.GridAdapter.ViewHolder target;

  @UiThread
  public FragmentCourseDetail$GridAdapter$ViewHolder_ViewBinding(
      FragmentCourseDetail.GridAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes this required lookup throw
    // IllegalStateException naming the quoted field. Any fields set earlier stay set.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // findRequiredView only checks that the id exists and does no cast, so any view class in the
    // layout fits this field.
    target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    target.viewReComplete = Utils.findRequiredView(source, R.id.view_re_complete, "field 'viewReComplete'");
    target.tvSubjectIcon = Utils.findRequiredViewAsType(source, R.id.tv_subject_icon, "field 'tvSubjectIcon'", TextView.class);
    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
    target.llVideoTitle = Utils.findRequiredViewAsType(source, R.id.ll_video_title, "field 'llVideoTitle'", LinearLayout.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.viewReRed = Utils.findRequiredView(source, R.id.view_re_red, "field 'viewReRed'");
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'tvSubjectNum'", TextView.class);
    target.rlVideoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_video_empty, "field 'rlVideoEmpty'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCourseDetail.GridAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.viewComplete = null;
    target.viewReComplete = null;
    target.tvSubjectIcon = null;
    target.tvSubjectTime = null;
    target.llVideoTitle = null;
    target.tvSubjectTitle = null;
    target.rlVideo = null;
    target.viewRed = null;
    target.viewReRed = null;
    target.tvVideoIcon = null;
    target.tvSubjectNum = null;
    target.rlVideoEmpty = null;
  }
}
