/*
 * Fills the search screen's four view fields from the activity's layout by id: the title bar, the
 * list, the pull-to-refresh container and the empty-state text. unbind sets them back to null. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView, as onCreate does through ButterKnife.bind(this).
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class SearchLearningActivity_ViewBinding implements Unbinder {
  private SearchLearningActivity target;

  @UiThread
  public SearchLearningActivity_ViewBinding(SearchLearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLearningActivity_ViewBinding(SearchLearningActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different class, and names the
    // field in the message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLearningActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
