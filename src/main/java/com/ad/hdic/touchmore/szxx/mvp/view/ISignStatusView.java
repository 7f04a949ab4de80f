package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 今日签到状态的view
 * </pre>
 */
public interface ISignStatusView {
    /**
     * A success reports today's sign-in state as a primitive boolean. A failure gives a message.
     */
    void onSignStatusSuccess(boolean isSign);

    void onSignStatusError(String msg);
}
