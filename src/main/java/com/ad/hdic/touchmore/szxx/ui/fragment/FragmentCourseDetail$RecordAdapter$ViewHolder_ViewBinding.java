/*
 * Binds the single time text view of a record-row holder by id and clears it again in unbind,
 * which may run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentCourseDetail$RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentCourseDetail.RecordAdapter.ViewHolder target;

  @UiThread
  public FragmentCourseDetail$RecordAdapter$ViewHolder_ViewBinding(
      FragmentCourseDetail.RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHandTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_time, "field 'tvHandTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCourseDetail.RecordAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandTime = null;
  }
}
