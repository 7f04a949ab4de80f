/*
 * Connects a VoteAdapter.ViewHolder to the views of one inflated vote row and later releases them.
 * The constructor finds seven views by id in the row and stores them in the holder's fields.
 * unbind hands them back by nulling those fields, and it may run only once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.RoundRelativeLayout;

public class VoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteAdapter.ViewHolder target;

  @UiThread
  public VoteAdapter$ViewHolder_ViewBinding(VoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
    // with that id or the view there is not of the requested class, so the row layout must contain
    // all seven ids.
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvVoteInput = Utils.findRequiredViewAsType(source, R.id.tv_vote_input, "field 'tvVoteInput'", TextView.class);
    target.rlVoteInput = Utils.findRequiredViewAsType(source, R.id.rl_vote_input, "field 'rlVoteInput'", RoundRelativeLayout.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.rlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoteTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvVoteInput = null;
    target.rlVoteInput = null;
    target.ivVote = null;
    target.rlVote = null;
  }
}
