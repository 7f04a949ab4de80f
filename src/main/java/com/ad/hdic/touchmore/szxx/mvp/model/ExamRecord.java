/*
 * Holds the hand-in time and Long id of one exam record in a list, with the id usable to match an
 * ExamMsg.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 考试记录列表项
 */
public class ExamRecord {

    private String handTime;
    private Long id;

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
