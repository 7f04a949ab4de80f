/*
 * Holds only a status string and a message for score, favourite or like saves, with no payload.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 保存积分、收藏点赞的返回结果
 */
public class SaveScore {

    private String status;
    private String msg;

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
}
