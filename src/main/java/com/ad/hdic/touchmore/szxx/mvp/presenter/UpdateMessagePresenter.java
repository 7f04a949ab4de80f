/*
 * Asks the server to update the unread messages of a user and reports the result to an
 * IUpdateMessageView. The request goes to Constants.BASE_URL plus a fixed path. A StringObserver
 * returns the raw text, which Gson parses into HttpDataBean. A "200" status calls
 * onUpdateMessageSuccess. Any other status passes the server's message to onUpdateMessageError,
 * the same callback that receives transport errors.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.IUpdateMessageView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class UpdateMessagePresenter {
    private static final String URL = "mobile/mbMessage/updateNotReadMessage";

    private IUpdateMessageView mUpdateMessageView;
    private Context mContext;

    public UpdateMessagePresenter(IUpdateMessageView updateMessageView, Context context) {
        mUpdateMessageView = updateMessageView;
        mContext = context;
    }

    public void updateMessage(Long userId, Boolean showLoading) {
        HttpManager.createApi(HttpService.class)
                .updateMessage(Constants.BASE_URL + URL, userId)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mUpdateMessageView.onUpdateMessageError(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean dataBean = gson.fromJson(data, HttpDataBean.class);
                        // For example, a status of "401" or a null status both take the else
                        // branch and forward getMsg(), which may itself be null.
                        if ("200".equals(dataBean.getStatus())) {
                            mUpdateMessageView.onUpdateMessageSuccess();
                        } else {
                            mUpdateMessageView.onUpdateMessageError(dataBean.getMsg());
                        }
                    }
                });
    }
}
