/*
 * Connects a FragmentActivity.ActivityAdapter.ViewHolder to the nine views of one inflated
 * activity row and later releases them. The constructor fills each holder field from source by id,
 * and unbind nulls those fields again, once only.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;

public class FragmentActivity$ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that is already
   * released.
   */
  private FragmentActivity.ActivityAdapter.ViewHolder target;

  @UiThread
  public FragmentActivity$ActivityAdapter$ViewHolder_ViewBinding(FragmentActivity.ActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when source has no view
    // with that id or the view is not of the requested class, so the row layout must define all
    // nine ids.
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", NiceImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvActivityTop = Utils.findRequiredViewAsType(source, R.id.tv_activity_top, "field 'tvActivityTop'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.ivShade = Utils.findRequiredViewAsType(source, R.id.iv_shade, "field 'ivShade'", ImageView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivity.ActivityAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields means any second unbind fails with
    // IllegalStateException at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShade = null;
    target.ivActivity = null;
    target.tvTypeName = null;
    target.tvActivityTop = null;
    target.tvActivityTitle = null;
    target.tvActivityTime = null;
    target.llTopic = null;
    target.ivShade = null;
    target.rlActivity = null;
  }
}
