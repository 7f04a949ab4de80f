/*
 * Fills the six view fields of VoteWebViewActivity from a view tree and empties them again on
 * unbind. Each lookup throws with a message naming the field if the id is missing or the view has
 * another type. No click listeners are attached here; the activity wires its own.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class VoteWebViewActivity_ViewBinding implements Unbinder {
  private VoteWebViewActivity target;

  @UiThread
  public VoteWebViewActivity_ViewBinding(VoteWebViewActivity target) {
    // Delegates to the two-argument form with the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteWebViewActivity_ViewBinding(VoteWebViewActivity target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlWxShare = Utils.findRequiredViewAsType(source, R.id.rl_wx_share, "field 'rlWxShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteWebViewActivity target = this.target;
    // unbind may run once; a second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.tvLeftIcon = null;
    target.tvShareIcon = null;
    target.llTitle = null;
    target.webView = null;
    target.rlWxShare = null;
  }
}
