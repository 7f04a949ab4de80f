/*
 * Binds StatisticalManagerActivity's ten views into its fields, routes taps on the three situation
 * rows to onViewClicked, and undoes both in unbind. Each clickable row is found once, cast into
 * its field, and also kept in a private field so unbind can later detach the listener it received.
 * The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class StatisticalManagerActivity_ViewBinding implements Unbinder {
  private StatisticalManagerActivity target;

  /**
   * The three click-view fields keep the rows that received listeners, because unbind needs them
   * after the activity's own fields are nulled.
   */
  private View studySituationClickView;

  private View signSituationClickView;

  private View voteSituationClickView;

  @UiThread
  public StatisticalManagerActivity_ViewBinding(StatisticalManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalManagerActivity_ViewBinding(final StatisticalManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.tvStudyIcon = Utils.findRequiredViewAsType(source, R.id.tv_study_icon, "field 'tvStudyIcon'", TextView.class);
    target.tvStudySituationIcon = Utils.findRequiredViewAsType(source, R.id.tv_study_situation_icon, "field 'tvStudySituationIcon'", TextView.class);
    // This uses findRequiredView followed by castView because the same view is also needed as a
    // plain View to attach the listener. The description names both the field and the method, so
    // an error about a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_study_situation, "field 'rlStudySituation' and method 'onViewClicked'");
    target.rlStudySituation = Utils.castView(view, R.id.rl_study_situation, "field 'rlStudySituation'", RelativeLayout.class);
    studySituationClickView = view;
    // DebouncingOnClickListener ignores a click that follows another one before the main thread
    // has re-enabled clicks. It passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_icon, "field 'tvSignIcon'", TextView.class);
    target.tvSignSituationIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_situation_icon, "field 'tvSignSituationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_situation, "field 'rlSignSituation' and method 'onViewClicked'");
    target.rlSignSituation = Utils.castView(view, R.id.rl_sign_situation, "field 'rlSignSituation'", RelativeLayout.class);
    signSituationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_vote_icon, "field 'tvVoteIcon'", TextView.class);
    target.tvVoteSituationIcon = Utils.findRequiredViewAsType(source, R.id.tv_vote_situation_icon, "field 'tvVoteSituationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vote_situation, "field 'rlVoteSituation' and method 'onViewClicked'");
    target.rlVoteSituation = Utils.castView(view, R.id.rl_vote_situation, "field 'rlVoteSituation'", RelativeLayout.class);
    voteSituationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalManagerActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tvStudyIcon = null;
    target.tvStudySituationIcon = null;
    target.rlStudySituation = null;
    target.tvSignIcon = null;
    target.tvSignSituationIcon = null;
    target.rlSignSituation = null;
    target.tvVoteIcon = null;
    target.tvVoteSituationIcon = null;
    target.rlVoteSituation = null;

    // Each listener captures target, so removing it before dropping the reference leaves the rows
    // with no callback into the activity.
    studySituationClickView.setOnClickListener(null);
    studySituationClickView = null;
    signSituationClickView.setOnClickListener(null);
    signSituationClickView = null;
    voteSituationClickView.setOnClickListener(null);
    voteSituationClickView = null;
  }
}
