/*
 * Attaches the six views of one record-list row to a RecordListActivity.RecordAdapter.ViewHolder,
 * and detaches them again. The constructor looks up each view by id inside the row's root view and
 * casts it to the field's declared type. unbind drops the holder reference and nulls every field,
 * and it may run only once for each binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class RecordListActivity$RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private RecordListActivity.RecordAdapter.ViewHolder target;

  @UiThread
  public RecordListActivity$RecordAdapter$ViewHolder_ViewBinding(RecordListActivity.RecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different class, fails here with the
    // quoted field name in the error.
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleTotal = Utils.findRequiredViewAsType(source, R.id.tv_title_total, "field 'tvTitleTotal'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'tvTitleScore'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity.RecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleIcon = null;
    target.tvTitleName = null;
    target.tvTitleTotal = null;
    target.tvCreateTime = null;
    target.tvTitleScore = null;
    target.rlBottom = null;
  }
}
