/*
 * Binds SetActivity's ten annotated fields to views under a root view. The five clickable rows
 * send clicks to onViewClicked through debouncing listeners, which switch on the view id. Each
 * clickable row is also kept in its own field so unbind can detach it, while the icons and the
 * title bar are only assigned. unbind clears the target, all ten fields and the five listeners,
 * and throws IllegalStateException if called again.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each of these five fields holds one clickable row, used only to remove its listener in unbind.
   */
  private View view2131231213;

  private View view2131231167;

  private View view2131231226;

  private View view2131231166;

  private View view2131231198;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the message names
    // the field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvPersonalRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_personal_right_icon, "field 'tvPersonalRightIcon'", TextView.class);
    // Found first as a plain View so the listener can be attached, then cast to RelativeLayout for
    // the field.
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "field 'rlPersonalInformation' and method 'onViewClicked'");
    target.rlPersonalInformation = Utils.castView(view, R.id.rl_personal_information, "field 'rlPersonalInformation'", RelativeLayout.class);
    view2131231213 = view;
    // All five listeners forward to the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangePwdRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd_right_icon, "field 'tvChangePwdRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onViewClicked'");
    target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'onViewClicked'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon TextViews get no listener, only a field, so unbind just sets them to null.
    target.tvChangePhoneRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_right_icon, "field 'tvChangePhoneRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'onViewClicked'");
    target.rlChangePhone = Utils.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFontSizeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_font_size_right_icon, "field 'tvFontSizeRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_font_size, "field 'rlSetFontSize' and method 'onViewClicked'");
    target.rlSetFontSize = Utils.castView(view, R.id.rl_set_font_size, "field 'rlSetFontSize'", RelativeLayout.class);
    // This field holds the font-size row, and unbind detaches it last.
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvPersonalRightIcon = null;
    target.rlPersonalInformation = null;
    target.tvChangePwdRightIcon = null;
    target.rlChangePwd = null;
    target.rlLoginOut = null;
    target.tvChangePhoneRightIcon = null;
    target.rlChangePhone = null;
    target.tvFontSizeRightIcon = null;
    target.rlSetFontSize = null;

    // Removing the listeners means the rows no longer call back into the released activity.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
  }
}
