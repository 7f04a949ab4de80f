/*
 * Reports an error message, or an Integer result value on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 保存签名的接口的view
 * </pre>
 */
public interface ISaveSignView {
    void onSaveSignError(String errorMsg);

    void onSaveSignSuccess(Integer saveComplete);
}
