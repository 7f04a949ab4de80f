/*
 * Holds one page of answering records with the total page count, which reads 0 when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 答题记录分页数据
 */
public class TitleRecordModel {

    private List<TitleRecord> list;
    private int pages;

    public List<TitleRecord> getList() {
        return list;
    }

    public void setList(List<TitleRecord> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
