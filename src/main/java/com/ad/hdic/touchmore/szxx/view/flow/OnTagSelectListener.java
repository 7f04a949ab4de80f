/*
 * Receives each tag click with the clicked position and a copy of all selected positions.
 */
package com.ad.hdic.touchmore.szxx.view.flow;

import java.util.List;

/**
 * 标签选中回调，selectedList为当前全部选中的位置
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
}
