/*
 * Fetches a page of comments tied to an activity and passes the result to an ISearchCommentView.
 * activityId, userId, parentId and status filter the request alongside the paging values. The
 * reply arrives through DataObserver as a single Comment object.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * Description :搜索活动的评论
 */

public class SearchActivityCommentPresenter {
    /**
     * Relative path under the activity module, prefixed with Constants.BASE_URL.
     */
    private static final String URL = "activity/activity/comment/getList";
    private ISearchCommentView mSearchCommentView;
    private Context mContext;

    public SearchActivityCommentPresenter(ISearchCommentView searchCommentView, Context context) {
        mSearchCommentView = searchCommentView;
        mContext = context;
    }

    /**
     * Only the first six arguments are sent; isLoadding goes to switchSchedulers and never reaches
     * the server.
     */
    public void getCommentList(int page, int pageSize, Long activityId, Integer userId, Long parentId, Integer status, boolean isLoadding) {
        // Argument order here must match the service method's parameters: paging first, then
        // activityId, userId, parentId and status.
        HttpManager.createApi(HttpService.class)
                .getActivityCommentList(Constants.BASE_URL + URL, page, pageSize, activityId, userId, parentId, status)
                .compose(Transformer.<Comment>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<Comment>() {
                    @Override
                    protected void onError(String msg) {
                        mSearchCommentView.onSearchCommentError(msg);
                    }

                    @Override
                    protected void onSuccess(Comment comment, String message) {
                        // The whole Comment reply is forwarded without a null check.
                        mSearchCommentView.onSearchCommentSuccess(comment);
                    }
                });
    }
}
