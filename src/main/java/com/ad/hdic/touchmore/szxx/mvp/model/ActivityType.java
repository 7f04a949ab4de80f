/*
 * Id and name pair for one activity type choice. Because id is a boxed Long, the null entry for
 * all types can be told apart from every real id, including 0.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 活动类型，id 为 null 表示“全部”
 */
public class ActivityType {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
