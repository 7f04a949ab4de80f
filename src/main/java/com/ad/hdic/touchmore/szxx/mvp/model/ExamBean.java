/*
 * Packs one exam result through a single constructor with no accessors: the ids, score and time
 * taken as text, the finish and timeout codes, and a list of answer records.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

public class ExamBean {

    private Long id;
    private Long courseId;
    private Long userId;
    private String score;
    private String useTime;
    /**
     * finishType and outTimeStatus are primitive ints that cannot be null, so every caller must
     * pass an explicit code for each.
     */
    private int finishType;// 1已完成，2未完成
    private String examRecord;
    private int outTimeStatus;// 超时状态：0正常完成，1超时完成
    private List<ExamRecordVo> list;

    public ExamBean(Long id, Long courseId, Long userId, String score, String useTime, int finishType,
                    String examRecord, int outTimeStatus, List<ExamRecordVo> list) {
        super();
        this.id = id;
        this.courseId = courseId;
        this.userId = userId;
        this.score = score;
        this.useTime = useTime;
        this.finishType = finishType;
        this.examRecord = examRecord;
        this.outTimeStatus = outTimeStatus;
        this.list = list;
    }
}
