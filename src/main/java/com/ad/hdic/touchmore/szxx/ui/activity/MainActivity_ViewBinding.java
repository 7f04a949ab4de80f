/*
 * Binds the ten view fields that MainActivity reads to the views with matching ids, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given view. findRequiredViewAsType fails with the quoted field
 * name when an id is missing or has another type.
 */
package com.ad.hdic.touchmore.szxx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", RelativeLayout.class);
    target.rbRead = Utils.findRequiredViewAsType(source, R.id.rb_read, "field 'rbRead'", RadioButton.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rb_project, "field 'rbProject'", RadioButton.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'rg'", RadioGroup.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.rlLearn = Utils.findRequiredViewAsType(source, R.id.rl_learn, "field 'rlLearn'", RelativeLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    target.rbActivity = Utils.findRequiredViewAsType(source, R.id.rb_activity, "field 'rbActivity'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws. After this, only the fields are
    // cleared, and MainActivity must not touch these views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragment = null;
    target.rbRead = null;
    target.rbProject = null;
    target.rbAnswer = null;
    target.rbMine = null;
    target.rg = null;
    target.llView = null;
    target.rlLearn = null;
    target.rlAnswer = null;
    target.rbActivity = null;
  }
}
