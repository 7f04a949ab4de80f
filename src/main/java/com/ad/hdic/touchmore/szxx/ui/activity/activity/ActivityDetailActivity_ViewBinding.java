/*
 * Connects an ActivityDetailActivity instance to the views of its layout. The constructor looks up
 * each required view by resource id under a root view and stores it in the matching field of the
 * activity. It also attaches debounced click listeners to eight containers, and all eight forward
 * to the activity's single onViewClicked method. This object keeps its own references to those
 * eight clickable views so that unbind can detach their listeners after the activity's fields are
 * nulled. Binding must happen after the layout is inflated, and unbind may be called only once
 * because a second call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyGridView;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ActivityDetailActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because unbind nulls
   * the activity's fields before it removes these listeners.
   */
  private View rlBackClickView;
  private View rlShowClickView;
  private View informationRightClickView;
  private View courseRightClickView;
  private View setTopClickView;
  private View showScheduleClickView;
  private View showVoteClickView;
  private View showSignClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup finds nothing under the root and fails with an exception.
   */
  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so that the same object
    // can be cast into the activity's field, stored for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is absent under source or if the view is not an
    // instance of the stated class; the quoted text names the field in that error message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    // Looked up once as a plain View and then cast for the field; the description names both the
    // field and the click method it feeds, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other such listener, until
    // a re-enable posted to the main thread has run, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // All eight listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id; this anonymous class captures target, which is why
        // unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    // The view at this id must be an instance of MyGridView or a subclass, otherwise the cast
    // check fails; the MyListView fields below follow the same rule.
    target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvType'", MyGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvShowHide = Utils.findRequiredViewAsType(source, R.id.tv_show_hide, "field 'tvShowHide'", TextView.class);
    target.tvShowIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_icon, "field 'tvShowIcon'", TextView.class);
    // Same pattern as the back button: look up, cast into the field, keep the reference for
    // unbind, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onViewClicked'");
    target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    rlShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInformationIcon = Utils.findRequiredViewAsType(source, R.id.tv_information_icon, "field 'tvInformationIcon'", TextView.class);
    target.tvInformationRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_information_right_icon, "field 'tvInformationRightIcon'", TextView.class);
    // Only this container in the information header is clickable; tvInformationIcon and
    // tvInformationRightIcon are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_information_right, "field 'llInformationRight' and method 'onViewClicked'");
    target.llInformationRight = Utils.castView(view, R.id.ll_information_right, "field 'llInformationRight'", LinearLayout.class);
    informationRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.lvInformation = Utils.findRequiredViewAsType(source, R.id.lv_information, "field 'lvInformation'", MyListView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.tvVoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_vote_icon, "field 'tvVoteIcon'", TextView.class);
    target.lvVote = Utils.findRequiredViewAsType(source, R.id.lv_vote, "field 'lvVote'", MyListView.class);
    target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", TextView.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", MyListView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvScheduleIcon = Utils.findRequiredViewAsType(source, R.id.tv_schedule_icon, "field 'tvScheduleIcon'", TextView.class);
    target.lvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'lvSchedule'", MyListView.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    target.tvCourseIcon = Utils.findRequiredViewAsType(source, R.id.tv_course_icon, "field 'tvCourseIcon'", TextView.class);
    target.tvCourseRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_course_right_icon, "field 'tvCourseRightIcon'", TextView.class);
    // The course header follows the information header's pattern, with the right-hand container as
    // the only clickable view.
    view = Utils.findRequiredView(source, R.id.ll_course_right, "field 'llCourseRight' and method 'onViewClicked'");
    target.llCourseRight = Utils.castView(view, R.id.ll_course_right, "field 'llCourseRight'", LinearLayout.class);
    courseRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", MyListView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.tvTopIcon = Utils.findRequiredViewAsType(source, R.id.tv_top_icon, "field 'tvTopIcon'", TextView.class);
    // rlSetTop is clickable, while tvTopIcon just above it gets no listener from this class.
    view = Utils.findRequiredView(source, R.id.rl_set_top, "field 'rlSetTop' and method 'onViewClicked'");
    target.rlSetTop = Utils.castView(view, R.id.rl_set_top, "field 'rlSetTop'", RelativeLayout.class);
    setTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShowScheduleHide = Utils.findRequiredViewAsType(source, R.id.tv_show_schedule_hide, "field 'tvShowScheduleHide'", TextView.class);
    target.tvShowScheduleIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_schedule_icon, "field 'tvShowScheduleIcon'", TextView.class);
    // The schedule, vote and sign toggles each pair two bound text views with one clickable
    // container that routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_show_schedule, "field 'rlShowSchedule' and method 'onViewClicked'");
    target.rlShowSchedule = Utils.castView(view, R.id.rl_show_schedule, "field 'rlShowSchedule'", RelativeLayout.class);
    showScheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView, rlContent and the two "more" text views are bound without listeners.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvInformationMore = Utils.findRequiredViewAsType(source, R.id.tv_information_more, "field 'tvInformationMore'", TextView.class);
    target.tvCourseMore = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'tvCourseMore'", TextView.class);
    target.tvShowVoteHide = Utils.findRequiredViewAsType(source, R.id.tv_show_vote_hide, "field 'tvShowVoteHide'", TextView.class);
    target.tvShowVoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_vote_icon, "field 'tvShowVoteIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_vote, "field 'rlShowVote' and method 'onViewClicked'");
    target.rlShowVote = Utils.castView(view, R.id.rl_show_vote, "field 'rlShowVote'", RelativeLayout.class);
    showVoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShowSignHide = Utils.findRequiredViewAsType(source, R.id.tv_show_sign_hide, "field 'tvShowSignHide'", TextView.class);
    target.tvShowSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_sign_icon, "field 'tvShowSignIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_sign, "field 'rlShowSign' and method 'onViewClicked'");
    target.rlShowSign = Utils.castView(view, R.id.rl_show_sign, "field 'rlShowSign'", RelativeLayout.class);
    showSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // reached while this object already counts as unbound.
    ActivityDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views; any later access to
    // these fields in the activity sees null.
    target.ivTop = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.rlBack = null;
    target.llTop = null;
    target.tvTitle = null;
    target.tvActivityTime = null;
    target.gvType = null;
    target.tvContent = null;
    target.tvShowHide = null;
    target.tvShowIcon = null;
    target.rlShow = null;
    target.tvInformationIcon = null;
    target.tvInformationRightIcon = null;
    target.llInformationRight = null;
    target.lvInformation = null;
    target.llInformation = null;
    target.tvVoteIcon = null;
    target.lvVote = null;
    target.llVote = null;
    target.tvSignIcon = null;
    target.lvSign = null;
    target.llSign = null;
    target.tvScheduleIcon = null;
    target.lvSchedule = null;
    target.llSchedule = null;
    target.tvCourseIcon = null;
    target.tvCourseRightIcon = null;
    target.llCourseRight = null;
    target.lvCourse = null;
    target.llCourse = null;
    target.tvTopIcon = null;
    target.rlSetTop = null;
    target.tvShowScheduleHide = null;
    target.tvShowScheduleIcon = null;
    target.rlShowSchedule = null;
    target.scrollView = null;
    target.rlContent = null;
    target.tvInformationMore = null;
    target.tvCourseMore = null;
    target.tvShowVoteHide = null;
    target.tvShowVoteIcon = null;
    target.rlShowVote = null;
    target.tvShowSignHide = null;
    target.tvShowSignIcon = null;
    target.rlShowSign = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain, and then the
    // stored view is dropped too. None of these is null here, because the constructor assigns all
    // eight before it returns.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlShowClickView.setOnClickListener(null);
    rlShowClickView = null;
    informationRightClickView.setOnClickListener(null);
    informationRightClickView = null;
    courseRightClickView.setOnClickListener(null);
    courseRightClickView = null;
    setTopClickView.setOnClickListener(null);
    setTopClickView = null;
    showScheduleClickView.setOnClickListener(null);
    showScheduleClickView = null;
    showVoteClickView.setOnClickListener(null);
    showVoteClickView = null;
    showSignClickView.setOnClickListener(null);
    showSignClickView = null;
  }
}
