/*
 * Fetches one page of sign-in (check) records for an activity and passes the typed SignModel to an
 * ISignView. userId, searchText and isExamine filter the request alongside the paging values. A
 * fixed trailing 1 is appended to every request.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SignModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class SignPresenter {

    /**
     * Relative path under the activity module, joined to Constants.BASE_URL.
     */
    private static final String URL = "activity/check/getCheckList";
    private ISignView mSignView;

    private Context mContext;

    public SignPresenter(ISignView signView, Context context) {
        mSignView = signView;
        mContext = context;
    }

    /**
     * searchText and isExamine are forwarded unchanged, so a null value is passed through to the
     * service method as is.
     */
    public void getSignList(int page, int pageSize, Long activityId,Long userId, String searchText,Integer isExamine, Boolean isLoadding) {
        // The trailing argument is always 1; callers cannot change it.
        HttpManager.createApi(HttpService.class)
                .getSignList(Constants.BASE_URL + URL, page, pageSize, activityId,userId, searchText,isExamine,1)
                .compose(Transformer.<SignModel>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<SignModel>() {
                    @Override
                    protected void onError(String msg) {
                        mSignView.onSignError(msg);
                    }

                    @Override
                    protected void onSuccess(SignModel signModel, String message) {
                        // A null model triggers no callback, so the view gets neither success nor
                        // error for that reply.
                        if (signModel != null) {
                            mSignView.onSignSuccess(signModel);
                        }
                    }
                });
    }
}
