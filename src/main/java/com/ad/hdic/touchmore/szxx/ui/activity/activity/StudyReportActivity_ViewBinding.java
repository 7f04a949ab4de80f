/*
 * Looks up every annotated view field of StudyReportActivity by id under a root view and assigns
 * it to the activity. It also routes clicks on the score-rank layout, the compulsory-rank layout
 * and the alarm icon to the activity's single onViewClicked method. The three clickable views are
 * kept in fields so that unbind can detach their listeners after nulling every bound field. The
 * binding must be built after setContentView, because the lookups search the inflated layout.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can later release everything it
 * assigned.
 */
public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private StudyReportActivity target;

  /**
   * Keeps the score-rank view so that unbind can remove its listener; the other two view fields
   * serve the same purpose for their views.
   */
  private View view2131231025;

  private View view2131231178;

  private View view2131231376;

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyReportActivity_ViewBinding(final StudyReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that failure message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.tvActivityScore = Utils.findRequiredViewAsType(source, R.id.tv_activity_score, "field 'tvActivityScore'", TextView.class);
    target.tvRankIcon = Utils.findRequiredViewAsType(source, R.id.tv_rank_icon, "field 'tvRankIcon'", TextView.class);
    // For views that are both a field and a click source, the view is found once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_score_rank, "field 'llScoreRank' and method 'onViewClicked'");
    target.llScoreRank = Utils.castView(view, R.id.ll_score_rank, "field 'llScoreRank'", LinearLayout.class);
    view2131231025 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvRequiredIcon = Utils.findRequiredViewAsType(source, R.id.tv_required_icon, "field 'tvRequiredIcon'", TextView.class);
    target.tvMyRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_required_total, "field 'tvMyRequiredTotal'", TextView.class);
    target.rlMyRequired = Utils.findRequiredViewAsType(source, R.id.rl_my_required, "field 'rlMyRequired'", RelativeLayout.class);
    target.tvCompleteRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_required_total, "field 'tvCompleteRequiredTotal'", TextView.class);
    target.rlCompleteRequired = Utils.findRequiredViewAsType(source, R.id.rl_complete_required, "field 'rlCompleteRequired'", RelativeLayout.class);
    target.tvStayRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_stay_required_total, "field 'tvStayRequiredTotal'", TextView.class);
    target.rlStayRequired = Utils.findRequiredViewAsType(source, R.id.rl_stay_required, "field 'rlStayRequired'", RelativeLayout.class);
    target.tvOverTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_over_time_total, "field 'tvOverTimeTotal'", TextView.class);
    target.rlOverTime = Utils.findRequiredViewAsType(source, R.id.rl_over_time, "field 'rlOverTime'", RelativeLayout.class);
    target.tvOnceOverTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_once_over_time_total, "field 'tvOnceOverTimeTotal'", TextView.class);
    target.rlOnceOverTime = Utils.findRequiredViewAsType(source, R.id.rl_once_over_time, "field 'rlOnceOverTime'", RelativeLayout.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.progressRequired = Utils.findRequiredViewAsType(source, R.id.progress_required, "field 'progressRequired'", CBProgressBar.class);
    target.tvAttendanceRate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rate, "field 'tvAttendanceRate'", TextView.class);
    target.tvCompulsoryRankIcon = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_rank_icon, "field 'tvCompulsoryRankIcon'", TextView.class);
    // The compulsory-rank layout is bound the same way as the score-rank layout, and its listener
    // calls the same handler.
    view = Utils.findRequiredView(source, R.id.rl_compulsory_rank, "field 'rlCompulsoryRank' and method 'onViewClicked'");
    target.rlCompulsoryRank = Utils.castView(view, R.id.rl_compulsory_rank, "field 'rlCompulsoryRank'", RelativeLayout.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRequired = Utils.findRequiredViewAsType(source, R.id.ll_required, "field 'llRequired'", LinearLayout.class);
    target.tvElectivesIcon = Utils.findRequiredViewAsType(source, R.id.tv_electives_icon, "field 'tvElectivesIcon'", TextView.class);
    target.tvElectivesTotal = Utils.findRequiredViewAsType(source, R.id.tv_electives_total, "field 'tvElectivesTotal'", TextView.class);
    target.rlCompleteElectives = Utils.findRequiredViewAsType(source, R.id.rl_complete_electives, "field 'rlCompleteElectives'", RelativeLayout.class);
    target.tvElectivesComplete = Utils.findRequiredViewAsType(source, R.id.tv_electives_complete, "field 'tvElectivesComplete'", TextView.class);
    target.tvElectivesUnComplete = Utils.findRequiredViewAsType(source, R.id.tv_electives_un_complete, "field 'tvElectivesUnComplete'", TextView.class);
    target.rlUnCompleteElectives = Utils.findRequiredViewAsType(source, R.id.rl_un_complete_electives, "field 'rlUnCompleteElectives'", RelativeLayout.class);
    target.llElectives = Utils.findRequiredViewAsType(source, R.id.ll_electives, "field 'llElectives'", LinearLayout.class);
    target.tvStudyIcon = Utils.findRequiredViewAsType(source, R.id.tv_study_icon, "field 'tvStudyIcon'", TextView.class);
    target.rlStudy = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
    // The alarm icon is hidden until a tutor record arrives, but its click listener is attached
    // here regardless.
    view = Utils.findRequiredView(source, R.id.tv_alarm_icon, "field 'tvAlarmIcon' and method 'onViewClicked'");
    target.tvAlarmIcon = Utils.castView(view, R.id.tv_alarm_icon, "field 'tvAlarmIcon'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any failure later in this method still
    // marks the binding as released.
    this.target = null;

    // Every field assigned in the constructor is nulled on the activity, so the activity no longer
    // points at the views.
    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserIdentity = null;
    target.tvActivityScore = null;
    target.tvRankIcon = null;
    target.llScoreRank = null;
    target.tvRequiredIcon = null;
    target.tvMyRequiredTotal = null;
    target.rlMyRequired = null;
    target.tvCompleteRequiredTotal = null;
    target.rlCompleteRequired = null;
    target.tvStayRequiredTotal = null;
    target.rlStayRequired = null;
    target.tvOverTimeTotal = null;
    target.rlOverTime = null;
    target.tvOnceOverTimeTotal = null;
    target.rlOnceOverTime = null;
    target.tvAverageScore = null;
    target.progressRequired = null;
    target.tvAttendanceRate = null;
    target.tvCompulsoryRankIcon = null;
    target.rlCompulsoryRank = null;
    target.llRequired = null;
    target.tvElectivesIcon = null;
    target.tvElectivesTotal = null;
    target.rlCompleteElectives = null;
    target.tvElectivesComplete = null;
    target.tvElectivesUnComplete = null;
    target.rlUnCompleteElectives = null;
    target.llElectives = null;
    target.tvStudyIcon = null;
    target.rlStudy = null;
    target.tvAlarmIcon = null;

    // Removes each listener, because the anonymous listeners hold a reference to the activity
    // through target.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
