/*
 * Holds one check-in item, with its place, title, id, status codes and the valid check-in window;
 * SignModel pages lists of these.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 签到项
 */
public class Sign {

    private String checkSite;// 签到地点
    /**
     * checkStatus and showCheckStatus are separate Integer codes whose values are not defined in
     * this class, and both may be null.
     */
    private Integer checkStatus;// 签到状态
    private String checkTitle;// 签到标题
    /**
     * Boxed Long, so it is null until set.
     */
    private Long id;
    private Integer showCheckStatus;
    /**
     * The window bounds are strings, so deciding whether the current time falls inside them needs
     * parsing first.
     */
    private String validEndTime;// 有效签到结束时间
    private String validStartTime;// 有效签到开始时间

    public String getCheckSite() {
        return checkSite;
    }

    public void setCheckSite(String checkSite) {
        this.checkSite = checkSite;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTitle() {
        return checkTitle;
    }

    public void setCheckTitle(String checkTitle) {
        this.checkTitle = checkTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShowCheckStatus() {
        return showCheckStatus;
    }

    public void setShowCheckStatus(Integer showCheckStatus) {
        this.showCheckStatus = showCheckStatus;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }
}
