/*
 * Binds the four views of the search-project screen onto fields of SearchProjectActivity, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any root passed in. unbind nulls the stored target before it
 * clears the fields, so a second call throws instead of silently repeating.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class SearchProjectActivity_ViewBinding implements Unbinder {
    private SearchProjectActivity target;

    @UiThread
    public SearchProjectActivity_ViewBinding(SearchProjectActivity target) {
        // Delegates with the whole window as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProjectActivity_ViewBinding(SearchProjectActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws with the quoted field name in its message if the id
        // is absent from source or the view is not of the given class.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
        target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", ListView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProjectActivity target = this.target;
        // A null target means unbind already ran; this guard makes repeated calls fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarView = null;
        target.lvLearn = null;
        target.refreshView = null;
        target.tvNoContent = null;
    }
}
