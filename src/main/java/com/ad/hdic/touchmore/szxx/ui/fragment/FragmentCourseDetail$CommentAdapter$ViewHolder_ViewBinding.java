/*
 * Fills the view fields of a comment-row holder from that row's inflated layout, and empties them
 * again on request. The constructor looks up twelve views by id under source and assigns each to
 * the holder. unbind nulls the same twelve fields and drops the stored holder, so it works once
 * per binding instance.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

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

public class FragmentCourseDetail$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it turns null after unbind, which is how a second unbind is caught.
   */
  private FragmentCourseDetail.CommentAdapter.ViewHolder target;

  @UiThread
  public FragmentCourseDetail$CommentAdapter$ViewHolder_ViewBinding(
      FragmentCourseDetail.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife throws IllegalStateException, quoting the field text,
    // if the id is absent under source or the view is of another type. Fields assigned before the
    // failing line stay set.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTopOne = Utils.findRequiredViewAsType(source, R.id.tv_top_one, "field 'tvTopOne'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCommentDelete = Utils.findRequiredViewAsType(source, R.id.tv_comment_delete, "field 'tvCommentDelete'", TextView.class);
    // tvReply is filled from the btn_input_comment id rather than a same-named id, so renaming
    // that layout id means changing this line.
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.btn_input_comment, "field 'tvReply'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", MyListView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCourseDetail.CommentAdapter.ViewHolder target = this.target;
    // Calling unbind twice on one instance fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding stops holding the holder whether or not the
    // later lines finish.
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
