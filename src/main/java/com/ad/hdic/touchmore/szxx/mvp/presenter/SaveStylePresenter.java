/*
 * Saves a style setting for a user through the save-style endpoint and tells an ISaveStyleView
 * whether it worked. The plain-string reply is parsed into the shared HttpDataBean envelope.
 * Status "200" calls onSaveStyleSuccess with no data; any other status, or a transport error,
 * reaches onSaveStyleError with a message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveStyleView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class SaveStylePresenter {
    /**
     * Relative path; Constants.BASE_URL is prefixed when the call is made.
     */
    private static final String URL = "cadet/style/saveStyle";

    private ISaveStyleView mSaveStyleView;
    private Context mContext;

    public SaveStylePresenter(ISaveStyleView saveStyleView, Context context) {
        mSaveStyleView = saveStyleView;
        mContext = context;
    }

    public void saveStyle(Integer userId, String url, String mdextStyleColor, Integer status) {
        // All four arguments go straight to the service method, and the loading flag is fixed at
        // false.
        HttpManager.createApi(HttpService.class).saveStyle(Constants.BASE_URL + URL, userId, url, mdextStyleColor, status)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSaveStyleView.onSaveStyleError(msg);
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(msg, HttpDataBean.class);
                        // Literal first, so a null status counts as failure rather than throwing,
                        // and the server's msg is shown instead.
                        if ("200".equals(httpDataBean.getStatus())) {
                            mSaveStyleView.onSaveStyleSuccess();
                        }else{
                            mSaveStyleView.onSaveStyleError(httpDataBean.getMsg());
                        }
                    }
                });
    }
}
