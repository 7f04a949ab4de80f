/*
 * Attaches the seven views of one topic row to a SpecialActivity.SpecialAdapter.ViewHolder, and
 * clears them again. Each id is looked up inside the given row view and cast to the field's type.
 * unbind nulls the holder reference and every field, and throws if it is called a second time.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SpecialActivity$SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as already cleared.
   */
  private SpecialActivity.SpecialAdapter.ViewHolder target;

  @UiThread
  public SpecialActivity$SpecialAdapter$ViewHolder_ViewBinding(SpecialActivity.SpecialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail right away, naming the field, if the row layout lacks the id or holds
    // a different view class there.
    target.tvSpecialIcon = Utils.findRequiredViewAsType(source, R.id.tv_special_icon, "field 'tvSpecialIcon'", TextView.class);
    target.tvSpecialType = Utils.findRequiredViewAsType(source, R.id.tv_special_type, "field 'tvSpecialType'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.tvAnswerStart = Utils.findRequiredViewAsType(source, R.id.tv_answer_start, "field 'tvAnswerStart'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llAnswerCount = Utils.findRequiredViewAsType(source, R.id.ll_answer_count, "field 'llAnswerCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity.SpecialAdapter.ViewHolder target = this.target;
    // Repeating unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecialIcon = null;
    target.tvSpecialType = null;
    target.tvUserCount = null;
    target.tvAnswerCount = null;
    target.tvAnswerStart = null;
    target.rlBottom = null;
    target.llAnswerCount = null;
  }
}
