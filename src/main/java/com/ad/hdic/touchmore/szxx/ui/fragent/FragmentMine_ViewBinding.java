/*
 * Connects the "mine" fragment's Java fields to the views of its inflated layout and routes that
 * fragment's clickable rows to a single click handler. The constructor looks up every view by
 * resource id, assigns it to the fragment, and registers a listener on each of the eight clickable
 * views. unbind reverses this once: it clears the fragment's view fields, detaches each listener
 * and drops the stored views. The fragment must call unbind no more than once per binding,
 * normally when its view is torn down.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
   * Fragment whose fields are filled in; it is null after unbind, which is how a second unbind
   * call is detected.
   */
  private FragmentMine target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener later, because the
   * fragment's own field for it is nulled first.
   */
  private View rlIntegralView;
  private View tvRightIconView;
  private View rlScoreMangerView;
  private View rlScoreRankView;
  private View rlMyCollectView;
  private View rlAboutMineView;
  private View rlMyProjectView;
  private View rlSignInView;

  /**
   * Runs on the UI thread against the already inflated layout root; target is final because every
   * anonymous listener below captures it.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view between its lookup, its cast, its
    // storage and its listener registration.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change that drops or retypes a view fails here at bind time rather
    // than later with a null.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast for the field, stored
    // for unbind and given a listener; the description string names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onClick'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    rlIntegralView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its previous
    // click has finished being handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same fragment method, so onClick must tell the rows apart
        // by the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    // A TextView, not a layout row, is clickable here, and it follows the same lookup, cast and
    // listener pattern.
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
    // Bound as a plain View with no cast, so any widget type with this id satisfies the binding.
    target.viewVersion = Utils.findRequiredView(source, R.id.view_version, "field 'viewVersion'");
    target.tvMineIcon = Utils.findRequiredViewAsType(source, R.id.tv_mine_icon, "field 'tvMineIcon'", TextView.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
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
    // Also bound untyped, like viewVersion; only its presence in the layout is required.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment even if a later
    // step fails.
    this.target = null;

    // Nulling each field stops the fragment from holding on to views from a destroyed layout.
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

    // Removing the listener breaks the link from each view back to the fragment, since the
    // listener holds target; the stored view is then dropped too.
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
    rlMyProjectView.setOnClickListener(null);
    rlMyProjectView = null;
    rlSignInView.setOnClickListener(null);
    rlSignInView = null;
  }
}
