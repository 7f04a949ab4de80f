/*
 * Binds FragmentCollect's two list views and its empty-content text to their ids in the inflated
 * layout, throwing if any view is missing or of another class. unbind later nulls those three
 * fields and the stored target, and a second call throws IllegalStateException.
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

public class FragmentCollect_ViewBinding implements Unbinder {
  private FragmentCollect target;

  @UiThread
  public FragmentCollect_ViewBinding(FragmentCollect target, View source) {
    this.target = target;

    target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
    // Each binding searches only inside its own source view, so this tv_no_content id does not
    // clash with the same id in other fragments' layouts.
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLearn = null;
    target.tvNoContent = null;
    target.lvCourse = null;
  }
}
