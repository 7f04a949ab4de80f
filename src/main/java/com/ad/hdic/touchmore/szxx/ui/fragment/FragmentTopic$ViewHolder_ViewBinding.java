/*
 * Attaches the views of one course row (item_course) to the fields of a FragmentTopic.ViewHolder,
 * and later clears them. The constructor looks up each id in the row view, checks its type and
 * assigns it directly to the holder. unbind reverses this field by field and nulls the target, so
 * a binding can be released only once.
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

public class FragmentTopic$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Target holder. Set to null on unbind so that a repeated unbind can be detected.
     */
    private FragmentTopic.ViewHolder target;

    @UiThread
    public FragmentTopic$ViewHolder_ViewBinding(FragmentTopic.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has a different class.
        // That is why every field listed here must exist in item_course.
        target.rlCourseTop = Utils.findRequiredViewAsType(source, R.id.rl_course_top, "field 'rlCourseTop'", RelativeLayout.class);
        target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
        target.ivLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
        target.tvVideoIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_icon, "field 'tvVideoIcon'", TextView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        // This R.id.ll_right is looked up inside the course row, so it is a different view from
        // the fragment's own llRight in fragment_topic.
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvLearnCompulsory = Utils.findRequiredViewAsType(source, R.id.tv_learn_compulsory, "field 'tvLearnCompulsory'", TextView.class);
        target.tvLearnComplete = Utils.findRequiredViewAsType(source, R.id.tv_learn_complete, "field 'tvLearnComplete'", TextView.class);
        target.tvLearnType = Utils.findRequiredViewAsType(source, R.id.tv_learn_type, "field 'tvLearnType'", TextView.class);
        target.tvDeadlineIcon = Utils.findRequiredViewAsType(source, R.id.tv_deadline_icon, "field 'tvDeadlineIcon'", TextView.class);
        target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
        target.llDeadlineTime = Utils.findRequiredViewAsType(source, R.id.ll_deadline_time, "field 'llDeadlineTime'", LinearLayout.class);
        target.tvLearnTop = Utils.findRequiredViewAsType(source, R.id.tv_learn_top, "field 'tvLearnTop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTopic.ViewHolder target = this.target;
        // Guards against a double unbind by throwing instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCourseTop = null;
        target.tvLearnTitle = null;
        target.ivLearn = null;
        target.tvVideoIcon = null;
        target.tvVideoTime = null;
        target.llVideo = null;
        target.llRight = null;
        target.rlTop = null;
        target.tvLearnCompulsory = null;
        target.tvLearnComplete = null;
        target.tvLearnType = null;
        target.tvDeadlineIcon = null;
        target.tvDeadlineTime = null;
        target.llDeadlineTime = null;
        target.tvLearnTop = null;
    }
}
