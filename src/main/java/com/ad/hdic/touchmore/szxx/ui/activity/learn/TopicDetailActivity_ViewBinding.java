/*
 * Binds the views of a topic detail screen into the fields of a TopicDetailActivity and routes
 * taps on six of them to its single onClick(View) method, which must tell them apart by view id.
 * The constructor looks up each id under a source view and casts it to the field's type. For
 * clickable views it also installs a debouncing listener and keeps the view in a private field.
 * unbind() later reverses this: it clears every field it filled and detaches those six listeners,
 * and it may be called only once per binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private TopicDetailActivity target;

  /**
   * Each View field below remembers one view that received a click listener, so unbind() can
   * remove exactly those listeners; this one holds the view found for R.id.ll_collect.
   */
  private View view2131230993;

  private View view2131231229;

  private View view2131231159;

  private View view2131231158;

  private View view2131231007;

  private View view2131231559;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; the activity's content view must already be set when this runs.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the quoted field description in its
   * message, if the id is missing under source or the view has another class. A layout change that
   * drops or retypes one of these ids therefore fails here rather than at the field's first use.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.tvLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_icon, "field 'tvLeftIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
    target.progressComplete = Utils.findRequiredViewAsType(source, R.id.progress_complete, "field 'progressComplete'", CBProgressBar.class);
    target.tvProgressComplete = Utils.findRequiredViewAsType(source, R.id.tv_progress_complete, "field 'tvProgressComplete'", TextView.class);
    target.tvProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_progress_total, "field 'tvProgressTotal'", TextView.class);
    target.tvCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_collect_icon, "field 'tvCollectIcon'", TextView.class);
    // For a view that is both a field and a click target, the untyped view is fetched first so the
    // same instance can be cast into the field, stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131230993 = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views end in the same target.onClick, which receives the tapped view
        // so the activity can branch on its id.
        target.onClick(p0);
      }
    });
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.tvLikeTotal = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tvLikeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRightShow = Utils.findRequiredViewAsType(source, R.id.ll_right_show, "field 'llRightShow'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvShowHide = Utils.findRequiredViewAsType(source, R.id.tv_show_hide, "field 'tvShowHide'", TextView.class);
    target.tvShowIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_icon, "field 'tvShowIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onClick'");
    target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back_top, "field 'rlBackTop' and method 'onClick'");
    target.rlBackTop = Utils.castView(view, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLeftTopIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_top_icon, "field 'tvLeftTopIcon'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.tvDiscussIcon = Utils.findRequiredViewAsType(source, R.id.tv_discuss_icon, "field 'tvDiscussIcon'", TextView.class);
    target.tvDiscussTotal = Utils.findRequiredViewAsType(source, R.id.tv_discuss_total, "field 'tvDiscussTotal'", TextView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    // tv_publish is the only TextView among the click targets; the other five are layouts.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llDiscussShow = Utils.findRequiredViewAsType(source, R.id.ll_discuss_show, "field 'llDiscussShow'", LinearLayout.class);
    target.rlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
    target.tvReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tvReadTotal'", TextView.class);
  }

  /**
   * Must only run on a binding whose constructor finished, because the stored click views are
   * dereferenced below without null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and throws even if this call stops partway.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Any activity
    // code that touches these fields afterwards gets a NullPointerException.
    target.mScrollableLayout = null;
    target.tvLeftIcon = null;
    target.tvTitle = null;
    target.tvProgressTitle = null;
    target.progressComplete = null;
    target.tvProgressComplete = null;
    target.tvProgressTotal = null;
    target.tvCollectIcon = null;
    target.llCollect = null;
    target.tvLikeIcon = null;
    target.tvLikeTotal = null;
    target.llLike = null;
    target.llRightShow = null;
    target.tvContent = null;
    target.tvShowHide = null;
    target.tvShowIcon = null;
    target.rlShow = null;
    target.llTopView = null;
    target.llBar = null;
    target.rlBack = null;
    target.mTabTl = null;
    target.layout = null;
    target.viewpager = null;
    target.rlBackTop = null;
    target.rlTitle = null;
    target.tvLeftTopIcon = null;
    target.tvTitleName = null;
    target.llTop = null;
    target.ivTop = null;
    target.etDiscuss = null;
    target.tvDiscussIcon = null;
    target.tvDiscussTotal = null;
    target.llDiscuss = null;
    target.tvPublish = null;
    target.llRight = null;
    target.llDiscussShow = null;
    target.rlDiscuss = null;
    target.tvReadTotal = null;

    // Setting each listener to null breaks the path from the view back to target through the
    // anonymous listener; the order of these pairs does not matter.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
  }
}
