package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 检查二维号的view
 * </pre>
 */
public interface ICheckScanView {
    void onCheckScanError(String errorMsg);

    /**
     * Success has no payload, and only the error path carries a message.
     */
    void onCheckScanSuccess();
}
