/*
 * Looks up the exam screen's views under a source view, stores them in the target activity's
 * fields, and sends clicks from eight of them to the activity's single onClick method through
 * debounced listeners. The one-argument constructor uses the window's decor view as the source,
 * and the two-argument one accepts any root view. Each clickable view is also kept in a private
 * field of this binding so unbind can detach its listener later. unbind clears the target's view
 * fields and those listeners. It may run only once: a second call throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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

public class SubjectActivityExamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SubjectActivityExamActivity target;

  /**
   * Holds the exit view so unbind can remove its click listener after target.tvExit has already
   * been nulled. The other *View fields below do the same for their views.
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
  public SubjectActivityExamActivity_ViewBinding(SubjectActivityExamActivity target) {
    // The decor view is the root of the activity's whole window, so every id is searched across
    // the full layout. This only succeeds after setContentView has run, because a required view
    // that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivityExamActivity_ViewBinding(final SubjectActivityExamActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout. The
    // quoted text names the field in that error message.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    // Clickable views are first fetched untyped so the same View object can receive the listener
    // and be kept for unbind. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. This stops a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this one handler, so target.onClick has to tell them
        // apart by the id of p0.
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
    // The tab layout and pager are only bound here. No listener is attached to them in this class.
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivityExamActivity target = this.target;
    // Makes a second unbind fail loudly instead of running into the view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references stops it from holding on to the views. Activity code that
    // reads these fields after unbind gets null.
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

    // Each listener captures target, so it is removed before the field is cleared; otherwise the
    // views would keep the activity reachable.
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
