package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 签到次数的view
 * </pre>
 */
public interface ISignCountView {
    /**
     * The count arrives as a boxed Integer. A failure delivers a message string.
     */
    void onSignCountSuccess(Integer integer);

    void onSignCountError(String msg);
}
