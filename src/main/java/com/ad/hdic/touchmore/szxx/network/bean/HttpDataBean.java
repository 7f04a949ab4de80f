/*
 * A generic envelope that Gson fills from the JSON response. T is the type of the data field.
 * Fields absent from the JSON stay null, including jwtCode on every response except login.
 */
package com.ad.hdic.touchmore.szxx.network.bean;

/**
 * 服务端统一返回格式 {"status":"200","msg":"…","data":…}
 * status 为字符串，"200" 表示成功；登录接口另带 jwtCode（登录令牌），其它接口没有该字段
 */
public class HttpDataBean<T> {

    /**
     * Kept as a String. DataObserver compares it with "200" using equals, so any other value,
     * including null, counts as failure.
     */
    private String status;
    private String msg;
    private T data;
    private String jwtCode;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getJwtCode() {
        return jwtCode;
    }

    public void setJwtCode(String jwtCode) {
        this.jwtCode = jwtCode;
    }
}
