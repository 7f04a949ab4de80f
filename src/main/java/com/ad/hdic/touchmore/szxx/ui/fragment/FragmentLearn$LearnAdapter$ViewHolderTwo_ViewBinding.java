/*
 * Fills the eight view fields of the topic row holder, including the custom NiceImageView and
 * CBProgressBar, from an inflated row, and clears them on unbind. The holder's constructor starts
 * this through ButterKnife.bind, and each listed id must exist in the row.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;

public class FragmentLearn$LearnAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private FragmentLearn.LearnAdapter.ViewHolderTwo target;

  @UiThread
  public FragmentLearn$LearnAdapter$ViewHolderTwo_ViewBinding(
      FragmentLearn.LearnAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    target.rlCourseTop = Utils.findRequiredViewAsType(source, R.id.rl_course_top, "field 'rlCourseTop'", RelativeLayout.class);
    // The requested class must match the view declared in the layout for ivTopic and
    // progressComplete, or the lookup throws.
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", NiceImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.progressComplete = Utils.findRequiredViewAsType(source, R.id.progress_complete, "field 'progressComplete'", CBProgressBar.class);
    target.tvProgressComplete = Utils.findRequiredViewAsType(source, R.id.tv_progress_complete, "field 'tvProgressComplete'", TextView.class);
    target.tvProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_progress_total, "field 'tvProgressTotal'", TextView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.tvLearnTopic = Utils.findRequiredViewAsType(source, R.id.tv_learn_topic, "field 'tvLearnTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearn.LearnAdapter.ViewHolderTwo target = this.target;
    // target also marks whether unbind has run: a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // rlCourseTop uses the same id and field name as in the course row holder, because both row
    // layouts carry that header view.
    target.rlCourseTop = null;
    target.ivTopic = null;
    target.tvTopicTitle = null;
    target.progressComplete = null;
    target.tvProgressComplete = null;
    target.tvProgressTotal = null;
    target.llTopic = null;
    target.tvLearnTopic = null;
  }
}
