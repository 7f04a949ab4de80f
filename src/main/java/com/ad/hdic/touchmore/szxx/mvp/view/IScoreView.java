package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;

/**
 * <pre>
 *     desc   : 获取总积分的view
 * </pre>
 */
public interface IScoreView {
    /**
     * Receives either the ScoreBean holding the total score or a failure message.
     */
    void onScoreError(String msg);

    void onScoreSuccess(ScoreBean scoreBean);
}
