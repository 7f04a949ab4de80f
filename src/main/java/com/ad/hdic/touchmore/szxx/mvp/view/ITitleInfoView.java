package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.TitleInfo;

/**
 * <pre>
 *     desc   : 答题统计的view
 * </pre>
 */
public interface ITitleInfoView {
    /**
     * Delivers the TitleInfo answer statistics on success, or a message string when the request
     * fails.
     */
    void onTitleInfoError(String msg);

    void onTitleInfoSuccess(TitleInfo titleInfo);
}
