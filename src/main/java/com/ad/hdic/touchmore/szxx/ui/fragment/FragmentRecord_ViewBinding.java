/*
 * Binds FragmentRecord's eleven view fields to the views of its inflated layout and clears them on
 * unbind. ButterKnife.bind in onCreateView builds this binding, and the fragment keeps the
 * returned Unbinder until onDestroyView calls unbind. Between those two calls every bound field
 * holds a view from the current layout.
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

public class FragmentRecord_ViewBinding implements Unbinder {
    private FragmentRecord target;

    @UiThread
    public FragmentRecord_ViewBinding(FragmentRecord target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or has another type; lv_title must be a MyListView.
        target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
        target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tvTotalPage'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", MyListView.class);
        target.tvResultIcon = Utils.findRequiredViewAsType(source, R.id.tv_result_icon, "field 'tvResultIcon'", TextView.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvAnswerEditor = Utils.findRequiredViewAsType(source, R.id.tv_answer_editor, "field 'tvAnswerEditor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRecord target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails on the check above.
        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        this.target = null;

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
        target.tvAnswerEditor = null;
    }
}
