/*
 * Connects each field of a comment row holder to its view inside an inflated row, and later
 * releases those links. The constructor looks up every view by id in the source view and casts it
 * to the field's type. unbind drops the holder reference first and then nulls every field, so a
 * second call to unbind throws instead of running again.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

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

public class LearnDetailActivity$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LearnDetailActivity.CommentAdapter.ViewHolder target;

  @UiThread
  public LearnDetailActivity$CommentAdapter$ViewHolder_ViewBinding(
      LearnDetailActivity.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in the row; if none is found it throws,
    // and the quoted field name is used only in that error message.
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
    // The holder is copied to a local before the field is cleared, so its views can still be
    // nulled after this.target becomes null.
    LearnDetailActivity.CommentAdapter.ViewHolder target = this.target;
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
