/*
 * Fetches one user's record from the server and passes the outcome to an IUserRecordView. Each
 * getUserRecord call builds the request through HttpManager, runs it through
 * Transformer.switchSchedulers with the stored context and loading flag, and sends DataObserver's
 * success or error straight to the view.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class UserRecordPresenter {

    /**
     * Relative path; it is appended to Constants.BASE_URL on every request.
     */
    private static final String URL = "mobile/mbCourse/getUserRecordDetail";

    private Context mContext;
    private IUserRecordView mUserRecordView;

    public UserRecordPresenter(IUserRecordView userRecordView, Context context) {
        this.mUserRecordView = userRecordView;
        this.mContext = context;
    }

    /**
     * Starts a new request on each call, and userId goes to the API method as given, null
     * included.
     */
    public void getUserRecord(Long userId, Boolean isShowLoading) {
        HttpManager.createApi(HttpService.class)
                .getUserRecord(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers(mContext, isShowLoading))
                .subscribe(new DataObserver<UserRecord>() {
                    @Override
                    protected void onSuccess(UserRecord userRecord, String desc) {
                        // The desc text is ignored, and the record reaches the view without a null
                        // check.
                        mUserRecordView.onUserRecordSuccess(userRecord);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        mUserRecordView.onUserRecordError(errorMsg);
                    }
                });
    }
}
