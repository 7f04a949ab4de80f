/*
 * Holds one schedule entry, with its time, name and description, plus three colour strings that
 * match those on ScheduleModel.Schedule.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 日程中的一个时间点，颜色由客户端按所属日程设置
 */
public class ScheduleTime {

    /**
     * These colour fields mirror the group's, so copying the three values from the owning Schedule
     * onto each entry lets the entry be drawn without a reference back to its group.
     */
    private String describeColour;
    private String scheduleDescribe;
    private String scheduleName;
    /**
     * The time is a plain string with no parsing, so ordering entries by it is textual unless it
     * is converted first.
     */
    private String scheduleTime;
    private String timeColour;
    private String titleColour;

    public String getDescribeColour() {
        return describeColour;
    }

    public void setDescribeColour(String describeColour) {
        this.describeColour = describeColour;
    }

    public String getScheduleDescribe() {
        return scheduleDescribe;
    }

    public void setScheduleDescribe(String scheduleDescribe) {
        this.scheduleDescribe = scheduleDescribe;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getTimeColour() {
        return timeColour;
    }

    public void setTimeColour(String timeColour) {
        this.timeColour = timeColour;
    }

    public String getTitleColour() {
        return titleColour;
    }

    public void setTitleColour(String titleColour) {
        this.titleColour = titleColour;
    }
}
