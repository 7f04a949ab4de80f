/*
 * Reports a span of user activity, made of userId with a start and end time, to the
 * setOperationTime endpoint and tells IRecordTimeView whether the server accepted it. The times
 * are passed as strings exactly as the caller formats them, and false goes to switchSchedulers.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordTimeView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class RecordTimePresenter {
    private static final String URL = "mobile/mbOperation/setOperationTime";  ////记录用户操作时间的接口地址
    private IRecordTimeView mRecordTimeView;
    private Context mContext;

    public RecordTimePresenter(IRecordTimeView recordTimeView, Context context) {
        this.mRecordTimeView = recordTimeView;
        this.mContext = context;
    }

    /**
     * Although named like a getter, this method sends data, and success carries nothing back to
     * the view.
     */
    public void getRecordTime(Long userId, String startTime, String endTime) {
        HttpManager.createApi(HttpService.class)
                .setRecordTime(Constants.BASE_URL + URL, userId, startTime, endTime)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mRecordTimeView.onRecordTimeError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The raw body is parsed here. Only a status equal to "200" counts as
                        // success, and any other value, null included, sends the server's msg to
                        // onRecordTimeError.
                        HttpDataBean httpDataBean = new Gson().fromJson(data, HttpDataBean.class);
                        if ("200".equals(httpDataBean.getStatus())) {
                            mRecordTimeView.onRecordTimeSuccess();
                        } else {
                            mRecordTimeView.onRecordTimeError(httpDataBean.getMsg());
                        }
                    }
                });
    }
}
