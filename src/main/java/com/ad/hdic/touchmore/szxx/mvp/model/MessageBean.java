/*
 * Holds one message: its text, creation time as a String, and a boxed pushStatus that is null
 * until set, so compare it only after a null check.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 消息
 */
public class MessageBean {

    private String createTime;
    private String message;
    private Integer pushStatus;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Integer pushStatus) {
        this.pushStatus = pushStatus;
    }
}
