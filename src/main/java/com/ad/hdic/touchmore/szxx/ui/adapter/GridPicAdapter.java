/*
 * Shows a grid of StyleFile pictures, each image forced to the height given at construction, and
 * opens a larger viewer on tap. getView reuses a holder kept in the tag, applies the height, and
 * uses Glide to load Constants.IMG_URL plus the item's folderPath. It then attaches a click
 * listener that starts LargerImageViewActivity with the whole list and the tapped URL.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.StyleFile;
import com.ad.hdic.touchmore.szxx.ui.activity.common.LargerImageViewActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

/**
 * 图片网格，按传入的高度显示图片
 */
public class GridPicAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StyleFile> list;
    private Context mContext;
    private int height;

    public GridPicAdapter(Context context, List<StyleFile> list, int height) {
        this.mContext = context;
        this.list = list;
        this.height = height;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the StyleFile, and null for
        // positions at or past the end.
        if (position >= getCount()) {
            return null;
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_show_pic, null);
            holder.ivWorkOrder = (ImageView) convertView.findViewById(R.id.iv_work_order);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires the image's parent in item_show_pic to be a LinearLayout. The height
        // is set on every bind so that recycled cells keep the configured size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivWorkOrder.getLayoutParams();
        layoutParams.height = height;
        holder.ivWorkOrder.setLayoutParams(layoutParams);
        String folderPath = list.get(position).getFolderPath();
        if (folderPath != null && holder.ivWorkOrder != null) {
            // frame(1000000) asks Glide for the frame one second in (the value is in microseconds)
            // when the path is a video. icon_block shows on failure.
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000).error(R.mipmap.icon_block).centerCrop())
                    .load(Constants.IMG_URL + folderPath)
                    .into(holder.ivWorkOrder);
        }
        if (holder.ivWorkOrder != null) {
            // A fresh listener is set on each bind so that a recycled cell opens its current
            // position, captured through the final parameter.
            holder.ivWorkOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LargerImageViewActivity.class);
                    // The cast needs the list's runtime class to be Serializable, such as
                    // ArrayList. The whole list travels under the extra "list".
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("url", Constants.IMG_URL + list.get(position).getFolderPath());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivWorkOrder;
    }
}
