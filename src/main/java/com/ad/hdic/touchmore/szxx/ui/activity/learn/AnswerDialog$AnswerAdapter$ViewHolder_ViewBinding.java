/*
 * Implements ButterKnife's Unbinder for one option row of the answer list. The constructor finds
 * the title code, the answer text and the row container in the row view and stores them on the
 * holder, and unbind clears the same three fields.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class AnswerDialog$AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerDialog.AnswerAdapter.ViewHolder target;

    @UiThread
    public AnswerDialog$AnswerAdapter$ViewHolder_ViewBinding(AnswerDialog.AnswerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
        target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerDialog.AnswerAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCode = null;
        target.tvTitleAnswer = null;
        target.rlItem = null;
    }
}
