/*
 * Holds an avatar upload response: a status string and data, which stays null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 上传头像返回结果，data 为头像地址
 */
public class UploadAvatar {

    private String data;
    private String status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
