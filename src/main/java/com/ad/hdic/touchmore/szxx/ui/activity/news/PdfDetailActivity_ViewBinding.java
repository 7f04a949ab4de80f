/*
 * Binds PdfDetailActivity's view fields to its layout: the like, collect, share, discuss and
 * comment bar, the article header and body, and two MyListView lists, lvComment and lvPdf. The
 * constructor resolves each id under one root, casts it and stores it on the activity. For the
 * like, collect, discuss and publish views it also keeps the View privately and attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses this and may run only once,
 * because it nulls this.target before clearing the activity's fields and detaching the four
 * listeners.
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

public class PdfDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which makes a second unbind throw.
   */
  private PdfDetailActivity target;

  /**
   * The ll_like view, held so unbind can still reach it after the activity's llLike field is
   * cleared.
   */
  private View view2131231007;

  /**
   * The ll_collect view, held for listener removal.
   */
  private View view2131230993;

  /**
   * The ll_discuss view, held for listener removal.
   */
  private View view2131231000;

  /**
   * The tv_publish view, held for listener removal.
   */
  private View view2131231559;

  @UiThread
  public PdfDetailActivity_ViewBinding(PdfDetailActivity target) {
    // The decor view lets ids anywhere in the window resolve; call it after setContentView, or the
    // first lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfDetailActivity_ViewBinding(final PdfDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or has an unexpected type. A layout change that drops or retypes any of these
    // ids fails at bind time.
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    // The view is looked up as a plain View so one reference can be cast into llLike and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131231007 = view;
    // DebouncingOnClickListener drops a click that comes while its re-enable step, posted to the
    // main thread, is still pending, so quick repeated taps reach onViewClicked once. The same
    // handler serves all four views and has to branch on the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The article title, sign, publish time, content and editor views exist only in this binding;
    // the layout must supply each of them.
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
    // lvComment and lvPdf are both MyListView, but each is cast against its own id, so swapping
    // the ids in the layout still binds but puts each list in the other's field.
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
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
    // The publish view is a TextView, yet it is kept in a View field like the three layouts, since
    // unbind only needs setOnClickListener.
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
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    target.rlArticleContent = Utils.findRequiredViewAsType(source, R.id.rl_article_content, "field 'rlArticleContent'", RelativeLayout.class);
    target.lvPdf = Utils.findRequiredViewAsType(source, R.id.lv_pdf, "field 'lvPdf'", MyListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    // A failed lookup partway through leaves earlier fields set and later ones null, and a
    // listener is attached only to clickable views reached before the failure.
    target.tvArticleEditor = Utils.findRequiredViewAsType(source, R.id.tv_article_editor, "field 'tvArticleEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfDetailActivity target = this.target;
    // A repeat call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so activity code that runs after unbind, such
    // as late network callbacks, must handle null views.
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

    // The listeners hold the activity through the captured target, so they are detached through
    // the kept views, which outlive the activity's nulled fields until the next lines.
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
  }
}
