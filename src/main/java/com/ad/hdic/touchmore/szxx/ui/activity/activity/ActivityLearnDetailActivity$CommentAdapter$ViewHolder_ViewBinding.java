/*
 * Fills the comment-row ViewHolder's widget fields from a row's inflated view and later clears
 * them. The constructor looks up each id inside the given source view and stores the result in the
 * holder. unbind sets every one of those fields back to null so the holder no longer refers to the
 * row's views. Each instance serves one holder and can be unbound once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class ActivityLearnDetailActivity$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityLearnDetailActivity.CommentAdapter.ViewHolder target;

  @UiThread
  public ActivityLearnDetailActivity$CommentAdapter$ViewHolder_ViewBinding(
      ActivityLearnDetailActivity.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view is not
    // of the given class. The quoted field name only appears in that error message. A row layout
    // missing any of these ids therefore fails while the holder is being created.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTopOne = Utils.findRequiredViewAsType(source, R.id.tv_top_one, "field 'tvTopOne'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCommentDelete = Utils.findRequiredViewAsType(source, R.id.tv_comment_delete, "field 'tvCommentDelete'", TextView.class);
    // The reply field is bound to the btn_input_comment id, not to an id named after the field.
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.btn_input_comment, "field 'tvReply'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", MyListView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlLookMore = Utils.findRequiredViewAsType(source, R.id.rl_look_more, "field 'rlLookMore'", RelativeLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLearnDetailActivity.CommentAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running again
    // on a holder that is already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tvTopOne = null;
    target.tvComment = null;
    target.tvCreateTime = null;
    target.tvCommentDelete = null;
    target.tvReply = null;
    target.tvLikeIcon = null;
    target.tvLikeTotal = null;
    target.llLike = null;
    target.lvCommentList = null;
    target.rlBottom = null;
    target.rlLookMore = null;
    target.tvLookMore = null;
  }
}
