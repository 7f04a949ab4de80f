/*
 * Holds today's check-in status response; data is a primitive boolean, so a missing value reads as
 * false, not null.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 今日签到状态返回结果
 */
public class SignStatus {

    private String status;
    private boolean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
