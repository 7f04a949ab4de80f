/*
 * Attaches the fragment's ten views to its annotated fields by id from the inflated layout, and
 * unbind sets all ten back to null. Each lookup passes the field's name, which is used to describe
 * a view that is missing or of the wrong type. The fragment calls unbind from onDestroyView, after
 * which its view fields must not be used until a new view is bound.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class FragmentRecord_ViewBinding implements Unbinder {
  private FragmentRecord target;

  @UiThread
  public FragmentRecord_ViewBinding(FragmentRecord target, View source) {
    this.target = target;

    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tvTotalPage'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The list is looked up as the custom MyListView type, so the layout must declare that exact
    // class under this id.
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", MyListView.class);
    target.tvResultIcon = Utils.findRequiredViewAsType(source, R.id.tv_result_icon, "field 'tvResultIcon'", TextView.class);
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecord target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of acting on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment holds no references to the destroyed view
    // hierarchy.
    target.tvTitleIcon = null;
    target.tvTitleStatus = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.tvTitleContent = null;
    target.lvTitle = null;
    target.tvResultIcon = null;
    target.tvAnswerResult = null;
    target.tvAnswerContent = null;
    target.scrollView = null;
  }
}
