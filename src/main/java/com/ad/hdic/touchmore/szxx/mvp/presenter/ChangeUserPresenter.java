/*
 * Edits the user record identified by userId with a phone value by posting a JSON body, reusing
 * the password-change model and view callbacks. changeUser builds a ChangePwd from userId, phone
 * and the literal 2 through its three-argument constructor. It serializes that object with Gson
 * into a UTF-8 JSON RequestBody and posts it to Constants.BASE_URL plus a fixed path. A
 * StringObserver then decodes the reply into HttpDataBean.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ChangePwd;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePwdView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangeUserPresenter {

    private static final String URL = "appUser/editAppUser";

    /**
     * Typed as IChangePwdView, so a screen using this presenter receives onChangePwdSuccess and
     * onChangePwdError even though only userId and phone are supplied here.
     */
    private IChangePwdView mChangePwdView;
    private Context mContext;

    public ChangeUserPresenter(IChangePwdView changePwdView, Context context) {
        mChangePwdView = changePwdView;
        mContext = context;
    }

    /**
     * 修改用户
     *
     * @param userId
     * @param phone
     */
    public void changeUser(Long userId, String phone) {
        ChangePwd changePwd = new ChangePwd(userId, phone, 2);
        String json = new Gson().toJson(changePwd);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.createApi(HttpService.class)
                .changeUser(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mChangePwdView.onChangePwdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        // Success is decided by the decoded status, not by delivery: "200" calls
                        // onChangePwdSuccess, and anything else forwards the server's message to
                        // onChangePwdError.
                        if ("200".equals(data.getStatus())) {
                            mChangePwdView.onChangePwdSuccess();
                        } else {
                            mChangePwdView.onChangePwdError(data.getMsg());
                        }
                    }
                });
    }

}
