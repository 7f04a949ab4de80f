package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRankModel;

/**
 * <pre>
 *     desc   : 积分排行的view
 * </pre>
 */
public interface IScoreRankView {
    /**
     * A failure arrives as plain text. A success hands over a whole ScoreRankModel in one call.
     */
    void onScoreRankError(String text);

    void onScoreRankSuccess(ScoreRankModel rankModel);
}
