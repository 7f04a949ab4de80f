/*
 * Assigns SignInDialog's four view fields from a given root view. unbind clears them once and
 * throws IllegalStateException on a second call. There is only the two-argument constructor and no
 * click wiring.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has the wrong type.
    target.tvSignTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'tvSignTotal'", TextView.class);
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
    target.rlDialogConfirm = Utils.findRequiredViewAsType(source, R.id.rl_dialog_confirm, "field 'rlDialogConfirm'", RelativeLayout.class);
    target.linearDialog = Utils.findRequiredViewAsType(source, R.id.linear_dialog, "field 'linearDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialog target = this.target;
    // target is set to null right after this check, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignTotal = null;
    target.btnKnow = null;
    target.rlDialogConfirm = null;
    target.linearDialog = null;
  }
}
