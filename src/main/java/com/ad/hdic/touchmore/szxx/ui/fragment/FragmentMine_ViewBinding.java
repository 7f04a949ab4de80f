/*
 * Binds FragmentMine's view fields to the views of an inflated layout and routes clicks on eleven
 * of them to the fragment's single onClick(View). The constructor looks up each view by resource
 * id, casts it to the field's declared class, stores it on the target, and for clickable views
 * also keeps its own reference and attaches a debounced listener. unbind() reverses this exactly
 * once: it nulls the fragment's fields, then detaches each listener and drops the stored views.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  private FragmentMine target;

  /**
   * The eleven clickable views are kept here as well as on the target because unbind() nulls the
   * target's fields before it detaches listeners, so it needs its own references to reach the
   * views.
   */
  private View rlIntegralView;
  private View tvRightIconView;
  private View rlScoreMangerView;
  private View rlScoreRankView;
  private View rlMyCollectView;
  private View rlAboutMineView;
  private View tvScoreTypeView;
  private View rlMyProjectView;
  private View rlSignInView;
  private View rlCompulsoryRateView;
  private View rlMessageView;

  /**
   * Must run on the main thread; source is the root view to search. Every lookup is required, so a
   * missing id or a view of another class throws at the first failure, with the fields assigned
   * before it left set.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // Looks up and casts in one call; the quoted text names the field in the exception message if
    // the id is absent or the view is not a CircleImageView.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    // Clickable views are found and cast in two steps so the uncast View can be stored and given a
    // listener; the message names both the field and onClick because a failure breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onClick'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    rlIntegralView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final; the
    // debouncing base class suppresses a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; every clickable view calls the same onClick, so the fragment can
        // only tell which view was tapped from this argument.
        target.onClick(p0);
      }
    });
    // A TextView, not a layout, is bound for clicks here; castView throws if the view under this
    // id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_icon, "field 'tvRightIcon' and method 'onClick'");
    target.tvRightIcon = Utils.castView(view, R.id.tv_right_icon, "field 'tvRightIcon'", TextView.class);
    tvRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreMangerIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_manger_icon, "field 'tvScoreMangerIcon'", TextView.class);
    target.tvScoreMangerRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_manger_right_icon, "field 'tvScoreMangerRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_manger, "field 'rlScoreManger' and method 'onClick'");
    target.rlScoreManger = Utils.castView(view, R.id.rl_score_manger, "field 'rlScoreManger'", RelativeLayout.class);
    rlScoreMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreRankIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_rank_icon, "field 'tvScoreRankIcon'", TextView.class);
    target.tvScoreRankRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_score_rank_right_icon, "field 'tvScoreRankRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_rank, "field 'rlScoreRank' and method 'onClick'");
    target.rlScoreRank = Utils.castView(view, R.id.rl_score_rank, "field 'rlScoreRank'", RelativeLayout.class);
    rlScoreRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_icon, "field 'tvMyCollectIcon'", TextView.class);
    target.tvMyCollectRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_right_icon, "field 'tvMyCollectRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rlMyCollect' and method 'onClick'");
    target.rlMyCollect = Utils.castView(view, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAboutMineRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_about_mine_right_icon, "field 'tvAboutMineRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_mine, "field 'rlAboutMine' and method 'onClick'");
    target.rlAboutMine = Utils.castView(view, R.id.rl_about_mine, "field 'rlAboutMine'", RelativeLayout.class);
    rlAboutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.viewVersion = Utils.findRequiredView(source, R.id.view_version, "field 'viewVersion'");
    target.tvMineIcon = Utils.findRequiredViewAsType(source, R.id.tv_mine_icon, "field 'tvMineIcon'", TextView.class);
    // Another clickable TextView; its click reaches the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType' and method 'onClick'");
    target.tvScoreType = Utils.castView(view, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    tvScoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreTemp = Utils.findRequiredViewAsType(source, R.id.tv_score_temp, "field 'tvScoreTemp'", TextView.class);
    target.tvMyProjectIcon = Utils.findRequiredViewAsType(source, R.id.tv_my_project_icon, "field 'tvMyProjectIcon'", TextView.class);
    target.tvMyProjectRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_my_project_right_icon, "field 'tvMyProjectRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_project, "field 'rlMyProject' and method 'onClick'");
    target.rlMyProject = Utils.castView(view, R.id.rl_my_project, "field 'rlMyProject'", RelativeLayout.class);
    rlMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_temp_level, "field 'tvScoreTempLevel'", TextView.class);
    target.tvTitleToRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_to_right_icon, "field 'tvTitleToRightIcon'", TextView.class);
    target.tvTitleToRight = Utils.findRequiredViewAsType(source, R.id.tv_title_to_right, "field 'tvTitleToRight'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    // Plain View binding, like viewVersion, with no type check.
    target.viewRead = Utils.findRequiredView(source, R.id.view_read, "field 'viewRead'");
    view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'rlSignIn' and method 'onClick'");
    target.rlSignIn = Utils.castView(view, R.id.rl_sign_in, "field 'rlSignIn'", RelativeLayout.class);
    rlSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompulsoryRateIcon = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_rate_icon, "field 'tvCompulsoryRateIcon'", TextView.class);
    target.tvCompulsoryRateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_rate_right_icon, "field 'tvCompulsoryRateRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_compulsory_rate, "field 'rlCompulsoryRate' and method 'onClick'");
    target.rlCompulsoryRate = Utils.castView(view, R.id.rl_compulsory_rate, "field 'rlCompulsoryRate'", RelativeLayout.class);
    rlCompulsoryRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_message_icon, "field 'tvMessageIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup; if the constructor returns, every id above was present and of the declared
    // class.
    target.viewMessage = Utils.findRequiredView(source, R.id.view_message, "field 'viewMessage'");
  }

  /**
   * Call once after the fragment is done with its views; subclasses overriding it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // A second call, or a call after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call is rejected even if clearing stops
    // partway.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views; code reading these fields
    // after unbind() gets null.
    target.ivUser = null;
    target.tvUserName = null;
    target.llBar = null;
    target.tvScoreTotal = null;
    target.rlIntegral = null;
    target.tvRightIcon = null;
    target.tvScoreMangerIcon = null;
    target.tvScoreMangerRightIcon = null;
    target.rlScoreManger = null;
    target.tvScoreRankIcon = null;
    target.tvScoreRankRightIcon = null;
    target.rlScoreRank = null;
    target.tvMyCollectIcon = null;
    target.tvMyCollectRightIcon = null;
    target.rlMyCollect = null;
    target.tvAboutMineRightIcon = null;
    target.rlAboutMine = null;
    target.viewVersion = null;
    target.tvMineIcon = null;
    target.tvScoreType = null;
    target.tvScoreTemp = null;
    target.tvMyProjectIcon = null;
    target.tvMyProjectRightIcon = null;
    target.rlMyProject = null;
    target.tvScoreTempLevel = null;
    target.tvTitleToRightIcon = null;
    target.tvTitleToRight = null;
    target.llScore = null;
    target.viewRead = null;
    target.rlSignIn = null;
    target.tvCompulsoryRateIcon = null;
    target.tvCompulsoryRateRightIcon = null;
    target.rlCompulsoryRate = null;
    target.tvMessageIcon = null;
    target.rlMessage = null;
    target.viewMessage = null;

    // Removing each listener breaks the view-to-fragment reference held through the captured
    // target; these calls rely on all eleven fields having been set, which holds whenever the
    // constructor completed.
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    tvRightIconView.setOnClickListener(null);
    tvRightIconView = null;
    rlScoreMangerView.setOnClickListener(null);
    rlScoreMangerView = null;
    rlScoreRankView.setOnClickListener(null);
    rlScoreRankView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlAboutMineView.setOnClickListener(null);
    rlAboutMineView = null;
    tvScoreTypeView.setOnClickListener(null);
    tvScoreTypeView = null;
    rlMyProjectView.setOnClickListener(null);
    rlMyProjectView = null;
    rlSignInView.setOnClickListener(null);
    rlSignInView = null;
    rlCompulsoryRateView.setOnClickListener(null);
    rlCompulsoryRateView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
