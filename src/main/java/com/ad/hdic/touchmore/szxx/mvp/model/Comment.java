/*
 * Holds one page of comments. resultVos holds the entries, while pages and total are primitive
 * ints that read 0 when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 评论列表分页数据
 */
public class Comment {

    private int pages;
    private List<CommentModel> resultVos;
    /**
     * Unlike the page count, total carries an overall count, so the two are set and read
     * separately.
     */
    private int total;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CommentModel> getResultVos() {
        return resultVos;
    }

    public void setResultVos(List<CommentModel> resultVos) {
        this.resultVos = resultVos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
