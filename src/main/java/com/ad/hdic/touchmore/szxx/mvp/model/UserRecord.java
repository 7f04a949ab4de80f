/*
 * Holds a learner's study-record statistics. These cover required and elective course counts and
 * score totals, finished and unfinished counts, lateness counts, the activity score and average,
 * two status codes, and a nickname. Every numeric field is a nullable Integer, so each one must be
 * checked before unboxing or arithmetic. The class only stores values and derives none of them
 * from the others.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 学习记录统计
 */
public class UserRecord {

    /**
     * compulsoryCount and electiveCount are totals, and the finished and unfinished fields split
     * them. The class does not check that the parts add up; for example, 8 required courses with 5
     * finished should carry 3 unfinished, but nothing here enforces it.
     */
    private Integer compulsoryCount;// 必修课程
    private Integer compulsoryScore;// 必修课程总分
    private Integer electiveCount;// 选修课程
    private Integer electiveScore;// 选修课程总分
    private Integer finishCompulsoryCount;// 完成的必修课程数
    private Integer finishCount;// 完成课程
    /**
     * memberStatus and userStatus are Integer codes with no values defined in this class.
     */
    private Integer memberStatus;
    private String nickName;
    /**
     * The cumulative and consecutive lateness counts are two separate values, each set on its own,
     * and neither is computed from the other here.
     */
    private Integer onceOverTimeCompulsoryCourse;// 累计迟到
    private Integer overTimeCompulsoryCourse;// 连续迟到
    private Integer score;// 活动积分
    private Integer unFinishCompulsoryCount;// 未完成的必修课程数
    private Integer unFinishElectiveCount;// 未完成的选修课程数
    /**
     * An Integer, so it cannot hold a fractional average; for example, 87.5 has no exact
     * representation here.
     */
    private Integer userAvgScore;// 活动平均分
    private Integer userStatus;

    public Integer getCompulsoryCount() {
        return compulsoryCount;
    }

    public void setCompulsoryCount(Integer compulsoryCount) {
        this.compulsoryCount = compulsoryCount;
    }

    public Integer getCompulsoryScore() {
        return compulsoryScore;
    }

    public void setCompulsoryScore(Integer compulsoryScore) {
        this.compulsoryScore = compulsoryScore;
    }

    public Integer getElectiveCount() {
        return electiveCount;
    }

    public void setElectiveCount(Integer electiveCount) {
        this.electiveCount = electiveCount;
    }

    public Integer getElectiveScore() {
        return electiveScore;
    }

    public void setElectiveScore(Integer electiveScore) {
        this.electiveScore = electiveScore;
    }

    public Integer getFinishCompulsoryCount() {
        return finishCompulsoryCount;
    }

    public void setFinishCompulsoryCount(Integer finishCompulsoryCount) {
        this.finishCompulsoryCount = finishCompulsoryCount;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getOnceOverTimeCompulsoryCourse() {
        return onceOverTimeCompulsoryCourse;
    }

    public void setOnceOverTimeCompulsoryCourse(Integer onceOverTimeCompulsoryCourse) {
        this.onceOverTimeCompulsoryCourse = onceOverTimeCompulsoryCourse;
    }

    public Integer getOverTimeCompulsoryCourse() {
        return overTimeCompulsoryCourse;
    }

    public void setOverTimeCompulsoryCourse(Integer overTimeCompulsoryCourse) {
        this.overTimeCompulsoryCourse = overTimeCompulsoryCourse;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getUnFinishCompulsoryCount() {
        return unFinishCompulsoryCount;
    }

    public void setUnFinishCompulsoryCount(Integer unFinishCompulsoryCount) {
        this.unFinishCompulsoryCount = unFinishCompulsoryCount;
    }

    public Integer getUnFinishElectiveCount() {
        return unFinishElectiveCount;
    }

    public void setUnFinishElectiveCount(Integer unFinishElectiveCount) {
        this.unFinishElectiveCount = unFinishElectiveCount;
    }

    public Integer getUserAvgScore() {
        return userAvgScore;
    }

    public void setUserAvgScore(Integer userAvgScore) {
        this.userAvgScore = userAvgScore;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
}
