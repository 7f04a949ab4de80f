/*
 * Holds the ids and type codes for a collect request, set only through its two constructors and
 * never read back by the class itself.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class Collect {

    private Long userId;
    private Integer type;
    private Integer articleId;
    private Integer cType;
    private Long activityId;


    public Collect(Long activityId,Long userId, Integer type, Integer articleId, Integer cType) {
        this.activityId = activityId;
        this.userId = userId;
        this.type = type;
        this.articleId = articleId;
        this.cType = cType;

    }

    /**
     * Same as the five-argument constructor, except that activityId stays null.
     */
    public Collect(Long userId, Integer type, Integer articleId, Integer cType) {
        this.userId = userId;
        this.type = type;
        this.articleId = articleId;
        this.cType = cType;
    }
}
