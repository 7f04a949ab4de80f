/*
 * Attaches the letter label, option text and row container of one answer-option row to a
 * ViewHolder's fields by view id, and sets them back to null on unbind.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentRecord$AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentRecord.AnswerAdapter.ViewHolder target;

  @UiThread
  public FragmentRecord$AnswerAdapter$ViewHolder_ViewBinding(FragmentRecord.AnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecord.AnswerAdapter.ViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCode = null;
    target.tvTitleAnswer = null;
    target.rlItem = null;
  }
}
