/*
 * Receives either an error message or a MessageModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.MessageModel;

/**
 * <pre>
 *     desc   : 获取留言列表的view
 * </pre>
 */
public interface IMessageView {
    void onMessageError(String errorMsg);

    void onMessageSuccess(MessageModel messages);
}
