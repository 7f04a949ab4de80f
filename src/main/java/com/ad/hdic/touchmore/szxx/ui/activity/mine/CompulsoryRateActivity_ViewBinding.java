/*
 * Connects CompulsoryRateActivity's view fields to the views of its layout and releases them
 * later. The one-argument constructor uses the window's decor view as the root and hands off to
 * the two-argument one. That constructor finds each field's view by id and casts it to the field's
 * type, throwing if a view is missing or has another type. unbind nulls every field and the stored
 * target, and a second call throws because the target is already gone. The lookups can find the
 * views only after the activity's content view has been set.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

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
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

public class CompulsoryRateActivity_ViewBinding implements Unbinder {
  private CompulsoryRateActivity target;

  @UiThread
  public CompulsoryRateActivity_ViewBinding(CompulsoryRateActivity target) {
    // The decor view is the root of the whole window, so views from the layout passed to
    // setContentView lie beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompulsoryRateActivity_ViewBinding(CompulsoryRateActivity target, View source) {
    this.target = target;

    // Each id must exist in the activity's layout and match the field's @BindView id, and the
    // quoted name is what the error reports.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvScoreTemp = Utils.findRequiredViewAsType(source, R.id.tv_score_temp, "field 'tvScoreTemp'", TextView.class);
    target.tvScoreTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_temp_level, "field 'tvScoreTempLevel'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvCompleteRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate_title, "field 'tvCompleteRateTitle'", TextView.class);
    target.progressRate = Utils.findRequiredViewAsType(source, R.id.progress_rate, "field 'progressRate'", CBProgressBar.class);
    target.tvCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tvCompleteRate'", TextView.class);
    target.tvCompulsoryIcon = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_icon, "field 'tvCompulsoryIcon'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.tvRankTotal = Utils.findRequiredViewAsType(source, R.id.tv_rank_total, "field 'tvRankTotal'", TextView.class);
    target.rlRankTotal = Utils.findRequiredViewAsType(source, R.id.rl_rank_total, "field 'rlRankTotal'", RelativeLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompulsoryRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    // After this, the activity's view fields read as null until it is bound again.
    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvScoreTemp = null;
    target.tvScoreTempLevel = null;
    target.tvMyRank = null;
    target.llScore = null;
    target.tvCompleteRateTitle = null;
    target.progressRate = null;
    target.tvCompleteRate = null;
    target.tvCompulsoryIcon = null;
    target.lvCourse = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.tvRankTotal = null;
    target.rlRankTotal = null;
    target.llRank = null;
    target.rlTop = null;
  }
}
