/*
 * Data bean for one participant row in check-in management. Status and time come from the data as
 * received, and checkStatus is boxed so a missing status stays null.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 签到管理中的学员
 */
public class ActivityPersonBean {

    private String avatar;
    /**
     * Unboxing a null status, for example comparing it with 1 through ==, would throw, so check
     * for null first.
     */
    private Integer checkStatus;// 签到状态：1已签到；0未签到
    /**
     * Kept as a string; nothing here parses the time.
     */
    private String createTime;// 签到时间
    /**
     * Holds the nested object as given; this bean does not build or copy it.
     */
    private Institutional institutional;// 所属机构
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Institutional getInstitutional() {
        return institutional;
    }

    public void setInstitutional(Institutional institutional) {
        this.institutional = institutional;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
