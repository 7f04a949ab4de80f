/*
 * Holds one learner's study situation: completion rate, institution name, nickname and score.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 学员学习情况
 */
public class StudySituation {

    /**
     * This rate is an Integer and may be null, whereas SelfCourse keeps its rate as a primitive
     * double.
     */
    private Integer completeRate;// 完成率
    private String insName;
    private String nickName;
    /**
     * The score is a string, so it needs parsing before any arithmetic.
     */
    private String userScore;

    public Integer getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(Integer completeRate) {
        this.completeRate = completeRate;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }
}
