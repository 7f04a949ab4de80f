/*
 * Binds the seventeen view fields of the ranking activity to views in its layout and nulls them on
 * unbind. ButterKnife.bind(activity) reaches the one-argument constructor by this class's name.
 * That constructor searches the window's decor view, so setContentView must have run first or the
 * lookups find nothing.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class ScoreRankActivity_ViewBinding implements Unbinder {
  private ScoreRankActivity target;

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target) {
    // Searching from the decor view covers the whole window, so views anywhere in the activity
    // layout, such as the title bar and the list, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws
    // IllegalStateException carrying the quoted field description, so a layout mismatch fails at
    // bind time instead of at first use.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvScoreTemp = Utils.findRequiredViewAsType(source, R.id.tv_score_temp, "field 'tvScoreTemp'", TextView.class);
    target.tvScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
    target.tvAverageTotal = Utils.findRequiredViewAsType(source, R.id.tv_average_total, "field 'tvAverageTotal'", TextView.class);
    target.rlScoreTeam = Utils.findRequiredViewAsType(source, R.id.rl_score_team, "field 'rlScoreTeam'", RelativeLayout.class);
    target.tvScoreTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_temp_level, "field 'tvScoreTempLevel'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvRankIcon = Utils.findRequiredViewAsType(source, R.id.tv_rank_icon, "field 'tvRankIcon'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvRankTotal = Utils.findRequiredViewAsType(source, R.id.tv_rank_total, "field 'tvRankTotal'", TextView.class);
    target.rlRankTotal = Utils.findRequiredViewAsType(source, R.id.rl_rank_total, "field 'rlRankTotal'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity target = this.target;
    // Clearing target first makes any later unbind call throw here. The resets below then drop the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvMyRank = null;
    target.lvScore = null;
    target.tvUserName = null;
    target.tvScoreType = null;
    target.tvScoreTemp = null;
    target.tvScoreToday = null;
    target.tvAverageTotal = null;
    target.rlScoreTeam = null;
    target.tvScoreTempLevel = null;
    target.llRank = null;
    target.tvRankIcon = null;
    target.rlTop = null;
    target.tvRankTotal = null;
    target.rlRankTotal = null;
    target.refreshView = null;
  }
}
