package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 移动文员记录杜根云时间的view
 * </pre>
 */
public interface IRecordTimeView {
    void onRecordTimeError(String errorMsg);

    /**
     * There is no payload, so success only confirms that the time was stored.
     */
    void onRecordTimeSuccess();
}
