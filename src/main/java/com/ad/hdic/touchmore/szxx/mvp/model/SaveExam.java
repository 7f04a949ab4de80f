/*
 * Holds the id assigned to a saved exam record; the id is null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 保存考试记录的返回结果
 */
public class SaveExam {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
