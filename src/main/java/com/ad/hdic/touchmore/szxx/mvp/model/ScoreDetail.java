/*
 * Holds one activity score entry: the points, when they were earned, and the score type code.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 活动积分明细
 */
public class ScoreDetail {

    private Integer score;
    /**
     * Kept as text, not as a date type, so any parsing is left to the caller.
     */
    private String scoreMinute;
    private Integer scoreType;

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
}
