/*
 * Receives either an error message or the AverageScore result of a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.AverageScore;

/**
 * <pre>
 *     desc   : 活动的评分的view
 * </pre>
 */
public interface IAverageScoreView {
    void onAverageScoreError(String errorMsg);

    void onAverageScoreSuccess(AverageScore averageScore);
}
