/*
 * Fills the eight view fields of a ranking row's ViewHolder by looking up each id in the row's
 * inflated view, and nulls them again on unbind. ButterKnife.bind(holder, view), called from the
 * holder's constructor, finds this class by its name and runs the two-argument constructor. Each
 * instance can be unbound once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;

public class ScoreRankActivity$RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreRankActivity.RankAdapter.ViewHolder target;

  @UiThread
  public ScoreRankActivity$RankAdapter$ViewHolder_ViewBinding(
      ScoreRankActivity.RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException that names the quoted field if the id is missing
    // from source or the view has another class. The row layout must therefore contain all eight
    // ids.
    target.rlBk = Utils.findRequiredViewAsType(source, R.id.rl_bk, "field 'rlBk'", RelativeLayout.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlBank'", RelativeLayout.class);
    target.ivScoreRank = Utils.findRequiredViewAsType(source, R.id.iv_score_rank, "field 'ivScoreRank'", ImageView.class);
    target.tvScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_score_rank, "field 'tvScoreRank'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity.RankAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBk = null;
    target.rlBank = null;
    target.ivScoreRank = null;
    target.tvScoreRank = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvScoreTotal = null;
  }
}
