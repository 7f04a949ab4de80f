/*
 * Binds the nine view fields of a list row holder to children of a row view, looked up by id, and
 * clears them again later. The constructor finds each required view in the source and checks its
 * type. unbind nulls the fields once and throws on a second call.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;

public class FragmentNews$LearnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentNews.LearnAdapter.ViewHolder target;

  @UiThread
  public FragmentNews$LearnAdapter$ViewHolder_ViewBinding(FragmentNews.LearnAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can reach the same holder. unbind sets it to null to mark the
    // binding as spent.
    this.target = target;

    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.tvLearnTop = Utils.findRequiredViewAsType(source, R.id.tv_learn_top, "field 'tvLearnTop'", TextView.class);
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
    FragmentNews.LearnAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnTitle = null;
    target.tvLearnTop = null;
    target.tvLearnDepartment = null;
    target.tvLearnTime = null;
    target.ivLearn = null;
    target.tvVideoIcon = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.llRight = null;
  }
}
