/*
 * Withdraws a user's praise on an article object and reports the confirmation to an
 * ICancelPraiseView. cancelPraise sends userId and objectId through HttpService.cancelPraise. A
 * StringObserver then either forwards a transport error to onCancelPraiseError or decodes the
 * returned text into HttpDataBean to decide on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.google.gson.Gson;

public class CancelPraisePresenter {

    private static final String URL = "mobile/mbComment/cancelPraiseComment";

    private ICancelPraiseView mCancelPraiseView;

    private Context mContext;

    public CancelPraisePresenter(ICancelPraiseView cancelPraiseView, Context context) {
        mCancelPraiseView = cancelPraiseView;
        mContext = context;
    }

    /**
     * 资讯取消点赞
     *
     * @param userId
     * @param objectId
     */
    public void cancelPraise(Long userId, Long objectId) {
        HttpManager.createApi(HttpService.class)
                .cancelPraise(userId, objectId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCancelPraiseView.onCancelPraiseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // A fresh Gson instance decodes each response, and the bean's status
                        // field, not delivery alone, decides the outcome.
                        HttpDataBean data = new Gson().fromJson(result, HttpDataBean.class);
                        // A status other than "200", including a null one, produces neither
                        // success nor error on the view.
                        if ("200".equals(data.getStatus())) {
                            mCancelPraiseView.onCancelPraiseSuccess();
                        }
                    }
                });
    }

}
