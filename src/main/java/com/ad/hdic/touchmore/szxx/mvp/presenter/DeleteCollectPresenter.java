/*
 * Deletes a collection entry. It builds a Collect from cid, type, uType and operater, posts it as
 * a JSON body, and interprets the raw reply itself. A status of "200" calls
 * onDeleteCollectSuccess. Any other status sends the server's msg to onDeleteCollectError, which
 * is the same callback that request failures use, so the view cannot tell the two cases apart by
 * which method was called.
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

public class DeleteCollectPresenter {

    private IDeleteCollectView mDeleteCollectView;
    private static final String URL = "mobile/mbCollection/deleteCollection";
    private Context mContext;

    public DeleteCollectPresenter(IDeleteCollectView view, Context context){
        mDeleteCollectView = view;
        mContext = context;
    }

    /**
     * The arguments go to the four-argument Collect constructor, a different overload from the one
     * DeleteActivityCollectPresenter uses. type, uType and operater are all Integer, so swapping
     * them still compiles.
     */
    public void deleteCollect(Long cid, Integer type, Integer uType, Integer operater){
        Collect entity = new Collect(cid, type, uType, operater);
        String param = new Gson().toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        HttpManager.createApi(HttpService.class).deleteCollection(body)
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
                        // Putting the constant first keeps a null status from throwing; that case,
                        // like "404", takes the error branch with bean.getMsg().
                        if ("200".equals(bean.getStatus())){
                            mDeleteCollectView.onDeleteCollectSuccess();
                        }else {
                            mDeleteCollectView.onDeleteCollectError(bean.getMsg());
                        }
                    }
                });
    }

}
