/*
 * Wires the FragmentStudy views to their fields. The constructor finds nine required views by id
 * in the inflated fragment layout and assigns each one to its matching field, so they are usable
 * once ButterKnife.bind returns in onCreateView. unbind nulls all nine fields and forgets the
 * fragment, and a second call throws because target is already null.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;

public class FragmentStudy_ViewBinding implements Unbinder {
  private FragmentStudy target;

  @UiThread
  public FragmentStudy_ViewBinding(FragmentStudy target, View source) {
    this.target = target;

    // Every lookup is required. If one of these ids is missing from the layout, or holds a view of
    // another type, the constructor throws before any later field is assigned.
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", TextView.class);
    target.tvSignGroup = Utils.findRequiredViewAsType(source, R.id.tv_sign_group, "field 'tvSignGroup'", TextView.class);
    target.tvGroupIcon = Utils.findRequiredViewAsType(source, R.id.tv_group_icon, "field 'tvGroupIcon'", TextView.class);
    target.rlSignGroup = Utils.findRequiredViewAsType(source, R.id.rl_sign_group, "field 'rlSignGroup'", RelativeLayout.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", RecyclerView.class);
    target.mRefreshLoadMore = Utils.findRequiredViewAsType(source, R.id.refresh_load, "field 'mRefreshLoadMore'", RefreshLoadMoreLayout.class);
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", ListView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStudy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.tvSignIcon = null;
    target.tvSignGroup = null;
    target.tvGroupIcon = null;
    target.rlSignGroup = null;
    target.lvSign = null;
    target.mRefreshLoadMore = null;
    target.lvGroup = null;
    target.llShow = null;
    target.tvNoContent = null;
  }
}
