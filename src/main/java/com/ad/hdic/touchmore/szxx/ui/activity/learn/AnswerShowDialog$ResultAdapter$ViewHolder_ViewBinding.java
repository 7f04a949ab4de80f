/*
 * Wires the three row views of an option item into a list holder and releases them again;
 * ButterKnife.bind on the holder resolves to this class, the constructor fills the holder's fields
 * from the row view, and unbind may run only once, after which those fields are null.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class AnswerShowDialog$ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerShowDialog.ResultAdapter.ViewHolder target;

  @UiThread
  public AnswerShowDialog$ResultAdapter$ViewHolder_ViewBinding(
      AnswerShowDialog.ResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerShowDialog.ResultAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCode = null;
    target.tvTitleAnswer = null;
    target.rlItem = null;
  }
}
