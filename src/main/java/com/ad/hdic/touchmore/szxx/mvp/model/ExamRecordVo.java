/*
 * Holds one answered question for upload, set entirely by the constructor. It has no getters or
 * setters, so its values cannot be read or changed through this class after construction. It
 * mirrors ExamRecordMsg but adds userId and stores optionObject as a String.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 上传的考试答题记录，optionObject 为选项的JSON字符串
 */
public class ExamRecordVo {

    private String description;
    private String hint;
    private Long userId;
    private String userKey;
    private Integer subjectType;
    private String optionObject;
    private Integer answerStatus;
    private String editor;

    /**
     * The argument order matters. Several neighbouring parameters share a type, such as
     * description and hint or subjectType and answerStatus, so swapping them still compiles and
     * silently stores wrong values.
     */
    public ExamRecordVo(String description, String hint, Long userId, String userKey, Integer subjectType, String optionObject, Integer answerStatus, String editor) {
        this.description = description;
        this.hint = hint;
        this.userId = userId;
        this.userKey = userKey;
        this.subjectType = subjectType;
        this.optionObject = optionObject;
        this.answerStatus = answerStatus;
        this.editor = editor;
    }
}
