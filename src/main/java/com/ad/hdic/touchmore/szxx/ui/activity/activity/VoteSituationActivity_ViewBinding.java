/*
 * Looks up the four views of the vote list screen and stores them in the activity's fields. unbind
 * nulls them again and, on a second call, throws IllegalStateException. No listeners are attached
 * here; the activity sets up its own refresh and title bar callbacks.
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

public class VoteSituationActivity_ViewBinding implements Unbinder {
  private VoteSituationActivity target;

  @UiThread
  public VoteSituationActivity_ViewBinding(VoteSituationActivity target) {
    // The decor view covers the whole window, so this constructor works only after the activity
    // has set its content view. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteSituationActivity_ViewBinding(VoteSituationActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvVote = Utils.findRequiredViewAsType(source, R.id.lv_vote, "field 'lvVote'", ListView.class);
    // The lookup throws if the view under refresh_view is not a PullToRefreshView.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteSituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.lvVote = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
