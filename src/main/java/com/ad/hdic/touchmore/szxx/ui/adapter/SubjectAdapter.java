/*
 * Supplies tag views for a flow layout, one item_flow view per FlowBean showing its name, and
 * records one selected index. The list starts empty and is filled through onlyAddAll or
 * clearAndAddAll, each of which calls notifyDataSetChanged. isSelectedPosition answers the
 * OnInitSelectedPosition query by comparing with the index stored by setSelected.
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
 * Flowlayout 类别适配器
 */
public class SubjectAdapter extends BaseAdapter implements OnInitSelectedPosition {

	/**
	 * Defaults to 0, so the first item counts as selected until setSelected is called.
	 */
	public int position;
	private final List<FlowBean> mDataList;
	private final Context mContext;

	public SubjectAdapter(Context context) {
		this.mContext = context;
		this.mDataList = new ArrayList<FlowBean>();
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
		// A new view is inflated on every call, and convertView is ignored.
		convertView = LayoutInflater.from(mContext).inflate(
				R.layout.item_flow, null);
		TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
		textView.setText(mDataList.get(position).getFlowName());
		return convertView;
	}

	/**
	 * 仅添加数据
	 */
	public void onlyAddAll(List<FlowBean> list) {
		mDataList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空之前的数据，添加新的
	 */
	public void clearAndAddAll(List<FlowBean> list) {
		// Reuses onlyAddAll, so the change is announced once, after the list has been both cleared
		// and refilled.
		mDataList.clear();
		onlyAddAll(list);
	}

	public void setSelected(int position) {
		this.position = position;
	}

	@Override
	public boolean isSelectedPosition(int position) {
		return position == this.position;
	}

}
