/*
 * Holds one page of learner study situations with the total page count, which reads 0 when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 学习情况列表分页数据
 */
public class StudyModel {

    private List<StudySituation> list;
    private int pages;

    public List<StudySituation> getList() {
        return list;
    }

    public void setList(List<StudySituation> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
