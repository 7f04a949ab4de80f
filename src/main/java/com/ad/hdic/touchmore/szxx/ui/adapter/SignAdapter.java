/*
 * Shows sign-in entries as rows with a title, a valid time range and a place. Each row switches
 * between a sign-in panel and a success panel by the entry's check status. Rows are inflated once
 * and reused through a ButterKnife-filled ViewHolder kept in the view's tag. One colour string,
 * given at construction, tints the sign-in panel of every row.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.Sign;
import com.ad.hdic.touchmore.szxx.view.RoundRelativeLayout;

import java.util.List;

public class SignAdapter extends BaseAdapter {
    private Context mContext;
    private List<Sign> datas;
    /**
     * Colour string for every row's rl_sign background; it must parse with Color.parseColor, which
     * throws for text it cannot read.
     */
    private String color;

    public SignAdapter(Context mContext, List<Sign> datas, String color) {
        this.mContext = mContext;
        this.datas = datas;
        this.color = color;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loads the iconfont.ttf asset so that tv_sign_icon can draw icon glyphs from that font;
        // Typeface.createFromAsset throws if the asset is missing.
        Typeface fromAsset = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
        holder.tvSignIcon.setTypeface(fromAsset);
        holder.rlSign.setBackgroundColor(Color.parseColor(color));
        holder.tvSignTitle.setText(datas.get(position).getCheckTitle());
        // Example: a start of "08:00" and an end of "09:00" display as 时间：08:00 ~ 09:00.
        holder.tvSignTime.setText("时间：" + datas.get(position).getValidStartTime() + " ~ " + datas.get(position).getValidEndTime());
        holder.tvSignAddress.setText("地点：" + datas.get(position).getCheckSite());
        Integer checkStatus = datas.get(position).getCheckStatus();
        if (checkStatus != null) {
            // Status 1 shows only the success panel; any other non-null value shows only the
            // sign-in panel.
            if (checkStatus == 1) {
                holder.rlSignSuccess.setVisibility(View.VISIBLE);
                holder.rlSign.setVisibility(View.GONE);
            } else {
                holder.rlSignSuccess.setVisibility(View.GONE);
                holder.rlSign.setVisibility(View.VISIBLE);
            }
        }
        holder.llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Field names match the layout ids, and the binding class assigns them by those ids.
     */
    class ViewHolder {
        @BindView(R.id.tv_sign_title)
        TextView tvSignTitle;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.tv_sign_address)
        TextView tvSignAddress;
        @BindView(R.id.tv_sign_icon)
        TextView tvSignIcon;
        @BindView(R.id.ll_scan)
        LinearLayout llScan;
        @BindView(R.id.rl_sign)
        RoundRelativeLayout rlSign;
        @BindView(R.id.rl_sign_success)
        RelativeLayout rlSignSuccess;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
