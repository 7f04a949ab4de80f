/*
 * Receives either an error message or a LevelBean result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.LevelBean;

/**
 * <pre>
 *     desc   : 评分等级的接口view
 * </pre>
 */
public interface ILevelView {
    void onLevelError(String errorMsg);

    void onLevelSuccess(LevelBean levelBean);
}
