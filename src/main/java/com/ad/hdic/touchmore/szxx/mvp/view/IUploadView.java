package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.UploadFile;

/**
 * <pre>
 *     desc   : 上传风采图片或视频的view
 * </pre>
 */
public interface IUploadView {
    /**
     * A success hands over the resulting UploadFile. A failure hands over a message string.
     */
    void onUploadError(String messgae);

    void onUploadSuccess(UploadFile uploadFile);
}
