/*
 * Posts a comment on a source item to the mobile comment endpoint and returns the server's
 * CommentModel to the view. The arguments become a SaveComment, which Gson serializes into a UTF-8
 * JSON body sent through HttpService.saveComment. That is the same service method the activity
 * comment presenter calls, with a different URL. DataObserver then calls onSaveCommentSuccess with
 * the parsed model or onSaveCommentError with a message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveComment;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCommentView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveCommentPresenter {

    private ISaveCommentView mSaveCommentView;
    private Context mContext;

    private static final String URL = "mobile/mbComment/save";


    public SaveCommentPresenter(ISaveCommentView saveCommentView, Context context) {
        this.mSaveCommentView = saveCommentView;
        this.mContext = context;
    }

    public void saveComment(int type, Long sourceId, String content, Long fromUserId, String remark) {
        // This uses the five-argument SaveComment constructor, which takes no target user
        // argument.
        SaveComment save = new SaveComment(type, sourceId, content, fromUserId, remark);
        Gson gson = new Gson();
        String jsonString = gson.toJson(save);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // The scheduler switch always receives false here. Unlike SaveExamPresenter, the caller
        // cannot choose that flag.
        HttpManager.createApi(HttpService.class)
                .saveComment(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<CommentModel>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<CommentModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSaveCommentView.onSaveCommentError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommentModel data, String msg) {
                        mSaveCommentView.onSaveCommentSuccess(data);
                    }
                });
    }
}
