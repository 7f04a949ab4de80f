/*
 * Holds a completion-rate ranking list with the total item count; total is primitive and reads 0
 * when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 完成率排行列表
 */
public class RateBeanList {

    private List<CourseRateBean> list;
    private int total;

    public List<CourseRateBean> getList() {
        return list;
    }

    public void setList(List<CourseRateBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
