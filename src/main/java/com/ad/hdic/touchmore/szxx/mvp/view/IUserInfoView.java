package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;

/**
 * <pre>
 *     desc   : 个人信息的view
 * </pre>
 */
public interface IUserInfoView {
    /**
     * Delivers the personal UserInfo on success, or a message string when loading fails.
     */
    void onUserInfoError(String msg);

    void onUserInfoSuccess(UserInfo userInfo);
}
