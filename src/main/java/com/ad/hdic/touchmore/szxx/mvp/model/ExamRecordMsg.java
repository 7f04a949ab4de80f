/*
 * Holds one answered question of an exam record: its text, hint, editor, question type, answer
 * status, the user's key and a list of OptionObject choices. It is Serializable, so OptionObject
 * must be Serializable for the whole question to serialize. ExamRecordVo carries the same data for
 * upload, but with the options as one String.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 考试记录中的一道题
 */
public class ExamRecordMsg implements Serializable {

    /**
     * Boxed Integer, so it must be null-checked before comparing with an int.
     */
    private Integer answerStatus;
    private String description;
    private String editor;
    private String hint;
    /**
     * A typed list here. Building an ExamRecordVo from this question requires turning the list
     * into the String form that class expects.
     */
    private List<OptionObject> optionObject;
    /**
     * Boxed, so a null type matches no branch that compares with int literals.
     */
    private Integer subjectType;
    private String userKey;

    public Integer getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(Integer answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<OptionObject> getOptionObject() {
        return optionObject;
    }

    public void setOptionObject(List<OptionObject> optionObject) {
        this.optionObject = optionObject;
    }

    public Integer getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
