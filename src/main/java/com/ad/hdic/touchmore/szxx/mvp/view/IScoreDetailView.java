package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;

import java.util.List;

/**
 * <pre>
 *     desc   : 积分明细的view
 * </pre>
 */
public interface IScoreDetailView {
    /**
     * Reports a score-detail request as either an error message or a list of ScoreGroup entries.
     */
    void onScoreDetailError(String errMsg);

    void onScoreDetailSuccess(List<ScoreGroup> scoreDetailResponse);
}
