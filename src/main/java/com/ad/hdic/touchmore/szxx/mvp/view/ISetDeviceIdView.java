package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 上传推送设备号的view
 * </pre>
 */
public interface ISetDeviceIdView {
    /**
     * A success carries no payload. Only the failure callback receives text.
     */
    void onSetDeviceIdError(String data);

    void onSetDeviceIdSuccess();
}
