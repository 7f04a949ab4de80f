/*
 * Binds, and later releases, the single hand-in time label of a
 * FragmentDetail.RecordAdapter.ViewHolder. unbind is allowed once and throws IllegalStateException
 * on a repeat call.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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

    target.tvHandTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_time, "field 'tvHandTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail.RecordAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandTime = null;
  }
}
