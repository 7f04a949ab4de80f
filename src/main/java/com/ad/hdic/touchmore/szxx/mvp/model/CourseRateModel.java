/*
 * Groups an average completion rate with a SelfCourse object and a RateBeanList object, each
 * behind a getter and setter.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class CourseRateModel {

    /**
     * A primitive double, so it reads 0.0 rather than null when never set, which cannot be told
     * apart from a real zero rate.
     */
    private double avgCompleteRate;
    private SelfCourse selfCourse;
    private RateBeanList rateBeanList;



    public double getAvgCompleteRate() {
        return avgCompleteRate;
    }

    public void setAvgCompleteRate(double avgCompleteRate) {
        this.avgCompleteRate = avgCompleteRate;
    }

    public SelfCourse getSelfCourse() {
        return selfCourse;
    }

    public void setSelfCourse(SelfCourse selfCourse) {
        this.selfCourse = selfCourse;
    }

    public RateBeanList getRateBeanList() {
        return rateBeanList;
    }

    public void setRateBeanList(RateBeanList rateBeanList) {
        this.rateBeanList = rateBeanList;
    }
}
