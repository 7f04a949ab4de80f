/*
 * Connects an ActivityLearnDetailActivity to its layout views. The constructor resolves each
 * required view by id under a root view into the activity's fields. It gives three of them, the
 * like, discuss and publish views, debounced click listeners that forward to the activity's
 * onViewClicked. Other bound views, such as the collect container and the send-comment text, get
 * no listener from this class. unbind clears the fields and listeners once; a repeat call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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

public class ActivityLearnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ActivityLearnDetailActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's own fields have been nulled.
   */
  private View likeClickView;
  private View discussClickView;
  private View publishClickView;

  /**
   * Uses the decor view as the lookup root, so setContentView must have run before this is called
   * or the first required lookup fails.
   */
  @UiThread
  public ActivityLearnDetailActivity_ViewBinding(ActivityLearnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLearnDetailActivity_ViewBinding(final ActivityLearnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted field name appears in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeClickView = view;
    // Debounced: after a click, further clicks on any such listener are ignored until a re-enable
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // Like, discuss and publish all call this one handler, which must distinguish them by the
        // clicked view's id; the anonymous listener also holds the captured target.
        target.onViewClicked(v);
      }
    });
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    target.tvCollectTotal = Utils.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvShareIcon = Utils.findRequiredViewAsType(source, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvSoundIcon = Utils.findRequiredViewAsType(source, R.id.tv_sound_icon, "field 'tvSoundIcon'", TextView.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onViewClicked'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    discussClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    // tvPublish is a TextView that takes clicks, and its click goes through the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvCommentIcon = Utils.findRequiredViewAsType(source, R.id.tv_comment_icon, "field 'tvCommentIcon'", TextView.class);
    // lvComment must be a MyListView instance or a subclass for the cast check to pass.
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
    // refreshView must be a PullToRefreshView or a subclass; it is the last required lookup, so an
    // earlier failure stops binding before this line.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLearnDetailActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, which is why the click views are kept in
    // this object rather than read back from the activity.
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

    // Each stored click view is non-null here because the constructor assigns all three; removing
    // the listener drops the listener's captured reference to the activity.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    discussClickView.setOnClickListener(null);
    discussClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
