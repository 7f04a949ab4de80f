/*
 * Connects the views of the activity's layout to SubjectTestActivity fields using ButterKnife
 * helpers, and sends clicks on seven of those views to the activity's single onClick method. The
 * constructor finds each view by id under a source view, casts it to the field's type and stores
 * it on the target. For the clickable views it also keeps the view here, so unbind can remove
 * their listeners. unbind then nulls the activity's fields and listeners, and may be called only
 * once per binding.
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

public class SubjectTestActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null in unbind so that a second unbind call can be detected.
   */
  private SubjectTestActivity target;

  /**
   * These seven fields hold the same views as the clickable target fields, so unbind can still
   * reach them to clear listeners after the target's fields are nulled.
   */
  private View tvExitView;
  private View llLookLeftView;
  private View llLookMiddleView;
  private View llLookRightView;
  private View rlCompleteView;
  private View rlSubmitEndView;
  private View tvCloseIconView;

  @UiThread
  public SubjectTestActivity_ViewBinding(SubjectTestActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it; setContentView must already have run, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectTestActivity_ViewBinding(final SubjectTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    // For a clickable view, lookup and cast are separate steps so the uncast View can be both
    // stored below and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, so the activity must tell the sources apart
        // from the View passed in, for example by its id.
        target.onClick(v);
      }
    });
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_left, "field 'llLookLeft' and method 'onClick'");
    target.llLookLeft = Utils.castView(view, R.id.ll_look_left, "field 'llLookLeft'", LinearLayout.class);
    llLookLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoosePage = Utils.findRequiredViewAsType(source, R.id.tv_choose_page, "field 'tvChoosePage'", TextView.class);
    target.tvDownIcon = Utils.findRequiredViewAsType(source, R.id.tv_down_icon, "field 'tvDownIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_middle, "field 'llLookMiddle' and method 'onClick'");
    target.llLookMiddle = Utils.castView(view, R.id.ll_look_middle, "field 'llLookMiddle'", LinearLayout.class);
    llLookMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_right, "field 'llLookRight' and method 'onClick'");
    target.llLookRight = Utils.castView(view, R.id.ll_look_right, "field 'llLookRight'", LinearLayout.class);
    llLookRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_end, "field 'rlSubmitEnd' and method 'onClick'");
    target.rlSubmitEnd = Utils.castView(view, R.id.rl_submit_end, "field 'rlSubmitEnd'", RelativeLayout.class);
    rlSubmitEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_icon, "field 'tvCloseIcon' and method 'onClick'");
    target.tvCloseIcon = Utils.castView(view, R.id.tv_close_icon, "field 'tvCloseIcon'", TextView.class);
    tvCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab layout and pager are only looked up; no listener is attached to either here.
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectTestActivity target = this.target;
    // The check comes before any nulling, so a repeated unbind fails with a clear message instead
    // of a NullPointerException on the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view hierarchy, so the
    // activity no longer keeps those views reachable after unbind.
    target.llBar = null;
    target.tvExit = null;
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

    // Each anonymous listener captures the final target, so removing it stops the view from
    // keeping the activity reachable; nulling the field then releases the view from this object.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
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
