/*
 * Pairs an institution name with its average score. The score is a String, so numeric use needs
 * parsing and must allow for null.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 平均测评分
 */
public class AverageScore {

    private String insName;
    private String score;

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
