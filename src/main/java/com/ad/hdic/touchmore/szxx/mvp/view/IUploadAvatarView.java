package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 上传头像的view
 * </pre>
 */
public interface IUploadAvatarView {
    /**
     * Both callbacks take a string: success gets the raw response, and failure gets the message.
     */
    void onUploadAvatarSuccess(String response);

    void onUploadAvatarError(String message);
}
