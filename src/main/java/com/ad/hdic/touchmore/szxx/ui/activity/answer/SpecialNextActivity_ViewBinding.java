/*
 * Connects a SpecialNextActivity to its layout. The constructor finds nine views by id, writes
 * them into the activity's fields, and attaches click listeners to four of them that all call the
 * activity's onViewClicked. The four clickable views are remembered here so that unbind can detach
 * their listeners. unbind then clears the activity's fields and this object's fields. It may run
 * only once, because it nulls target and the next call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SpecialNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads this to reject a repeated call.
   */
  private SpecialNextActivity target;

  /**
   * Holds the close icon for unbind. The three fields below hold the confirm view, the description
   * panel and the show icon for the same purpose.
   */
  private View view2131231414;

  private View view2131231436;

  private View view2131231194;

  private View view2131231602;

  @UiThread
  public SpecialNextActivity_ViewBinding(SpecialNextActivity target) {
    // This form searches the window's decor view, so the layout must already be set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialNextActivity_ViewBinding(final SpecialNextActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.lvSpecial = Utils.findRequiredViewAsType(source, R.id.lv_special, "field 'lvSpecial'", ListView.class);
    // This lookup fails with an exception if tv_close_icon is absent, and the cast fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_close_icon, "field 'tvCloseIcon' and method 'onViewClicked'");
    target.tvCloseIcon = Utils.castView(view, R.id.tv_close_icon, "field 'tvCloseIcon'", TextView.class);
    view2131231414 = view;
    // The debouncing listener ignores a click that follows another too closely. Every accepted
    // click goes to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_description, "field 'rlIntegralDescription' and method 'onViewClicked'");
    target.rlIntegralDescription = Utils.castView(view, R.id.rl_integral_description, "field 'rlIntegralDescription'", RelativeLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBar is bound as a RelativeLayout, so the layout's ll_bar must be one even though the
    // activity casts its layout params to LinearLayout params.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_icon, "field 'tvShowIcon' and method 'onViewClicked'");
    target.tvShowIcon = Utils.castView(view, R.id.tv_show_icon, "field 'tvShowIcon'", TextView.class);
    view2131231602 = view;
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
    SpecialNextActivity target = this.target;
    // Because target is nulled just after this check, a repeated unbind stops here before touching
    // the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.lvSpecial = null;
    target.tvCloseIcon = null;
    target.tvConfirm = null;
    target.rlIntegralDescription = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.llTitle = null;
    target.tvShowIcon = null;

    // The anonymous listeners hold the activity, so each one is removed before its view reference
    // is dropped.
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
  }
}
