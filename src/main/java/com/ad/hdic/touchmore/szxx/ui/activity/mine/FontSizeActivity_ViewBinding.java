/*
 * Connects FontSizeActivity's view fields to the views in its layout and releases them again. Each
 * field is looked up by id in a source view and checked against its type, and the quoted field
 * name is used in the failure message. unbind sets the fields to null and can run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.FontSizeView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class FontSizeActivity_ViewBinding implements Unbinder {
  private FontSizeActivity target;

  /**
   * Views are looked up under the window's decor view, so this works only after the layout has
   * been set.
   */
  @UiThread
  public FontSizeActivity_ViewBinding(FontSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain all seven ids with matching types.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvFontSize1 = Utils.findRequiredViewAsType(source, R.id.tv_font_size1, "field 'tvFontSize1'", TextView.class);
    target.ivFontSize = Utils.findRequiredViewAsType(source, R.id.iv_font_size, "field 'ivFontSize'", ImageView.class);
    target.llFontSize1 = Utils.findRequiredViewAsType(source, R.id.ll_font_size_1, "field 'llFontSize1'", RelativeLayout.class);
    target.tvFontSize2 = Utils.findRequiredViewAsType(source, R.id.tv_font_size2, "field 'tvFontSize2'", TextView.class);
    target.tvFontSize3 = Utils.findRequiredViewAsType(source, R.id.tv_font_size3, "field 'tvFontSize3'", TextView.class);
    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeActivity target = this.target;
    // A second unbind throws; target is cleared first so this check catches it, then each field is
    // nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvFontSize1 = null;
    target.ivFontSize = null;
    target.llFontSize1 = null;
    target.tvFontSize2 = null;
    target.tvFontSize3 = null;
    target.fsvFontSize = null;
  }
}
