/*
 * Binds the views of one comment row, which is the `item_comment_list` layout inflated in
 * `CommentAdapter.getView`, into the fields of a `CommentAdapter.ViewHolder`.
 * `ButterKnife.bind(this, view)` in the holder's constructor reaches this class. The constructor
 * looks up every field by id under the row view and casts it to its declared type, and `unbind`
 * later clears those fields again. The target reference is dropped before the fields are cleared,
 * so one binding can be unbound once.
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

/**
 * Keeps the holder it filled so that `unbind` can clear the same object; `unbind` sets the
 * reference to null.
 */
public class ActivityVideoDetailActivity$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityVideoDetailActivity.CommentAdapter.ViewHolder target;

  @UiThread
  public ActivityVideoDetailActivity$CommentAdapter$ViewHolder_ViewBinding(
      ActivityVideoDetailActivity.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // `Utils.findRequiredViewAsType` finds the view under `source` and casts it; the quoted field
    // name labels the failure when the id is absent or the type does not match.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTopOne = Utils.findRequiredViewAsType(source, R.id.tv_top_one, "field 'tvTopOne'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCommentDelete = Utils.findRequiredViewAsType(source, R.id.tv_comment_delete, "field 'tvCommentDelete'", TextView.class);
    // The reply field is bound to the `btn_input_comment` id, not to an id named after the field.
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.btn_input_comment, "field 'tvReply'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", MyListView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVideoDetailActivity.CommentAdapter.ViewHolder target = this.target;
    // A second call finds `target` already null and throws, so each binding can be unbound only
    // once.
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
  }
}
