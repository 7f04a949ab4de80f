/*
 * Holds answering statistics: a count as an Integer and a score as a Long, both null when absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 答题统计
 */
public class TitleInfo {

    private Integer count;
    private Long score;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }
}
