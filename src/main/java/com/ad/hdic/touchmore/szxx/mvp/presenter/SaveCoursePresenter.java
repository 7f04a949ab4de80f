/*
 * Saves a course subject record by posting subjectId, userId, id and courseId as a JSON SaveCourse
 * body to the course subject record endpoint. The raw response string is parsed into HttpDataBean.
 * Status "200" calls onSaveCourseSuccess, and transport errors call onSaveCourseError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveCourse;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCourseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveCoursePresenter {

    private ISaveCourseView mSaveCourseView;
    private Context mContext;
    private static final String URL = "mobile/mbCourseSubjectRecord/save";


    public SaveCoursePresenter(ISaveCourseView saveCourseView, Context context) {
        this.mSaveCourseView = saveCourseView;
        this.mContext = context;
    }

    public void saveCourse(Long subjectId, Long userId, Long id, Long courseId) {
        // The four Long values are passed to SaveCourse in this exact order. Because all four are
        // Long, swapping two of them would compile silently and send each id under the other's
        // name.
        SaveCourse saveCourse = new SaveCourse(subjectId, userId, id, courseId);
        Gson gson = new Gson();
        String jsonString = gson.toJson(saveCourse);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        HttpManager.createApi(HttpService.class)
                .saveCourseRecord(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSaveCourseView.onSaveCourseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {

                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(data, HttpDataBean.class);
                        String status = httpDataBean.getStatus();
                        // A response whose status is not "200" ends here without a callback, so
                        // the view receives neither success nor error for it.
                        if ("200".equals(status)) {
                            mSaveCourseView.onSaveCourseSuccess();
                        }
                    }
                });
    }
}
