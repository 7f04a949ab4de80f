/*
 * Uploads a batch of RecordBean entries for a course record. The whole list is serialized as a
 * JSON array body, while recordId and courseId travel as separate arguments to saveRecord. The raw
 * reply is parsed into HttpDataBean. Status "200" calls onSaveRecordSuccess, and any other status
 * forwards the server's msg to onSaveRecordError, the same callback that network failures use.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveRecorePresenter {

    private ISaveRecordView mSaveRecoreView;
    private Context mContext;
    private static final String URL = "mobile/mbTitleRecord/insertTitleRecord";


    public SaveRecorePresenter(ISaveRecordView saveRecoreView, Context context) {
        this.mSaveRecoreView = saveRecoreView;
        this.mContext = context;
    }

    public void saveRecore(Long courseId, Long recordId, List<RecordBean> list) {
        Gson gson = new Gson();
        // Gson serializes the list itself, so the body is a JSON array. An empty list sends "[]",
        // and a null list produces the text "null".
        String jsonString = gson.toJson(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The service receives recordId before courseId, the reverse of this method's own
        // parameter order.
        HttpManager.createApi(HttpService.class)
                .saveRecord(Constants.BASE_URL + URL, requestBody, recordId, courseId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mSaveRecoreView.onSaveRecordError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {

                        Gson gson = new Gson();
                        HttpDataBean httpDataBean = gson.fromJson(data, HttpDataBean.class);
                        String status = httpDataBean.getStatus();
                        if ("200".equals(status)) {
                            mSaveRecoreView.onSaveRecordSuccess();
                        } else {
                            mSaveRecoreView.onSaveRecordError(httpDataBean.getMsg());
                        }

                    }
                });
    }
}
