/*
 * Holds one answering record: when it was made, the points earned, the number of questions
 * answered correctly, and a type code.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 答题记录
 */
public class TitleRecord {

    /**
     * Kept as text as received, so sorting records by it is textual unless it is parsed.
     */
    private String createTime;
    private Integer integral;// 积分
    private Integer rightSize;// 答对题数
    /**
     * An Integer code with no values defined in this class.
     */
    private Integer titleType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getRightSize() {
        return rightSize;
    }

    public void setRightSize(Integer rightSize) {
        this.rightSize = rightSize;
    }

    public Integer getTitleType() {
        return titleType;
    }

    public void setTitleType(Integer titleType) {
        this.titleType = titleType;
    }
}
