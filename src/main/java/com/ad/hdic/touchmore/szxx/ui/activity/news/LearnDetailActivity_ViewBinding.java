/*
 * Fills LearnDetailActivity's view fields from its layout and sends clicks on four of those views
 * to the activity's onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * required view under the root it is given, casts it and stores it on the activity. For the like,
 * collect, discuss and publish views it also keeps the view in a private field and attaches a
 * debouncing click listener. unbind may run once after construction: it nulls every activity field
 * set here, detaches the four listeners through the kept views, and drops its own reference to the
 * activity.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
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

public class LearnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is set to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private LearnDetailActivity target;

  /**
   * The ll_like view, kept only so unbind can remove its listener after the activity's llLike
   * field has been nulled.
   */
  private View view2131231007;

  /**
   * The ll_collect view, kept for listener removal in unbind.
   */
  private View view2131230993;

  /**
   * The ll_discuss view, kept for listener removal in unbind.
   */
  private View view2131231000;

  /**
   * The tv_publish view, kept for listener removal in unbind.
   */
  private View view2131231559;

  @UiThread
  public LearnDetailActivity_ViewBinding(LearnDetailActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the window; the
    // content view must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnDetailActivity_ViewBinding(final LearnDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or the view has a different type. A layout that lacks any of these ids
    // therefore fails here, not later with a NullPointerException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    // Clickable views are first fetched untyped so the same View can be cast into the field and
    // also get the listener; the quoted text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131231007 = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enable step, posted to
    // the main thread, has run, so a fast double tap calls onViewClicked once. All four views call
    // the same handler, which must tell them apart by the View it is given.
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
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvSoundIcon = Utils.findRequiredViewAsType(source, R.id.tv_sound_icon, "field 'tvSoundIcon'", TextView.class);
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
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // The publish view is a TextView, but like the three layouts it is stored untyped in a View
    // field for unbind.
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    // refreshView is the last lookup; a failure on any earlier one leaves the activity partly
    // bound and this binding without its listeners.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDetailActivity target = this.target;
    // this.target is cleared before anything else, so a second call finds null and throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so callbacks that run after
    // unbind must check for it.
    target.webView = null;
    target.tvLeftIcon = null;
    target.tvLikeIcon = null;
    target.tvLikeTotal = null;
    target.llLike = null;
    target.tvCollectIcon = null;
    target.tvCollectTotal = null;
    target.llCollect = null;
    target.llBar = null;
    target.tvShareIcon = null;
    target.llTitle = null;
    target.tvSoundIcon = null;
    target.tvDiscussIcon = null;
    target.tvDiscussTotal = null;
    target.llDiscuss = null;
    target.etDiscuss = null;
    target.llRightShow = null;
    target.tvPublish = null;
    target.llRight = null;
    target.tvCommentIcon = null;
    target.lvComment = null;
    target.etComment = null;
    target.tvSendComment = null;
    target.llComment = null;
    target.tvNoContentIcon = null;
    target.rlNoContent = null;
    target.scrollView = null;
    target.rlContent = null;
    target.tvReadTotal = null;
    target.refreshView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable; the kept fields are used because the activity's own fields were just
    // nulled.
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
