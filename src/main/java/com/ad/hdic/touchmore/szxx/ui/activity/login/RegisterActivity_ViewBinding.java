/*
 * Connects RegisterActivity's ButterKnife-annotated fields to views under a root view and wires
 * four of them to its onClick method. The constructor finds each view by id, casts it to the
 * field's type and assigns it. Views that carry the click handler are also kept in the four view
 * fields, so unbind can remove their listeners. unbind clears the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230774;

  private View view2131231172;

  private View view2131231217;

  private View view2131230782;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131230774 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
    // re-enables it, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as btnCode: look up, cast, keep the view for unbind, attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are only looked up and assigned.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.tvPwdShowItem = Utils.findRequiredViewAsType(source, R.id.tv_pwd_show_item, "field 'tvPwdShowItem'", TextView.class);
    // Same click wiring for the password-visibility toggle.
    view = Utils.findRequiredView(source, R.id.rl_pwd_show, "field 'rlPwdShow' and method 'onClick'");
    target.rlPwdShow = Utils.castView(view, R.id.rl_pwd_show, "field 'rlPwdShow'", RelativeLayout.class);
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click wiring for the register button.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBar is bound as a RelativeLayout. The LinearLayout.LayoutParams cast in RegisterActivity
    // depends on llBar's parent, not on this type.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer holds the views.
    target.etPhone = null;
    target.btnCode = null;
    target.rlCode = null;
    target.etCode = null;
    target.etLoginName = null;
    target.etLoginPwd = null;
    target.tvPwdShowItem = null;
    target.rlPwdShow = null;
    target.btnRegister = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.llTitle = null;
    target.tvRule = null;

    // Removes each listener so the views stop referring back to target, then drops the stored
    // views.
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
