/*
 * Holds a label and id pair for one filter choice, set through the constructor. Setters still
 * allow the label and id to be changed later.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 签到状态筛选项，checkId 为 null 表示全部学员
 */
public class CheckStatus {

    private String checkName;
    /**
     * Boxed Long so it can be null. Code that reads it must test for null before unboxing or
     * comparing with ==.
     */
    private Long checkId;

    public CheckStatus(String checkName, Long checkId) {
        this.checkName = checkName;
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }
}
