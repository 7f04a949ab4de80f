/*
 * Binds the score detail activity's title bar, list and no-content text to its fields, and clears
 * them in unbind. The one-argument constructor searches the window's decor view, so it works only
 * after the content view is set. Each lookup throws on a missing or mismatched view, and unbind
 * throws if it is repeated.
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

public class ActivityScoreDetailActivity_ViewBinding implements Unbinder {
  private ActivityScoreDetailActivity target;

  @UiThread
  public ActivityScoreDetailActivity_ViewBinding(ActivityScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityScoreDetailActivity_ViewBinding(ActivityScoreDetailActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvScoreDetail = Utils.findRequiredViewAsType(source, R.id.lv_score_detail, "field 'lvScoreDetail'", ListView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the references to the views; code that still runs afterwards, such as a late
    // presenter callback, would find these fields null.
    target.mTitleBarView = null;
    target.lvScoreDetail = null;
    target.tvNoContent = null;
  }
}
