/*
 * Looks up an option row's code text, answer text and container layout by id inside the given root
 * view and stores them in the matching fields of an AnswerAdapter ViewHolder. unbind later sets
 * those fields back to null, and each binding can be unbound only once.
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

public class AnswerContentActivity$AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder that was filled, so unbind clears the same instance.
   */
  private AnswerContentActivity.AnswerAdapter.ViewHolder target;

  @UiThread
  public AnswerContentActivity$AnswerAdapter$ViewHolder_ViewBinding(
      AnswerContentActivity.AnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerContentActivity.AnswerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCode = null;
    target.tvTitleAnswer = null;
    target.rlItem = null;
  }
}
