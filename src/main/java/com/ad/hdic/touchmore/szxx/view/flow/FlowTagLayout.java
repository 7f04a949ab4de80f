/*
 * Lays out views from a ListAdapter left to right and wraps to a new line when the next view would
 * pass the available width. reloadData rebuilds every child whenever the adapter is set or reports
 * a change, and it resets the selection each time. The selection is kept as child indices in
 * mCheckedList and mirrored with setSelected; onTagClick updates it by check mode and reports a
 * copy to OnTagSelectListener. onMeasure and onLayout use the same greedy wrapping rule, and the
 * layout-params overrides make sure every child has MarginLayoutParams.
 */
package com.ad.hdic.touchmore.szxx.view.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由ListAdapter提供，一行放不下时换行。
 * 选中的标签setSelected(true)，标签背景用selector区分选中状态。
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * 不可选
     */
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    /**
     * 单选
     */
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /**
     * 多选
     */
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Set with one of the three constants; on clicks, any other value behaves like NONE.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Holds child indices, which equal adapter positions because reloadData removes all children
     * and adds them back in adapter order.
     */
    private final List<Integer> mCheckedList = new ArrayList<>();

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any change rebuilds every tag and drops the current selection; only the adapter's
            // OnInitSelectedPosition can restore it.
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Detaching from the old adapter stops its changes from rebuilding this layout.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * 按适配器重建全部标签，初始选中由适配器的OnInitSelectedPosition决定
     */
    private void reloadData() {
        removeAllViews();
        mCheckedList.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so every tag is a new view on each rebuild.
            final View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (!(params instanceof MarginLayoutParams)) {
                // 条目布局不带父布局参数时，标签之间留出间距
                MarginLayoutParams margin = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // 10dp in pixels, e.g. 20 px at density 2. Params that are not MarginLayoutParams
                // are replaced entirely, so their width and height become wrap_content.
                int space = (int) (10 * getResources().getDisplayMetrics().density);
                margin.rightMargin = space;
                margin.bottomMargin = space;
                params = margin;
            }
            addView(child, params);
            if (mAdapter instanceof OnInitSelectedPosition
                    && mTagCheckMode != FLOW_TAG_CHECKED_NONE
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                // In single mode each later initially selected position replaces the earlier one,
                // so only the last stays selected.
                if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                    clearChecked();
                }
                mCheckedList.add(i);
                child.setSelected(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(child, position);
                }
            });
        }
    }

    private void clearChecked() {
        for (Integer checked : mCheckedList) {
            // Relies on the stored values being child indices.
            View view = getChildAt(checked);
            if (view != null) {
                view.setSelected(false);
            }
        }
        mCheckedList.clear();
    }

    private void onTagClick(View child, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // 单选：点击的标签选中，其余取消
            clearChecked();
            // Clicking the tag that is already selected keeps it selected instead of toggling it
            // off.
            mCheckedList.add(position);
            child.setSelected(true);
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            if (mCheckedList.contains(position)) {
                // Integer.valueOf makes remove() delete by value; remove(int) would delete by list
                // index.
                mCheckedList.remove(Integer.valueOf(position));
                child.setSelected(false);
            } else {
                mCheckedList.add(position);
                child.setSelected(true);
            }
        }
        if (mOnTagSelectListener != null) {
            // The listener gets a copy, so it can't change the internal list. It is also called in
            // NONE mode, with an empty list.
            mOnTagSelectListener.onItemSelect(this, position, new ArrayList<>(mCheckedList));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an unspecified width nothing wraps, so all tags stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent spec minus padding and its own margins,
            // with no width counted as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check puts an oversized tag at the start of a line rather than
            // leaving an empty line before it. Example: max 300 and tags 120 wide put two on the
            // first line (240), and the third starts a new line because 360 > 300; usedWidth is
            // 240.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last open line, which the loop never adds to the totals.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // AT_MOST shrinks the width to the widest line plus padding, capped by the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : totalHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must repeat onMeasure's line breaks. When AT_MOST shrinks the width to the widest line,
        // no line that fitted before goes over it, so the breaks stay the same.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + childWidth > maxLineWidth && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins surround the child and are counted in lineHeight, so each line is as tall as
            // its tallest tag plus margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides make every child carry MarginLayoutParams, which onMeasure and onLayout cast
     * to; because checkLayoutParams rejects other types, addView converts them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
