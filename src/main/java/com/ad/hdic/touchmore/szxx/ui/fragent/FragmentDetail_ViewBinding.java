/*
 * Connects a FragmentDetail's view fields to the widgets of its inflated layout, and later
 * disconnects them. The constructor looks up each widget by resource id under the source view,
 * checks it against the field's type and stores it in the target. Five widgets (start test,
 * discuss, collect, like, publish) also get a debounced click listener that forwards to
 * target.onClick. unbind is expected to run once, after the view tree is no longer needed: it
 * nulls every field the constructor set and detaches the five listeners. Both methods are
 * annotated for use on the UI thread.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;

/**
 * One instance exists per bound fragment view, and it is reusable only until unbind, since unbind
 * drops the target for good.
 */
public class FragmentDetail_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment's fields; a null value marks this binding as
     * already released.
     */
    private FragmentDetail target;

    /**
     * These five views are the ones that received click listeners, saved so unbind can remove
     * those listeners; each is the same object as the matching target field.
     */
    private View startTestView;
    private View discussView;
    private View collectView;
    private View likeView;
    private View publishView;

    @UiThread
    public FragmentDetail_ViewBinding(final FragmentDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent under source or the view has another type, so a layout missing any of these ids
        // fails during binding rather than later with a NullPointerException.
        target.tvArticleChoose = Utils.findRequiredViewAsType(source, R.id.tv_article_choose, "field 'tvArticleChoose'", TextView.class);
        target.tvArticleStatus = Utils.findRequiredViewAsType(source, R.id.tv_article_status, "field 'tvArticleStatus'", TextView.class);
        target.tvArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'tvArticleType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvProjectTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_project_time_icon, "field 'tvProjectTimeIcon'", TextView.class);
        target.gvProjectTime = Utils.findRequiredViewAsType(source, R.id.gv_project_time, "field 'gvProjectTime'", GridView.class);
        target.tvProjectIcon = Utils.findRequiredViewAsType(source, R.id.tv_project_icon, "field 'tvProjectIcon'", TextView.class);
        target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
        target.tvArticleOrigin = Utils.findRequiredViewAsType(source, R.id.tv_article_origin, "field 'tvArticleOrigin'", TextView.class);
        target.llProjectDetail = Utils.findRequiredViewAsType(source, R.id.ll_project_detail, "field 'llProjectDetail'", LinearLayout.class);
        target.llProjectTest = Utils.findRequiredViewAsType(source, R.id.ll_project_test, "field 'llProjectTest'", LinearLayout.class);
        target.scrollViewProjectDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_project_detail, "field 'scrollViewProjectDetail'", ScrollView.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvStartIcon = Utils.findRequiredViewAsType(source, R.id.tv_start_icon, "field 'tvStartIcon'", TextView.class);
        // This local is reused for each of the five clickable widgets: the widget is found once
        // untyped, cast into its field, saved in its own member for unbind, and then given a
        // listener.
        View view;
        // The description names both the field and onClick, so a missing-id error says that both
        // bindings depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'tvStartTest' and method 'onClick'");
        target.tvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'tvStartTest'", TextView.class);
        startTestView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners and re-enables it only after the main thread handles a posted message, so a
        // second tap in the same burst, even on another of these five widgets, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target.onClick with the clicked view, so that
                // method has to tell the widgets apart from the view it receives, for example by
                // its id.
                target.onClick(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvScoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_score_status, "field 'tvScoreStatus'", TextView.class);
        target.tvTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_total_right, "field 'tvTotalRight'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        // The widget with id rl_test_msg is checked as a LinearLayout here, so the layout must
        // declare it as one or the type check throws.
        target.rlTestMsg = Utils.findRequiredViewAsType(source, R.id.rl_test_msg, "field 'rlTestMsg'", LinearLayout.class);
        target.tvCompleteTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_complete_time_icon, "field 'tvCompleteTimeIcon'", TextView.class);
        target.tvDeadlineIcon = Utils.findRequiredViewAsType(source, R.id.tv_deadline_icon, "field 'tvDeadlineIcon'", TextView.class);
        target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        // The custom view classes bound here and on the record and comment lists must match the
        // classes used in the layout exactly or the cast fails.
        target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
        target.hvScrollView = Utils.findRequiredViewAsType(source, R.id.hv_scroll_view, "field 'hvScrollView'", HorizontalScrollView.class);
        target.scrollViewProjectTest = Utils.findRequiredViewAsType(source, R.id.scrollView_project_test, "field 'scrollViewProjectTest'", ScrollView.class);
        target.tvAnswerIcon = Utils.findRequiredViewAsType(source, R.id.tv_answer_icon, "field 'tvAnswerIcon'", TextView.class);
        target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
        target.lvExamRecord = Utils.findRequiredViewAsType(source, R.id.lv_exam_record, "field 'lvExamRecord'", MyListView.class);
        target.llTestRecord = Utils.findRequiredViewAsType(source, R.id.ll_test_record, "field 'llTestRecord'", LinearLayout.class);
        target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
        target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
        target.rlCourseSummary = Utils.findRequiredViewAsType(source, R.id.rl_course_summary, "field 'rlCourseSummary'", RelativeLayout.class);
        target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
        target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
        target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
        target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
        target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
        // Same pattern as the start-test widget: the view is kept in discussView so unbind can
        // later remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onClick'");
        target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
        discussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
        target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
        // The collect widget follows the same find, cast, save and listen order as the other
        // clickable widgets.
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
        target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
        // The publish widget is the last of the five listener-bearing views; unbind detaches them
        // in the same order they were wired here.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.rlProjectDetail = Utils.findRequiredViewAsType(source, R.id.rl_project_detail, "field 'rlProjectDetail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before this.target is nulled, so the fields can still
        // be cleared through the local while the binding already counts as released.
        FragmentDetail target = this.target;
        // A null target means unbind already ran; calling it a second time throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the old view tree, so those
        // views can be collected while the fragment object lives on; fragment code reading these
        // fields after unbind sees null.
        target.tvArticleChoose = null;
        target.tvArticleStatus = null;
        target.tvArticleType = null;
        target.tvCreateTime = null;
        target.tvProjectTimeIcon = null;
        target.gvProjectTime = null;
        target.tvProjectIcon = null;
        target.tvArticleContent = null;
        target.tvArticleOrigin = null;
        target.llProjectDetail = null;
        target.llProjectTest = null;
        target.scrollViewProjectDetail = null;
        target.tvArticleTitle = null;
        target.tvStartIcon = null;
        target.tvStartTest = null;
        target.tvScore = null;
        target.tvScoreStatus = null;
        target.tvTotalRight = null;
        target.tvTotal = null;
        target.tvUseTime = null;
        target.tvUpdateTime = null;
        target.rlTestMsg = null;
        target.tvCompleteTimeIcon = null;
        target.tvDeadlineIcon = null;
        target.tvDeadlineTime = null;
        target.rlTime = null;
        target.hlv = null;
        target.hvScrollView = null;
        target.scrollViewProjectTest = null;
        target.tvAnswerIcon = null;
        target.tvAnswerTotal = null;
        target.lvExamRecord = null;
        target.llTestRecord = null;
        target.tvExamType = null;
        target.tvReadTotal = null;
        target.rlCourseSummary = null;
        target.tvCommentIcon = null;
        target.rlContent = null;
        target.tvNoContentIcon = null;
        target.rlNoContent = null;
        target.lvComment = null;
        target.etDiscuss = null;
        target.tvDiscussIcon = null;
        target.tvDiscussTotal = null;
        target.llDiscuss = null;
        target.tvCollectIcon = null;
        target.tvCollectTotal = null;
        target.llCollect = null;
        target.tvLikeIcon = null;
        target.tvLikeTotal = null;
        target.llLike = null;
        target.llRightShow = null;
        target.tvPublish = null;
        target.llRight = null;
        target.etComment = null;
        target.tvSendComment = null;
        target.llComment = null;
        target.rlProjectDetail = null;

        // Each listener is an anonymous class holding the target, so removing it stops the saved
        // views from keeping the fragment reachable; the saved reference is then cleared too.
        startTestView.setOnClickListener(null);
        startTestView = null;
        discussView.setOnClickListener(null);
        discussView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
