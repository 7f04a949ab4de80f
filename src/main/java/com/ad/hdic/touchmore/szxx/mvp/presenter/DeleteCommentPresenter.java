/*
 * Deletes a comment by id, coid and shareid and tells an IDeleteCommentView about the result. The
 * observer reports request failures, and this code parses the raw reply text into HttpDataBean to
 * check whether the status is "200". It uses the same view interface as
 * DeleteActivityCommentPresenter, but calls a different service method with fewer identifiers.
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

public class DeleteCommentPresenter {

    private IDeleteCommentView mDeleteCommentView;
    private static final String URL = "mobile/mbComment/delete";
    private Context mContext;

    public DeleteCommentPresenter(IDeleteCommentView view, Context context){
        mDeleteCommentView = view;
        mContext = context;
    }

    /**
     * id, coid and shareid are passed to the service by position, and all three are Long, so
     * swapping them compiles without complaint.
     */
    public void deleteComment(Long id, Long coid, Long shareid){
        HttpManager.createApi(HttpService.class).deleteComment(id, coid, shareid)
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
                        // Any status other than "200" produces no callback at all.
                        if ("200".equals(bean.getStatus())){
                            mDeleteCommentView.onDeleteCommentSuccess();
                        }
                    }
                });
    }

}
