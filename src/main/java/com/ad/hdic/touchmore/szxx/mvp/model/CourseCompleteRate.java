/*
 * Holds the user's completion rate and rank as boxed Integers. Either can be null and must be
 * checked before unboxing or formatting.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 本人必修课完成率及排名
 */
public class CourseCompleteRate {

    private Integer completeRate;
    private Integer rank;

    public Integer getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(Integer completeRate) {
        this.completeRate = completeRate;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
