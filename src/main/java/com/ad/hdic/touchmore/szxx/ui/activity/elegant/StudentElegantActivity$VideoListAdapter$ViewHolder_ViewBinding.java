/*
 * Binds the views of one list row to the fields of a
 * StudentElegantActivity.VideoListAdapter.ViewHolder, and later clears them. The constructor looks
 * up each view in the row by its resource id and casts it to the field's type.
 * Utils.findRequiredViewAsType fails, naming the quoted field, if a view is missing or has another
 * type. unbind drops the target and sets every field to null, and it may run only once per
 * binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.MyGridView;
import com.ad.hdic.touchmore.szxx.view.video.PlayJzvdStd;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class StudentElegantActivity$VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private StudentElegantActivity.VideoListAdapter.ViewHolder target;

  @UiThread
  public StudentElegantActivity$VideoListAdapter$ViewHolder_ViewBinding(StudentElegantActivity.VideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvElegantContent = Utils.findRequiredViewAsType(source, R.id.tv_elegant_content, "field 'tvElegantContent'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);
    target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'vvPlayer'", PlayJzvdStd.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvElegantTime = Utils.findRequiredViewAsType(source, R.id.tv_elegant_time, "field 'tvElegantTime'", TextView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentElegantActivity.VideoListAdapter.ViewHolder target = this.target;
    // A second unbind stops here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the holder no longer points at the row's views.
    target.ivUser = null;
    target.tvUserName = null;
    target.tvElegantContent = null;
    target.gvPic = null;
    target.vvPlayer = null;
    target.videoplayer = null;
    target.llVideo = null;
    target.tvElegantTime = null;
    target.tvLikeIcon = null;
    target.tvLikeTotal = null;
    target.llLike = null;
  }
}
