/*
 * Changes a user's password by posting a JSON body and reports the outcome to an IChangePwdView.
 * changePwd packs userId, pwd, newPwd and the literal 2 into a ChangePwd object, serializes it
 * with Gson, wraps it in an OkHttp RequestBody and posts it to Constants.BASE_URL plus a fixed
 * path. A StringObserver then decodes the reply into HttpDataBean and chooses the callback from
 * its status.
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

public class ChangePwdPresenter {

    private static final String URL = "user/user/editUser";

    private IChangePwdView mChangePwdView;
    private Context mContext;

    public ChangePwdPresenter(IChangePwdView changePwdView, Context context) {
        mChangePwdView = changePwdView;
        mContext = context;
    }

    /**
     * 修改密码
     *
     * @param userId
     * @param pwd
     * @param newPwd
     */
    public void changePwd(Long userId, String pwd, String newPwd) {
        // The literal 2 is always sent in the fourth constructor position, whatever the caller
        // passes.
        ChangePwd changePwd = new ChangePwd(userId, pwd, newPwd, 2);
        String json = new Gson().toJson(changePwd);
        // The media type names UTF-8, so OkHttp encodes the JSON string as UTF-8 bytes and sends
        // it with that content type instead of as form or query parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.createApi(HttpService.class)
                .changePwd(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mChangePwdView.onChangePwdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        // Only status "200" calls onChangePwdSuccess. Every other status sends the
                        // server's message to onChangePwdError, alongside transport failures.
                        if ("200".equals(data.getStatus())) {
                            mChangePwdView.onChangePwdSuccess();
                        } else {
                            mChangePwdView.onChangePwdError(data.getMsg());
                        }
                    }
                });
    }

}
