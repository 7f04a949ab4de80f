/*
 * Connects the views of one lesson tile in the FragmentDetail lesson strip to a
 * GridAdapter.ViewHolder and releases them again. The constructor resolves eleven ids from the
 * inflated tile. viewComplete and viewRed are kept as plain View because only their visibility is
 * changed; the other nine are cast to their layout or text types. unbind nulls every field once
 * and throws if it is called again.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
  public FragmentDetail$GridAdapter$ViewHolder_ViewBinding(FragmentDetail.GridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // Uses findRequiredView without a type cast, because the holder field is a bare View.
    target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    target.tvSubjectIcon = Utils.findRequiredViewAsType(source, R.id.tv_subject_icon, "field 'tvSubjectIcon'", TextView.class);
    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
    target.llVideoTitle = Utils.findRequiredViewAsType(source, R.id.ll_video_title, "field 'llVideoTitle'", LinearLayout.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'tvSubjectNum'", TextView.class);
    target.rlVideoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_video_empty, "field 'rlVideoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail.GridAdapter.ViewHolder target = this.target;
    // Same single-use rule as the other bindings: the stored holder is cleared first, so a second
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.viewComplete = null;
    target.tvSubjectIcon = null;
    target.tvSubjectTime = null;
    target.llVideoTitle = null;
    target.tvSubjectTitle = null;
    target.rlVideo = null;
    target.viewRed = null;
    target.tvVideoIcon = null;
    target.tvSubjectNum = null;
    target.rlVideoEmpty = null;
  }
}
