/*
 * Carries the fields of a new comment or reply, set only by its constructors. The fields are
 * private with no getters, so only reflection can read them.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

@SuppressWarnings("unused")
public class SaveComment {
    private int articleId;
    private Long userId;
    private String commentText;
    private Long replyId;
    private Long activityId;
    private String type;

    /**
     * Leaves activityId null; callers that need an activity id use the six-argument form.
     */
    public SaveComment(int articleId, Long userId, String commentText, Long replyId,String type) {
        this.articleId = articleId;
        this.userId = userId;
        this.commentText = commentText;
        this.replyId = replyId;
        this.type=type;
    }

    public SaveComment(int articleId, Long userId, String commentText, Long replyId, Long activityId, String type) {
        this.articleId = articleId;
        this.userId = userId;
        this.commentText = commentText;
        this.replyId = replyId;
        this.activityId = activityId;
        this.type = type;
    }
}
