/*
 * Lists activity types as rows, each with an icon glyph and a name. A row is inflated only when no
 * view is passed in; its new holder is stored in the view's tag, and later calls read it back and
 * only refill the text. The name comes from the list item, while the icon is picked by position
 * alone and not by the item.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityType;

import java.util.List;

public class ActivityTypeAdapter extends BaseAdapter {
    /**
     * The list is kept as passed in rather than copied, so the caller's later changes show once
     * the adapter is notified.
     */
    private List<ActivityType> datas;
    private Context mContext;

    @Override
    public int getCount() {
        return datas.size();
    }

    public ActivityTypeAdapter(Context mContext, List<ActivityType> list) {
        this.mContext = mContext;
        this.datas = list;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTypeName.setText(datas.get(position).getName());
        // Positions 0 to 4 get fixed glyph strings. A row at position 5 or later sets no icon, so
        // a reused row keeps the glyph it last showed.
        if (position == 0) {
            holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_all));
        } else if (position == 1) {
            holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_school));
        } else if (position == 2) {
            holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_train));
        } else if (position == 3) {
            holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_meeting));
        } else if (position == 4) {
            holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_elegant));
        }
        // The glyph strings only render as icons in the iconfont asset font, so the typeface is
        // applied on every call, reused rows included.
        Typeface typeface = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
        holder.tvTypeIcon.setTypeface(typeface);
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_type_icon)
        TextView tvTypeIcon;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        /**
         * ButterKnife fills tvTypeIcon and tvTypeName from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
