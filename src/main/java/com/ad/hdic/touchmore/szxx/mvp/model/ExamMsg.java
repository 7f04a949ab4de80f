/*
 * Holds one exam attempt: its completion state, hand-in time, score, number of questions used and
 * time taken. Numbers are boxed and times are Strings, so display code must handle null and do any
 * parsing itself.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 考试记录
 */
public class ExamMsg {

    private String examRecord;
    /**
     * Boxed Integer, so compare with equals or check for null. A null value matches neither
     * documented code.
     */
    private Integer finishType;// 1已完成，2未完成
    private String handTime;// 交卷时间
    /**
     * Long id, like ExamRecord.id, so the two can be matched with equals.
     */
    private Long id;
    /**
     * Double, so formatting decides the decimals shown. For example, 85.0 prints as "85.0" with
     * String.valueOf.
     */
    private Double score;
    /**
     * Null until set, and unboxing null throws NullPointerException.
     */
    private Integer useSubjectCount;
    /**
     * Text as received, with no parsing in this class.
     */
    private String useTime;// 用时

    public String getExamRecord() {
        return examRecord;
    }

    public void setExamRecord(String examRecord) {
        this.examRecord = examRecord;
    }

    public Integer getFinishType() {
        return finishType;
    }

    public void setFinishType(Integer finishType) {
        this.finishType = finishType;
    }

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getUseSubjectCount() {
        return useSubjectCount;
    }

    public void setUseSubjectCount(Integer useSubjectCount) {
        this.useSubjectCount = useSubjectCount;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
