/*
 * Loads the details of one topic for a user and passes them to an ITopicDetailView as a
 * CourseBean. The request is built from Constants.BASE_URL plus a fixed path and sent through the
 * HttpService proxy. The caller's showLoading flag goes to Transformer.switchSchedulers, and a
 * DataObserver delivers either the typed object or an error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ITopicDetailView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class TopicDetailPresenter {
    private static final String URL = "mobile/mbSpecial/getSpecial";

    private ITopicDetailView mTopicDetailView;
    private Context mContext;

    public TopicDetailPresenter(ITopicDetailView topicDetailView, Context context) {
        mTopicDetailView = topicDetailView;
        mContext = context;
    }

    /**
     * mbTestId and userId are passed in the same order that HttpService.getTopicDetail receives
     * them; swapping them would send each id in the other's place.
     */
    public void getTopicDetail(Long mbTestId, Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getTopicDetail(Constants.BASE_URL + URL, mbTestId, userId)
                .compose(Transformer.switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<CourseBean>() {
                    @Override
                    protected void onError(String msg) {
                        mTopicDetailView.onTopicDetailError(msg);
                    }

                    @Override
                    protected void onSuccess(CourseBean data, String status) {
                        // No null check is made, so onTopicDetailSuccess may be given null if
                        // DataObserver delivers it.
                        mTopicDetailView.onTopicDetailSuccess(data);
                    }
                });
    }
}
