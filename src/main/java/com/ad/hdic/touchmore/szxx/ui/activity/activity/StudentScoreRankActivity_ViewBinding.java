/*
 * Binds the activity's fifteen @BindView fields to views in its layout and releases them again.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument one
 * looks up each id under the given root with Utils.findRequiredViewAsType and stores the typed
 * view in the matching field. unbind() nulls every field and the stored target, so after it runs
 * the activity no longer holds its views.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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

public class StudentScoreRankActivity_ViewBinding implements Unbinder {
  private StudentScoreRankActivity target;

  @UiThread
  public StudentScoreRankActivity_ViewBinding(StudentScoreRankActivity target) {
    // Delegates with the decor view so that views anywhere in the content set by setContentView
    // can be found; it must therefore be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentScoreRankActivity_ViewBinding(StudentScoreRankActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, rather than leaving the field null.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvRankIcon = Utils.findRequiredViewAsType(source, R.id.tv_rank_icon, "field 'tvRankIcon'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.tvAverageTotal = Utils.findRequiredViewAsType(source, R.id.tv_average_total, "field 'tvAverageTotal'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvRankTotal = Utils.findRequiredViewAsType(source, R.id.tv_rank_total, "field 'tvRankTotal'", TextView.class);
    target.rlRankTotal = Utils.findRequiredViewAsType(source, R.id.rl_rank_total, "field 'rlRankTotal'", RelativeLayout.class);
    target.rlMyScore = Utils.findRequiredViewAsType(source, R.id.rl_my_score, "field 'rlMyScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentScoreRankActivity target = this.target;
    // Clearing this.target before the fields makes any second unbind() call throw instead of
    // running again on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvRankIcon = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserIdentity = null;
    target.tvMyRank = null;
    target.llRank = null;
    target.tvMyScore = null;
    target.tvAverageTotal = null;
    target.rlTop = null;
    target.lvScore = null;
    target.refreshView = null;
    target.tvRankTotal = null;
    target.rlRankTotal = null;
    target.rlMyScore = null;
  }
}
