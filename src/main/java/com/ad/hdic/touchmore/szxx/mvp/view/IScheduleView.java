package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleModel;

/**
 * <pre>
 *     desc   : 活动日程的view
 * </pre>
 */
public interface IScheduleView {
    /**
     * Two callbacks for a schedule request: an error message string, or the loaded ScheduleModel
     * on success.
     */
    void onScheduleError(String msg);

    void onScheduleSuccess(ScheduleModel scheduleModel);
}
