/*
 * Connects an option row's ViewHolder to the views of its inflated row. The constructor looks up
 * the code label, the option text and the row container by id and stores them on the holder.
 * unbind drops those references.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentRecord$AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FragmentRecord.AnswerAdapter.ViewHolder target;

    @UiThread
    public FragmentRecord$AnswerAdapter$ViewHolder_ViewBinding(FragmentRecord.AnswerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has another view type, so a
        // layout mismatch fails on the first bind.
        target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
        target.tvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'tvTitleAnswer'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRecord.AnswerAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCode = null;
        target.tvTitleAnswer = null;
        target.rlItem = null;
    }
}
