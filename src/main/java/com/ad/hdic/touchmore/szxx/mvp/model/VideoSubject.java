/*
 * Holds one in-video question: the play time at which it appears, whether it was answered, and its
 * subject id.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 视频中的随堂题目
 */
public class VideoSubject {

    /**
     * A string, so it must be parsed before it can be compared with a player position.
     */
    private String playTime;// 出题时间点
    private Integer read;// 是否已作答：0未答
    private Long subjectId;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }
}
