/*
 * Carries the old, new and confirmation passwords for a password change, and has no getters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 修改密码请求体
 */
public class UpdatePwd {

    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    /**
     * All three are strings, so a wrong argument order still compiles.
     */
    public UpdatePwd(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
