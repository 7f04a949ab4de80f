/*
 * Data bean for one activity entry in the list. All numeric fields are boxed, so a value absent
 * from the data stays null rather than becoming 0. It implements Serializable, so a whole entry
 * can be passed between pages as one object. The class shares its simple name with
 * android.app.Activity, so it must be imported by its full name wherever both are in use.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 活动（培训活动）列表项，与 android.app.Activity 同名，使用处按全名导入本类
 */
public class Activity implements Serializable {

    /**
     * Boxed Long, so an entry with no id holds null.
     */
    private Long id;
    /**
     * Boxed, so code that compares it with 2 through == unboxes it and must check for null first.
     */
    private Integer activityStatus;// 活动状态：2已结束
    /**
     * Kept as the raw string; nothing here parses or validates it.
     */
    private String colour;// 活动主题颜色
    private String activityName;// 活动名称
    /**
     * Start and end times stay as the strings received; no parsing or format check happens here.
     */
    private String startTime;
    private String endTime;
    private String activityDescribe;// 活动描述
    /**
     * Only the address is stored; the image itself is not loaded here.
     */
    private String pictureUrl;// 活动图片地址
    private String typeName;// 活动类型名称
    /**
     * Boxed like the status, so a missing value is null, and code that unboxes it must check for
     * null first.
     */
    private Integer ifTop;// 是否置顶：1置顶

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActivityDescribe() {
        return activityDescribe;
    }

    public void setActivityDescribe(String activityDescribe) {
        this.activityDescribe = activityDescribe;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getIfTop() {
        return ifTop;
    }

    public void setIfTop(Integer ifTop) {
        this.ifTop = ifTop;
    }
}
