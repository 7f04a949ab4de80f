/*
 * Binds and releases the single TextView of the horizontal list's row holder. The constructor
 * looks up tv_subject_time in the row and stores it in the holder, and unbind clears it.
 * ButterKnife.bind on that holder finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentLearn$HorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentLearn.HorizontalListViewAdapter.ViewHolder target;

  @UiThread
  public FragmentLearn$HorizontalListViewAdapter$ViewHolder_ViewBinding(
      FragmentLearn.HorizontalListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearn.HorizontalListViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectTime = null;
  }
}
