/*
 * Wires a SignAdapter.ViewHolder to a sign-in row. The constructor assigns seven fields from the
 * row by id and checks each view's type; unbind later sets them to null so the holder no longer
 * references the row. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.RoundRelativeLayout;

public class SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.ViewHolder target;

  @UiThread
  public SignAdapter$ViewHolder_ViewBinding(SignAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the declared class;
    // rl_sign must be a RoundRelativeLayout, not just any RelativeLayout.
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RoundRelativeLayout.class);
    target.rlSignSuccess = Utils.findRequiredViewAsType(source, R.id.rl_sign_success, "field 'rlSignSuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignTitle = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.tvSignIcon = null;
    target.llScan = null;
    target.rlSign = null;
    target.rlSignSuccess = null;
  }
}
