/*
 * Looks up the views of a PersonnelCommunicateActivity layout by id, stores them in the activity's
 * fields, and sends taps on the phone row and the search row to the activity's onClick. The
 * constructor does every lookup once, from the given root view. unbind later nulls those fields
 * and detaches both listeners. Each binding can be unbound only once: a second call throws because
 * the target is already cleared.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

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

public class PersonnelCommunicateActivity_ViewBinding implements Unbinder {
  private PersonnelCommunicateActivity target;

  /**
   * Kept here so unbind can still reach the clickable views and remove their listeners after the
   * target's fields are nulled.
   */
  private View rlUserPhoneView;
  private View rlSearchView;

  @UiThread
  public PersonnelCommunicateActivity_ViewBinding(PersonnelCommunicateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelCommunicateActivity_ViewBinding(final PersonnelCommunicateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view has another type; the
    // quoted text names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_load, "field 'mTitleBarView'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserClass = Utils.findRequiredViewAsType(source, R.id.tv_user_class, "field 'tvUserClass'", TextView.class);
    target.tvUserOrganization = Utils.findRequiredViewAsType(source, R.id.tv_user_organization, "field 'tvUserOrganization'", TextView.class);
    target.tvUserPost = Utils.findRequiredViewAsType(source, R.id.tv_user_post, "field 'tvUserPost'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserPhoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_icon, "field 'tvUserPhoneIcon'", TextView.class);
    // Fetched as a plain View first, so the same view can be cast into the field and also get a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "field 'rlUserPhone' and method 'onClick'");
    target.rlUserPhone = Utils.castView(view, R.id.rl_user_phone, "field 'rlUserPhone'", RelativeLayout.class);
    rlUserPhoneView = view;
    // Both clickable rows share target.onClick, which receives the tapped view, so the handler can
    // tell them apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvElegantIcon = Utils.findRequiredViewAsType(source, R.id.tv_elegant_icon, "field 'tvElegantIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local before nulling the field, so that any later unbind sees null and throws
    // instead of clearing twice.
    PersonnelCommunicateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserClass = null;
    target.tvUserOrganization = null;
    target.tvUserPost = null;
    target.tvUserPhone = null;
    target.tvUserPhoneIcon = null;
    target.rlUserPhone = null;
    target.tvUserEmail = null;
    target.tvElegantIcon = null;
    target.rlSearch = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // captured target activity.
    rlUserPhoneView.setOnClickListener(null);
    rlUserPhoneView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
