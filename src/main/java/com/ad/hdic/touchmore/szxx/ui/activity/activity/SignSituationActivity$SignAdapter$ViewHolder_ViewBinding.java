/*
 * Binds the five views of one sign-list row into a SignSituationActivity.SignAdapter.ViewHolder
 * and clears them again. The constructor looks up each view by id inside the row's root view and
 * casts it to the field's type, and unbind nulls the same fields; ButterKnife.bind(this, view) in
 * the holder's constructor is what creates this binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SignSituationActivity$SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignSituationActivity.SignAdapter.ViewHolder target;

  @UiThread
  public SignSituationActivity$SignAdapter$ViewHolder_ViewBinding(
      SignSituationActivity.SignAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // row layout missing any of these ids fails when the holder is built.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.rlSignSituation = Utils.findRequiredViewAsType(source, R.id.rl_sign_situation, "field 'rlSignSituation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSituationActivity.SignAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvSignTitle = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.rlSignSituation = null;
  }
}
