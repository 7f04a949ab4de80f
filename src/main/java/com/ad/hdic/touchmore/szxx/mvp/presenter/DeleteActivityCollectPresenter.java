/*
 * Removes an activity collection entry. It builds a Collect from the five arguments, serialises it
 * to JSON and posts it as the request body. Unlike the list presenters, it receives the raw
 * response text and decides the outcome itself: the text is parsed into HttpDataBean, and only a
 * status string of "200" counts as success. Any other status sends the server's msg to the same
 * error callback that StringObserver uses for request failures.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Collect;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCollectView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeleteActivityCollectPresenter {

    private IDeleteCollectView mDeleteCollectView;
    private static final String URL = "activity/activity/collection/deleteCollection";
    private Context mContext;

    public DeleteActivityCollectPresenter(IDeleteCollectView view, Context context){
        mDeleteCollectView = view;
        mContext = context;
    }

    /**
     * The five values go to Collect's five-argument constructor in this order.
     * DeleteCollectPresenter uses a four-argument constructor instead.
     */
    public void deleteCollect(Long cid, Long eid, Integer operater, Integer originType, Integer type){
        Collect entity = new Collect(cid, eid, operater, originType, type);
        String param = new Gson().toJson(entity);
        // The JSON media type with a UTF-8 charset tells the server how to read the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        HttpManager.createApi(HttpService.class).deleteActivityCollection(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mDeleteCollectView.onDeleteCollectError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean bean = gson.fromJson(data, HttpDataBean.class);
                        // The literal is written first so that a null status compares false
                        // instead of throwing. For example, a status of "500" leads to
                        // onDeleteCollectError with the server's msg.
                        if ("200".equals(bean.getStatus())){
                            mDeleteCollectView.onDeleteCollectSuccess();
                        }else {
                            mDeleteCollectView.onDeleteCollectError(bean.getMsg());
                        }
                    }
                });
    }

}
