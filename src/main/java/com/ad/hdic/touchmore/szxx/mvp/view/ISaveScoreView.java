package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 活动的评分view
 * </pre>
 */
public interface ISaveScoreView {
    void onSaveScoreError(String errorMsg);

    /**
     * There is no payload, and the submitted score is not returned.
     */
    void onSaveScoreSuccess();
}
