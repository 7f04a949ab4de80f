/*
 * Wraps a response made of status and msg strings and a nested Data object holding the code.
 * status and data are both null until set, so check data for null before calling
 * getData().getMsgCode().
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 获取验证码返回结果
 */
public class CodeBean {

    private String status;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 验证码
     */
    public static class Data {

        /**
         * Null until set, even when the outer data object exists.
         */
        private String msgCode;

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }
    }
}
