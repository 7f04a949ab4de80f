package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 变更手机号的View
 * </pre>
 */
public interface IChangePhoneView {
    void onChangePhoneError(String errorMsg);

    /**
     * There is no payload, and the new number is not echoed back.
     */
    void onChangePhoneSuccess();
}
