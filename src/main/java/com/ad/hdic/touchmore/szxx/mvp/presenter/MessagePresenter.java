/*
 * Fetches one page of unread messages for a user and passes the decoded MessageModel to
 * IMessageView. DataObserver delivers already decoded data, so onSuccess forwards it untouched and
 * ignores the code argument.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.MessageModel;
import com.ad.hdic.touchmore.szxx.mvp.view.IMessageView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

public class MessagePresenter {
    private static final String URL = "mobile/mbMessage/getNotReadMessageList";
    private IMessageView mMessageView;
    private Context mContext;

    public MessagePresenter(IMessageView messageView, Context context) {
        this.mMessageView = messageView;
        this.mContext = context;
    }
    public void getMessageList(Long userId, int pageNum, int pageSize, Boolean isLoading) {
        // Paging goes into the path: pageNum 1 and pageSize 20 give BASE_URL plus
        // "mobile/mbMessage/getNotReadMessageList/1/20". userId is a separate argument, and
        // isLoading is forwarded unchanged to switchSchedulers.
        HttpManager.createApi(HttpService.class)
                .getMessageList(Constants.BASE_URL + URL + "/" + pageNum + "/" + pageSize, userId)
                .compose(Transformer.<MessageModel>switchSchedulers(mContext, isLoading))
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mMessageView.onMessageError(errorMsg);
                    }
                    @Override
                    protected void onSuccess(MessageModel data, String code) {
                        mMessageView.onMessageSuccess(data);
                    }
                });
    }
}
