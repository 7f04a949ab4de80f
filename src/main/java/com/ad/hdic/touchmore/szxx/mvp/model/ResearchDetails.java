/*
 * Serializable description of one survey question. It holds the question's id, group id and title,
 * its required flag, min and max bounds and fill-in flag, its timestamps and status code, its list
 * of options, and an index. Every field is a wrapper or reference that its setter stores and its
 * getter returns unchanged.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * researchTitle 问题
 * researchOptionList 答案
 * voteResearchId 分组ID
 * status 0为单选，1为多选；2为填空；3为问答
 */
public class ResearchDetails implements Serializable {
    /**
     * A fixed version id keeps serialized copies loadable across compatible changes to the class.
     */
    private final static long serialVersionUID = 536871008;

    private Long id;
    private Long voteResearchId;
    private String researchTitle;
    private Integer researchType; //是否必做，1为必做，2为选做
    /**
     * Min and max are nullable Integer values with no check between them here, so callers must
     * handle null and compare the two bounds themselves.
     */
    private Integer researchMin;
    private Integer researchMax;
    private Integer researchElseType;  //是否填空，1为带填空
    /**
     * Timestamps are kept as strings, so parsing is left to the reader.
     */
    private String createTime;
    private String updateTime;
    /**
     * Holds the question kind listed in the class comment. As an Integer it can be null, and a
     * switch on a null Integer throws, so check it first.
     */
    private Integer status;

    /**
     * Stored and returned as the same list reference, so edits made through the getter change this
     * object.
     */
    private List<ResearchOption> researchOptionList;
    /**
     * An Integer position that stays null until setIndex is called, so unboxing it needs a null
     * check.
     */
    private Integer index;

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

    public String getResearchTitle() {
        return researchTitle;
    }

    public void setResearchTitle(String researchTitle) {
        this.researchTitle = researchTitle;
    }

    public Integer getResearchType() {
        return researchType;
    }

    public void setResearchType(Integer researchType) {
        this.researchType = researchType;
    }

    public Integer getResearchMin() {
        return researchMin;
    }

    public void setResearchMin(Integer researchMin) {
        this.researchMin = researchMin;
    }

    public Integer getResearchMax() {
        return researchMax;
    }

    public void setResearchMax(Integer researchMax) {
        this.researchMax = researchMax;
    }

    public Integer getResearchElseType() {
        return researchElseType;
    }

    public void setResearchElseType(Integer researchElseType) {
        this.researchElseType = researchElseType;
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

    public List<ResearchOption> getResearchOptionList() {
        return researchOptionList;
    }

    public void setResearchOptionList(List<ResearchOption> researchOptionList) {
        this.researchOptionList = researchOptionList;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
