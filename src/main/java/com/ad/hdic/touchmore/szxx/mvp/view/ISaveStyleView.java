package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 保存风采的view
 * </pre>
 */
public interface ISaveStyleView {
    void onSaveStyleError(String errorMsg);

    /**
     * Success carries no payload, and only an error carries a message.
     */
    void onSaveStyleSuccess();
}
