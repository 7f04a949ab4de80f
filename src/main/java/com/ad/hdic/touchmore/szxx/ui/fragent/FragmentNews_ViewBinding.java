/*
 * Looks up the news fragment's title, page counters, list, refresh container, empty-state text and
 * banner by id and assigns them to its fields, and unbind clears those fields again. No click
 * listeners are registered, so the binding keeps only the fragment reference, and unbind throws if
 * it is called a second time.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.banner.Banner;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentNews_ViewBinding implements Unbinder {
  private FragmentNews target;

  /**
   * target is not final here because no listener captures it; any missing or mistyped view makes
   * this constructor throw.
   */
  @UiThread
  public FragmentNews_ViewBinding(FragmentNews target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present and that the view is of the class given, so
    // the fields are never null after construction.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_sum_page, "field 'tvSumPage'", TextView.class);
    target.llTopPage = Utils.findRequiredViewAsType(source, R.id.ll_top_page, "field 'llTopPage'", LinearLayout.class);
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * Single use only: a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed layout's views.
    target.tvNewsTitle = null;
    target.tvCurrentPage = null;
    target.tvSumPage = null;
    target.llTopPage = null;
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.banner = null;
  }
}
