/*
 * Changes the signed-in user's password. changePwd packs the old, new and confirmation values into
 * an UpdatePwd, serializes it to JSON and posts it as the body to editPassword, with true given to
 * switchSchedulers. The raw reply is parsed into HttpDataBean, and only its status field decides
 * which IChangePwdView callback runs.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UpdatePwd;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePwdView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewPwdPresenter {
    private static final String URL = "user/app/editPassword";
    private IChangePwdView mChangePwdView;
    private Context mContext;

    public NewPwdPresenter(IChangePwdView changePwdView, Context context) {
        this.mChangePwdView = changePwdView;
        this.mContext = context;
    }

    public void changePwd(String oldPassword, String newPassword, String confirmPassword) {
        UpdatePwd pwd=new UpdatePwd(oldPassword,newPassword,confirmPassword);
        String content=new Gson().toJson(pwd);
        // The body is declared as UTF-8 JSON, matching the Gson output built just above.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        HttpManager.createApi(HttpService.class)
                .updatePwd(Constants.BASE_URL+URL,body)
                .compose(Transformer.<String>switchSchedulers(mContext,true))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mChangePwdView.onChangePwdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        HttpDataBean bean=new Gson().fromJson(data,HttpDataBean.class);
                        // Only a status equal to "200" counts as success, and onChangePwdSuccess
                        // carries no data. Any other status, null included, passes the server's
                        // msg to onChangePwdError.
                        if("200".equals(bean.getStatus())){
                            mChangePwdView.onChangePwdSuccess();
                        }else{
                            mChangePwdView.onChangePwdError(bean.getMsg());
                        }
                    }
                });

    }
}
