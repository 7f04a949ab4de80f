package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 消息置为已读的view
 * </pre>
 */
public interface IUpdateMessageView {
    /**
     * Marking messages as read returns nothing on success. A failure returns an error message.
     */
    void onUpdateMessageError(String errorMsg);

    void onUpdateMessageSuccess();
}
