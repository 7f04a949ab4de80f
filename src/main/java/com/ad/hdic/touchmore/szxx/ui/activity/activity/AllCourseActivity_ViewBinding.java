/*
 * Connects AllCourseActivity's annotated fields and click handler to its layout. The constructor
 * looks up each id under the source view, casts the view to the field's type, stores it on the
 * activity, and attaches a debouncing listener to the six clickable views that forwards to
 * onClick. Those clickable views are also kept here so unbind can detach their listeners. unbind
 * then clears every activity field and listener and may run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class AllCourseActivity_ViewBinding implements Unbinder {
  private AllCourseActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View rlAllClick;

  private View rlSearchClick;

  private View rlClickClick;

  private View rlBottomClick;

  private View rlLeftClick;

  private View rlChooseTypeClick;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type; a failed lookup leaves the remaining fields
    // unset.
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.flowType = Utils.findRequiredViewAsType(source, R.id.flow_type, "field 'flowType'", FlowTagLayout.class);
    target.tvCompleteDetail = Utils.findRequiredViewAsType(source, R.id.tv_complete_detail, "field 'tvCompleteDetail'", TextView.class);
    target.flowComplete = Utils.findRequiredViewAsType(source, R.id.flow_complete, "field 'flowComplete'", FlowTagLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", FlowTagLayout.class);
    // Views that serve as both field and click target are found once, cast with castView,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllClick = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any bound view until a reset
    // posted to the main thread has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one handler, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_click, "field 'rlClick' and method 'onClick'");
    target.rlClick = Utils.castView(view, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    rlClickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_icon, "field 'tvSearchIcon'", TextView.class);
    target.etSearchShop = Utils.findRequiredViewAsType(source, R.id.et_search_shop, "field 'etSearchShop'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCourseMore = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'tvCourseMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "field 'rlChooseType' and method 'onClick'");
    target.rlChooseType = Utils.castView(view, R.id.rl_choose_type, "field 'rlChooseType'", RelativeLayout.class);
    rlChooseTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field lets the views be released with the activity; any later use of these
    // fields in the activity throws NullPointerException.
    target.mTabTl = null;
    target.rlTab = null;
    target.viewpager = null;
    target.tvProjectType = null;
    target.flowType = null;
    target.tvCompleteDetail = null;
    target.flowComplete = null;
    target.tvCompleteTime = null;
    target.flowTime = null;
    target.rlAll = null;
    target.rlSearch = null;
    target.llChoose = null;
    target.scrollView = null;
    target.rlClick = null;
    target.rlBottom = null;
    target.rlShow = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.rlLeft = null;
    target.tvSearchIcon = null;
    target.etSearchShop = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.llTop = null;
    target.tvCourseMore = null;
    target.rlChooseType = null;

    // Each listener is removed before its stored view is dropped, so the detached views no longer
    // reach back to the activity through onClick.
    rlAllClick.setOnClickListener(null);
    rlAllClick = null;
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    rlClickClick.setOnClickListener(null);
    rlClickClick = null;
    rlBottomClick.setOnClickListener(null);
    rlBottomClick = null;
    rlLeftClick.setOnClickListener(null);
    rlLeftClick = null;
    rlChooseTypeClick.setOnClickListener(null);
    rlChooseTypeClick = null;
  }
}
