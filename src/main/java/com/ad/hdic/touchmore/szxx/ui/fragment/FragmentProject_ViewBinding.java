/*
 * Connects FragmentProject's annotated fields to views under the given root and sends clicks on
 * its six clickable rows to the fragment's onClick. The constructor looks up each required view,
 * failing if it is missing or of the wrong type. It keeps a private reference to each clickable
 * view so unbind can remove its listener. unbind may run only once, and afterwards the fragment's
 * view fields are null.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

public class FragmentProject_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private FragmentProject target;

  /**
   * These six fields hold the clickable rows only so that unbind can detach their listeners.
   */
  private View view2131231189;

  private View view2131231191;

  private View view2131231192;

  private View view2131231181;

  private View view2131231169;

  private View view2131231201;

  @UiThread
  public FragmentProject_ViewBinding(final FragmentProject target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvMaterialIcon = Utils.findRequiredViewAsType(source, R.id.tv_material_icon, "field 'tvMaterialIcon'", TextView.class);
    // Lookup and cast are separate steps here so one view can both fill the field and get the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onClick'");
    target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    view2131231201 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely. Every row
    // forwards to the same onClick, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollableLayout.class);
    target.tvElegantIcon = Utils.findRequiredViewAsType(source, R.id.tv_elegant_icon, "field 'tvElegantIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_elegant, "field 'rlElegant' and method 'onClick'");
    target.rlElegant = Utils.castView(view, R.id.rl_elegant, "field 'rlElegant'", RelativeLayout.class);
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvForumIcon = Utils.findRequiredViewAsType(source, R.id.tv_forum_icon, "field 'tvForumIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_forum, "field 'rlForum' and method 'onClick'");
    target.rlForum = Utils.castView(view, R.id.rl_forum, "field 'rlForum'", RelativeLayout.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tvCourseIcon = Utils.findRequiredViewAsType(source, R.id.tv_course_icon, "field 'tvCourseIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onClick'");
    target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHospitalIcon = Utils.findRequiredViewAsType(source, R.id.tv_hospital_icon, "field 'tvHospitalIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onClick'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseMore = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'tvCourseMore'", TextView.class);
    // The choose-type row uses the same pattern; its click toggles the current page's panel.
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "field 'rlChooseType' and method 'onClick'");
    target.rlChooseType = Utils.castView(view, R.id.rl_choose_type, "field 'rlChooseType'", RelativeLayout.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws. The target is cleared before anything else, so any later call fails at
   * the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no references to views after its view is
    // destroyed.
    target.mTitleBarView = null;
    target.mTabTl = null;
    target.viewpager = null;
    target.tvMaterialIcon = null;
    target.rlMaterial = null;
    target.scrollview = null;
    target.tvElegantIcon = null;
    target.rlElegant = null;
    target.tvForumIcon = null;
    target.rlForum = null;
    target.rlTab = null;
    target.tvCourseIcon = null;
    target.rlCourse = null;
    target.tvHospitalIcon = null;
    target.rlHospital = null;
    target.tvCourseMore = null;
    target.rlChooseType = null;

    // Removing each listener also drops the reference it holds to the fragment.
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
  }
}
