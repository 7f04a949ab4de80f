/*
 * Fills the five view fields of one sign-in list row's holder from the row's view, and unbind
 * clears them again. Each lookup throws an exception quoting the field name if the id is missing
 * from the row or the view has another type.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;

public class SignDetailActivity$SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDetailActivity.SignAdapter.ViewHolder target;

  @UiThread
  public SignDetailActivity$SignAdapter$ViewHolder_ViewBinding(
      SignDetailActivity.SignAdapter.ViewHolder target, View source) {
    // Kept only so unbind can reach the holder later.
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailActivity.SignAdapter.ViewHolder target = this.target;
    // The field is cleared right after this check, so a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tvSignStatus = null;
    target.tvSignTime = null;
  }
}
