/*
 * Holds the caller's completion rate as a primitive double and the rank as a nullable Integer, so
 * an absent rate reads 0.0 but an absent rank reads null.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 本人完成率及排名
 */
public class SelfCourse {

    private double completeRate;
    private Integer rank;

    public double getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(double completeRate) {
        this.completeRate = completeRate;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
