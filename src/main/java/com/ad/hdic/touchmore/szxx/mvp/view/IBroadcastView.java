/*
 * Receives either an error message or a BroadcastModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.BroadcastModel;

/**
 * <pre>
 *     desc   : 调研问名滚动的view
 * </pre>
 */
public interface IBroadcastView {
    void onBroadcastError(String errorMsg);

    void onBroadcastSuccess(BroadcastModel broadcast);
}
