/*
 * Fetches a page of comments by parent and target and hands the Comment reply to an
 * ISearchCommentView. It shares that view interface with SearchActivityCommentPresenter but uses a
 * different endpoint and filter set.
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

public class SearchCommentPresenter {

    /**
     * Relative path, prefixed with Constants.BASE_URL for each request.
     */
    private static final String URL = "mobile/mbComment/getList";
    private ISearchCommentView mSearchCommentView;
    private Context mContext;

    public SearchCommentPresenter(ISearchCommentView searchCommentView, Context context) {
        mSearchCommentView = searchCommentView;
        mContext = context;
    }

    /**
     * pageIndex and pageSize are sent unchanged; parentId, targetId and status follow in that
     * order, matching the service method.
     */
    public void getCommentList(int pageIndex, int pageSize, Long parentId, Integer targetId, Integer status, boolean isLoadding) {
        HttpManager.createApi(HttpService.class)
                .getCommentList(Constants.BASE_URL + URL, pageIndex, pageSize, parentId, targetId, status)
                .compose(Transformer.<Comment>switchSchedulers(mContext, isLoadding))
                .subscribe(new DataObserver<Comment>() {
                    @Override
                    protected void onError(String msg) {
                        mSearchCommentView.onSearchCommentError(msg);
                    }

                    @Override
                    protected void onSuccess(Comment comment, String message) {
                        // The same callback as SearchActivityCommentPresenter is used, so a view
                        // driving both cannot tell from the callback alone which presenter
                        // answered.
                        mSearchCommentView.onSearchCommentSuccess(comment);
                    }
                });
    }
}
