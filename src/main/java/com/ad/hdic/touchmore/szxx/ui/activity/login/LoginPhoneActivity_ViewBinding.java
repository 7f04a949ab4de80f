/*
 * Binds the views of a LoginPhoneActivity to the activity's fields and sends taps on four of them
 * to its single onClick method. The constructor looks up each view by id under a root view, casts
 * it and stores it on the activity. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners later. Binding must happen after the layout is set.
 * unbind may run only once: it clears the activity's fields and the listeners, and throws on any
 * second call.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * These clickable views are kept here, not read back from the activity, so unbind can still
   * reach them after it has nulled the activity's fields.
   */
  private View btnCodeView;
  private View btnLoginView;
  private View rlLoginWayView;
  private View rlRegisterView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Using the window's decor view as the search root makes every id in the activity's whole
    // window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so
    // btnCode is never left null.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // btn_code, btn_login, rl_login_way and rl_register all forward to the same onClick, which has
    // to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_login_way, "field 'rlLoginWay' and method 'onClick'");
    target.rlLoginWay = Utils.castView(view, R.id.rl_login_way, "field 'rlLoginWay'", RelativeLayout.class);
    rlLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onClick'");
    target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
    rlRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.btnLogin = null;
    target.etCode = null;
    target.etPhone = null;
    target.rlLoginWay = null;
    target.rlRegister = null;
    target.tvRule = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlLoginWayView.setOnClickListener(null);
    rlLoginWayView = null;
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
  }
}
