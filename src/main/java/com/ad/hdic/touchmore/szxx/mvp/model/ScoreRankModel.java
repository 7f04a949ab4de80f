/*
 * Bundles a ScoreDto value with two Integer figures through plain accessors that neither check nor
 * derive anything.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class ScoreRankModel {
    /**
     * Holds a single ScoreDto reference, and the getter returns it as is, so callers share the
     * same object.
     */
    private ScoreDto scoreDtoList;
    private Integer selfCourse;
    private Integer avgScore;

    public ScoreDto getScoreDtoList() {
        return scoreDtoList;
    }

    public void setScoreDtoList(ScoreDto scoreDtoList) {
        this.scoreDtoList = scoreDtoList;
    }

    public Integer getSelfCourse() {
        return selfCourse;
    }

    public void setSelfCourse(Integer selfCourse) {
        this.selfCourse = selfCourse;
    }

    public Integer getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(Integer avgScore) {
        this.avgScore = avgScore;
    }
}
