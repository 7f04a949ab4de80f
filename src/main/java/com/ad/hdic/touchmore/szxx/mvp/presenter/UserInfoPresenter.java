/*
 * Loads a user's profile and passes the typed UserInfo to an IUserInfoView. It holds no Context,
 * and it applies the no-argument Transformer.switchSchedulers overload rather than the
 * context-and-loading-flag form used elsewhere. The request goes to Constants.BASE_URL plus a
 * fixed path, and DataObserver returns either the result or an error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserInfoView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class UserInfoPresenter {
    private static final String URL = "user/appUser/getUserInfo";

    private IUserInfoView mUserInfoView;

    /**
     * Only the view is stored; there is no Context, so this presenter can be built without one.
     */
    public UserInfoPresenter(IUserInfoView userInfoView) {
        mUserInfoView = userInfoView;
    }

    public void getUserInfo(Long userId) {
        HttpManager.createApi(HttpService.class)
                .getUserInfo(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mUserInfoView.onUserInfoError(msg);
                    }

                    @Override
                    protected void onSuccess(UserInfo data, String status) {
                        // UserInfo is forwarded without a null check.
                        mUserInfoView.onUserInfoSuccess(data);
                    }
                });
    }
}
