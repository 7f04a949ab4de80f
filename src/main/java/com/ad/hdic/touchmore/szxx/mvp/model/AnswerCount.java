/*
 * Carries two nullable counts, one of answers and one of users, each with a getter and setter.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class AnswerCount {

    /**
     * Both counts are Integer, so they stay null until set and need a null check before
     * arithmetic.
     */
    private Integer answerCount;
    private Integer userCount;

    public Integer getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
