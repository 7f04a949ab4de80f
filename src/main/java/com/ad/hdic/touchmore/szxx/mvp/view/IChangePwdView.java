package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 修改密码view封装
 * </pre>
 */
public interface IChangePwdView {
    void onChangePwdError(String errorMsg);

    /**
     * Success carries nothing, and only the error path carries a message.
     */
    void onChangePwdSuccess();
}
