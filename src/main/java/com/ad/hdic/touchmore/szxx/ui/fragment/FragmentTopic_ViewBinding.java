/*
 * Binds FragmentTopic's views from a given root view into its fields and sends clicks on three of
 * them to the fragment's single onClick, which must tell them apart by view id. Only the
 * constructor taking an explicit source exists, so the caller supplies the inflated fragment
 * layout. Every lookup is required: a missing id or a wrong view type throws with the field's
 * description. unbind reverses the whole job once, nulling each field and detaching the three
 * listeners, and throws if called again.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;

public class FragmentTopic_ViewBinding implements Unbinder {
  private FragmentTopic target;

  /**
   * Views that received click listeners are kept here so unbind can detach them even after the
   * fragment's own fields are nulled.
   */
  private View llRightView;
  private View tvPublishView;
  private View llDiscussView;

  /**
   * Must run on the UI thread with source already inflated; fields are filled in this order, so a
   * failed lookup part way leaves the earlier fields set and the later ones still null.
   */
  @UiThread
  public FragmentTopic_ViewBinding(final FragmentTopic target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMore = Utils.findRequiredViewAsType(source, R.id.refresh_load, "field 'mRefreshLoadMore'", RefreshLoadMoreLayout.class);
    target.mRefreshComment = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'mRefreshComment'", RefreshLoadMoreLayout.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvNoContentIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_content_icon, "field 'tvNoContentIcon'", TextView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'rlNoContent'", RelativeLayout.class);
    // Click-bound views are fetched as plain View first, so the same instance is cast into the
    // field and also keeps the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The same onClick handles llRight, tvPublish and llDiscuss; the debouncing wrapper ignores a
    // repeated click until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRightShow is only looked up; this binding sets no listener on it.
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onClick'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    llDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // tvSendComment is bound as a field only; this binding attaches no click listener to it.
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTopic target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields doesn't affect the three views held by this binding, which are
    // still needed below.
    target.mRefreshLoadMore = null;
    target.mRefreshComment = null;
    target.tvDiscussTotal = null;
    target.tvDiscussIcon = null;
    target.etDiscuss = null;
    target.rvTopic = null;
    target.rvComment = null;
    target.tvNoContentIcon = null;
    target.tvNoContent = null;
    target.rlNoContent = null;
    target.llRight = null;
    target.tvPublish = null;
    target.llRightShow = null;
    target.llDiscuss = null;
    target.etComment = null;
    target.tvSendComment = null;
    target.llComment = null;
    target.rlComment = null;
    target.rlCourse = null;

    // Each listener captured target, so removing them stops the views from keeping the fragment
    // reachable.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
  }
}
