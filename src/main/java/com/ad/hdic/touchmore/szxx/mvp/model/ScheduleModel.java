/*
 * Holds an activity schedule as a list of Schedule groups, each carrying its time entries and
 * three colour strings. A renderer walks list, then each group's scheduleTimeList, and can apply
 * the group's time, title and description colours to every entry in it.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 活动日程数据
 */
public class ScheduleModel {

    private List<Schedule> list;

    public List<Schedule> getList() {
        return list;
    }

    public void setList(List<Schedule> list) {
        this.list = list;
    }

    /**
     * 一组日程及其显示颜色
     */
    public static class Schedule {

        private List<ScheduleTime> scheduleTimeList;
        /**
         * Colours are plain strings in whatever format the sender supplied, and nothing in this
         * class validates them.
         */
        private String timeColour;
        private String titleColour;
        private String describeColour;

        public List<ScheduleTime> getScheduleTimeList() {
            return scheduleTimeList;
        }

        public void setScheduleTimeList(List<ScheduleTime> scheduleTimeList) {
            this.scheduleTimeList = scheduleTimeList;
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

        public String getDescribeColour() {
            return describeColour;
        }

        public void setDescribeColour(String describeColour) {
            this.describeColour = describeColour;
        }
    }
}
