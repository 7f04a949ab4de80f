/*
 * Feeds a flow layout with tag views, one per FlowBean, each showing its flow name. The adapter
 * owns its list: callers add to it or replace it through the two add methods, and both end by
 * notifying observers so the layout redraws. The selected position is a plain field that the
 * layout checks through isSelectedPosition.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.view.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：可以动态添加数据的增强版流式布局的adapter
 */
public class CompleteAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final List<FlowBean> mDataList;
    private final Context mContext;
    /**
     * Starts at 0, so the first item counts as selected until setSelected is called.
     */
    public int position;

    public CompleteAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        tvTag.setText(mDataList.get(position).getFlowName());
        return view;
    }

    //添加数据
    public void onlyAddAll(List<FlowBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    //清空之前的，然后再添加
    public void clearAndAddAll(List<FlowBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    /**
     * Only stores the index and does not call notifyDataSetChanged.
     */
    public void setSelected(int position) {
        this.position = position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position == this.position;
    }
}
