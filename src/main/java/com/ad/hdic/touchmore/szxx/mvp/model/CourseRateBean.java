/*
 * Holds one row of a completion ranking: the person's avatar, name, institution name and rate. All
 * values are boxed or String, so any of them can be null.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 完成率排行中的一项
 */
public class CourseRateBean {

    private String avatar;
    /**
     * Boxed Integer, so it must be checked for null before unboxing or formatting as a percentage.
     */
    private Integer completeRate;
    private String insName;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
