/*
 * Saves a device identifier against a user and tells an ISetDeviceIdView whether the server
 * accepted it. The plain-string reply is parsed into the shared HttpDataBean envelope. A "200"
 * status gives a no-argument success callback, and every other outcome reaches onSetDeviceIdError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ISetDeviceIdView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class SetDeviceIdPresenter {
    /**
     * Relative path under the user module, joined to Constants.BASE_URL.
     */
    private static final String URL = "user/user/saveUserDeviceId";

    private ISetDeviceIdView mSetDeviceIdView;
    private Context mContext;

    public SetDeviceIdPresenter(ISetDeviceIdView setDeviceIdView, Context context) {
        mSetDeviceIdView = setDeviceIdView;
        mContext = context;
    }

    public void setDeviceId(Long userId, String deviceId) {
        // userId and deviceId go to the service unchanged, with the loading flag fixed at false.
        HttpManager.createApi(HttpService.class).setDeviceId(Constants.BASE_URL + URL, userId, deviceId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSetDeviceIdView.onSetDeviceIdError(msg);
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(msg, HttpDataBean.class);
                        // Literal first, so a null status is treated as failure instead of
                        // throwing.
                        if ("200".equals(httpDataBean.getStatus())) {
                            mSetDeviceIdView.onSetDeviceIdSuccess();
                        }else{
                            // The server's msg is forwarded as is; transport failures reach the
                            // same callback through onError with the observer's own message.
                            mSetDeviceIdView.onSetDeviceIdError(httpDataBean.getMsg());
                        }
                    }
                });
    }
}
