/*
 * Looks up the six child views of one vote list row and stores them in that row holder's fields.
 * There is only a two-argument constructor because a holder has no window of its own, so source
 * must be the inflated row view. A lookup throws if an id is missing or the view has the wrong
 * type. No click listener is set here, and unbind nulls the same six fields once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class VoteSituationActivity$VoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteSituationActivity.VoteAdapter.ViewHolder target;

  @UiThread
  public VoteSituationActivity$VoteAdapter$ViewHolder_ViewBinding(
      VoteSituationActivity.VoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // rlTop is the part the adapter shows only on the first row.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvVoteResult = Utils.findRequiredViewAsType(source, R.id.tv_vote_result, "field 'tvVoteResult'", TextView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteSituationActivity.VoteAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvVoteTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvVoteResult = null;
    target.ivVote = null;
  }
}
