/*
 * Connects SignDetailActivity's fifteen @BindView fields to views in its layout, and disconnects
 * them in unbind. The one-argument constructor searches the window's decor view, so it reaches
 * anything placed by setContentView. The two-argument constructor searches the given root. Each
 * lookup throws an exception naming the field if the id is absent or the view has another type.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run for
    // these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target, View source) {
    // Kept so unbind can reach the activity; unbind sets it back to null.
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.tvSignTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'tvSignTotal'", TextView.class);
    target.tvSignRate = Utils.findRequiredViewAsType(source, R.id.tv_sign_rate, "field 'tvSignRate'", TextView.class);
    target.tvStudentTotal = Utils.findRequiredViewAsType(source, R.id.tv_student_total, "field 'tvStudentTotal'", TextView.class);
    target.tvStudentUnTotal = Utils.findRequiredViewAsType(source, R.id.tv_student_un_total, "field 'tvStudentUnTotal'", TextView.class);
    target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llSignShow = Utils.findRequiredViewAsType(source, R.id.ll_sign_show, "field 'llSignShow'", LinearLayout.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is cleared, so a second unbind call hits
    // the null check and throws IllegalStateException.
    SignDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the views from the activity. Any use of these fields
    // after unbinding throws NullPointerException.
    target.mTitleBarView = null;
    target.tvSignTitle = null;
    target.tvActivityTime = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.tvSignTotal = null;
    target.tvSignRate = null;
    target.tvStudentTotal = null;
    target.tvStudentUnTotal = null;
    target.tvSignResult = null;
    target.llContent = null;
    target.mTabTl = null;
    target.viewpager = null;
    target.llSignShow = null;
    target.mScrollableLayout = null;
  }
}
