/*
 * Holds the user data returned by phone login. It has the same id, ifFirst, insId and originType
 * types as LoginBean, but adds a token and a newUser value and has no avatar or institution name.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 手机号登录返回的用户信息
 */
public class LoginPhoneBean {

    private Long id;
    private Integer ifFirst;
    private String insId;
    /**
     * Kept as an opaque String with no parsing or checking in this class.
     */
    private String jwtToken;
    /**
     * A String, unlike the Integer ifFirst, so it must be compared as text.
     */
    private String newUser;
    private Integer originType;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIfFirst() {
        return ifFirst;
    }

    public void setIfFirst(Integer ifFirst) {
        this.ifFirst = ifFirst;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getNewUser() {
        return newUser;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }

    public Integer getOriginType() {
        return originType;
    }

    public void setOriginType(Integer originType) {
        this.originType = originType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
