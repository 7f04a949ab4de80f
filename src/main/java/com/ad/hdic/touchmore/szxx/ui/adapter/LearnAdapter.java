/*
 * Fills an article list from ArticleBean items using the item_learn row and a ViewHolder kept in
 * the tag. For each row, getView sets the title, coloured by read status, along with the pinned
 * badge and the update date. It then uses folderPath to decide between a still image and a video
 * preview, and lets articleType have the last word on the video marker and its duration.
 * activityStatus, fixed at construction, picks the same background for all rows.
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
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 文章列表
 */
public class LearnAdapter extends BaseAdapter {

    private List<ArticleBean> datas;
    private Context mContext;

    /**
     * The value 2 selects shape_bottom_gray for every row; any other value selects
     * shape_bottom_white.
     */
    private Integer activityStatus;

    public LearnAdapter(Context mContext, List<ArticleBean> datas, Integer activityStatus) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 判断是否有缓存
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置字体图标
        Typeface iconfont = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
        holder.tvVideoIcon.setTypeface(iconfont);
        holder.tvLearnTitle.setText(datas.get(position).getArticleTitle());

        // The title colour is set in both branches so that a recycled row never keeps the previous
        // article's read state.
        if (datas.get(position).isReadStatus()) {   //已经读过
            holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d7278));
        } else {
            holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
        }

        ArticleBean articleBean = datas.get(position);
        //是否置顶
        Integer topOne = articleBean.getTopOne();
        if (topOne != null) {
            if (topOne == 1) {  //置顶
                holder.tvLearnTop.setVisibility(View.VISIBLE);
            } else {
                holder.tvLearnTop.setVisibility(View.GONE);
            }
        } else {
            holder.tvLearnTop.setVisibility(View.GONE);
        }

        holder.tvLearnTime.setText(articleBean.getUpdateDate());
        String folderPath = articleBean.getFolderPath();
        // A null or empty folderPath hides both the picture area and the video marker.
        if (folderPath != null) {
            if (!"".equals(folderPath)) {
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                holder.llRight.setVisibility(View.VISIBLE);
                // These are substring checks anywhere in the path, not only at its end.
                // "x/pic.png" counts as an image, while "x/clip.mp4" matches none and is handled
                // as a video.
                if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif") || folderPath.contains("jpeg")
                        || folderPath.contains("bmp") || folderPath.contains("tiff") || folderPath.contains("pcx")) {
                    holder.llVideo.setVisibility(View.GONE);
                    // Paths that contain http are loaded as they are. Other paths are relative and
                    // get Constants.IMG_URL in front.
                    if (folderPath.contains("http")) {
                        Glide.with(mContext)
                                .load(folderPath)
                                .apply(options)
                                .into(holder.ivLearn);
                    } else {
                        Glide.with(mContext)
                                .load(Constants.IMG_URL + folderPath)
                                .apply(options)
                                .into(holder.ivLearn);
                    }

                } else {
                    // Non-image paths are loaded asBitmap, so Glide decodes a single still from
                    // the file to use as the thumbnail.
                    holder.llVideo.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Constants.IMG_URL + datas.get(position).getFolderPath())
                            .apply(options)
                            .into(holder.ivLearn);
                }
            } else {
                holder.llVideo.setVisibility(View.GONE);
                holder.llRight.setVisibility(View.GONE);
            }
        } else {
            holder.llVideo.setVisibility(View.GONE);
            holder.llRight.setVisibility(View.GONE);
        }
        String articleType = datas.get(position).getArticleType();
        // articleType is checked after the folderPath branches and overrides llVideo. "0" hides
        // it, "1" shows it even when there is no picture path, and null or any other value keeps
        // the earlier choice.
        if (articleType != null) {
            if ("0".equals(articleType)) { //图文
                holder.llVideo.setVisibility(View.GONE);
            } else if ("1".equals(articleType)) {    //视频
                holder.llVideo.setVisibility(View.VISIBLE);
                String videoTime = datas.get(position).getVideoTime();
                if (videoTime != null) {
                    if (!"".equals(videoTime)) {
                        // videoTime must be whole-number text, because Long.parseLong throws
                        // NumberFormatException otherwise. Util.getUserTime turns that number into
                        // the duration that is displayed.
                        String userTime = Util.getUserTime(Long.parseLong(videoTime));
                        holder.tvVideoTime.setText(userTime);
                    }
                }

            }
        }

        if (activityStatus != 2) {
            holder.rlLearn.setBackgroundResource(R.drawable.shape_bottom_white);
        } else {
            holder.rlLearn.setBackgroundResource(R.drawable.shape_bottom_gray);
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. They must stay non-private so the
     * binding class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.tv_video_icon)
        TextView tvVideoIcon;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_learn_title)
        TextView tvLearnTitle;
        @BindView(R.id.iv_learn)
        ImageView ivLearn;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_learn_top)
        TextView tvLearnTop;
        @BindView(R.id.tv_learn_department)
        TextView tvLearnDepartment;
        @BindView(R.id.tv_learn_time)
        TextView tvLearnTime;
        @BindView(R.id.rl_learn)
        RelativeLayout rlLearn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
