/*
 * Binds FragmentNews's view fields, including a banner, list, refresh view and page counters, to
 * an inflated layout by resource id and clears them again in unbind(). No click handlers are bound
 * here, so the binding holds no views of its own and needs only its target reference.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.banner.Banner;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentNews_ViewBinding implements Unbinder {
  private FragmentNews target;

  /**
   * Runs on the main thread; the parameter is not final because no listener captures it. Each
   * lookup throws if its id is missing or the view has another class.
   */
  @UiThread
  public FragmentNews_ViewBinding(FragmentNews target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup or cast fails.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_sum_page, "field 'tvSumPage'", TextView.class);
    target.llTopPage = Utils.findRequiredViewAsType(source, R.id.ll_top_page, "field 'llTopPage'", LinearLayout.class);
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  /**
   * Call once; overriding subclasses must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentNews target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to detach, unbinding only nulls the fragment's ten view fields.
    target.tvNewsTitle = null;
    target.tvCurrentPage = null;
    target.tvSumPage = null;
    target.llTopPage = null;
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.banner = null;
    target.hlv = null;
    target.rlTop = null;
  }
}
