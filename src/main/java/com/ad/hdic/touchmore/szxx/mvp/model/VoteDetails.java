/*
 * Holds one vote option as a Serializable bean: its owning vote id, name, description, picture
 * address, status, timestamps, and its tally, position and ranking figures. Every field is a
 * nullable wrapper or String behind a plain getter and setter. Nothing here computes the
 * percentage or the ranking from voteCount.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * Description <投票选项详情表><br>
 */

public class VoteDetails implements Serializable {

    /**
     * Uses the same explicit version as Vote and ResearchOption; changing it makes previously
     * serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 536871008L;

    private Long id;
    /**
     * Refers to the owning vote's id; nothing here checks that it equals that Vote's id.
     */
    private Long voteResearchId;
    /**
     * 投票选项名称
     */
    private String voteData;

    /**
     * 投票选项描述
     */
    private String assistData;

    /**
     * 投票选项主图
     */
    private String votePictureUrl;

    /**
     * 记录状态
     */
    private Integer status;

    //创建时间
    private String createTime;

    //更新时间
    private String updateTime;

    private Integer voteCount;  //投票数量 or 调研数量

    private Integer indexTop;
    /**
     * Holds whole numbers only, as an Integer, and values are stored as set with no range check.
     */
    private Integer percentage;  //百分比
    /**
     * Not derived from voteCount here, so two options can hold the same ranking if the setter is
     * given it.
     */
    private Integer ranking;  //排名

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVoteResearchId() {
        return voteResearchId;
    }

    public void setVoteResearchId(Long voteResearchId) {
        this.voteResearchId = voteResearchId;
    }

    public String getVoteData() {
        return voteData;
    }

    public void setVoteData(String voteData) {
        this.voteData = voteData;
    }

    public String getAssistData() {
        return assistData;
    }

    public void setAssistData(String assistData) {
        this.assistData = assistData;
    }

    public String getVotePictureUrl() {
        return votePictureUrl;
    }

    public void setVotePictureUrl(String votePictureUrl) {
        this.votePictureUrl = votePictureUrl;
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

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Integer getIndexTop() {
        return indexTop;
    }

    public void setIndexTop(Integer indexTop) {
        this.indexTop = indexTop;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    /**
     * Returns null when unset, so sorting on unboxed ints would throw NullPointerException.
     */
    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
