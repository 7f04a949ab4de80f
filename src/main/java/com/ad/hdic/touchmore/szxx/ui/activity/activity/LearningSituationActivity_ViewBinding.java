/*
 * Binds the four views of the learning situation list into a LearningSituationActivity and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it finds these
 * views only after the activity's layout has been set.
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

public class LearningSituationActivity_ViewBinding implements Unbinder {
  private LearningSituationActivity target;

  @UiThread
  public LearningSituationActivity_ViewBinding(LearningSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningSituationActivity_ViewBinding(LearningSituationActivity target, View source) {
    this.target = target;

    // The title bar, list, refresh container and empty-state text must all exist in the source
    // view. If any is missing, construction stops with an exception that names the field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningSituationActivity target = this.target;
    // This guard stops a second unbind; the target reference is cleared before its fields are set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
