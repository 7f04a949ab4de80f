/*
 * Reports an error message, or a Long user id on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * Description:注册界面的view
 */
public interface IRegisterView {
    void onRegisterError(String errorMsg);

    void onRegisterSuccess(Long userID);
}
