/*
 * Fetches one page of a user's courses, optionally by subject, and passes the typed
 * UserCourseModel to an IUserCourseView. All arguments are forwarded to
 * HttpService.getUserCourseList at Constants.BASE_URL plus a fixed path. The caller's showLoading
 * flag goes to Transformer.switchSchedulers, and DataObserver maps the response to the success or
 * error callback.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UserCourseModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserCourseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class UserCoursePresenter {
    private static final String URL = "mobile/mbCourse/getUserCourseInfo";

    private IUserCourseView mUserCourseView;
    private Context mContext;

    public UserCoursePresenter(IUserCourseView userCourseView, Context context) {
        mUserCourseView = userCourseView;
        mContext = context;
    }

    /**
     * pageNum, pageSize, userId and subject are sent as given; no range or null check is done
     * here.
     */
    public void getUserCourseList(Integer pageNum, Integer pageSize,
                                  Long userId, Integer subject, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .getUserCourseList(Constants.BASE_URL + URL, pageNum, pageSize, userId, subject)
                .compose(Transformer.switchSchedulers(mContext, showLoading))
                .subscribe(new DataObserver<UserCourseModel>() {
                    @Override
                    protected void onError(String msg) {
                        mUserCourseView.onUserCourseError(msg);
                    }

                    @Override
                    protected void onSuccess(UserCourseModel data, String status) {
                        // No null check is made, so the view gets whatever DataObserver delivers.
                        mUserCourseView.onUserCourseSuccess(data);
                    }
                });
    }
}
