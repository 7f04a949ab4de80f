/*
 * Links HospitalForumActivity's title bar, tab strip and view pager fields to their views by id
 * and clears them on unbind.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class HospitalForumActivity_ViewBinding implements Unbinder {
  private HospitalForumActivity target;

  @UiThread
  public HospitalForumActivity_ViewBinding(HospitalForumActivity target) {
    // Uses the decor view as the search root, so it has to run after setContentView, as
    // HospitalForumActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalForumActivity_ViewBinding(HospitalForumActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or a view of the wrong type, stops binding with an error
    // that names the field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws rather than nulling the
    // fields again.
    this.target = null;

    target.mTitleBarView = null;
    target.mTabTl = null;
    target.viewpager = null;
  }
}
