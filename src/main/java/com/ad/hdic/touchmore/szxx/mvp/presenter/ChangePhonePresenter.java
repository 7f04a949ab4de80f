/*
 * Changes a user's phone number using a code and reports the outcome to an IChangePhoneView.
 * changePhone sends userId, phone and code to Constants.BASE_URL plus a fixed path and receives
 * the raw response through a StringObserver. It then decodes that response into HttpDataBean and
 * picks the view callback from its status.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePhoneView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class ChangePhonePresenter {

    private static final String URL = "mobile/version/updatePhone";

    private IChangePhoneView mChangePhoneView;
    private Context mContext;

    public ChangePhonePresenter(IChangePhoneView changePhoneView, Context context) {
        mChangePhoneView = changePhoneView;
        mContext = context;
    }

    /**
     * 更改手机号
     *
     * @param userId
     * @param phone
     * @param code
     */
    public void changePhone(Long userId, String phone, String code) {
        // phone and code are passed through as given, with no format or emptiness check before the
        // request.
        HttpManager.createApi(HttpService.class)
                .changePhone(Constants.BASE_URL + URL, userId, phone, code)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mChangePhoneView.onChangePhoneError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        // Status "200" means the change was accepted. Any other status, null
                        // included, goes to onChangePhoneError with the server's message, the same
                        // callback used for transport errors.
                        if ("200".equals(data.getStatus())) {
                            mChangePhoneView.onChangePhoneSuccess();
                        } else {
                            mChangePhoneView.onChangePhoneError(data.getMsg());
                        }
                    }
                });
    }

}
