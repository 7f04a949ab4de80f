/*
 * Holds one score item: the points earned, when they were earned, which type they belong to, and
 * that type's daily cap.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 积分明细
 */
public class ScoreGroup {

    private Integer score;
    private String scoreMinute;// 获得时间
    private Integer scoreType;// 积分类型
    /**
     * Comparing score against this cap, for example 5 of 10, shows how much of today's limit the
     * type has used; either value may be null.
     */
    private Integer scoreTotal;// 该类型每日积分上限

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getScoreMinute() {
        return scoreMinute;
    }

    public void setScoreMinute(String scoreMinute) {
        this.scoreMinute = scoreMinute;
    }

    public Integer getScoreType() {
        return scoreType;
    }

    public void setScoreType(Integer scoreType) {
        this.scoreType = scoreType;
    }

    public Integer getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(Integer scoreTotal) {
        this.scoreTotal = scoreTotal;
    }
}
