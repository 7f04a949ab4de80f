/*
 * Binds the five TextViews of one hospital list row to a HospitalAdapter ViewHolder and clears
 * them again on unbind. The constructor finds each view by id under the row view and throws if one
 * is missing or is not a TextView; unbind nulls them and throws IllegalStateException if called
 * twice.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentHospital$HospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FragmentHospital.HospitalAdapter.ViewHolder target;

    @UiThread
    public FragmentHospital$HospitalAdapter$ViewHolder_ViewBinding(FragmentHospital.HospitalAdapter.ViewHolder target, View source) {
        this.target = target;

        // source is the row view handed to the ViewHolder, so every id here has to exist in that
        // row's layout.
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
        // A null target means this binding was already released, so repeating unbind is treated as
        // an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHospitalContent = null;
        target.tvHospitalClub = null;
        target.tvCurrentTotal = null;
        target.tvHospitalTotal = null;
        target.tvCreateTime = null;
    }
}
