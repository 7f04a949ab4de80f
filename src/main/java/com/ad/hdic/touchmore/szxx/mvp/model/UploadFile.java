/*
 * Holds the id assigned to an uploaded file; the id is null until set.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 上传文件的返回结果
 */
public class UploadFile {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
