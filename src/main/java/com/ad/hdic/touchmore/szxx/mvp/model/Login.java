/*
 * Holds the login request fields, set only by the constructor. With no getters or setters, the
 * values cannot be read or changed through this class afterward.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 登录请求体
 */
public class Login {

    private String username;
    private String password;
    private String loginType;

    public Login(String username, String password, String loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }
}
