/*
 * Holds a check-in count response: a status string and the count as an Integer that is null when
 * absent.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 签到次数返回结果
 */
public class SignCount {

    private String status;
    private Integer data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
