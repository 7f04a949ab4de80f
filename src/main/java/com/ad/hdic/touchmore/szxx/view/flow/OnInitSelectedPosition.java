/*
 * FlowTagLayout asks this for each position on every rebuild, and only when selection is enabled.
 */
package com.ad.hdic.touchmore.szxx.view.flow;

/**
 * 由适配器实现，告诉FlowTagLayout哪些标签初始为选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
