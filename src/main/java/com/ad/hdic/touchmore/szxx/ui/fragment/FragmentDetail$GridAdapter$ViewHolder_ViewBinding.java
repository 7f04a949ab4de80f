/*
 * Connects a GridAdapter cell holder to the thirteen views of one grid cell, and releases them
 * again. The constructor resolves each child of the cell's root view by resource id and stores it
 * on the holder. unbind first checks that the binding is still live, then drops its own reference
 * and nulls all thirteen fields. Both methods list the same fields, so a field added to the holder
 * needs a line in each.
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

public class FragmentDetail$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentDetail.GridAdapter.ViewHolder target;

  @UiThread
  public FragmentDetail$GridAdapter$ViewHolder_ViewBinding(FragmentDetail.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups also check the view's class, failing when, for example, rl_left is not a
    // RelativeLayout.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // viewComplete, viewReComplete, viewRed and viewReRed are looked up with no class argument
    // because their fields are plain View, so no type check applies. A missing id still throws.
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

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail.GridAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields means a second call stops at this null check with an
    // exception.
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
