/*
 * Holds one comment together with its author details, its text and time, and the viewer's like
 * state. Replies are nested as a list of CommentVos and are not separate CommentModel objects. Ids
 * and userId are Long while articleId is Integer, so values taken from ArticleBean and from here
 * must not be mixed with ==. Every boxed field can be null and needs a check before unboxing.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.util.List;

/**
 * 评论
 */
public class CommentModel {

    /**
     * Integer, matching ArticleBean.articleId, and not Long like id below.
     */
    private Integer articleId;
    private String avatar;
    private String commentText;
    private String commentTime;
    /**
     * The stored list itself. Adding a new reply locally means mutating this list, which must not
     * be null at that point.
     */
    private List<CommentVos> commentVos;// 回复列表
    /**
     * Long, so compare ids with equals. For example, two Long values of 1000 may not be == each
     * other.
     */
    private Long id;
    /**
     * Boxed count, so unboxing a null value when adding a like throws NullPointerException.
     */
    private Integer praiseNumber;
    /**
     * For the top-level case the value is 0L. Test it with Long.valueOf(0).equals(replyId),
     * because replyId == 0 unboxes and throws when the value is null.
     */
    private Long replyId;// 回复的评论id，顶层评论为0
    /**
     * Boxed Integer, so a missing value is null and matches neither pinned nor unpinned in an int
     * comparison without a null check.
     */
    private Integer topOne;// 是否置顶
    private Long userId;
    /**
     * A check written as userStatus == -1 unboxes the value and throws NullPointerException when
     * it is null. Test for null first.
     */
    private Integer userStatus;// 用户状态：-1时用户名置灰
    private String username;
    /**
     * Primitive, so a comment built without this value reads as not liked.
     */
    private boolean mePraise;// 我是否已点赞

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<CommentVos> getCommentVos() {
        return commentVos;
    }

    public void setCommentVos(List<CommentVos> commentVos) {
        this.commentVos = commentVos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(Integer praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public Integer getTopOne() {
        return topOne;
    }

    public void setTopOne(Integer topOne) {
        this.topOne = topOne;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isMePraise() {
        return mePraise;
    }

    public void setMePraise(boolean mePraise) {
        this.mePraise = mePraise;
    }
}
