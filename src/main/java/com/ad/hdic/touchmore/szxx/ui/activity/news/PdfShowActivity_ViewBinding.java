/*
 * Binds PdfShowActivity's WebView (web_pdf) and title bar (title_bar_load) from its window,
 * throwing IllegalStateException if either is missing or mistyped; unbind clears both fields and
 * installs no listeners.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class PdfShowActivity_ViewBinding implements Unbinder {
  private PdfShowActivity target;

  @UiThread
  public PdfShowActivity_ViewBinding(PdfShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfShowActivity_ViewBinding(PdfShowActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_pdf, "field 'mWebView'", WebView.class);
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfShowActivity target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBarView = null;
  }
}
