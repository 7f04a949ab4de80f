/*
 * Carries a phone number and a code, fixed at construction, with no accessors.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class LoginPhone {

    private String phone;
    private String code;

    public LoginPhone(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
