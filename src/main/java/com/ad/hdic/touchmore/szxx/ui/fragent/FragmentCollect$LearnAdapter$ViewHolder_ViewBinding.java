/*
 * Connects the fourteen view fields of a collected-course row holder to the matching views inside
 * that row, and sets them back to null on unbind. Binding happens all at once in the constructor.
 * unbind may be called only once, because it clears the stored holder and a repeated call throws.
 * The set of ids looked up here must stay in step with the fields cleared in unbind.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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

public class FragmentCollect$LearnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The course row holder being bound. Set to null by unbind, which is how a repeated unbind is
   * caught.
   */
  private FragmentCollect.LearnAdapter.ViewHolder target;

  @UiThread
  public FragmentCollect$LearnAdapter$ViewHolder_ViewBinding(FragmentCollect.LearnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the row has no view with the id or the view is
    // not of the given class, so item layouts used with this holder need all fourteen ids.
    target.rlCourseTop = Utils.findRequiredViewAsType(source, R.id.rl_course_top, "field 'rlCourseTop'", RelativeLayout.class);
    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLearnCompulsory = Utils.findRequiredViewAsType(source, R.id.tv_learn_compulsory, "field 'tvLearnCompulsory'", TextView.class);
    target.tvLearnComplete = Utils.findRequiredViewAsType(source, R.id.tv_learn_complete, "field 'tvLearnComplete'", TextView.class);
    target.tvLearnType = Utils.findRequiredViewAsType(source, R.id.tv_learn_type, "field 'tvLearnType'", TextView.class);
    // tvDeadlineIcon and tvDeadlineTime sit inside the deadline row that llDeadlineTime binds, and
    // the adapter colours and hides them together.
    target.tvDeadlineIcon = Utils.findRequiredViewAsType(source, R.id.tv_deadline_icon, "field 'tvDeadlineIcon'", TextView.class);
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    target.llDeadlineTime = Utils.findRequiredViewAsType(source, R.id.ll_deadline_time, "field 'llDeadlineTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollect.LearnAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields the constructor filled, in the same order, so the holder
    // keeps no view references.
    target.rlCourseTop = null;
    target.tvLearnTitle = null;
    target.ivLearn = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.llRight = null;
    target.rlTop = null;
    target.tvLearnCompulsory = null;
    target.tvLearnComplete = null;
    target.tvLearnType = null;
    target.tvDeadlineIcon = null;
    target.tvDeadlineTime = null;
    target.llDeadlineTime = null;
  }
}
