/*
 * Looks up each required view of the video detail screen by resource id, stores it in the matching
 * field of the activity, and wires click handling for three of them. Construction does all lookups
 * at once, in the order listed, and any view that is absent or of the wrong type stops it with an
 * exception from the lookup helper. The activity, the three clickable views and their listeners
 * stay linked until unbind runs. Unbind clears the activity's view fields and detaches the
 * listeners, and a second call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;

/**
 * Implements the library's Unbinder contract, so the owner can release every binding through one
 * unbind call.
 */
public class ActivityVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, which also marks the bindings as
     * already cleared.
     */
    private ActivityVideoDetailActivity target;

    /**
     * These three fields keep the views that got click listeners, because unbind must reach them
     * again after the activity's own fields are nulled.
     */
    private View view2131231007;
    private View view2131231000;
    private View view2131231559;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the window;
     * the content view must already be set or the required lookups fail.
     */
    @UiThread
    public ActivityVideoDetailActivity_ViewBinding(ActivityVideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Here source is the root under which every id is searched; target is final because the click
     * listeners below capture it.
     */
    @UiThread
    public ActivityVideoDetailActivity_ViewBinding(final ActivityVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each call both finds and casts the view; the quoted text only names the field in the
        // error raised when the view is missing or of another type.
        target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
        target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
        target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
        // A clickable view is fetched as a plain View first, so the same reference can be cast
        // into the activity field and also kept here for removing its listener later.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        view2131231007 = view;
        // The debouncing listener lets rapid repeated taps reach the handler only once instead of
        // firing it for each tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views forward to the same onViewClicked and pass the tapped
                // view, which is how that method can tell them apart.
                target.onViewClicked(p0);
            }
        });
        target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
        target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
        // llCollect is bound as a field only; unlike llLike it gets no listener here, so taps on
        // it reach no handler from this binding.
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvArticleSign = Utils.findRequiredViewAsType(source, R.id.tv_article_sign, "field 'tvArticleSign'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
        target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'vvPlayer'", MyJzvdStd.class);
        target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
        target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
        target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
        target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
        target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
        target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
        target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
        target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
        // Same pattern as llLike: keep the raw view for unbind, cast it into the field, and route
        // its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onViewClicked'");
        target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
        // tvPublish is the third and last view given a listener, stored in view2131231559.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        view2131231559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // tvSendComment, unlike tvPublish, is bound without a click listener.
        target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
        target.rlArticleContent = Utils.findRequiredViewAsType(source, R.id.rl_article_content, "field 'rlArticleContent'", RelativeLayout.class);
        // refreshView and vvPlayer use the app's own view classes; the cast throws if the layout
        // declares another type under the same id.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
        target.tvArticleEditor = Utils.findRequiredViewAsType(source, R.id.tv_article_editor, "field 'tvArticleEditor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the lines below can still reach
        // the activity.
        ActivityVideoDetailActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be freed while the activity object lives on, and any
        // later use of these fields hits null.
        target.tvLeftIcon = null;
        target.tvLikeIcon = null;
        target.tvLikeTotal = null;
        target.llLike = null;
        target.tvCollectIcon = null;
        target.tvCollectTotal = null;
        target.llCollect = null;
        target.tvArticleTitle = null;
        target.tvArticleSign = null;
        target.tvPublishTime = null;
        target.llBar = null;
        target.tvShareIcon = null;
        target.llTitle = null;
        target.vvPlayer = null;
        target.tvTitleIcon = null;
        target.tvArticleContent = null;
        target.tvCommentIcon = null;
        target.tvNoContentIcon = null;
        target.rlNoContent = null;
        target.lvComment = null;
        target.etDiscuss = null;
        target.tvDiscussIcon = null;
        target.tvDiscussTotal = null;
        target.llDiscuss = null;
        target.llRightShow = null;
        target.tvPublish = null;
        target.llRight = null;
        target.etComment = null;
        target.tvSendComment = null;
        target.llComment = null;
        target.rlContent = null;
        target.scrollView = null;
        target.tvReadTotal = null;
        target.rlArticleContent = null;
        target.refreshView = null;
        target.tvArticleEditor = null;

        // Listeners are removed because each one captures the activity, which would stay reachable
        // from the views otherwise; the stored view references are dropped right after.
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
        view2131231559.setOnClickListener(null);
        view2131231559 = null;
    }
}
