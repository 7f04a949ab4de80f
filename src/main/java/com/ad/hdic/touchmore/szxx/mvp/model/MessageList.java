/*
 * Holds one page of messages together with the total page count, so a caller can tell whether
 * another page exists.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 消息分页数据
 */
public class MessageList {

    private List<MessageBean> list;
    private int pages;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
