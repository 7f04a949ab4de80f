package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 登录接口的view
 * </pre>
 */
public interface ILoginView {
    void onLoginError(String errorMsg);

    /**
     * messages is a boxed Long that may be null, so check it before unboxing.
     */
    void onLoginSuccess(Long messages);
}
