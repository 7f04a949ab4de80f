/*
 * Reports an error message, or an avatar String on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 保存头像的view
 * </pre>
 */
public interface ISaveAvatarView {
    void onSaveAvatarError(String errorMsg);

    void onSaveAvatarSuccess(String avatar);
}
