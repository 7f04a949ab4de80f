/*
 * Binds the icon and name text views of one activity type row holder by id from the row's view,
 * and unbind nulls both fields. A second unbind throws because the first one clears the target.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class ActivityTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityTypeAdapter.ViewHolder target;

  @UiThread
  public ActivityTypeAdapter$ViewHolder_ViewBinding(ActivityTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTypeIcon = Utils.findRequiredViewAsType(source, R.id.tv_type_icon, "field 'tvTypeIcon'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeIcon = null;
    target.tvTypeName = null;
  }
}
