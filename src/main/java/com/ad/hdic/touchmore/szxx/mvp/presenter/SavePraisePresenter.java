/*
 * Sends a praise for a comment to the mobile comment endpoint, rather than the activity one, and
 * tells the view when the server accepts it. The SavePraise is built from the user id and the
 * comment id as text, posted as JSON, and the raw reply is parsed into HttpDataBean. Status "200"
 * calls onSavePraiseSuccess, and transport failures call onSavePraiseError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SavePraise;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SavePraisePresenter {

    private ISavePraiseView mSavePraiseView;
    private Context mContext;

    private static final String URL = "mobile/mbComment/praiseComment";

    public SavePraisePresenter(ISavePraiseView savePraiseView, Context context) {
        this.mSavePraiseView = savePraiseView;
        this.mContext = context;
    }

    public void savePraise(Long userId, Long commentId) {
        // Here the comment id, not the user id, is converted to text, so 7L becomes "7" and null
        // becomes "null". This two-argument SavePraise constructor is a different overload from
        // the activity variant's three-argument one.
        SavePraise savePraise = new SavePraise(userId, commentId + "");
        Gson gson = new Gson();
        String jsonString = gson.toJson(savePraise);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        HttpManager.createApi(HttpService.class)
                .savePraise(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSavePraiseView.onSavePraiseError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(data, HttpDataBean.class);
                        String status = httpDataBean.getStatus();
                        // Other statuses produce no callback, so a rejected praise is never
                        // reported to the view.
                        if ("200".equals(status)) {
                            mSavePraiseView.onSavePraiseSuccess();
                        }
                    }
                });
    }
}
