/*
 * Binds the student elegant screen's views to fields on StudentElegantActivity and sends clicks on
 * the user avatar and the new-message bar to the activity's onClick. The constructor finds each
 * view by id under a source view, casts it and stores it on the target. It also keeps the two
 * clickable views so unbind can detach their listeners. unbind undoes this once: it clears every
 * bound field, removes both listeners and drops the target, so a second call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;

public class StudentElegantActivity_ViewBinding implements Unbinder {
  private StudentElegantActivity target;

  private View viewIvUser;

  private View viewRlNewMessage;

  @UiThread
  public StudentElegantActivity_ViewBinding(StudentElegantActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has
    // called setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentElegantActivity_ViewBinding(final StudentElegantActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view is not the requested type.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvEditIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_icon, "field 'tvEditIcon'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.lvElegant = Utils.findRequiredViewAsType(source, R.id.lv_elegant, "field 'lvElegant'", ListView.class);
    target.mRefreshLoadMore = Utils.findRequiredViewAsType(source, R.id.rlm, "field 'mRefreshLoadMore'", RefreshLoadMoreLayout.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.vrv, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    viewIvUser = view;
    // Both listeners pass the clicked view to the same target.onClick, so that method tells the
    // avatar and the message bar apart by the view it receives; the debouncing base drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onClick'");
    target.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
    viewRlNewMessage = view;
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
    StudentElegantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above throw on any later call.
    this.target = null;

    target.llBar = null;
    target.tvLeftIcon = null;
    target.tvEditIcon = null;
    target.llTitle = null;
    target.lvElegant = null;
    target.mRefreshLoadMore = null;
    target.tvNoContent = null;
    target.verticalRecyclerView = null;
    target.tvUserName = null;
    target.ivUser = null;
    target.tvMessageNum = null;
    target.rlNewMessage = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes after unbinding.
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewRlNewMessage.setOnClickListener(null);
    viewRlNewMessage = null;
  }
}
