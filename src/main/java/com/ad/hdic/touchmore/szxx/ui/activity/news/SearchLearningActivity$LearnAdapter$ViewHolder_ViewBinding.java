/*
 * Copies eight views out of one inflated list row into the matching fields of a row holder,
 * looking each one up by id and checking its type, and clears them again later. The constructor
 * runs once for each newly inflated row view, when the holder in the search screen's adapter calls
 * ButterKnife.bind. unbind reverses it.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class SearchLearningActivity$LearnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private SearchLearningActivity.LearnAdapter.ViewHolder target;

  @UiThread
  public SearchLearningActivity$LearnAdapter$ViewHolder_ViewBinding(SearchLearningActivity.LearnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class, and the quoted field name is put in that error message.
    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.tvLearnDepartment = Utils.findRequiredViewAsType(source, R.id.tv_learn_department, "field 'tvLearnDepartment'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLearningActivity.LearnAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnTitle = null;
    target.tvLearnDepartment = null;
    target.tvLearnTime = null;
    target.ivLearn = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.llRight = null;
  }
}
