/*
 * Binds the title bar and the next button of a BehaviorRuleActivity and sends taps on the button
 * through a debouncing listener to the activity's onClick(View). unbind() clears both fields and
 * the button's listener, and throws IllegalStateException if it is called a second time.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class BehaviorRuleActivity_ViewBinding implements Unbinder {
  private BehaviorRuleActivity target;

  private View view2131230780;

  @UiThread
  public BehaviorRuleActivity_ViewBinding(BehaviorRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehaviorRuleActivity_ViewBinding(final BehaviorRuleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // Kept so unbind() can detach the listener, which holds the activity through the captured
    // target.
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.btnNext = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
