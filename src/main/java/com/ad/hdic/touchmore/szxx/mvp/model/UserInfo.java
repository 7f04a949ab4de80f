/*
 * Holds the profile shown for a user: avatar, institution name, post and nickname.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 个人信息
 */
public class UserInfo {

    /**
     * The avatar is kept as a string reference, not as image data.
     */
    private String avatar;
    private String insName;
    private String mainPost;// 职务
    /**
     * Every field is a string and may be null when absent.
     */
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getMainPost() {
        return mainPost;
    }

    public void setMainPost(String mainPost) {
        this.mainPost = mainPost;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
