/*
 * Carries the carousel entries as one list with no page count. The list is null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 首页轮播列表
 */
public class BroadcastModel {

    private List<BroadcastBean> list;

    public List<BroadcastBean> getList() {
        return list;
    }

    public void setList(List<BroadcastBean> list) {
        this.list = list;
    }
}
