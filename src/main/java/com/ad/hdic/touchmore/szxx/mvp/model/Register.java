/*
 * Carries the phone, code, username and password passed at construction, and the class itself
 * offers no way to read or change them afterwards.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class Register {

    private String phone;
    private String code;
    private String username;
    private String password;

    public Register(String phone, String code, String username, String password) {
        this.phone = phone;
        this.code = code;
        this.username = username;
        this.password = password;
    }
}
