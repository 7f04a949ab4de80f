/*
 * Fills a FragmentLearn's view fields from its inflated layout and later clears them again. The
 * constructor looks up each required view by id in the given root, casts it to the field's type
 * and assigns it to the fragment. Four containers also get a debouncing click listener that
 * forwards to target.onClick, and those views are kept in this object's own fields. unbind()
 * depends on those fields to detach the listeners, nulls every bound field, and may be called only
 * once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;

public class FragmentLearn_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; set to null by unbind, which is how a second unbind call is
     * detected and rejected.
     */
    private FragmentLearn target;

    /**
     * Plain references to the four clickable views, kept only so unbind can remove their listeners
     * after the fragment's own fields have been cleared.
     */
    private View rlAllView;
    private View rlSearchView;
    private View rlBottomView;
    private View rlClickView;

    @UiThread
    public FragmentLearn_ViewBinding(final FragmentLearn target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the id is missing or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.lvLearn = Utils.findRequiredViewAsType(source, R.id.lv_learn, "field 'lvLearn'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RefreshLoadMoreLayout.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
        target.rlTopPage = Utils.findRequiredViewAsType(source, R.id.rl_top_page, "field 'rlTopPage'", RelativeLayout.class);
        target.flowProject = Utils.findRequiredViewAsType(source, R.id.flow_project, "field 'flowProject'", FlowTagLayout.class);

        // The view is looked up once and then cast, so the same instance is both stored in the
        // field and given the listener; the description mentions both the field and the method so
        // a lookup failure names either use.
        View view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
        target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        rlAllView = view;
        // The debouncing listener suppresses repeated clicks in quick succession; all four
        // containers call the same onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        rlBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        target.flowType = Utils.findRequiredViewAsType(source, R.id.flow_type, "field 'flowType'", FlowTagLayout.class);
        target.flowComplete = Utils.findRequiredViewAsType(source, R.id.flow_complete, "field 'flowComplete'", FlowTagLayout.class);
        target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", FlowTagLayout.class);
        target.tvCompleteDetail = Utils.findRequiredViewAsType(source, R.id.tv_complete_detail, "field 'tvCompleteDetail'", TextView.class);
        target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_click, "field 'rlClick' and method 'onClick'");
        target.rlClick = Utils.castView(view, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
        rlClickView = view;
        view.setOnClickListener((new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        }));

        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.flowTopic = Utils.findRequiredViewAsType(source, R.id.flow_topic, "field 'flowTopic'", FlowTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and all the clearing below work on one reference
        // while the field itself is reset.
        FragmentLearn target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call hits the
        // IllegalStateException above.
        this.target = null;

        target.lvLearn = null;
        target.refreshView = null;
        target.tvNoContent = null;
        target.hlv = null;
        target.rlTopPage = null;
        target.flowProject = null;
        target.rlAll = null;
        target.rlSearch = null;
        target.llChoose = null;
        target.rlBottom = null;
        target.rlShow = null;
        target.flowType = null;
        target.flowComplete = null;
        target.flowTime = null;
        target.tvCompleteDetail = null;
        target.tvCompleteTime = null;
        target.tvProjectType = null;
        target.rlClick = null;
        target.tvProjectTitle = null;
        target.scrollView = null;
        target.tvTopicTitle = null;
        target.flowTopic = null;

        // Each anonymous listener captures target, so removing it breaks the view-to-fragment
        // reference left after the fields are nulled.
        rlAllView.setOnClickListener(null);
        rlAllView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        rlClickView.setOnClickListener(null);
        rlClickView = null;
    }
}
