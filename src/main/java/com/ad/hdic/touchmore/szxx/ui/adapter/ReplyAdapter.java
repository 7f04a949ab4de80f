/*
 * Lists comment replies as rows that show the author's name and the reply text. It reads straight
 * from the caller's List of CommentVos, so counts and rows follow that list. getView reuses a
 * recycled row's ViewHolder from its tag, and ButterKnife fills the holder's fields when the row
 * is first inflated. The colour of the name depends on the user status.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentVos;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommentVos> datas;

    public ReplyAdapter(Context mContext, List<CommentVos> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the element at position; List.get throws for positions outside the list.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommentVos vos=datas.get(position);
        String username=vos.getUsername();
        // A null name becomes empty text, so a recycled row does not keep showing the previous
        // author.
        if (username!=null){
            holder.tvUserName.setText(username);
        }else {
            holder.tvUserName.setText("");
        }

        Integer userStatus=datas.get(position).getUserStatus();
        if (userStatus!=null){
            // Status -1 shows the name in color_9b9b9b; any other non-null status uses
            // color_2d73ba.
            if (userStatus==-1){
                holder.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            }else {
                holder.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_2d73ba));
            }
        }

        String commentText=vos.getCommentText();
        if (commentText!=null){
            // The reply text gets a ": " prefix so that it reads as "name: text" next to the name
            // view.
            holder.tvCommentMsg.setText(": "+commentText);
        }
        return convertView;
    }

    /**
     * Fields are package-private so that ButterKnife can assign them.
     */
    class ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
