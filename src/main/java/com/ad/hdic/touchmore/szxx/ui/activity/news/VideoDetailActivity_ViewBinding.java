/*
 * Binds the video detail screen's views onto a VideoDetailActivity: header icons, article text,
 * the MyJzvdStd player, the like, comment and collect counters, the comment list and inputs, and a
 * PullToRefreshView. Taps on four of those views go to its single onViewClicked method.
 * Non-clickable views are found and cast in one step. The clickable ones are found as plain View,
 * cast into the activity field and kept here as well. unbind clears every activity field, then
 * detaches the four listeners, and may run only once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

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

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * These references exist only for listener removal. The matching activity fields are already
   * null by the time unbind uses them.
   */
  private View llLikeView;
  private View llCollectView;
  private View llDiscussView;
  private View tvPublishView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view is not of the given
    // class, so a layout change shows up as an immediate failure on bind.
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'tvTitleIcon'", TextView.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
    target.rlArticleContent = Utils.findRequiredViewAsType(source, R.id.rl_article_content, "field 'rlArticleContent'", RelativeLayout.class);
    target.tvArticleSign = Utils.findRequiredViewAsType(source, R.id.tv_article_sign, "field 'tvArticleSign'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    // The view under vv_player must be a MyJzvdStd or a subclass, or the cast fails here.
    target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'vvPlayer'", MyJzvdStd.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    target.tvArticleEditor = Utils.findRequiredViewAsType(source, R.id.tv_article_editor, "field 'tvArticleEditor'", TextView.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    // llBar is cast to RelativeLayout, so the layout must declare that view as a RelativeLayout or
    // a subclass of it.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // lv_comment must be a MyListView for this lookup to succeed.
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    // Like, collect, discuss and publish all go to one onViewClicked, which has to branch on the
    // id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // The debouncing wrapper holds back rapid repeat taps before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onViewClicked'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    llDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llComment and etComment are bound without listeners; of the views in this class, only
    // llLike, llCollect, llDiscuss and tvPublish get one.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
    target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
    // No refresh listener is attached here; refreshView is only stored on the activity.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    // tvPublish gets a listener, while tvSendComment just below is bound without one, so taps on
    // tvSendComment do not reach onViewClicked through this class.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind returns, the activity must not read any of these fields, since each is null
    // from here on.
    target.tvTitleIcon = null;
    target.tvLeftIcon = null;
    target.tvShareIcon = null;
    target.rlArticleContent = null;
    target.tvArticleSign = null;
    target.tvArticleTitle = null;
    target.vvPlayer = null;
    target.tvPublishTime = null;
    target.tvArticleContent = null;
    target.tvArticleEditor = null;
    target.tvReadTotal = null;
    target.tvLikeIcon = null;
    target.tvLikeTotal = null;
    target.tvDiscussIcon = null;
    target.tvDiscussTotal = null;
    target.tvCollectIcon = null;
    target.llRight = null;
    target.tvCollectTotal = null;
    target.llBar = null;
    target.llTitle = null;
    target.rlContent = null;
    target.scrollView = null;
    target.lvComment = null;
    target.etDiscuss = null;
    target.llLike = null;
    target.llCollect = null;
    target.llDiscuss = null;
    target.llComment = null;
    target.etComment = null;
    target.tvNoContentIcon = null;
    target.rlNoContent = null;
    target.tvCommentIcon = null;
    target.refreshView = null;
    target.llRightShow = null;
    target.tvPublish = null;
    target.tvSendComment = null;

    // Listeners are removed through the references held here, because the activity fields were
    // nulled above. Dropping them also releases each anonymous listener's hold on the activity.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
