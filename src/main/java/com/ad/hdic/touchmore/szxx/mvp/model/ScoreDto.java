/*
 * Holds one page of score rankings with the page count and the overall total; both counts are
 * primitive, so they read 0 when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 积分排行列表
 */
public class ScoreDto {

    /**
     * Contains only the entries of this page.
     */
    private List<ScoreRank> list;
    private int pages;
    private int total;

    public List<ScoreRank> getList() {
        return list;
    }

    public void setList(List<ScoreRank> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
