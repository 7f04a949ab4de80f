/*
 * A plain holder for one page of Vote items and the page count sent with it. It has only getters
 * and setters and checks neither field.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 投票/调研列表分页数据
 */
public class VoteModel {

    private List<Vote> list;
    private int pages;

    public List<Vote> getList() {
        return list;
    }

    public void setList(List<Vote> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
