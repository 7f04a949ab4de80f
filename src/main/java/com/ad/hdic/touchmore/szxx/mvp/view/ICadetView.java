/*
 * Receives either an error message or a CadetModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CadetModel;

/**
 * <pre>
 *     desc   : 公务人员首页模块的View
 * </pre>
 */
public interface ICadetView {
    void onCadetError(String errorMsg);

    void onCadetSuccess(CadetModel cadetModel);
}
