/*
 * Connects SubjectActivity's annotated fields and its click handler to the views of its layout,
 * and later releases them. The constructor looks up each view by id under the given root, casts it
 * to the field's type and stores it in the activity. The seven summary rows also get a click
 * listener that forwards to onViewClicked. unbind reverses all of this and may run only once;
 * because ButterKnife.bind in SubjectActivity.onCreate creates this object, the layout must
 * already be set by then.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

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
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class SubjectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private SubjectActivity target;

  /**
   * The seven clickable rows are kept as plain Views so that unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View rlMyRequiredView;
  private View rlCompleteRequiredView;
  private View rlStayRequiredView;
  private View rlOverTimeView;
  private View rlOnceOverTimeView;
  private View rlCompleteElectivesView;
  private View rlUnCompleteElectivesView;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Without an explicit root the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, with the quoted text naming the field. A layout change that drops or renames one of
    // these ids therefore fails here at bind time, not later as a null field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCompleteTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_total, "field 'tvCompleteTotal'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvRequiredIcon = Utils.findRequiredViewAsType(source, R.id.tv_required_icon, "field 'tvRequiredIcon'", TextView.class);
    target.tvMyRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_required_total, "field 'tvMyRequiredTotal'", TextView.class);
    target.tvCompleteRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_required_total, "field 'tvCompleteRequiredTotal'", TextView.class);
    target.tvStayRequiredTotal = Utils.findRequiredViewAsType(source, R.id.tv_stay_required_total, "field 'tvStayRequiredTotal'", TextView.class);
    target.progressRequired = Utils.findRequiredViewAsType(source, R.id.progress_required, "field 'progressRequired'", CBProgressBar.class);
    target.tvAttendanceRate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rate, "field 'tvAttendanceRate'", TextView.class);
    target.tvElectivesIcon = Utils.findRequiredViewAsType(source, R.id.tv_electives_icon, "field 'tvElectivesIcon'", TextView.class);
    target.tvCompleteElectivesTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_electives_total, "field 'tvCompleteElectivesTotal'", TextView.class);
    target.tvElectivesScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_electives_score_total, "field 'tvElectivesScoreTotal'", TextView.class);
    target.llRequired = Utils.findRequiredViewAsType(source, R.id.ll_required, "field 'llRequired'", LinearLayout.class);
    target.llElectives = Utils.findRequiredViewAsType(source, R.id.ll_electives, "field 'llElectives'", LinearLayout.class);
    target.tvOverTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_over_time_total, "field 'tvOverTimeTotal'", TextView.class);
    target.tvOnceOverTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_once_over_time_total, "field 'tvOnceOverTimeTotal'", TextView.class);
    // Views that are both fields and click sources are first found as plain Views and then cast,
    // so one lookup serves both the listener and the field; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.rl_my_required, "field 'rlMyRequired' and method 'onViewClicked'");
    target.rlMyRequired = Utils.castView(view, R.id.rl_my_required, "field 'rlMyRequired'", RelativeLayout.class);
    rlMyRequiredView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on any such
    // listener until a posted re-enable runs. This keeps a rapid double tap on a row from starting
    // SubjectListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked uses its id to pick the type code.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete_required, "field 'rlCompleteRequired' and method 'onViewClicked'");
    target.rlCompleteRequired = Utils.castView(view, R.id.rl_complete_required, "field 'rlCompleteRequired'", RelativeLayout.class);
    rlCompleteRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stay_required, "field 'rlStayRequired' and method 'onViewClicked'");
    target.rlStayRequired = Utils.castView(view, R.id.rl_stay_required, "field 'rlStayRequired'", RelativeLayout.class);
    rlStayRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_over_time, "field 'rlOverTime' and method 'onViewClicked'");
    target.rlOverTime = Utils.castView(view, R.id.rl_over_time, "field 'rlOverTime'", RelativeLayout.class);
    rlOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_once_over_time, "field 'rlOnceOverTime' and method 'onViewClicked'");
    target.rlOnceOverTime = Utils.castView(view, R.id.rl_once_over_time, "field 'rlOnceOverTime'", RelativeLayout.class);
    rlOnceOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete_electives, "field 'rlCompleteElectives' and method 'onViewClicked'");
    target.rlCompleteElectives = Utils.castView(view, R.id.rl_complete_electives, "field 'rlCompleteElectives'", RelativeLayout.class);
    rlCompleteElectivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so plain fields and click rows can be bound in any order.
    target.tvUnCompleteElectivesTotal = Utils.findRequiredViewAsType(source, R.id.tv_un_complete_electives_total, "field 'tvUnCompleteElectivesTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_un_complete_electives, "field 'rlUnCompleteElectives' and method 'onViewClicked'");
    target.rlUnCompleteElectives = Utils.castView(view, R.id.rl_un_complete_electives, "field 'rlUnCompleteElectives'", RelativeLayout.class);
    rlUnCompleteElectivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later line throws, this binding stays marked as
    // unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the old layout.
    target.mTitleBarView = null;
    target.llTop = null;
    target.tvCompleteTotal = null;
    target.tvScoreTotal = null;
    target.tvRequiredIcon = null;
    target.tvMyRequiredTotal = null;
    target.tvCompleteRequiredTotal = null;
    target.tvStayRequiredTotal = null;
    target.progressRequired = null;
    target.tvAttendanceRate = null;
    target.tvElectivesIcon = null;
    target.tvCompleteElectivesTotal = null;
    target.tvElectivesScoreTotal = null;
    target.llRequired = null;
    target.llElectives = null;
    target.tvOverTimeTotal = null;
    target.tvOnceOverTimeTotal = null;
    target.rlMyRequired = null;
    target.rlCompleteRequired = null;
    target.rlStayRequired = null;
    target.rlOverTime = null;
    target.rlOnceOverTime = null;
    target.rlCompleteElectives = null;
    target.tvUnCompleteElectivesTotal = null;
    target.rlUnCompleteElectives = null;
    target.tvAverageScore = null;

    // Each anonymous listener holds target, so removing the listeners keeps a view that outlives
    // the binding from keeping the activity reachable.
    rlMyRequiredView.setOnClickListener(null);
    rlMyRequiredView = null;
    rlCompleteRequiredView.setOnClickListener(null);
    rlCompleteRequiredView = null;
    rlStayRequiredView.setOnClickListener(null);
    rlStayRequiredView = null;
    rlOverTimeView.setOnClickListener(null);
    rlOverTimeView = null;
    rlOnceOverTimeView.setOnClickListener(null);
    rlOnceOverTimeView = null;
    rlCompleteElectivesView.setOnClickListener(null);
    rlCompleteElectivesView = null;
    rlUnCompleteElectivesView.setOnClickListener(null);
    rlUnCompleteElectivesView = null;
  }
}
