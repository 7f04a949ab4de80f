/*
 * Packs a user id and a comment id, optionally with an activity id, into private fields that have
 * no getters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

@SuppressWarnings("unused")
public class SavePraise {
    private Long activityId;
    private Long userId;
    private String commentId;

    /**
     * Leaves activityId null, so only the three-argument form carries an activity.
     */
    public SavePraise(Long userId, String commentId) {
        this.userId = userId;
        this.commentId = commentId;
    }

    public SavePraise(Long activityId, Long userId, String commentId) {
        this.activityId = activityId;
        this.userId = userId;
        this.commentId = commentId;
    }
}
