/*
 * Fills a message row holder's five view fields from the row view passed in and clears them on
 * unbind. Each lookup is by id with a type check and fails with the quoted field name if the row
 * layout lacks the view. A second unbind throws IllegalStateException.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class MessageListActivity$MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListActivity.MessageAdapter.ViewHolder target;

  /**
   * There is no decor-view form: the source is the inflated row that the holder's constructor
   * passes to ButterKnife.bind.
   */
  @UiThread
  public MessageListActivity$MessageAdapter$ViewHolder_ViewBinding(MessageListActivity.MessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_message_icon, "field 'tvMessageIcon'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageMsg = Utils.findRequiredViewAsType(source, R.id.tv_message_msg, "field 'tvMessageMsg'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields means a repeated call finds it null and throws instead of
    // clearing twice.
    MessageListActivity.MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvMessageIcon = null;
    target.tvMessageContent = null;
    target.tvMessageMsg = null;
    target.tvMessageTime = null;
  }
}
