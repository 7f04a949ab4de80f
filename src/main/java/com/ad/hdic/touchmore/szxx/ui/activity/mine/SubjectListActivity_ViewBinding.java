/*
 * Connects each view field of SubjectListActivity to its view in the layout and releases them
 * later. The constructor looks up every id in the given source view and assigns it to the matching
 * field; findRequiredViewAsType fails at once, naming the field, if the id is missing or has
 * another type. The one-argument form uses the window's decor view as the source, so
 * setContentView must have run first. unbind nulls every field and may be called only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    // The activity's content must already be set, or the lookups below cannot find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    // Each lookup throws rather than leaving a field null, so every field exists once the
    // constructor returns.
    target.tvCompleteTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_total, "field 'tvCompleteTotal'", TextView.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollableLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.rbFinish = Utils.findRequiredViewAsType(source, R.id.rb_finish, "field 'rbFinish'", RadioButton.class);
    target.rbElective = Utils.findRequiredViewAsType(source, R.id.rb_elective, "field 'rbElective'", RadioButton.class);
    target.rgCourse = Utils.findRequiredViewAsType(source, R.id.rg_course, "field 'rgCourse'", RadioGroup.class);
    target.tvCourseMore = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'tvCourseMore'", TextView.class);
    target.rlChooseType = Utils.findRequiredViewAsType(source, R.id.rl_choose_type, "field 'rlChooseType'", RelativeLayout.class);
    target.tvCompleteProject = Utils.findRequiredViewAsType(source, R.id.tv_complete_project, "field 'tvCompleteProject'", TextView.class);
    target.tvStayCompleteProject = Utils.findRequiredViewAsType(source, R.id.tv_stay_complete_project, "field 'tvStayCompleteProject'", TextView.class);
    target.tvUnCompleteTotal = Utils.findRequiredViewAsType(source, R.id.tv_un_complete_total, "field 'tvUnCompleteTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListActivity target = this.target;
    // A second call fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference stops the binder keeping the activity alive.
    this.target = null;

    target.tvCompleteTotal = null;
    target.mTabTl = null;
    target.rlTab = null;
    target.viewpager = null;
    target.scrollview = null;
    target.rlTop = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.rbFinish = null;
    target.rbElective = null;
    target.rgCourse = null;
    target.tvCourseMore = null;
    target.rlChooseType = null;
    target.tvCompleteProject = null;
    target.tvStayCompleteProject = null;
    target.tvUnCompleteTotal = null;
  }
}
