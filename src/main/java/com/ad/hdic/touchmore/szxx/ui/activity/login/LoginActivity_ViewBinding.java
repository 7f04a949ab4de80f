/*
 * Connects LoginActivity's eight view fields to views found by id. Clicks on four of them (the
 * login button and the login-way, password-show and register rows) are routed to target.onClick.
 * Each clickable view is also kept in a field of its own so unbind() can remove its listener
 * later. unbind() works only once: it clears the target's fields first, then detaches the
 * listeners and drops the kept views.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind() can still reach these views after the target's fields have been cleared.
   */
  private View btnLoginView;
  private View rlLoginWayView;
  private View rlPwdShowView;
  private View rlRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate calls so the same view can both fill the field
    // and receive the listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling doClick. All four views forward to the same target.onClick and pass the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_login_way, "field 'rlLoginWay' and method 'onClick'");
    target.rlLoginWay = Utils.castView(view, R.id.rl_login_way, "field 'rlLoginWay'", RelativeLayout.class);
    rlLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_show, "field 'rlPwdShow' and method 'onClick'");
    target.rlPwdShow = Utils.castView(view, R.id.rl_pwd_show, "field 'rlPwdShow'", RelativeLayout.class);
    rlPwdShowView = view;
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
    target.tvPwdShowItem = Utils.findRequiredViewAsType(source, R.id.tv_pwd_show_item, "field 'tvPwdShowItem'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etLoginName = null;
    target.etLoginPwd = null;
    target.rlLoginWay = null;
    target.rlPwdShow = null;
    target.rlRegister = null;
    target.tvPwdShowItem = null;
    target.tvRule = null;

    // Removing the listeners releases the anonymous listeners that hold the final target, so these
    // views no longer keep the activity reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlLoginWayView.setOnClickListener(null);
    rlLoginWayView = null;
    rlPwdShowView.setOnClickListener(null);
    rlPwdShowView = null;
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
  }
}
