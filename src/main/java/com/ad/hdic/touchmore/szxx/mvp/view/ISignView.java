package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.SignModel;

/**
 * <pre>
 *     desc   : 活动签到列表的view
 * </pre>
 */
public interface ISignView {
    /**
     * Delivers the SignModel for the sign-in list on success, or an error message on failure.
     */
    void onSignError(String msg);

    void onSignSuccess(SignModel signModel);
}
