/*
 * Holds the folder path of one learner showcase image or video, and can be passed through Java
 * serialization.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

import java.io.Serializable;

/**
 * 学员风采的图片或视频
 */
public class StyleFile implements Serializable {

    private String folderPath;

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
