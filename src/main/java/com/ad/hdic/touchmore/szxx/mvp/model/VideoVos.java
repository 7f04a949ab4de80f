/*
 * Holds one course chapter, either a video or a PDF, with its path, id, title, lengths and two
 * completion flags. It can be passed through Java serialization, and because no serialVersionUID
 * is declared, changing its fields changes the derived one.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 课程章节（视频或PDF）
 */
public class VideoVos implements Serializable {

    /**
     * The length is stored twice, as the primitive int duration and as the string videoTime, and
     * nothing here keeps the two in step.
     */
    private int duration;
    private String fileType;// 文件类型
    private String path;
    /**
     * Boxed Long, so it is null until set.
     */
    private Long videoId;
    private String videoTime;// 时长（秒）
    private String videoTitle;
    /**
     * Both flags are primitive booleans, so a chapter built without them reads as not finished
     * rather than null.
     */
    private boolean reRead;// 课程完成后复习时是否已学完
    private boolean read;// 是否已学完

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public boolean isReRead() {
        return reRead;
    }

    public void setReRead(boolean reRead) {
        this.reRead = reRead;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
