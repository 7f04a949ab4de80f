/*
 * Connects a FragmentActivity instance to the views inside its inflated layout and later detaches
 * them. The constructor looks up five views by id under the source view, checks each against its
 * expected class and stores it in a field of the target. unbind clears the same fields and the
 * stored target, so each binding can be unbound only once.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentActivity_ViewBinding implements Unbinder {
  private FragmentActivity target;

  @UiThread
  public FragmentActivity_ViewBinding(FragmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted text names the field in that error message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.gvActivity = Utils.findRequiredViewAsType(source, R.id.gv_activity, "field 'gvActivity'", GridView.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.gvActivity = null;
    target.lvActivity = null;
    target.refreshView = null;
    target.tvNoContent = null;
  }
}
