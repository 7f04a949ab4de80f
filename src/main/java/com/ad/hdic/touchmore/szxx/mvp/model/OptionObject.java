/*
 * Represents one answer option of a question. Three strings from the constructor describe the
 * option, and four view-state fields track its selection and the result shown after submitting.
 * The state fields start cleared and change only through their setters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

public class OptionObject implements Serializable {

    private String answer;
    /**
     * Correctness is stored as a String, not a boolean, so checks against it must compare text.
     */
    private String if_correct;
    private String rank;

    private boolean isCurrent = false;// 选中：true选中；false未选
    private boolean isRight = false;// 对错：true正确；false错误
    private boolean isResult = false;// 提交后答案展示（与isRight同时使用）
    /**
     * Held apart from isCurrent and isRight so the displayed state can be set on its own, and it
     * starts at 0.
     */
    private int answerStatus = 0;// 答案展示状态：1正确答案；0未选；-1已选且为错误选项

    public OptionObject(String answer, String if_correct, String rank) {
        super();
        this.answer = answer;
        this.if_correct = if_correct;
        this.rank = rank;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * The setter names drop the is prefix, so setCurrent, setRight and setResult write isCurrent,
     * isRight and isResult.
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isResult() {
        return isResult;
    }

    public void setResult(boolean result) {
        isResult = result;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIf_correct() {
        return if_correct;
    }

    public void setIf_correct(String if_correct) {
        this.if_correct = if_correct;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
