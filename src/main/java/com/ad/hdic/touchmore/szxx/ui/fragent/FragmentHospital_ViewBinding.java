/*
 * Binds FragmentHospital's list, refresh view and empty-state text to the inflated fragment
 * layout, throwing if any id is missing or has the wrong type. unbind nulls all three, so code
 * running after onDestroyView sees null, and a second unbind throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class FragmentHospital_ViewBinding implements Unbinder {
    private FragmentHospital target;

    @UiThread
    public FragmentHospital_ViewBinding(FragmentHospital target, View source) {
        this.target = target;

        target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", MyListView.class);
        // The view with id refresh_view must be a PullToRefreshView or the type check throws.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHospital target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvLearn = null;
        target.refreshView = null;
        target.tvNoContent = null;
    }
}
