/*
 * Binds the five view fields of the confirm dialog from a root view and releases them; unbind may
 * run only once, since it clears target before nulling the fields and a repeat call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the source view, so
    // the layout must hold all five ids.
    target.tvConfirmCloseIcon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_close_icon, "field 'tvConfirmCloseIcon'", TextView.class);
    target.tvConfirmDialogIcon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dialog_icon, "field 'tvConfirmDialogIcon'", TextView.class);
    target.tvDialogConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm, "field 'tvDialogConfirm'", TextView.class);
    target.rlDialogConfirm = Utils.findRequiredViewAsType(source, R.id.rl_dialog_confirm, "field 'rlDialogConfirm'", RelativeLayout.class);
    target.linearDialog = Utils.findRequiredViewAsType(source, R.id.linear_dialog, "field 'linearDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the dialog's references to its views.
    target.tvConfirmCloseIcon = null;
    target.tvConfirmDialogIcon = null;
    target.tvDialogConfirm = null;
    target.rlDialogConfirm = null;
    target.linearDialog = null;
  }
}
