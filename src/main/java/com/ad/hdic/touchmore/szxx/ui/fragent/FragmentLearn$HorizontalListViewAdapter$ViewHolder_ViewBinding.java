/*
 * Binds and releases the single text view of a horizontal-strip row holder. The constructor finds
 * tv_subject_time in the row view and stores it on the holder; unbind() clears both the holder
 * reference and that field.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
  public FragmentLearn$HorizontalListViewAdapter$ViewHolder_ViewBinding(FragmentLearn.HorizontalListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearn.HorizontalListViewAdapter.ViewHolder target = this.target;
    // target was nulled by the first unbind(), so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectTime = null;
  }
}
