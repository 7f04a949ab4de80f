/*
 * Feeds a ListView of vote and survey entries, where each row shows a picture, a title, start and
 * end times and an action button tinted with the given color. getView either reuses a recycled row
 * through the ViewHolder kept in its tag or inflates item_vote and binds a new holder, then fills
 * every field from the Vote at that position. The button opens VoteWebViewActivity with the
 * activity id, the entry's id, URL and title and the member status. When activityStatus is 2, the
 * button only shows a toast and every row gets the gray background.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.Vote;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.VoteWebViewActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VoteAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The field holds the caller's list itself, so changes the owner makes to it appear only after
     * notifyDataSetChanged.
     */
    private List<Vote> datas;
    private Long activityId;
    /**
     * Passed to Color.parseColor for every row, so it must be in a form that method accepts, such
     * as #RRGGBB; otherwise getView throws IllegalArgumentException.
     */
    private String color;
    private Integer activityStatus;
    private Integer memberStatus;

    public VoteAdapter(Context mContext, List<Vote> datas, Long activityId, String color, Integer activityStatus, Integer memberStatus) {
        this.mContext = mContext;
        this.datas = datas;
        this.activityId = activityId;
        this.color = color;
        this.activityStatus = activityStatus;
        this.memberStatus = memberStatus;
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
    public View getView( int position, View convertView, ViewGroup parent) {
       final ViewHolder holder ;
       // A null convertView means there is no row to recycle; the new holder is stored in the tag
       // so later calls skip the id lookups.
       if(convertView==null){
           convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vote,null);
           holder = new ViewHolder(convertView);
           convertView.setTag(holder);
       }else{
           holder = (ViewHolder) convertView.getTag();
       }
       holder.rlVoteInput.setBackgroundColor(Color.parseColor(color));
       String image = datas.get(position).getTitlePictureUrl();
       // The white icon shows while the image loads and also if loading fails; RESOURCE caching
       // stores the decoded, center-cropped result on disk.
       RequestOptions options = new RequestOptions()
                 .centerCrop()
                 .placeholder(R.mipmap.icon_white)
                 .error(R.mipmap.icon_white)
                 .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
       Glide.with(mContext).load(image).apply(options).into(holder.ivVote);
       holder.tvVoteTitle.setText(datas.get(position).getVoteResearchTitle());
       holder.tvStartTime.setText("开始时间："+datas.get(position).getVoteCreateTime());
       holder.tvEndTime.setText("截止时间："+datas.get(position).getVoteEndTime());
       Integer type = datas.get(position).getVoteResearchType();
       // Type 1 sets the vote label and any other non-null type sets the survey label; a null type
       // leaves the label as it was.
       if (type!=null) {
           if (type==1) {
               holder.tvVoteInput.setText("去投票");
           } else {
               holder.tvVoteInput.setText("参与调研");
           }
       }
       // A new listener is set on every getView call and reads datas.get(position) only at click
       // time, so a recycled row's button acts for the position it now shows.
       holder.rlVoteInput.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (activityStatus!=2) {
                   Intent intent = new Intent(mContext, VoteWebViewActivity.class);
                   intent.putExtra("activityId", activityId);
                   intent.putExtra("voteResearchId", datas.get(position).getId());
                   intent.putExtra("appUrl", datas.get(position).getAppUrl());
                   intent.putExtra("voteResearchTitle", datas.get(position).getVoteResearchTitle());
                   intent.putExtra("onlyresult", 2);
                   intent.putExtra("memberStatus", memberStatus);
                   mContext.startActivity(intent);
               }else {
                   Util.showToast(mContext,"该活动已结束!");
               }
           }
       });
       // Both branches set a background, so a recycled row never keeps the other one.
       if (activityStatus!=2){
           holder.rlVote.setBackgroundResource(R.drawable.shape_bottom_white);
       }else {
           holder.rlVote.setBackgroundResource(R.drawable.shape_bottom_gray);
       }
        return convertView;
    }
    /**
     * Holds the row's views so a reused row needs no new lookups; ButterKnife.bind fills the
     * annotated fields from mView through VoteAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder{
        @BindView(R.id.tv_vote_title)
        TextView tvVoteTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_vote_input)
        TextView tvVoteInput;
        @BindView(R.id.rl_vote_input)
        RoundRelativeLayout rlVoteInput;
        @BindView(R.id.iv_vote)
        ImageView ivVote;
        @BindView(R.id.rl_vote)
        RelativeLayout rlVote;

        ViewHolder(View mView){
            ButterKnife.bind(this,mView);
        }
    }
}
