/*
 * Binds a row holder of SpecialNextActivity's list to its item view. The constructor looks up six
 * views under the given row root and stores them in the holder's fields; unbind clears them. No
 * click listeners are attached here, so unbind only nulls fields, and it throws if called a second
 * time.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SpecialNextActivity$SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialNextActivity.SpecialAdapter.ViewHolder target;

  @UiThread
  public SpecialNextActivity$SpecialAdapter$ViewHolder_ViewBinding(SpecialNextActivity.SpecialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the row passed in. It throws if the id is missing or the view has
    // another type, so the row layout must hold all six ids.
    target.tvSpecialIcon = Utils.findRequiredViewAsType(source, R.id.tv_special_icon, "field 'tvSpecialIcon'", TextView.class);
    target.tvSpecialType = Utils.findRequiredViewAsType(source, R.id.tv_special_type, "field 'tvSpecialType'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.tvAnswerStart = Utils.findRequiredViewAsType(source, R.id.tv_answer_start, "field 'tvAnswerStart'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialNextActivity.SpecialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecialIcon = null;
    target.tvSpecialType = null;
    target.tvUserCount = null;
    target.tvAnswerCount = null;
    target.tvAnswerStart = null;
    target.rlBottom = null;
  }
}
