// Stand-in for PictureSelector v2's media types (com.github.LuckSiege:PictureSelector, not served):
// the type ChangeInformationActivity passes to PictureSelector.openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** 图片，与原库 PictureConfig.TYPE_IMAGE 相同 */
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /**
     * openGallery 的类型对应的系统 MIME 类型
     */
    public static String toMime(int mimeType) {
        return mimeType == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
