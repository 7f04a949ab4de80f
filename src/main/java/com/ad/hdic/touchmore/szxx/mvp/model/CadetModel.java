/*
 * Holds one page of CadetStyle posts. The primitive pages count reads 0 when not set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 学员风采分页数据
 */
public class CadetModel {

    private List<CadetStyle> list;
    private int pages;

    public List<CadetStyle> getList() {
        return list;
    }

    public void setList(List<CadetStyle> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
