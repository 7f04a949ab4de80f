/*
 * Holds one row of the score ranking: avatar, institution name, score and user name.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 积分排行中的一项
 */
public class ScoreRank {

    /**
     * The avatar is a string reference as received, and loading the image is left to the caller.
     */
    private String avatar;
    private String insName;
    /**
     * Boxed, so a missing score is null.
     */
    private Integer score;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
