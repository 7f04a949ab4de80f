/*
 * Fills an answer row's letter label, answer text and row container from the inflated row view
 * into a FragmentSubject.AnswerAdapter.ViewHolder, and nulls those fields on unbind;
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentSubject$AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentSubject.AnswerAdapter.ViewHolder target;

  @UiThread
  public FragmentSubject$AnswerAdapter$ViewHolder_ViewBinding(
      FragmentSubject.AnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubject.AnswerAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was nulled on the first call, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCode = null;
    target.tvTitleAnswer = null;
    target.rlItem = null;
  }
}
