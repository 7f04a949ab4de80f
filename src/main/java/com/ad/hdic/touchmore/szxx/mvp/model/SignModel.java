/*
 * Holds one page of check-in items with the total page count, which reads 0 when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 签到列表分页数据
 */
public class SignModel {

    private List<Sign> list;
    private int pages;

    public List<Sign> getList() {
        return list;
    }

    public void setList(List<Sign> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
