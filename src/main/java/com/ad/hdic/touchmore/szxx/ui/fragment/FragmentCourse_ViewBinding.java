/*
 * Wires the four view fields of a FragmentCourse to views in its layout, and later releases them.
 * The constructor looks up each view by resource id and stores it on the target. unbind clears
 * those fields, and it may succeed only once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentCourse_ViewBinding implements Unbinder {
  private FragmentCourse target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class. The
   * quoted string names the field in that error.
   */
  @UiThread
  public FragmentCourse_ViewBinding(FragmentCourse target, View source) {
    this.target = target;

    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourse target = this.target;
    // this.target is cleared before the view fields, so a second unbind finds null here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLearn = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.lvCourse = null;
  }
}
