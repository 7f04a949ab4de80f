/*
 * Receives either an error message or a single ActivityStatus result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ActivityStatus;

/**
 * <pre>
 *     desc   : 评优竞赛活动的状态的view
 * </pre>
 */
public interface IActivityStatusView {
    void onActivityStatusError(String errorMsg);

    void onActivityStatusSuccess(ActivityStatus activityStatus);
}
