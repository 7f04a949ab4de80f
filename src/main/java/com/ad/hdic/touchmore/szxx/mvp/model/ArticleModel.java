/*
 * Holds one page of articles: list carries the entries and pages carries a page count.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 资讯列表分页数据
 */
public class ArticleModel {

    private List<ArticleBean> list;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int pages;

    public List<ArticleBean> getList() {
        return list;
    }

    public void setList(List<ArticleBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
