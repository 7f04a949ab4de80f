/*
 * Binds the login detail screen's two text inputs, the password visibility label, the visibility
 * toggle row and the confirm button into fields on the activity, and sends clicks on the toggle
 * row and the confirm button to its single onClick. The one-argument constructor searches the
 * window's decor view for these ids. unbind can be called only once: it clears every field and
 * detaches both listeners.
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

public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View rlPwdShowView;
  private View btnConfirmView;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the source tree or the view has another type, and names the field
    // in the message.
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.tvPwdShowItem = Utils.findRequiredViewAsType(source, R.id.tv_pwd_show_item, "field 'tvPwdShowItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd_show, "field 'rlPwdShow' and method 'onClick'");
    target.rlPwdShow = Utils.castView(view, R.id.rl_pwd_show, "field 'rlPwdShow'", RelativeLayout.class);
    rlPwdShowView = view;
    // Debounced listener: a click that arrives before the previous one has finished dispatching on
    // the main thread is dropped, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginName = null;
    target.etLoginPwd = null;
    target.tvPwdShowItem = null;
    target.rlPwdShow = null;
    target.btnConfirm = null;

    rlPwdShowView.setOnClickListener(null);
    rlPwdShowView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
