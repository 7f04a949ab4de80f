/*
 * Binds the nine view fields of the answer dialog from a root view and releases them again. The
 * constructor looks up each view by id and casts it to the field's type, and unbind nulls those
 * fields; unbind may run only once, since a second call throws.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.MyListView;

public class AnswerShowDialog_ViewBinding implements Unbinder {
  private AnswerShowDialog target;

  @UiThread
  public AnswerShowDialog_ViewBinding(AnswerShowDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, putting the quoted field name
    // in the message, so the layout passed in must contain all nine ids.
    target.tvTitleResultIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_result_icon, "field 'tvTitleResultIcon'", TextView.class);
    target.tvAnswerResultType = Utils.findRequiredViewAsType(source, R.id.tv_answer_result_type, "field 'tvAnswerResultType'", TextView.class);
    target.tvResultCloseIcon = Utils.findRequiredViewAsType(source, R.id.tv_result_close_icon, "field 'tvResultCloseIcon'", TextView.class);
    target.tvTitleResultContent = Utils.findRequiredViewAsType(source, R.id.tv_title_result_content, "field 'tvTitleResultContent'", TextView.class);
    target.lvResultTitle = Utils.findRequiredViewAsType(source, R.id.lv_result_title, "field 'lvResultTitle'", MyListView.class);
    target.rlTestResult = Utils.findRequiredViewAsType(source, R.id.rl_test_result, "field 'rlTestResult'", RelativeLayout.class);
    target.linearDialog = Utils.findRequiredViewAsType(source, R.id.linear_dialog, "field 'linearDialog'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvAnswerEditor = Utils.findRequiredViewAsType(source, R.id.tv_answer_editor, "field 'tvAnswerEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerShowDialog target = this.target;
    // Clearing target before the fields makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.tvTitleResultIcon = null;
    target.tvAnswerResultType = null;
    target.tvResultCloseIcon = null;
    target.tvTitleResultContent = null;
    target.lvResultTitle = null;
    target.rlTestResult = null;
    target.linearDialog = null;
    target.scrollView = null;
    target.tvAnswerEditor = null;
  }
}
