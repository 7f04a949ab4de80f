/*
 * Holds one option of a survey question as a Serializable bean: its owner ids, serial and text,
 * picture address, tally fields and ordering fields. Every field is a nullable wrapper or String,
 * read and written only through plain getter and setter pairs with no checks, defaults or derived
 * values. So the counts, percentage and ranking stay null until a setter or a reflective mapper
 * fills them.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

public class ResearchOption implements Serializable {

    /**
     * Fixes the Java serialization version, so a stream written by one build is accepted by
     * another whose members changed. Vote and VoteDetails declare the same value.
     */
    private static final long serialVersionUID = 536871008L;

    private Long id;
    private Long researchId;  // 调研id
    private String researchSerial;  //选项序号
    private String researchDescribe;  //选项内容
    private String researchPictureUrl;
    private Integer optionCount;  //该选项调研人数
    /**
     * Being an Integer, the share holds whole numbers only. Nothing here checks it against
     * optionCount or keeps it within any range.
     */
    private Integer percentage;  //该选项调研人数占比
    private String researchTitle;  //调研标题
    private Integer indexTop;
    private Integer restsType;
    private String researchPictureUrlType;

    /**
     * Set independently of researchId; the class does not tie the two ids together.
     */
    private Long voteResearchId;
    private Integer ranking;  //排名

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getResearchId() {
        return researchId;
    }

    public void setResearchId(Long researchId) {
        this.researchId = researchId;
    }

    public String getResearchSerial() {
        return researchSerial;
    }

    public void setResearchSerial(String researchSerial) {
        this.researchSerial = researchSerial;
    }

    public String getResearchDescribe() {
        return researchDescribe;
    }

    public void setResearchDescribe(String researchDescribe) {
        this.researchDescribe = researchDescribe;
    }

    public String getResearchPictureUrl() {
        return researchPictureUrl;
    }

    public void setResearchPictureUrl(String researchPictureUrl) {
        this.researchPictureUrl = researchPictureUrl;
    }

    public Integer getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(Integer optionCount) {
        this.optionCount = optionCount;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public String getResearchTitle() {
        return researchTitle;
    }

    public void setResearchTitle(String researchTitle) {
        this.researchTitle = researchTitle;
    }

    public Integer getIndexTop() {
        return indexTop;
    }

    public void setIndexTop(Integer indexTop) {
        this.indexTop = indexTop;
    }

    public Integer getRestsType() {
        return restsType;
    }

    public void setRestsType(Integer restsType) {
        this.restsType = restsType;
    }

    public String getResearchPictureUrlType() {
        return researchPictureUrlType;
    }

    public void setResearchPictureUrlType(String researchPictureUrlType) {
        this.researchPictureUrlType = researchPictureUrlType;
    }

    public Long getVoteResearchId() {
        return voteResearchId;
    }

    public void setVoteResearchId(Long voteResearchId) {
        this.voteResearchId = voteResearchId;
    }

    /**
     * Returns null when never set, and unboxing that into an int for a comparison throws
     * NullPointerException.
     */
    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
