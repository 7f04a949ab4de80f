/*
 * Connects ChangeInformationActivity's annotated fields to views in its layout and sends taps on
 * the avatar and name rows to its onClick. The one-argument constructor binds against the window's
 * decor view. unbind clears every field and detaches both listeners, and it can be called only
 * once.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class ChangeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ChangeInformationActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131231168;

  private View view2131231165;

  @UiThread
  public ChangeInformationActivity_ViewBinding(ChangeInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInformationActivity_ViewBinding(final ChangeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the given field if the id is missing or the view has another
    // type, so a layout change shows up here at bind time.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvHeadIcon = Utils.findRequiredViewAsType(source, R.id.tv_head_icon, "field 'tvHeadIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_pic, "field 'rlChoosePic' and method 'onClick'");
    target.rlChoosePic = Utils.castView(view, R.id.rl_choose_pic, "field 'rlChoosePic'", RelativeLayout.class);
    view2131231168 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_name_icon, "field 'tvNameIcon'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_name, "field 'rlChangeName' and method 'onClick'");
    target.rlChangeName = Utils.castView(view, R.id.rl_change_name, "field 'rlChangeName'", RelativeLayout.class);
    view2131231165 = view;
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
    ChangeInformationActivity target = this.target;
    // A second call throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvHeadIcon = null;
    target.rlChoosePic = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvNameIcon = null;
    target.tvOrganization = null;
    target.tvPosition = null;
    target.rlChangeName = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
