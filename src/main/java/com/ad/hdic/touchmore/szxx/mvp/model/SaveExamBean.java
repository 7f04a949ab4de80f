/*
 * Groups a user id, a course id and two Integer status codes fixed at construction. No accessors
 * exist, so the values are readable only through reflection.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class SaveExamBean {
    private Long userId;
    private Long courseId;
    private Integer compulsoryStatus;
    private Integer finishType;

    public SaveExamBean(Long userId, Long courseId, Integer compulsoryStatus, Integer finishType) {
        this.userId = userId;
        this.courseId = courseId;
        this.compulsoryStatus = compulsoryStatus;
        this.finishType = finishType;
    }
}
