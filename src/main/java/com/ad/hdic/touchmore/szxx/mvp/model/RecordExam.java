/*
 * Holds the detail of one exam record: its record text, finish type, score, time used and
 * per-question entries. It implements Serializable without a serialVersionUID, so the JVM derives
 * one from the class shape, and adding or removing fields changes it.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 考试记录详情
 */
public class RecordExam implements Serializable {

    private String examRecord;
    private Integer finishType;
    /**
     * Java serialization of this object also writes every list element, so each element must
     * itself be serializable or writing fails.
     */
    private List<ExamRecordMsg> list;
    /**
     * Boxed Double, so an absent score is null rather than 0.0.
     */
    private Double score;
    private String useTime;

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

    public List<ExamRecordMsg> getList() {
        return list;
    }

    public void setList(List<ExamRecordMsg> list) {
        this.list = list;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
