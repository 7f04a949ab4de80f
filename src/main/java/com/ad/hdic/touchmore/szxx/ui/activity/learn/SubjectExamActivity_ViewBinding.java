/*
 * Connects an activity's layout views to its fields and routes taps on eight of them to the
 * activity's single onClick handler. The constructor looks up each id under a root view and fails
 * fast when one is absent. It assigns the typed view to the target field and, for clickable ones,
 * also keeps the raw view here and installs a debouncing listener. unbind reverses this: it drops
 * the target, nulls every bound field and detaches each stored listener, and it may run only once
 * per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SubjectExamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here marks a binding that
   * has already been released.
   */
  private SubjectExamActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners after
   * the target's fields have been nulled.
   */
  private View tvExitView;
  private View tvSubmitView;
  private View llLookLeftView;
  private View llLookMiddleView;
  private View llLookRightView;
  private View rlCompleteView;
  private View rlSubmitEndView;
  private View tvCloseIconView;

  @UiThread
  public SubjectExamActivity_ViewBinding(SubjectExamActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectExamActivity_ViewBinding(final SubjectExamActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the quoted description in the message, when the id is missing
    // or the view has the wrong type, so a layout change surfaces at bind time rather than as a
    // later null.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    // Fetched untyped first because the same view is needed three ways: cast into the target
    // field, stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it after the first, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which has to tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_left, "field 'llLookLeft' and method 'onClick'");
    target.llLookLeft = Utils.castView(view, R.id.ll_look_left, "field 'llLookLeft'", LinearLayout.class);
    llLookLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoosePage = Utils.findRequiredViewAsType(source, R.id.tv_choose_page, "field 'tvChoosePage'", TextView.class);
    target.tvDownIcon = Utils.findRequiredViewAsType(source, R.id.tv_down_icon, "field 'tvDownIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_middle, "field 'llLookMiddle' and method 'onClick'");
    target.llLookMiddle = Utils.castView(view, R.id.ll_look_middle, "field 'llLookMiddle'", LinearLayout.class);
    llLookMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_right, "field 'llLookRight' and method 'onClick'");
    target.llLookRight = Utils.castView(view, R.id.ll_look_right, "field 'llLookRight'", LinearLayout.class);
    llLookRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerScore = Utils.findRequiredViewAsType(source, R.id.tv_answer_score, "field 'tvAnswerScore'", TextView.class);
    target.tvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'tvAnswerStatus'", TextView.class);
    target.tvAnswerRightTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_right_total, "field 'tvAnswerRightTotal'", TextView.class);
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onClick'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_end, "field 'rlSubmitEnd' and method 'onClick'");
    target.rlSubmitEnd = Utils.castView(view, R.id.rl_submit_end, "field 'rlSubmitEnd'", RelativeLayout.class);
    rlSubmitEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_icon, "field 'tvCloseIcon' and method 'onClick'");
    target.tvCloseIcon = Utils.castView(view, R.id.tv_close_icon, "field 'tvCloseIcon'", TextView.class);
    tvCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectExamActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any repeated call fail at the check above
    // instead of touching half-cleared state.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so code reading them after
    // unbind sees null rather than a detached view.
    target.llBar = null;
    target.tvExit = null;
    target.tvSubmit = null;
    target.tvLeftIcon = null;
    target.llLookLeft = null;
    target.tvChoosePage = null;
    target.tvDownIcon = null;
    target.llLookMiddle = null;
    target.tvRightIcon = null;
    target.llLookRight = null;
    target.tvAnswerScore = null;
    target.tvAnswerStatus = null;
    target.tvAnswerRightTotal = null;
    target.tvAnswerTotal = null;
    target.tvTime = null;
    target.rlComplete = null;
    target.rlSubmitEnd = null;
    target.tvCloseIcon = null;
    target.mTabTl = null;
    target.viewpager = null;

    // Each anonymous listener captured target, so removing them breaks the link from the views
    // back to the activity; the stored views are then dropped as well.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llLookLeftView.setOnClickListener(null);
    llLookLeftView = null;
    llLookMiddleView.setOnClickListener(null);
    llLookMiddleView = null;
    llLookRightView.setOnClickListener(null);
    llLookRightView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    rlSubmitEndView.setOnClickListener(null);
    rlSubmitEndView = null;
    tvCloseIconView.setOnClickListener(null);
    tvCloseIconView = null;
  }
}
