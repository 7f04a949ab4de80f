/*
 * Wires FragmentAnswer's fields to views in its layout and routes taps on five of them to
 * FragmentAnswer.onClick. Clickable views are fetched with findRequiredView, cast into the target
 * field, kept in a private field and given a DebouncingOnClickListener, while the rest are fetched
 * and typed in one call. unbind nulls all target fields, detaches the five listeners and drops the
 * kept views, and may run only once.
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

public class FragmentAnswer_ViewBinding implements Unbinder {
  private FragmentAnswer target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the target's
   * own fields have been nulled.
   */
  private View answerRecodeView;
  private View answerTotalView;
  private View scoreTotalView;
  private View specialView;
  private View challengeView;

  @UiThread
  public FragmentAnswer_ViewBinding(final FragmentAnswer target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, since a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.tv_answer_recode, "field 'tvAnswerRecode' and method 'onClick'");
    target.tvAnswerRecode = Utils.castView(view, R.id.tv_answer_recode, "field 'tvAnswerRecode'", TextView.class);
    answerRecodeView = view;
    // DebouncingOnClickListener drops a second click arriving before its re-enable, posted to the
    // main thread, has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer_total, "field 'rlAnswerTotal' and method 'onClick'");
    target.rlAnswerTotal = Utils.castView(view, R.id.rl_answer_total, "field 'rlAnswerTotal'", RelativeLayout.class);
    answerTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_total, "field 'rlScoreTotal' and method 'onClick'");
    target.rlScoreTotal = Utils.castView(view, R.id.rl_score_total, "field 'rlScoreTotal'", RelativeLayout.class);
    scoreTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSpecialIcon = Utils.findRequiredViewAsType(source, R.id.tv_special_icon, "field 'tvSpecialIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_special, "field 'rlSpecial' and method 'onClick'");
    target.rlSpecial = Utils.castView(view, R.id.rl_special, "field 'rlSpecial'", RelativeLayout.class);
    specialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChallengeIcon = Utils.findRequiredViewAsType(source, R.id.tv_challenge_icon, "field 'tvChallengeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_challenge, "field 'rlChallenge' and method 'onClick'");
    target.rlChallenge = Utils.castView(view, R.id.rl_challenge, "field 'rlChallenge'", RelativeLayout.class);
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.rlStartAnswer = Utils.findRequiredViewAsType(source, R.id.rl_start_answer, "field 'rlStartAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnswer target = this.target;
    // Same once-only rule: the null target marks this binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerRecode = null;
    target.tvAnswerTotal = null;
    target.rlAnswerTotal = null;
    target.tvScoreTotal = null;
    target.rlScoreTotal = null;
    target.llTop = null;
    target.tvSpecialIcon = null;
    target.rlSpecial = null;
    target.tvChallengeIcon = null;
    target.rlChallenge = null;
    target.llBar = null;
    target.rlStartAnswer = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // fragment reachable.
    answerRecodeView.setOnClickListener(null);
    answerRecodeView = null;
    answerTotalView.setOnClickListener(null);
    answerTotalView = null;
    scoreTotalView.setOnClickListener(null);
    scoreTotalView = null;
    specialView.setOnClickListener(null);
    specialView = null;
    challengeView.setOnClickListener(null);
    challengeView = null;
  }
}
