/*
 * Binds the one category-name TextView of a strip row holder in FragmentMySubject's
 * HorizontalListViewAdapter, and clears it again: the constructor looks the view up by id, and
 * unbind drops the target and nulls the field.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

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

    // findRequiredViewAsType throws an exception that names the field if the row lacks this id or
    // the view there is not a TextView.
    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMySubject.HorizontalListViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectTime = null;
  }
}
