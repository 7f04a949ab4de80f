/*
 * Reports failure with a message, or success with no payload.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 取消收藏的接口的view
 * </pre>
 */
public interface IDeleteCollectView {
    void onDeleteCollectError(String errorMsg);

    void onDeleteCollectSuccess();
}
