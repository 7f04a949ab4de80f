/*
 * Binds the single time TextView of a RecordAdapter row holder and clears it on unbind. A second
 * unbind throws IllegalStateException because the target is already gone.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentDetail$RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentDetail.RecordAdapter.ViewHolder target;

  @UiThread
  public FragmentDetail$RecordAdapter$ViewHolder_ViewBinding(FragmentDetail.RecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The tv_hand_time id must exist in source and be a TextView, or construction fails with an
    // exception that names tvHandTime.
    target.tvHandTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_time, "field 'tvHandTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail.RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandTime = null;
  }
}
