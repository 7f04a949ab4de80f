/*
 * Binds FragmentMySubject's view fields, including its list, refresh, flow-tag and scroll views,
 * to an inflated layout and routes clicks on four layouts to the fragment's onClick(View). The
 * constructor looks up and casts each view by id and keeps its own reference to each clickable
 * view along with a debounced listener. unbind() may run once: it nulls the fragment's fields,
 * then detaches the four listeners and drops the stored views.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentMySubject_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the bindings as cleared.
   */
  private FragmentMySubject target;

  /**
   * The four clickable views are stored here so unbind() can still reach them after it has nulled
   * the fragment's own fields.
   */
  private View rlAllView;
  private View rlSearchView;
  private View rlBottomView;
  private View rlClickView;

  /**
   * Must run on the main thread; any missing id or view of another class throws at that lookup,
   * with the earlier fields already assigned.
   */
  @UiThread
  public FragmentMySubject_ViewBinding(final FragmentMySubject target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception if lv_learn is absent or is not a
    // MyListView.
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.rlTopPage = Utils.findRequiredViewAsType(source, R.id.rl_top_page, "field 'rlTopPage'", RelativeLayout.class);
    target.flowProject = Utils.findRequiredViewAsType(source, R.id.flow_project, "field 'flowProject'", FlowTagLayout.class);
    // Clickable views are looked up as plain Views first so the same object can be stored and
    // given a listener after the cast.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // Captures the final target parameter; the debouncing base class drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable layouts share this one onClick, so the fragment can tell them apart
        // only from p0, the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.flowComplete = Utils.findRequiredViewAsType(source, R.id.flow_complete, "field 'flowComplete'", FlowTagLayout.class);
    target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", FlowTagLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    // Last clickable binding; rl_click follows the same find, cast, store and listen steps as the
    // three before it.
    view = Utils.findRequiredView(source, R.id.rl_click, "field 'rlClick' and method 'onClick'");
    target.rlClick = Utils.castView(view, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // The id here is camel-case, unlike the others, and must match the layout exactly or
    // construction throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Call once; overriding subclasses must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMySubject target = this.target;
    // Rejects a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields are null and any access to them fails.
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.hlv = null;
    target.rlTopPage = null;
    target.flowProject = null;
    target.rlAll = null;
    target.rlSearch = null;
    target.llChoose = null;
    target.rlBottom = null;
    target.rlShow = null;
    target.flowComplete = null;
    target.flowTime = null;
    target.tvFinishTime = null;
    target.rlClick = null;
    target.tvProjectTitle = null;
    target.scrollView = null;

    // Detaching the listeners removes the views' path back to the fragment through the captured
    // target; this needs all four fields set, which is true once construction completed.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
  }
}
