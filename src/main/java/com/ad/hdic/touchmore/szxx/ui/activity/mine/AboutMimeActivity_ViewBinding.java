/*
 * Looks up the about screen's title bar and version label by id and assigns them to the activity's
 * fields. When no source view is given, it uses the window decor view as the root. unbind nulls
 * both fields and throws if called twice.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class AboutMimeActivity_ViewBinding implements Unbinder {
  private AboutMimeActivity target;

  @UiThread
  public AboutMimeActivity_ViewBinding(AboutMimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMimeActivity_ViewBinding(AboutMimeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of another type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvVersionName = null;
  }
}
