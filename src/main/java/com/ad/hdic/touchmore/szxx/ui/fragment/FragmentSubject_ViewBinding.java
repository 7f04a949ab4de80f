/*
 * Fills FragmentSubject's eight layout views from its inflated root into its fields, and nulls
 * them on unbind. ButterKnife.bind in onCreateView creates this binding, and the unbinder it
 * returns is what FragmentSubject.onDestroyView calls.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class FragmentSubject_ViewBinding implements Unbinder {
  private FragmentSubject target;

  @UiThread
  public FragmentSubject_ViewBinding(FragmentSubject target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tvTotalPage'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvAnswerEditor = Utils.findRequiredViewAsType(source, R.id.tv_answer_editor, "field 'tvAnswerEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubject target = this.target;
    // A second unbind finds target null and throws, so onDestroyView must run only once for each
    // bind made in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleIcon = null;
    target.tvTitleStatus = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.tvTitleContent = null;
    target.lvTitle = null;
    target.scrollView = null;
    target.tvAnswerEditor = null;
  }
}
