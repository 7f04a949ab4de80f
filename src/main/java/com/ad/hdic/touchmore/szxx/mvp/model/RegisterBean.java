/*
 * Holds the account created by registration: its numeric id, the username and the JWT issued for
 * it.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 注册返回的用户信息
 */
public class RegisterBean {

    private Long id;
    /**
     * A bearer credential that is only stored here, with no parsing or expiry check.
     */
    private String jwtToken;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
