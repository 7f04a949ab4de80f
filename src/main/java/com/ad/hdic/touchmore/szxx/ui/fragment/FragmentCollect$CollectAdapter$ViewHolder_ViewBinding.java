/*
 * Wires the eight view fields of a FragmentCollect.CollectAdapter row holder to the views inside
 * one inflated row, and clears them again on unbind. ButterKnife.bind(this, view) in the holder's
 * constructor finds this class by the holder's binary class name plus the _ViewBinding suffix, so
 * the class name must stay in step with the nested class.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentCollect$CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentCollect.CollectAdapter.ViewHolder target;

  @UiThread
  public FragmentCollect$CollectAdapter$ViewHolder_ViewBinding(
      FragmentCollect.CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.tvLearnDepartment = Utils.findRequiredViewAsType(source, R.id.tv_learn_department, "field 'tvLearnDepartment'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollect.CollectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnTitle = null;
    target.tvLearnDepartment = null;
    target.tvLearnTime = null;
    target.ivLearn = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.llRight = null;
  }
}
