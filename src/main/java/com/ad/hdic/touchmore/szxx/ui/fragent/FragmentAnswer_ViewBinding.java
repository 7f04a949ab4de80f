/*
 * Wires FragmentAnswer's views. The constructor finds each required view in the inflated layout by
 * id, casts it to the field's type and stores it in the fragment's package-visible field. The five
 * views named in the fragment's @OnClick also get a DebouncingOnClickListener that forwards to
 * target.onClick. Those views are kept in private fields so unbind can detach their listeners.
 * unbind clears the fragment's view fields and the listeners, and can succeed only once.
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

public class FragmentAnswer_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null as its already-cleared marker.
   */
  private FragmentAnswer target;

  /**
   * These five references exist only so unbind can remove the click listeners.
   */
  private View tvAnswerRecodeView;
  private View rlAnswerTotalView;
  private View rlScoreTotalView;
  private View rlSpecialView;
  private View rlChallengeView;

  @UiThread
  public FragmentAnswer_ViewBinding(final FragmentAnswer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_answer_recode, "field 'tvAnswerRecode' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvAnswerRecode = Utils.castView(view, R.id.tv_answer_recode, "field 'tvAnswerRecode'", TextView.class);
    tvAnswerRecodeView = view;
    // The debouncing listener drops rapid repeat clicks, then hands the clicked view to the
    // fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'tvAnswerTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer_total, "field 'rlAnswerTotal' and method 'onClick'");
    target.rlAnswerTotal = Utils.castView(view, R.id.rl_answer_total, "field 'rlAnswerTotal'", RelativeLayout.class);
    rlAnswerTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_total, "field 'rlScoreTotal' and method 'onClick'");
    target.rlScoreTotal = Utils.castView(view, R.id.rl_score_total, "field 'rlScoreTotal'", RelativeLayout.class);
    rlScoreTotalView = view;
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
    rlSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChallengeIcon = Utils.findRequiredViewAsType(source, R.id.tv_challenge_icon, "field 'tvChallengeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_challenge, "field 'rlChallenge' and method 'onClick'");
    target.rlChallenge = Utils.castView(view, R.id.rl_challenge, "field 'rlChallenge'", RelativeLayout.class);
    rlChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBar is bound as a RelativeLayout. Its layout params still come from its parent, which
    // FragmentAnswer casts separately.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.rlStartAnswer = Utils.findRequiredViewAsType(source, R.id.rl_start_answer, "field 'rlStartAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnswer target = this.target;
    // A second call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its views after the view is destroyed.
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

    // Each anonymous listener captures target, so removing the listeners ends the views' reference
    // to the fragment.
    tvAnswerRecodeView.setOnClickListener(null);
    tvAnswerRecodeView = null;
    rlAnswerTotalView.setOnClickListener(null);
    rlAnswerTotalView = null;
    rlScoreTotalView.setOnClickListener(null);
    rlScoreTotalView = null;
    rlSpecialView.setOnClickListener(null);
    rlSpecialView = null;
    rlChallengeView.setOnClickListener(null);
    rlChallengeView = null;
  }
}
