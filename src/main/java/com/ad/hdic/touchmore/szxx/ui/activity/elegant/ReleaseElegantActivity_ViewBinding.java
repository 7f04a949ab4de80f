/*
 * Looks up the views of a ReleaseElegantActivity layout by id and stores them in the activity's
 * fields; unbind nulls them again. No click listeners are attached, so the binding keeps no view
 * references of its own, only the target.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyGridView;

public class ReleaseElegantActivity_ViewBinding implements Unbinder {
  private ReleaseElegantActivity target;

  @UiThread
  public ReleaseElegantActivity_ViewBinding(ReleaseElegantActivity target) {
    // The decor view is the search root here, so the layout must be inflated into the window
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseElegantActivity_ViewBinding(ReleaseElegantActivity target, View source) {
    this.target = target;

    // Throws at once if any id is missing or the found view is not of the expected type, naming
    // the field in the message.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.gvAdd = Utils.findRequiredViewAsType(source, R.id.gv_add, "field 'gvAdd'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind on the same binding throw instead of silently
    // repeating.
    ReleaseElegantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.tvLeftIcon = null;
    target.tvPublish = null;
    target.llTitle = null;
    target.etContent = null;
    target.rlEdit = null;
    target.gvAdd = null;
  }
}
