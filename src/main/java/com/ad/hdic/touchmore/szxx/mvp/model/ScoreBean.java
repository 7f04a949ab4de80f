/*
 * Holds a total score as a nullable Integer that stays null when not supplied.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 总积分
 */
public class ScoreBean {

    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
