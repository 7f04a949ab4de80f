/*
 * One page of activity list data: the entries plus the total page count. pages is a primitive, so
 * it reads 0 when the data lacks it.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 活动列表分页数据
 */
public class ActivityModel {

    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<Activity> list;
    private int pages;

    public List<Activity> getList() {
        return list;
    }

    public void setList(List<Activity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
