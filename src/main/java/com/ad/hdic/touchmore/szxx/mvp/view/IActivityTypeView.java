/*
 * Callback pair that reports either an error message or the list of ActivityType entries returned.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ActivityType;

import java.util.List;

/**
 * <pre>
 *     desc   : 评优活动的view
 * </pre>
 */
public interface IActivityTypeView {
    void onActivityTypeError(String errorMsg);

    void onActivityTypeSuccess(List<ActivityType> activityTypeList);
}
