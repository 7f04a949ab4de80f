// Stand-in for PictureSelector v2's LocalMedia (com.github.LuckSiege:PictureSelector, not served):
// one picked file as PictureSelector.obtainMultipleResult returns it. ChangeInformationActivity
// reads getCutPath(), loads it with Glide and uploads it as a File, so it is a local file path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    /** 本地文件路径（本替身不裁剪，即选中的图片本身） */
    private String cutPath;

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
