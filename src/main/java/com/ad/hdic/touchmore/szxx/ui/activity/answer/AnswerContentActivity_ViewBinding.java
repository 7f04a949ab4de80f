/*
 * Connects AnswerContentActivity's view fields to views in a tree and routes clicks on four of
 * them to the activity's onClick. Most fields are plain typed lookups. For tvLeftIcon, llLookHint,
 * tvConfirm and llNextPage the constructor finds the view, casts it, keeps it in a private field
 * and attaches a debouncing listener. unbind reverses both parts: it nulls every activity field,
 * then detaches the four listeners through the kept views, and it may be called only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class AnswerContentActivity_ViewBinding implements Unbinder {
    private AnswerContentActivity target;

    /**
     * The four clickable views, held here only so unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view2131231507;
    private View view2131231009;
    private View view2131231436;
    private View view2131231013;

    @UiThread
    public AnswerContentActivity_ViewBinding(AnswerContentActivity target) {
        // The default search root is the activity's decor view, so the content view must already
        // be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerContentActivity_ViewBinding(final AnswerContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent; castView then checks
        // the type separately, so its message names the field alone.
        view = Utils.findRequiredView(source, R.id.tv_left_icon, "field 'tvLeftIcon' and method 'onClick'");
        target.tvLeftIcon = Utils.castView(view, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
        view2131231507 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the one onClick method serves all four views.
                target.onClick(p0);
            }
        });
        // Plain lookups attach no listener; a missing or wrongly typed view throws at bind time
        // rather than on first use.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
        target.tvTitleCurrent = Utils.findRequiredViewAsType(source, R.id.tv_title_current, "field 'tvTitleCurrent'", TextView.class);
        target.tvTitleTotal = Utils.findRequiredViewAsType(source, R.id.tv_title_total, "field 'tvTitleTotal'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        // MyListView is the app's own list type; the lookup throws if the view under lv_title is
        // of another class.
        target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", MyListView.class);
        target.tvBookIcon = Utils.findRequiredViewAsType(source, R.id.tv_book_icon, "field 'tvBookIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_look_hint, "field 'llLookHint' and method 'onClick'");
        target.llLookHint = Utils.castView(view, R.id.ll_look_hint, "field 'llLookHint'", LinearLayout.class);
        view2131231009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131231436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_next_page, "field 'llNextPage' and method 'onClick'");
        target.llNextPage = Utils.castView(view, R.id.ll_next_page, "field 'llNextPage'", LinearLayout.class);
        view2131231013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrorIcon = Utils.findRequiredViewAsType(source, R.id.tv_error_icon, "field 'tvErrorIcon'", TextView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.tvAnswerHint = Utils.findRequiredViewAsType(source, R.id.tv_answer_hint, "field 'tvAnswerHint'", TextView.class);
        target.llErrorShow = Utils.findRequiredViewAsType(source, R.id.ll_error_show, "field 'llErrorShow'", LinearLayout.class);
        target.tvNextPage = Utils.findRequiredViewAsType(source, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
        target.tvTitleMulti = Utils.findRequiredViewAsType(source, R.id.tv_title_multi, "field 'tvTitleMulti'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.tvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'tvNoTitle'", TextView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
        target.tvAnswerEditor = Utils.findRequiredViewAsType(source, R.id.tv_answer_editor, "field 'tvAnswerEditor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerContentActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftIcon = null;
        target.llTop = null;
        target.tvTitleIcon = null;
        target.tvTitleCurrent = null;
        target.tvTitleTotal = null;
        target.tvTitleContent = null;
        target.lvTitle = null;
        target.tvBookIcon = null;
        target.llLookHint = null;
        target.tvConfirm = null;
        target.tvRightIcon = null;
        target.llNextPage = null;
        target.tvErrorIcon = null;
        target.tvRightAnswer = null;
        target.tvAnswerHint = null;
        target.llErrorShow = null;
        target.tvNextPage = null;
        target.tvTitleMulti = null;
        target.llAnswer = null;
        target.tvNoTitle = null;
        target.llBar = null;
        target.tvAnswerEditor = null;

        // Listeners are removed through the kept views because the activity fields were nulled
        // above; this drops each listener's hold on the activity.
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131231009.setOnClickListener(null);
        view2131231009 = null;
        view2131231436.setOnClickListener(null);
        view2131231436 = null;
        view2131231013.setOnClickListener(null);
        view2131231013 = null;
    }
}
