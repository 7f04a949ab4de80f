/*
 * Holds one page of CourseBean items with two page-related counts.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 课程列表分页数据
 */
public class CourseModel {

    private List<CourseBean> list;
    /**
     * Primitive, so it reads 0 when not set.
     */
    private int pages;
    /**
     * A separate int from pages, set and read on its own, so callers must use the one their data
     * fills.
     */
    private int totalPage;

    public List<CourseBean> getList() {
        return list;
    }

    public void setList(List<CourseBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
