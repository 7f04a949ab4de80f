/*
 * Binds SignSituationActivity's four layout views into its fields and clears them again. Each
 * lookup throws if the id is missing or the view has another type, so the activity's layout must
 * contain all four ids.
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

public class SignSituationActivity_ViewBinding implements Unbinder {
  private SignSituationActivity target;

  @UiThread
  public SignSituationActivity_ViewBinding(SignSituationActivity target) {
    // Searches the window's decor view, so this must run after setContentView has attached the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSituationActivity_ViewBinding(SignSituationActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSituationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    // The view fields are nulled only after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.lvSign = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
