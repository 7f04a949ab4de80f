/*
 * Holds one question with its options, hint, description and type, plus the learner's chosen
 * answer and answer state. userKey and the two state fields are the only learner-specific values,
 * and the rest describe the question itself. Both state fields start at 0 on construction, so a
 * new object begins unanswered and editable. It implements Serializable without a
 * serialVersionUID, so changing the field set changes the derived one.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 题目
 */
public class TitleBean implements Serializable {

    /**
     * Initialised to 0, so a freshly constructed object never unboxes a null here.
     */
    private Integer answerResult = 0;// 0：可以修改答案
    private Integer answerStatus = 0;// 作答状态：0未答；1答对；2答错
    private String description;
    private String editor;
    private String hint;
    /**
     * hintStatus is a string, unlike the Integer status fields, so compare it with equals rather
     * than a numeric test.
     */
    private String hintStatus;
    private Long id;
    /**
     * Serialization writes each option too, so the element type must be serializable or writing
     * fails.
     */
    private List<OptionObject> optionObject;
    private Integer subjectType;// 题目类型
    private String titleName;
    /**
     * Null until an answer is set.
     */
    private String userKey;// 用户所选答案

    public Integer getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(Integer answerResult) {
        this.answerResult = answerResult;
    }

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

    public String getHintStatus() {
        return hintStatus;
    }

    public void setHintStatus(String hintStatus) {
        this.hintStatus = hintStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
