/*
 * Binds the module tile holder's three fields by id and type from a tile's root view, and empties
 * them on unbind, which may run only once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleRelativeLayout;

public class ActivityDetailActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public ActivityDetailActivity$TypeAdapter$ViewHolder_ViewBinding(
      ActivityDetailActivity.TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTypeIcon = Utils.findRequiredViewAsType(source, R.id.tv_type_icon, "field 'tvTypeIcon'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    // Must resolve to the project's CircleRelativeLayout, because TypeAdapter calls its setColor
    // on every row it draws.
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", CircleRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity.TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any later unbind call reaches the exception above instead of
    // clearing twice.
    this.target = null;

    target.tvTypeIcon = null;
    target.tvTypeName = null;
    target.rlCircle = null;
  }
}
