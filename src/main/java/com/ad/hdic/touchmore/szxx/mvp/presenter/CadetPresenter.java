/*
 * Fetches one page of style entries for a user and passes them to an ICadetView. getStyleList
 * encodes the page number and page size as path segments after a fixed path, and sends userId as a
 * separate argument of the HttpService call. A DataObserver forwards errors to onCadetError and a
 * non-null CadetModel to onCadetSuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CadetModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ICadetView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class CadetPresenter {

    private static final String URL = "cadet/style/getListStyle";

    private ICadetView mCadetView;
    private Context mContext;

    public CadetPresenter(ICadetView cadetView, Context context) {
        mCadetView = cadetView;
        mContext = context;
    }

    /**
     * 获取风采列表
     *
     * @param page          页数
     * @param limit         每页个数
     * @param userId userId
     * @param isNeedLoading
     */
    public void getStyleList(int page, int limit, Integer userId, Boolean isNeedLoading) {
        // The address is built by string concatenation: for page 2 and limit 10 it becomes
        // Constants.BASE_URL + "cadet/style/getListStyle/2/10". The ints are written as decimal
        // text, so a negative value is sent as-is with its minus sign.
        HttpManager.createApi(HttpService.class)
                .getStyleList(Constants.BASE_URL + URL + "/" + page + "/" + limit, userId)
                .compose(Transformer.<CadetModel>switchSchedulers(mContext, isNeedLoading))
                .subscribe(new DataObserver<CadetModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCadetView.onCadetError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CadetModel data, String msg) {
                        if (data != null) {
                            mCadetView.onCadetSuccess(data);
                        }
                    }
                });
    }

}
