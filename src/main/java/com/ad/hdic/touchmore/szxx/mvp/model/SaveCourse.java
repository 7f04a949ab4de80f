/*
 * Bundles user, course, video and subject ids set once by the constructor. With no getters, the
 * private fields are reachable only through reflection.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class SaveCourse {
    private Long userId;
    private Long courseId;
    private Long videoId;
    private Long subjectId;

    public SaveCourse(Long userId, Long courseId, Long videoId, Long subjectId) {
        this.userId = userId;
        this.courseId = courseId;
        this.videoId = videoId;
        this.subjectId = subjectId;
    }
}
