/*
 * Holds a reply listed under a CommentModel. It has the same id, article, author, time, text and
 * status fields, but no avatar, like count or nested list, so replies go only one level deep.
 * Types match CommentModel: Long ids and userId, Integer articleId.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 评论的回复
 */
public class CommentVos {

    /**
     * Long like CommentModel.id, so compare with equals when matching a reply to other comments.
     */
    private Long id;
    private Integer articleId;
    private Long userId;
    private String commentTime;
    /**
     * Boxed Long that is null until set. Check it before unboxing or comparing with ==.
     */
    private Long replyId;
    private String commentText;
    /**
     * The same null rule as CommentModel.userStatus applies before comparing with an int literal.
     */
    private Integer userStatus;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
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
}
