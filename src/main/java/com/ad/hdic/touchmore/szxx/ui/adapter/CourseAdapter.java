/*
 * Fills a list of course rows from CourseBean items, one inflated item_course layout per row, and
 * reuses recycled rows through a ViewHolder kept as the view tag. For each row, getView reads the
 * bean and toggles badges for compulsory, pinned and completed courses. It also shows a deadline
 * line coloured by how planFinishTime compares with today, a cover image loaded with Glide, and a
 * video count. The activityStatus given at construction picks one background for every row.
 * Visibility is set in both branches of each check, so a recycled row does not keep the previous
 * item's badges.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 课程列表
 */

public class CourseAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller's edits to this list show up after
     * notifyDataSetChanged. getCount and getView index straight into it.
     */
    private List<CourseBean> datas;
    private Context mContext;
    /**
     * Row background switch: the value 2 selects shape_bottom_gray, and any other value selects
     * shape_bottom_white, for all rows alike.
     */
    private Integer activityStatus;

    public CourseAdapter(Context mContext, List<CourseBean> datas, Integer activityStatus) {
        this.mContext = mContext;
        this.datas = datas;
        this.activityStatus = activityStatus;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the course itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 判断是否有缓存
        if (convertView == null) {
            // The row is inflated with a null parent, so the root's layout params from item_course
            // are not resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
            // The holder binds all views once here. Recycled rows take it back from the tag
            // instead of searching the hierarchy again.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Forced visible on every bind so that a recycled row always shows its content block.
        holder.rlSubject.setVisibility(View.VISIBLE);
        //设置字体图标
        Typeface iconfont = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
        holder.tvVideoIcon.setTypeface(iconfont);
        holder.tvDeadlineIcon.setTypeface(iconfont);
        FontUtil.setOcticons(holder.tvVideoIcon);   //设置视频字体图标
        FontUtil.setOcticons(holder.tvVideoTime);
        holder.tvLearnTitle.setText(datas.get(position).getName());
        String itemName = datas.get(position).getItemName();
        if (itemName != null) {
            holder.tvLearnType.setText(itemName);
        }
        //是否是必修课
        boolean meCompulsory = datas.get(position).isMeCompulsory();
        String planFinishTime = datas.get(position).getPlanFinishTime();
        boolean meComplement = datas.get(position).isMeComplement();
        // The deadline line appears only for compulsory courses. For optional ones, the else
        // branch hides both the compulsory badge and the deadline.
        if (meCompulsory) {
            holder.tvLearnCompulsory.setVisibility(View.VISIBLE);
            // Shown first and hidden again below when planFinishTime is null or empty, so the
            // final state depends only on this item.
            holder.llDeadlineTime.setVisibility(View.VISIBLE);
            if (meComplement) { //学习完成
                if (planFinishTime != null) {
                    if (!"".equals(planFinishTime)) {
                        // For a finished course the date is shown as given. Below, both the icon
                        // and the date turn colour_9b9b9b whether or not the date has passed.
                        holder.tvDeadlineTime.setText(planFinishTime);
                    } else {
                        holder.llDeadlineTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.llDeadlineTime.setVisibility(View.GONE);
                }
                //设置图标的颜色
                holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                //设置时间的颜色
                holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            } else { //学习没有完成
                if (planFinishTime != null) {
                    if (!"".equals(planFinishTime)) {
                        // The same-day test is plain string equality with Util.getCurrentTime().
                        // It matches only when planFinishTime uses exactly that text format; any
                        // other text falls through to getCompareToDate.
                        holder.tvDeadlineTime.setText(planFinishTime);
                        //结束时间与当前时间比较
                        if (planFinishTime.equals(Util.getCurrentTime())) { //当天
                            //设置图标的颜色
                            holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                            //设置时间的颜色
                            holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                        } else {
                            // The sign picks the colour: a negative result gives colour_f46c6c and
                            // a positive one gives colour_409eff. A result of zero sets no colour
                            // here.
                            Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                            if (compareToDate < 0) {   //结束时间 < 当前时间
                                //设置图标的颜色
                                holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                //设置时间的颜色
                                holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                            } else if (compareToDate > 0) {  //结束时间 > 当前时间
                                //设置图标的颜色
                                holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                //设置时间的颜色
                                holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                            }
                        }
                    } else {
                        holder.llDeadlineTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.llDeadlineTime.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tvLearnCompulsory.setVisibility(View.GONE);
            holder.llDeadlineTime.setVisibility(View.GONE);
        }
        // The pinned badge shows only when topOne is exactly 1; null and any other number hide it.
        Integer topOne = datas.get(position).getTopOne();
        if (topOne != null) {
            if (topOne == 1) {  //置顶
                holder.tvLearnTop.setVisibility(View.VISIBLE);
            } else {
                holder.tvLearnTop.setVisibility(View.GONE);
            }
        } else {
            holder.tvLearnTop.setVisibility(View.GONE);
        }
        // The completion badge follows meComplement on its own, whether or not the course is
        // compulsory.
        if (meComplement) {  //学习完成
            holder.tvLearnComplete.setVisibility(View.VISIBLE);
        } else {
            holder.tvLearnComplete.setVisibility(View.GONE);
        }

        String titlePicture = datas.get(position).getTitlePicture();
        // Only null hides the cover area. The picture string goes to Glide unchanged, with no
        // Constants.IMG_URL prefix.
        if (titlePicture != null) {
            holder.llRight.setVisibility(View.VISIBLE);
            // icon_white shows while the image loads and on failure. RESOURCE disk caching stores
            // the centre-cropped result rather than the original download.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.icon_white)
                    .error(R.mipmap.icon_white)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(titlePicture)
                    .apply(options)
                    .into(holder.ivLearn);
        } else {
            holder.llRight.setVisibility(View.GONE);
        }

        Integer videoNumbers = datas.get(position).getVideoNumbers(); //视频的数量
        if (videoNumbers != null) {
            // The count badge appears only for more than one video: 3 shows "3", while 1, 0 or
            // null hide llVideo.
            if (videoNumbers > 1) {
                holder.llVideo.setVisibility(View.VISIBLE);
                // Adding "" turns the number into text; an int passed straight to setText would be
                // read as a string resource id.
                holder.tvVideoTime.setText(videoNumbers + "");
            } else {
                holder.llVideo.setVisibility(View.GONE);
            }
        } else {
            holder.llVideo.setVisibility(View.GONE);
        }

        if (activityStatus != 2) {
            holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_white);
        } else {
            holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_gray);
        }
        return convertView;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor. The fields must stay
     * non-private so the binding class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.rl_shade)
        RelativeLayout rlShade;
        @BindView(R.id.iv_shade)
        ImageView ivShade;
        @BindView(R.id.tv_deadline_icon)
        TextView tvDeadlineIcon;
        @BindView(R.id.tv_deadline_time)
        TextView tvDeadlineTime;
        @BindView(R.id.ll_deadline_time)
        LinearLayout llDeadlineTime;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;
        @BindView(R.id.tv_learn_top)
        TextView tvLearnTop;
        @BindView(R.id.tv_learn_type)
        TextView tvLearnType;
        @BindView(R.id.tv_learn_complete)
        TextView tvLearnComplete;
        @BindView(R.id.tv_video_icon)
        TextView tvVideoIcon;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_course_top)
        RelativeLayout rlCourseTop;
        @BindView(R.id.rl_subject)
        RelativeLayout rlSubject;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_learn_title)
        TextView tvLearnTitle;
        @BindView(R.id.tv_learn_compulsory)
        TextView tvLearnCompulsory;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.iv_learn)
        ImageView ivLearn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
