/*
 * Describes one answered question: who answered it, which question it was, the right and chosen
 * answers, whether the answer was right, the points earned and the question type. Each value is
 * set through its own setter.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class RecordBean {

    private Long userId;
    private Long titleId;
    private String rightAns;
    private String chooseAns;
    /**
     * Primitive ints default to 0, so a fresh record reads as answered wrong with zero points
     * until its setters run.
     */
    private int ifRight;// 0答错，1答对
    private int integral;// 积分
    /**
     * titleType is also an int and reads 0 until set, so 0 cannot mark an unset type unless no
     * real type uses it.
     */
    private int titleType;

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTitleId() {
        return titleId;
    }

    public void setTitleId(Long titleId) {
        this.titleId = titleId;
    }

    public String getRightAns() {
        return rightAns;
    }

    public void setRightAns(String rightAns) {
        this.rightAns = rightAns;
    }

    public String getChooseAns() {
        return chooseAns;
    }

    public void setChooseAns(String chooseAns) {
        this.chooseAns = chooseAns;
    }

    public int getIfRight() {
        return ifRight;
    }

    public void setIfRight(int ifRight) {
        this.ifRight = ifRight;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

}
