/*
 * Wraps a response like CodeBean, but data is a bare Integer rather than a nested object. A
 * missing data value is null, so unboxing it directly would throw NullPointerException.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 活动成员身份返回结果
 */
public class MemberStatus {

    private String status;
    private String msg;
    private Integer data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
