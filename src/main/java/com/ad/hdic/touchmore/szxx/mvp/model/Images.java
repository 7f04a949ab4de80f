/*
 * Holds the id and kind of one media item to be posted, set at construction and changeable through
 * setters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 待发布的图片或视频，imageType：3图片；4视频
 */
public class Images {

    private String imageId;
    /**
     * A String, so the type code must be compared as text with equals and not as an int.
     */
    private String imageType;

    public Images(String imageId, String imageType) {
        this.imageId = imageId;
        this.imageType = imageType;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
