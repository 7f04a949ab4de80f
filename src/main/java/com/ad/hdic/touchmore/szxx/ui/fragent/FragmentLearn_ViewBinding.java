/*
 * Binds a FragmentLearn's view fields and click handling to a given root view, and later undoes
 * that binding. The constructor looks up each required child of source by id, casts it to the
 * field's type and stores it on target. Five of those views also get a debouncing click listener
 * that forwards to target.onClick, and each of those five is also kept in a field of this class.
 * unbind must follow the constructor exactly once: it clears every target field and removes the
 * five listeners, so the fragment no longer holds on to the views.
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

public class FragmentLearn_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and a null value here also marks
   * the binding as already cleared.
   */
  private FragmentLearn target;

  /**
   * Holds the ll_choose_type view so unbind can detach its listener; the four view fields below do
   * the same for rl_all, rl_search, rl_bottom and rl_click, in that order.
   */
  private View view2131230964;

  private View view2131231088;

  private View view2131231142;

  private View view2131231094;

  private View view2131231100;

  /**
   * Must run on the UI thread. Each lookup fails if the id is missing from source or the view is
   * not of the requested class, and the quoted text names the field in the resulting error.
   */
  @UiThread
  public FragmentLearn_ViewBinding(final FragmentLearn target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View first, so the same instance
    // can be cast into the field, remembered in this class and given a listener.
    View view;
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.rlTopPage = Utils.findRequiredViewAsType(source, R.id.rl_top_page, "field 'rlTopPage'", RelativeLayout.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.tvChooseIcon = Utils.findRequiredViewAsType(source, R.id.tv_choose_icon, "field 'tvChooseIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onClick'");
    target.llChooseType = Utils.castView(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
    view2131230964 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once; every such listener passes the clicked
    // view on, so target.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowProject = Utils.findRequiredViewAsType(source, R.id.flow_project, "field 'flowProject'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.flowType = Utils.findRequiredViewAsType(source, R.id.flow_type, "field 'flowType'", FlowTagLayout.class);
    target.flowComplete = Utils.findRequiredViewAsType(source, R.id.flow_complete, "field 'flowComplete'", FlowTagLayout.class);
    target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", FlowTagLayout.class);
    target.tvCompleteDetail = Utils.findRequiredViewAsType(source, R.id.tv_complete_detail, "field 'tvCompleteDetail'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.rl_click, "field 'rlClick' and method 'onClick'");
    target.rlClick = Utils.castView(view, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call left target null. target is
   * copied to a local before the field is cleared, so its fields can still be reset below.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentLearn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer keeps the view hierarchy reachable once it
    // has been unbound.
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
    target.flowType = null;
    target.flowComplete = null;
    target.flowTime = null;
    target.tvCompleteDetail = null;
    target.tvCompleteTime = null;
    target.tvProjectType = null;
    target.lvNews = null;
    target.rlClick = null;

    // Removing each listener drops the anonymous class's reference to target from the view, and
    // nulling the field drops this object's reference to the view.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
  }
}
