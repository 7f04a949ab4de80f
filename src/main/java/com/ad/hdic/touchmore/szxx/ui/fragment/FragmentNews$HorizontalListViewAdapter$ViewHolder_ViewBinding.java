/*
 * Connects the one label of a row in the horizontal category strip to its holder. The constructor
 * finds tv_subject_time in the row view and stores it in the holder's field. unbind sets that
 * field back to null, and it may only be called once.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentNews$HorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FragmentNews.HorizontalListViewAdapter.ViewHolder target;

    @UiThread
    public FragmentNews$HorizontalListViewAdapter$ViewHolder_ViewBinding(FragmentNews.HorizontalListViewAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentNews.HorizontalListViewAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvSubjectTime = null;
    }
}
