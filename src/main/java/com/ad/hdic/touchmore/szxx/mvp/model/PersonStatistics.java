/*
 * Carries the sign-in statistics of one activity together with one page of its attendee list, as
 * plain fields with getters and setters and no logic of its own. The counters and the rate are
 * boxed Integers, so any of them reads null until something assigns it. The four times are kept as
 * strings and never parsed here. The nested PageInfo holds the page count and the rows of the
 * current page.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 签到统计及学员列表
 */
public class PersonStatistics {

    private Integer activityCountNumber;// 参加人数
    private Integer checkCountNumber;// 签到人数
    /**
     * Held as a whole number. Nothing here derives it from the two counts above, so it agrees with
     * them only as far as the assigned value does.
     */
    private Integer checkRate;// 签到率
    private String checkSite;
    private String checkTitle;
    private Integer checkType;
    private String endTime;
    private Integer notCheckNumber;// 未签到人数
    /**
     * Null unless set; the attendee rows are reached through this object and then its list.
     */
    private PageInfo pageInfo;
    private String startTime;
    private String validEndTime;
    private String validStartTime;

    public Integer getActivityCountNumber() {
        return activityCountNumber;
    }

    public void setActivityCountNumber(Integer activityCountNumber) {
        this.activityCountNumber = activityCountNumber;
    }

    public Integer getCheckCountNumber() {
        return checkCountNumber;
    }

    public Integer getCheckRate() {
        return checkRate;
    }

    public void setCheckRate(Integer checkRate) {
        this.checkRate = checkRate;
    }

    public String getCheckSite() {
        return checkSite;
    }

    public void setCheckSite(String checkSite) {
        this.checkSite = checkSite;
    }

    public String getCheckTitle() {
        return checkTitle;
    }

    public void setCheckTitle(String checkTitle) {
        this.checkTitle = checkTitle;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getNotCheckNumber() {
        return notCheckNumber;
    }

    public void setNotCheckNumber(Integer notCheckNumber) {
        this.notCheckNumber = notCheckNumber;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    /**
     * 学员列表分页数据
     */
    public static class PageInfo {

        /**
         * A primitive int, so it reads 0 rather than null when never set.
         */
        private int pages;
        private List<ActivityPersonBean> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ActivityPersonBean> getList() {
            return list;
        }

        public void setList(List<ActivityPersonBean> list) {
            this.list = list;
        }
    }
}
