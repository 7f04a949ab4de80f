/*
 * Plain data holder for one row of the VIDEO table. VideoDao builds it through the full
 * constructor when reading a cursor, and writes it back through the getters. The empty constructor
 * lets code fill fields one by one before an insert, leaving id null so SQLite assigns one.
 */
package com.ad.hdic.touchmore.szxx.greenDao.entity;

/**
 * 视频播放记录：某个用户在某门课程中某个视频的已播放时长和上次播放位置
 */
public class Video {

    /**
     * Null until the entity is inserted, after which VideoDao sets it to the new row id.
     */
    private Long id;
    private Long courseId;
    private Long videoId;
    private Long userId;
    /** 播放中累计的秒数 */
    private int duration;
    /** 上次播放的位置（毫秒），初始为 1 */
    private Long playTime;

    /**
     * Parameter order matches the column order VideoDao reads, from id through playTime.
     */
    public Video(Long id, Long courseId, Long videoId, Long userId, int duration, Long playTime) {
        this.id = id;
        this.courseId = courseId;
        this.videoId = videoId;
        this.userId = userId;
        this.duration = duration;
        this.playTime = playTime;
    }

    public Video() {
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

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Long getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(Long playTime) {
        this.playTime = playTime;
    }
}
