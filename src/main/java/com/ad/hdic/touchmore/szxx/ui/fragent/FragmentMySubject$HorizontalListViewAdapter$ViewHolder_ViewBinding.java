/*
 * Connects the category chip view holder of FragmentMySubject's horizontal list to its layout: the
 * constructor looks up the single text view by id and stores it on the holder, and unbind drops
 * that reference again.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentMySubject$HorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentMySubject.HorizontalListViewAdapter.ViewHolder target;

  @UiThread
  public FragmentMySubject$HorizontalListViewAdapter$ViewHolder_ViewBinding(FragmentMySubject.HorizontalListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMySubject.HorizontalListViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectTime = null;
  }
}
