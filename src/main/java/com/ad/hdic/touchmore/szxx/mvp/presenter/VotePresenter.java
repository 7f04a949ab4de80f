/*
 * Fetches a page of VoteModel data for a user, name and request type, and delivers it to an
 * IVoteView. Each call passes the caller's page number, page size and loading flag through to the
 * request and the scheduler transformer.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.VoteModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IVoteView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * <pre>
 *     desc   : 调研投票的presenter
 * </pre>
 */
public class VotePresenter {
    private static final String URL = "activity/voteResearch/getVoteResearchList";

    private Context mContext;
    private IVoteView mVoteView;

    public VotePresenter(IVoteView voteView, Context context) {
        this.mVoteView = voteView;
        this.mContext = context;
    }

    /**
     * pageNum and pageSize are sent as given, with no range check. For example, getVoteList(1, 10,
     * ...) asks for page 1 with size 10. Null userId, name or requestType values go to the API
     * unchanged.
     */
    public void getVoteList(int pageNum, int pageSize, Long userId, String name, Integer requestType, Boolean isShowLoading) {
        HttpManager.createApi(HttpService.class)
                .getVoteList(Constants.BASE_URL + URL, pageNum, pageSize, userId, name, requestType)
                .compose(Transformer.switchSchedulers(mContext, isShowLoading))
                .subscribe(new DataObserver<VoteModel>() {
                    @Override
                    protected void onSuccess(VoteModel voteModel, String desc) {
                        // A null model produces no callback, so the view hears of neither success
                        // nor error for that reply.
                        if (null != voteModel) {
                            mVoteView.onVoteSuccess(voteModel);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        mVoteView.onVoteError(errorMsg);
                    }
                });
    }
}
