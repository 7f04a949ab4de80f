/*
 * Records a check-in from a scanned code and reports it to an ICheckScanView. checkScan builds the
 * full address itself, query string included, and issues the HttpService call. A StringObserver
 * decodes the reply into HttpDataBean, calling onCheckScanSuccess for status "200" and
 * onCheckScanError with the server's message otherwise. Transport failures also go to
 * onCheckScanError with their error text.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ICheckScanView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class CheckScanPresenter {

    private static final String URL = "activity/voteResearchApp/checkScan";

    private ICheckScanView mCheckScanView;
    private Context mContext;

    public CheckScanPresenter(ICheckScanView checkScanView, Context context) {
        mCheckScanView = checkScanView;
        mContext = context;
    }

    /**
     * 签到
     *
     * @param userId
     * @param qrCode
     */
    public void checkScan(Long userId, String qrCode) {
        // qrCode is appended after "&" without encoding, so it must already be query text. For
        // userId 7 and qrCode "a=1" the address ends "checkScan?userId=7&a=1", and a null userId
        // is written as the text null.
        HttpManager.createApi(HttpService.class)
                .checkScan(Constants.BASE_URL + URL + "?userId=" + userId + "&" + qrCode)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCheckScanView.onCheckScanError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        if ("200".equals(data.getStatus())) {
                            mCheckScanView.onCheckScanSuccess();
                        } else {
                            // Rejections and transport failures share onCheckScanError, so the
                            // view cannot tell them apart from the callback alone.
                            mCheckScanView.onCheckScanError(data.getMsg());
                        }
                    }
                });
    }

}
