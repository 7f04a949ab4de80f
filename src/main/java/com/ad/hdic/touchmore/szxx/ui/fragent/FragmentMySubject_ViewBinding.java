/*
 * Binds the subject-list fragment's fields to its layout's list, refresh container, tag flows and
 * filter controls, and sends clicks from five of them to one handler. The constructor resolves
 * each view by id and casts it, failing immediately if a view is missing or of the wrong type.
 * Clickable views are also kept in this binding so that unbind can detach their listeners after it
 * clears the fragment's fields. unbind may run only once; a second call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentMySubject_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is the guard against a repeated
   * unbind.
   */
  private FragmentMySubject target;

  /**
   * The five views given click listeners, kept only for detaching those listeners in unbind.
   */
  private View llChooseTypeView;
  private View rlAllView;
  private View rlSearchView;
  private View rlBottomView;
  private View rlClickView;

  /**
   * target is final because each listener below captures it; the source view must already contain
   * every id bound here.
   */
  @UiThread
  public FragmentMySubject_ViewBinding(final FragmentMySubject target, View source) {
    this.target = target;

    View view;
    // Custom view types are checked like platform ones, so replacing the list in the layout with a
    // different class makes binding throw here.
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.rlTopPage = Utils.findRequiredViewAsType(source, R.id.rl_top_page, "field 'rlTopPage'", RelativeLayout.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.tvChooseIcon = Utils.findRequiredViewAsType(source, R.id.tv_choose_icon, "field 'tvChooseIcon'", TextView.class);
    // The view is found without a type, cast for the field, stored for unbind, then given a
    // listener, so all four steps share one lookup.
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onClick'");
    target.llChooseType = Utils.castView(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
    llChooseTypeView = view;
    // Debounced listener, so a repeat click arriving before the previous one has been handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which has to branch on the clicked view.
        target.onClick(p0);
      }
    });
    // Three separate tag-flow views are bound here and below; each one must exist in the layout
    // under its own id.
    target.flowProject = Utils.findRequiredViewAsType(source, R.id.flow_project, "field 'flowProject'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // This row is both a field and a click target, following the same pattern as the choose-type
    // row.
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
    view = Utils.findRequiredView(source, R.id.rl_click, "field 'rlClick' and method 'onClick'");
    target.rlClick = Utils.castView(view, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's views and listeners; overrides must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMySubject target = this.target;
    // Guards against double unbinding, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment does not keep views from a layout that has been
    // destroyed.
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.hlv = null;
    target.rlTopPage = null;
    target.tvChooseTitle = null;
    target.tvChooseIcon = null;
    target.llChooseType = null;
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

    // Detaching each listener removes the views' reference to the fragment captured by the
    // listener, then the stored view is released.
    llChooseTypeView.setOnClickListener(null);
    llChooseTypeView = null;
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
