/*
 * Receives either an error message or one ActivityModel from the matching request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;

/**
 * <pre>
 *     desc   : 粤听粤学首页的活动模块的view
 * </pre>
 */
public interface IActivityView {
    void onActivityError(String errorMsg);

    void onActivitySuccess(ActivityModel activityModel);
}
