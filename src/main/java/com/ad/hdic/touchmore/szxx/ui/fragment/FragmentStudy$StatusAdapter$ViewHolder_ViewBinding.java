/*
 * Connects a FragmentStudy.StatusAdapter.ViewHolder to its row view. The constructor finds the
 * required tv_check_status TextView and stores it in the holder's field, and unbind clears that
 * field again.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentStudy$StatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentStudy.StatusAdapter.ViewHolder target;

  @UiThread
  public FragmentStudy$StatusAdapter$ViewHolder_ViewBinding(
      FragmentStudy.StatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStudy.StatusAdapter.ViewHolder target = this.target;
    // Clearing target below means a second unbind call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckStatus = null;
  }
}
