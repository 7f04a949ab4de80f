/*
 * Holds one special answering topic: its ids, name, allowed attempts and attempts used.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 专项答题
 */
public class SpecialBean {

    /**
     * Any remaining-attempts check must test for -1 first; with answerCount -1 and useCount 3, a
     * plain useCount >= answerCount comparison would report the topic as used up.
     */
    private Integer answerCount;// 可答次数，-1不限
    private Long broadId;
    private Long id;
    private String name;
    private Integer useCount;// 已答次数

    public Integer getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public Long getBroadId() {
        return broadId;
    }

    public void setBroadId(Long broadId) {
        this.broadId = broadId;
    }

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

    public Integer getUseCount() {
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }
}
