/*
 * Holds the user data returned after login: avatar, name, position, institution id and name, and
 * several status numbers. The user id is a Long while the institution id is a String, so the two
 * kinds of id are compared differently. Boxed fields can be null and need checks before unboxing.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 登录返回的用户信息
 */
public class LoginBean {

    private String avatar;
    /**
     * Long, so compare with equals and not with ==.
     */
    private Long id;
    /**
     * Boxed Integer, so a check against an int literal must first rule out null.
     */
    private Integer ifFirst;
    /**
     * A String id, unlike the Long user id, so compare it with equals as text.
     */
    private String insId;
    private String insName;
    private String name;
    /**
     * Boxed Integer, so it can be null and needs the same check before any int comparison.
     */
    private Integer originType;
    private String position;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOriginType() {
        return originType;
    }

    public void setOriginType(Integer originType) {
        this.originType = originType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
