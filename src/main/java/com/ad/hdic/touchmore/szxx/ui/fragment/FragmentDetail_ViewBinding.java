/*
 * Connects FragmentDetail's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source, casts the view to the field's type and stores
 * it on the target. Five of the views also get a click listener that forwards to target.onClick.
 * unbind must follow exactly once, on the UI thread: it nulls every assigned field, removes the
 * five listeners and leaves the binding unusable. Every lookup is a required one, so between the
 * two calls none of the fragment's bound fields is null.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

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
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

/**
 * Holds the bound fragment and the five clickable views, so that unbind can detach their listeners
 * after the fragment's own fields have already been nulled.
 */
public class FragmentDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call and
   * throws.
   */
  private FragmentDetail target;

  /**
   * The tv_start_test view, kept apart from target.tvStartTest because unbind nulls that field
   * before it removes this view's listener.
   */
  private View startTestClickView;

  /**
   * The ll_discuss view, kept so unbind can still reach it to remove its listener.
   */
  private View discussClickView;

  /**
   * The ll_collect view, kept so unbind can clear its click listener.
   */
  private View collectClickView;

  /**
   * The ll_like view, kept so unbind can clear its click listener.
   */
  private View likeClickView;

  /**
   * The tv_publish view, kept so unbind can clear its click listener.
   */
  private View publishClickView;

  /**
   * Must run on the UI thread, with source being a root that contains every id below. Lookups run
   * in order, and a missing id or a view of the wrong class throws IllegalStateException with a
   * message that names the field. Fields assigned before the failure stay set, and no listener
   * after that point is attached.
   */
  @UiThread
  public FragmentDetail_ViewBinding(final FragmentDetail target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target; it holds the untyped view
    // through the lookup, the cast and the listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text is used
    // only in the error message.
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
    // Looked up as a plain View first because the same object is cast into the field, saved for
    // unbind and given a listener. The message names the method too, since onClick also depends on
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'tvStartTest' and method 'onClick'");
    target.tvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'tvStartTest'", TextView.class);
    startTestClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view re-enables it, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter rather than this.target, so the listener
        // keeps the fragment reachable until unbind removes it. All five listeners call the same
        // onClick, which tells them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_score_status, "field 'tvScoreStatus'", TextView.class);
    target.tvTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_total_right, "field 'tvTotalRight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The cast here is to LinearLayout, so the rl_test_msg element must be a LinearLayout or a
    // subclass of it.
    target.rlTestMsg = Utils.findRequiredViewAsType(source, R.id.rl_test_msg, "field 'rlTestMsg'", LinearLayout.class);
    target.tvCompleteTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_complete_time_icon, "field 'tvCompleteTimeIcon'", TextView.class);
    target.tvDeadlineIcon = Utils.findRequiredViewAsType(source, R.id.tv_deadline_icon, "field 'tvDeadlineIcon'", TextView.class);
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // The hlv element must be the app's HorizontalListView class for this cast to pass.
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.hvScrollView = Utils.findRequiredViewAsType(source, R.id.hv_scroll_view, "field 'hvScrollView'", HorizontalScrollView.class);
    target.scrollViewProjectTest = Utils.findRequiredViewAsType(source, R.id.scrollView_project_test, "field 'scrollViewProjectTest'", ScrollView.class);
    target.tvAnswerIcon = Utils.findRequiredViewAsType(source, R.id.tv_answer_icon, "field 'tvAnswerIcon'", TextView.class);
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
    // Both lv_exam_record here and lv_comment below are cast to the app's MyListView.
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
    // Same lookup, cast, save and listener steps as for tv_start_test, here for ll_discuss.
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onClick'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    discussClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectClickView = view;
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
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    // tv_publish is the last of the five click targets; tv_send_comment below is bound as a field
    // only, with no listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishClickView = view;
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
    // refresh_view must be the app's PullToRefreshView; only the reference is stored here.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'tvCompleteCount'", TextView.class);
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    target.llCompleteCount = Utils.findRequiredViewAsType(source, R.id.ll_complete_count, "field 'llCompleteCount'", LinearLayout.class);
    target.tvAnswerCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_complete_count, "field 'tvAnswerCompleteCount'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.llAnswerCount = Utils.findRequiredViewAsType(source, R.id.ll_answer_count, "field 'llAnswerCount'", LinearLayout.class);
  }

  /**
   * Releases the binding, and a second call throws IllegalStateException. Nulling the fields lets
   * the fragment outlive its views without holding them, and removing the listeners drops their
   * reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; this marks the binding as cleared even
    // if a later step throws.
    FragmentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, including the five
    // click targets.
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
    target.refreshView = null;
    target.tvCompleteCount = null;
    target.tvLearnCount = null;
    target.llCompleteCount = null;
    target.tvAnswerCompleteCount = null;
    target.tvAnswerCount = null;
    target.llAnswerCount = null;

    // Listeners are removed through the saved views because the matching fields were nulled above;
    // passing null leaves each view with no click handler.
    startTestClickView.setOnClickListener(null);
    startTestClickView = null;
    discussClickView.setOnClickListener(null);
    discussClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
