package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;

import java.util.List;

/**
 * <pre>
 *     desc   : 当日积分分组的view
 * </pre>
 */
public interface IScoreGroupView {
    /**
     * Delivers a list of ScoreGroup on success or a message string on failure. The list type is
     * the same one IScoreDetailView uses.
     */
    void onScoreGroupError(String msg);

    void onScoreGroupSuccess(List<ScoreGroup> scoreGroup);
}
