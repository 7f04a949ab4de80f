/*
 * Binds and clears the single chip TextView of a HorizontalListViewAdapter row holder. The
 * constructor requires tv_subject_time in the row and throws IllegalStateException if it is
 * missing or not a TextView. unbind nulls that field once and throws on a second call.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentCourse$HorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentCourse.HorizontalListViewAdapter.ViewHolder target;

  @UiThread
  public FragmentCourse$HorizontalListViewAdapter$ViewHolder_ViewBinding(
      FragmentCourse.HorizontalListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourse.HorizontalListViewAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind, so the binding is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectTime = null;
  }
}
