/*
 * Receives either an error message or a TitleBean result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;

public interface ICourseSubjectView {

    void onSubjectError(String errorMsg);

    void onSubjectSuccess(TitleBean titleBean);
}
