/*
 * Wires FragmentProject's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * For the five tile containers it also keeps the view locally and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this in one
 * pass, nulling every target field and clearing those listeners, and it may run only once per
 * binding.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FragmentProject target;

  /**
   * The tile views are held here as well as on the target, so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View rlMaterialView;
  private View rlElegantView;
  private View rlForumView;
  private View rlCourseView;
  private View rlHospitalView;

  @UiThread
  public FragmentProject_ViewBinding(final FragmentProject target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or the view has another type, so a layout missing any of these ids breaks at bind
    // time.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvMaterialIcon = Utils.findRequiredViewAsType(source, R.id.tv_material_icon, "field 'tvMaterialIcon'", TextView.class);
    // The tile is found as a plain View first, so the same reference serves both the cast field
    // and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onClick'");
    target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    rlMaterialView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before
    // forwarding one to doClick.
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
    rlElegantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvForumIcon = Utils.findRequiredViewAsType(source, R.id.tv_forum_icon, "field 'tvForumIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_forum, "field 'rlForum' and method 'onClick'");
    target.rlForum = Utils.castView(view, R.id.rl_forum, "field 'rlForum'", RelativeLayout.class);
    rlForumView = view;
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
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHospitalIcon = Utils.findRequiredViewAsType(source, R.id.tv_hospital_icon, "field 'tvHospitalIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onClick'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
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
    FragmentProject target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, so any later unbind call sees null and
    // throws.
    this.target = null;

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

    // Removing the listeners stops the tile views from referring to this binding and its target.
    rlMaterialView.setOnClickListener(null);
    rlMaterialView = null;
    rlElegantView.setOnClickListener(null);
    rlElegantView = null;
    rlForumView.setOnClickListener(null);
    rlForumView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
  }
}
