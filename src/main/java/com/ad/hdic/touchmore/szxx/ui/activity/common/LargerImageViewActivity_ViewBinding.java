/*
 * Binds R.id.iv_larger from the layout to the activity's ivLarger field, cast to PinchImageView,
 * and forwards its clicks to onClick through a debouncing listener. unbind clears the field and
 * the listener and can run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.enlarge.PinchImageView;

public class LargerImageViewActivity_ViewBinding implements Unbinder {
  private LargerImageViewActivity target;

  private View ivLargerView;

  @UiThread
  public LargerImageViewActivity_ViewBinding(LargerImageViewActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerImageViewActivity_ViewBinding(final LargerImageViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_larger, "field 'ivLarger' and method 'onClick'");
    target.ivLarger = Utils.castView(view, R.id.iv_larger, "field 'ivLarger'", PinchImageView.class);
    ivLargerView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not call onClick twice in a row.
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
    LargerImageViewActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLarger = null;

    // Removing the listener stops the view from keeping a reference to this binding and the
    // activity.
    ivLargerView.setOnClickListener(null);
    ivLargerView = null;
  }
}
