/*
 * Implements ButterKnife's Unbinder for the answer dialog. The constructor finds each of the
 * dialog's twelve annotated views by id in the given source view, checks its type and writes it
 * into the matching field, and unbind sets the same twelve fields back to null.
 * Utils.findRequiredViewAsType throws when a view is absent or of another type, and its
 * description string names the field in that message.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class AnswerDialog_ViewBinding implements Unbinder {

    private AnswerDialog target;

    /**
     * Must run on the UI thread, and source must contain every id below, because each lookup is
     * required.
     */
    @UiThread
    public AnswerDialog_ViewBinding(AnswerDialog target, View source) {
        this.target = target;
        target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
        target.tvAnswerType = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'tvAnswerType'", TextView.class);
        target.tvCloseIcon = Utils.findRequiredViewAsType(source, R.id.tv_close_icon, "field 'tvCloseIcon'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        // The list is bound as MyListView, so the lv_title element in the layout must have that
        // type.
        target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", MyListView.class);
        target.tvBookIcon = Utils.findRequiredViewAsType(source, R.id.tv_book_icon, "field 'tvBookIcon'", TextView.class);
        target.llLookHint = Utils.findRequiredViewAsType(source, R.id.ll_look_hint, "field 'llLookHint'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rlStartTest = Utils.findRequiredViewAsType(source, R.id.rl_start_test, "field 'rlStartTest'", RelativeLayout.class);
        target.linearDialog = Utils.findRequiredViewAsType(source, R.id.linear_dialog, "field 'linearDialog'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvAnswerEditor = Utils.findRequiredViewAsType(source, R.id.tv_answer_editor, "field 'tvAnswerEditor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerDialog target = this.target;
        // A second unbind throws because the first one sets target to null; the local copy lets
        // the fields still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleIcon = null;
        target.tvAnswerType = null;
        target.tvCloseIcon = null;
        target.tvTitleContent = null;
        target.lvTitle = null;
        target.tvBookIcon = null;
        target.llLookHint = null;
        target.tvConfirm = null;
        target.rlStartTest = null;
        target.linearDialog = null;
        target.scrollView = null;
        target.tvAnswerEditor = null;
    }
}
