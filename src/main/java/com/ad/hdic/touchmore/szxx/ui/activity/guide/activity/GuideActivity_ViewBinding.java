/*
 * Connects GuideActivity's pageFrameLayout field to its view and later disconnects it. The
 * one-argument constructor looks the view up in the activity's decor view. The lookup throws if
 * the id is missing or the view is not a PageFrameLayout.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.view.PageFrameLayout;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.pageFrameLayout = Utils.findRequiredViewAsType(source, R.id.page_frame_layout, "field 'pageFrameLayout'", PageFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageFrameLayout = null;
  }
}
