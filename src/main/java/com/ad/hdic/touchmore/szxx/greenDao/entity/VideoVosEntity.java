/*
 * Plain data holder for one row of the VIDEO_VOS_ENTITY table. VideoVosEntityDao creates it with
 * the full constructor when loading and reads it through the getters when saving. The empty
 * constructor leaves id null, so an insert lets SQLite choose the key.
 */
package com.ad.hdic.touchmore.szxx.greenDao.entity;

/**
 * 已完成课程的复习记录：某个用户在某门课程中重新学习过的条目
 */
public class VideoVosEntity {

    /**
     * Stays null until the first insert, when the DAO writes the row id back.
     */
    private Long id;
    private Long courseId;
    private Long videoId;
    private Long userId;
    /** 复习时是否已重新学习 */
    private boolean reRead;

    /**
     * Argument order mirrors the table's column order, id first and reRead last.
     */
    public VideoVosEntity(Long id, Long courseId, Long videoId, Long userId, boolean reRead) {
        this.id = id;
        this.courseId = courseId;
        this.videoId = videoId;
        this.userId = userId;
        this.reRead = reRead;
    }

    /**
     * reRead starts as false here until set.
     */
    public VideoVosEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean getReRead() {
        return this.reRead;
    }

    public void setReRead(boolean reRead) {
        this.reRead = reRead;
    }
}
