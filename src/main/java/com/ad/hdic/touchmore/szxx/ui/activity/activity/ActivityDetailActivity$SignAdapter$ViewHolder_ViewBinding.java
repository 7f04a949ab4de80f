/*
 * Binds the eight view fields of a check-in row holder to views found under that row's root view,
 * and clears them again on unbind. The constructor looks up each field by id and expected type.
 * unbind drops the stored holder before nulling the fields, so a binding can be released only
 * once; a second call throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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

public class ActivityDetailActivity$SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailActivity.SignAdapter.ViewHolder target;

  @UiThread
  public ActivityDetailActivity$SignAdapter$ViewHolder_ViewBinding(
      ActivityDetailActivity.SignAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another class.
    // The item_sign layout must therefore contain all eight ids, with rl_sign being a
    // RoundRelativeLayout.
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RoundRelativeLayout.class);
    target.rlSignSuccess = Utils.findRequiredViewAsType(source, R.id.rl_sign_success, "field 'rlSignSuccess'", RelativeLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity.SignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what lets the null check above catch a repeated
    // unbind.
    this.target = null;

    target.tvSignTitle = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.tvSignIcon = null;
    target.llScan = null;
    target.rlSign = null;
    target.rlSignSuccess = null;
    target.llSign = null;
  }
}
