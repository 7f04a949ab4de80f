/*
 * Attaches CompleteActivity's nine view fields to views in a tree and sends clicks on the left
 * icon, cancel and complete areas to the activity's onClick. Each of those three views is found,
 * cast, kept in a private field and given a debouncing listener; the rest are plain typed lookups
 * that throw if a view is missing or of another type. unbind nulls the activity fields, then
 * detaches the three listeners, and may run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the activity's fields are nulled.
   */
  private View view2131231507;
  private View view2131231163;
  private View view2131231175;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing the lookup throws with a message naming both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_left_icon, "field 'tvLeftIcon' and method 'onClick'");
    target.tvLeftIcon = Utils.castView(view, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    view2131231507 = view;
    // Repeat clicks are dropped until the listener's posted re-enable runs, so setResult and
    // finish run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
    target.tvScoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_score_add, "field 'tvScoreAdd'", TextView.class);
    target.tvScoreMore = Utils.findRequiredViewAsType(source, R.id.tv_score_more, "field 'tvScoreMore'", TextView.class);
    target.tvCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tvCompleteRate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onClick'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteActivity target = this.target;
    // A second unbind call throws before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftIcon = null;
    target.tvAnswerTotal = null;
    target.tvScoreAdd = null;
    target.tvScoreMore = null;
    target.tvCompleteRate = null;
    target.tvTime = null;
    target.rlCancel = null;
    target.rlComplete = null;
    target.llBar = null;

    // Detaching the listeners drops their hold on the activity captured by the final target
    // parameter.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
  }
}
