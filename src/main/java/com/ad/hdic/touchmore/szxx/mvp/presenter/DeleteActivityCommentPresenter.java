/*
 * Deletes an activity comment identified by id, eid, uid and shareid, which are passed straight to
 * the service as separate arguments, and tells an IDeleteCommentView when the server answers with
 * status "200". The raw response text is parsed into HttpDataBean here rather than by the
 * observer. Request failures reported by the observer go to onDeleteCommentError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCommentView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.google.gson.Gson;

public class DeleteActivityCommentPresenter {

    private IDeleteCommentView mDeleteCommentView;
    private static final String URL = "activity/activity/comment/delete";
    private Context mContext;

    public DeleteActivityCommentPresenter(IDeleteCommentView view, Context context){
        mDeleteCommentView = view;
        mContext = context;
    }

    public void deleteComment(Long id, Long eid, Long uid, Long shareid){
        HttpManager.createApi(HttpService.class).deleteActivityComment(id, eid, uid, shareid)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mDeleteCommentView.onDeleteCommentError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean bean = gson.fromJson(data, HttpDataBean.class);
                        // Only a "200" status reaches the view. Any other status ends here without
                        // a callback, whereas the collect presenters forward the server's msg as
                        // an error.
                        if ("200".equals(bean.getStatus())){
                            mDeleteCommentView.onDeleteCommentSuccess();
                        }
                    }
                });
    }

}
