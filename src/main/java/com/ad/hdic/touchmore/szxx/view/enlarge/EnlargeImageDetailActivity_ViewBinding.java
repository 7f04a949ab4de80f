/*
 * Binds EnlargeImageDetailActivity's five annotated views by id into its fields and clears them
 * again on unbind.
 */
package com.ad.hdic.touchmore.szxx.view.enlarge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class EnlargeImageDetailActivity_ViewBinding implements Unbinder {
  private EnlargeImageDetailActivity target;

  @UiThread
  public EnlargeImageDetailActivity_ViewBinding(EnlargeImageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnlargeImageDetailActivity_ViewBinding(EnlargeImageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'imageView'", PinchImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvDownloadIcon = Utils.findRequiredViewAsType(source, R.id.tv_download_icon, "field 'tvDownloadIcon'", TextView.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnlargeImageDetailActivity target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.imageView = null;
    target.tvMore = null;
    target.tvDownloadIcon = null;
    target.rlDownload = null;
  }
}
