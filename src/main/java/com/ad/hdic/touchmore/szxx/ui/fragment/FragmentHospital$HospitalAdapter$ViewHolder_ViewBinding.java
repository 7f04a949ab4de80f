/*
 * Fills the five TextView fields of a FragmentHospital list row's holder from that row's inflated
 * view, and empties them again on unbind. Every lookup is required, so a row layout that lacks one
 * of these ids, or has a non-TextView there, throws IllegalStateException while the holder is
 * built. unbind may run only once, because a second call finds target already null and throws.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentHospital$HospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private FragmentHospital.HospitalAdapter.ViewHolder target;

  @UiThread
  public FragmentHospital$HospitalAdapter$ViewHolder_ViewBinding(FragmentHospital.HospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHospitalContent = Utils.findRequiredViewAsType(source, R.id.tv_hospital_content, "field 'tvHospitalContent'", TextView.class);
    target.tvHospitalClub = Utils.findRequiredViewAsType(source, R.id.tv_hospital_club, "field 'tvHospitalClub'", TextView.class);
    target.tvCurrentTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_total, "field 'tvCurrentTotal'", TextView.class);
    target.tvHospitalTotal = Utils.findRequiredViewAsType(source, R.id.tv_hospital_total, "field 'tvHospitalTotal'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHospital.HospitalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalContent = null;
    target.tvHospitalClub = null;
    target.tvCurrentTotal = null;
    target.tvHospitalTotal = null;
    target.tvCreateTime = null;
  }
}
