/*
 * Callback pair for a request that gives either an error message or a list of ScoreDetail items.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScoreDetail;

import java.util.List;

/**
 * <pre>
 *     desc   : 活动的评分明细的view
 * </pre>
 */
public interface IActivityScoreDetailView {
    void onActivityScoreDetailError(String errorMsg);

    void onActivityScoreDetailSuccess(List<ScoreDetail> activityScoreDetail);
}
