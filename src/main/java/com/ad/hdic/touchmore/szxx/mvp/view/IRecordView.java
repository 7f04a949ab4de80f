/*
 * Receives either an error message or a TitleRecordModel result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecordModel;

/**
 * Description:记录课程上报的view
 */
public interface IRecordView {
    void onRecordError(String errorMsg);
    void onRecordSuccess(TitleRecordModel titleRecordModel);
}
