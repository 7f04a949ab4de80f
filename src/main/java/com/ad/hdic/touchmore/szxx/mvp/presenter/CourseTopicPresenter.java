/*
 * Fetches one page of course topics for a subject and category, and hands the parsed CourseModel
 * or an error message to an ICourseView. The request URL is the shared base URL plus the fixed
 * path below. The context and the caller's loading flag go to the scheduler transformer, and the
 * DataObserver decides which of its two callbacks runs.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class CourseTopicPresenter {

    private ICourseView mCourseView;
    private static final String URL = "mobile/mbSpecial/getSpecialList";
    private Context mContext;

    public CourseTopicPresenter(ICourseView view, Context context){
        mCourseView = view;
        mContext = context;
    }

    /**
     * Each call starts its own request and the subscription is not kept, so nothing here cancels
     * or orders overlapping calls made for different pages.
     */
    public void getCourseTopicList(Integer pageNum, Integer pageSize, Long subjectId, Long categoryId, Boolean loading){
        HttpManager.createApi(HttpService.class).getCourseTopicList(Constants.BASE_URL + URL, pageNum, pageSize, subjectId, categoryId)
                .compose(Transformer.switchSchedulers(mContext, loading))
                .subscribe(new DataObserver<CourseModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCourseView.onCourseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CourseModel data, String status) {
                        // The status string delivered next to the data is not used; only the model
                        // reaches the view.
                        mCourseView.onCourseSuccess(data);
                    }
                });
    }

}
