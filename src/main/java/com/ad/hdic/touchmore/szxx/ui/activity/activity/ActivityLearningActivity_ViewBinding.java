/*
 * Binds the four views of ActivityLearningActivity by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * Each lookup throws if the id is absent or the view has another type. unbind nulls the target
 * first, so a second call throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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

public class ActivityLearningActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind.
   */
  private ActivityLearningActivity target;

  @UiThread
  public ActivityLearningActivity_ViewBinding(ActivityLearningActivity target) {
    // The whole window content is searched, so views from any part of the layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLearningActivity_ViewBinding(ActivityLearningActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fields can be cleared after the stored reference is dropped.
    ActivityLearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
