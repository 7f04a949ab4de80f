/*
 * Binds the avatar image, the status bar spacer, the back icon and the change-avatar label into
 * the activity's fields. It sends clicks on the last two to the activity's single onClick, which
 * tells them apart by view id. Without a source view, it searches the window's decor view. unbind
 * can be called once: it nulls the fields, removes both listeners and drops the kept views.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class ChangeAvatarActivity_ViewBinding implements Unbinder {
  private ChangeAvatarActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View tvLeftIconView;
  private View tvChangeAvatarView;

  @UiThread
  public ChangeAvatarActivity_ViewBinding(ChangeAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAvatarActivity_ViewBinding(final ChangeAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    // The message names both the field and the handler method, so a missing id shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_left_icon, "field 'tvLeftIcon' and method 'onClick'");
    target.tvLeftIcon = Utils.castView(view, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    tvLeftIconView = view;
    // Debounced: a click that arrives before the previous one has finished dispatching is dropped,
    // so a double tap on the back icon fires onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_avatar, "field 'tvChangeAvatar' and method 'onClick'");
    target.tvChangeAvatar = Utils.castView(view, R.id.tv_change_avatar, "field 'tvChangeAvatar'", TextView.class);
    tvChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAvatarActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.llBar = null;
    target.tvLeftIcon = null;
    target.tvChangeAvatar = null;

    tvLeftIconView.setOnClickListener(null);
    tvLeftIconView = null;
    tvChangeAvatarView.setOnClickListener(null);
    tvChangeAvatarView = null;
  }
}
