/*
 * Describes one vote or survey as a Serializable bean: title, description, time window, display
 * and type codes, the options for either kind, record timestamps, paging values and audience
 * counters. Each member is a private field behind a plain getter and setter with no validation or
 * derived state. Every number is therefore a nullable wrapper, and every time is kept as an
 * unparsed String. The option lists are held by reference, so a caller editing a list obtained
 * from a getter changes this object's contents.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description <投票表><br>
 */

public class Vote implements Serializable {

    /**
     * Declares the serialization version explicitly; ResearchOption and VoteDetails share this
     * value. It must stay unchanged, or reading older serialized instances fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 536871008L;

    /**
     * Null until assigned. Compare Long ids with equals, since == on boxed values outside the
     * small integer cache compares references.
     */
    private Long id;

    private Long activityId;
    /**
     * 投票名称
     */
    private String voteResearchTitle;

    /**
     * 投票描述
     */
    private String voteResearchDescribe;

    /**
     * 投票开始时间
     */
    private String voteCreateTime;

    /**
     * 投票结束时间
     */
    private String voteEndTime;

    /**
     * 投票无限期
     */
    private Integer voteInfiniteType;

    /**
     * 提前结束时间X小时
     */
    private Integer voteNextNumber;

    /**
     * 投票方式
     */
    private Integer voteType;

    /**
     * 展示方式
     */
    private Integer voteShow;

    /**
     * 主图
     */
    private String titlePictureUrl;

    /**
     * 是否置顶
     */
    private Integer topOne;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 投票类型
     */
    private Integer voteResearchType;

    /**
     * 投票状态
     */
    private Integer voteResearchStatus;

    /**
     * 投票选项
     */
    private List<VoteDetails> VoteDetailsList;

    /**
     * 调研选项
     */
    private List<ResearchDetails> researchDetailsList;

    //创建时间
    private String createTime;

    //更新时间
    private String updateTime;

    /**
     * Page number and size are stored beside the content fields, and no method here uses them.
     */
    private Integer pageNum;
    private Integer pageSize;

    /**
     * Kept separate from voteCountNumber; the class does not derive either one from the option
     * lists.
     */
    private Integer voteCount;  //投票数量 or 调研数量

    private Integer activityCountNumber; //参加人数
    private Integer voteCountNumber; //投票人数
    /**
     * None of these counters is computed here; each holds whatever its setter last received, or
     * null.
     */
    private Integer visitorCount;  // 浏览量
    private Integer visitorPersonNumber; // 浏览人数

    /**
     * An Integer code; this class defines no meanings for its values.
     */
    private Integer timeType;

    //app投票地址
    private String appUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getVoteResearchTitle() {
        return voteResearchTitle;
    }

    public void setVoteResearchTitle(String voteResearchTitle) {
        this.voteResearchTitle = voteResearchTitle;
    }

    public String getVoteResearchDescribe() {
        return voteResearchDescribe;
    }

    public void setVoteResearchDescribe(String voteResearchDescribe) {
        this.voteResearchDescribe = voteResearchDescribe;
    }

    /**
     * Returned as stored. Its date format is whatever the setter received, because the class never
     * parses it.
     */
    public String getVoteCreateTime() {
        return voteCreateTime;
    }

    public void setVoteCreateTime(String voteCreateTime) {
        this.voteCreateTime = voteCreateTime;
    }

    public String getVoteEndTime() {
        return voteEndTime;
    }

    public void setVoteEndTime(String voteEndTime) {
        this.voteEndTime = voteEndTime;
    }

    /**
     * May be null, and code that unboxes it into an int then throws NullPointerException.
     */
    public Integer getVoteInfiniteType() {
        return voteInfiniteType;
    }

    public void setVoteInfiniteType(Integer voteInfiniteType) {
        this.voteInfiniteType = voteInfiniteType;
    }

    public Integer getVoteNextNumber() {
        return voteNextNumber;
    }

    public void setVoteNextNumber(Integer voteNextNumber) {
        this.voteNextNumber = voteNextNumber;
    }

    public Integer getVoteType() {
        return voteType;
    }

    public void setVoteType(Integer voteType) {
        this.voteType = voteType;
    }

    public Integer getVoteShow() {
        return voteShow;
    }

    public void setVoteShow(Integer voteShow) {
        this.voteShow = voteShow;
    }

    public String getTitlePictureUrl() {
        return titlePictureUrl;
    }

    public void setTitlePictureUrl(String titlePictureUrl) {
        this.titlePictureUrl = titlePictureUrl;
    }

    public Integer getTopOne() {
        return topOne;
    }

    public void setTopOne(Integer topOne) {
        this.topOne = topOne;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getVoteResearchType() {
        return voteResearchType;
    }

    public void setVoteResearchType(Integer voteResearchType) {
        this.voteResearchType = voteResearchType;
    }

    public Integer getVoteResearchStatus() {
        return voteResearchStatus;
    }

    public void setVoteResearchStatus(Integer voteResearchStatus) {
        this.voteResearchStatus = voteResearchStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing options through it alters
     * this Vote. Serializing the Vote also needs the list and each element to be serializable.
     */
    public List<VoteDetails> getVoteDetailsList() {
        return VoteDetailsList;
    }

    /**
     * The parameter differs from the capitalised field VoteDetailsList only in case, so the bare
     * assignment reaches the field without needing this.
     */
    public void setVoteDetailsList(List<VoteDetails> voteDetailsList) {
        VoteDetailsList = voteDetailsList;
    }

    /**
     * Shares the list in the same way as the vote option list: the reference is returned unchanged
     * and may be null.
     */
    public List<ResearchDetails> getResearchDetailsList() {
        return researchDetailsList;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show
     * through this Vote.
     */
    public void setResearchDetailsList(List<ResearchDetails> researchDetailsList) {
        this.researchDetailsList = researchDetailsList;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Integer getActivityCountNumber() {
        return activityCountNumber;
    }

    public void setActivityCountNumber(Integer activityCountNumber) {
        this.activityCountNumber = activityCountNumber;
    }

    public Integer getVoteCountNumber() {
        return voteCountNumber;
    }

    public void setVoteCountNumber(Integer voteCountNumber) {
        this.voteCountNumber = voteCountNumber;
    }

    public Integer getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(Integer visitorCount) {
        this.visitorCount = visitorCount;
    }

    public Integer getVisitorPersonNumber() {
        return visitorPersonNumber;
    }

    public void setVisitorPersonNumber(Integer visitorPersonNumber) {
        this.visitorPersonNumber = visitorPersonNumber;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    /**
     * Stored as given, with no format check.
     */
    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
