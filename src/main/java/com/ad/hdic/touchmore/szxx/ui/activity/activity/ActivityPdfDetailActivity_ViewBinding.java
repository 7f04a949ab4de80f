/*
 * Binds the views of an ActivityPdfDetailActivity layout to the activity's fields, wires three
 * click handlers, and undoes both in unbind. The constructor looks up every id under the source
 * view with ButterKnife's Utils, which throws if a view is absent or of another type, so all
 * fields are set once it returns. The like row, the discuss row and the publish button forward
 * taps to the activity's single onViewClicked method. Their views are kept here so unbind can
 * detach the listeners later. unbind works once; a second call throws.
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

public class ActivityPdfDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks this
   * binding as already cleared.
   */
  private ActivityPdfDetailActivity target;

  /**
   * These are the views that received click listeners, kept so unbind can remove those listeners
   * after the activity's own fields are nulled.
   */
  private View llLikeView;
  private View llDiscussView;
  private View tvPublishView;

  @UiThread
  public ActivityPdfDetailActivity_ViewBinding(ActivityPdfDetailActivity target) {
    // Searches from the window's decor view, so this form needs setContentView to have run first;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPdfDetailActivity_ViewBinding(final ActivityPdfDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found untyped first so the same instance can
    // be cast into the field and also given a listener.
    View view;
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    // The description names both the field and the method, so an error for a missing ll_like view
    // mentions both users of it.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // DebouncingOnClickListener ignores further debounced taps until the main thread has run once
    // more after a click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the one handler onViewClicked must branch on it to
        // tell like, discuss and publish apart.
        target.onViewClicked(p0);
      }
    });
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    // llCollect gets no listener here, unlike llLike, so taps on it are not routed to
    // onViewClicked by this class.
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleSign = Utils.findRequiredViewAsType(source, R.id.tv_article_sign, "field 'tvArticleSign'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
    target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onViewClicked'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    llDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    target.rlArticleContent = Utils.findRequiredViewAsType(source, R.id.rl_article_content, "field 'rlArticleContent'", RelativeLayout.class);
    target.lvPdf = Utils.findRequiredViewAsType(source, R.id.lv_pdf, "field 'lvPdf'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvArticleEditor = Utils.findRequiredViewAsType(source, R.id.tv_article_editor, "field 'tvArticleEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPdfDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above trip on any later call.
    this.target = null;

    // Nulling each field releases the views while the activity object may live on; the activity
    // must not read these fields after unbind.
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
    target.lvPdf = null;
    target.refreshView = null;
    target.tvArticleEditor = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its own views.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
