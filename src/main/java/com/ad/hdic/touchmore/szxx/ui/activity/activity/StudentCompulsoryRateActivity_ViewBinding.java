/*
 * Binds the sixteen views of the ranking screen to the activity's fields, and clears them again.
 * The one-argument constructor searches from the activity window's decor view, so it must run
 * after the content view is set. The two-argument constructor looks up each id under the source
 * view and assigns the cast view to its field. unbind nulls every field and clears the target, so
 * a second call throws.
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

public class StudentCompulsoryRateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which also marks the bindings as cleared.
   */
  private StudentCompulsoryRateActivity target;

  @UiThread
  public StudentCompulsoryRateActivity_ViewBinding(StudentCompulsoryRateActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentCompulsoryRateActivity_ViewBinding(StudentCompulsoryRateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the message
    // names the field. If one lookup fails, the fields assigned before it stay set.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvCompulsoryIcon = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_icon, "field 'tvCompulsoryIcon'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tvCompleteRate'", TextView.class);
    target.tvAverageTotal = Utils.findRequiredViewAsType(source, R.id.tv_average_total, "field 'tvAverageTotal'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // These are the list and refresh container that the activity wires up in initView.
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.tvRankTotal = Utils.findRequiredViewAsType(source, R.id.tv_rank_total, "field 'tvRankTotal'", TextView.class);
    target.rlRankTotal = Utils.findRequiredViewAsType(source, R.id.rl_rank_total, "field 'rlRankTotal'", RelativeLayout.class);
    target.rlMyRate = Utils.findRequiredViewAsType(source, R.id.rl_my_rate, "field 'rlMyRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCompulsoryRateActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so unbind must come after the last access
    // to any of them.
    target.mTitleBarView = null;
    target.tvCompulsoryIcon = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserIdentity = null;
    target.tvMyRank = null;
    target.llRank = null;
    target.tvCompleteRate = null;
    target.tvAverageTotal = null;
    target.rlTop = null;
    target.lvCourse = null;
    target.refreshView = null;
    target.tvNoContent = null;
    target.tvRankTotal = null;
    target.rlRankTotal = null;
    target.rlMyRate = null;
  }
}
