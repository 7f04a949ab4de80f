/*
 * Submits a comment on an activity. The six arguments are wrapped in a SaveComment, serialized to
 * JSON by Gson and posted to the activity comment endpoint. The DataObserver then gives the view
 * one of two callbacks per request: the parsed CommentModel to onSaveCommentSuccess, or a message
 * to onSaveCommentError.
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

/**
 * 活动评论提交
 */
public class SaveActivityCommentPresenter {

    private ISaveCommentView mSaveCommentView;
    private Context mContext;

    private static final String URL = "activity/activity/comment/save";

    public SaveActivityCommentPresenter(ISaveCommentView saveCommentView, Context context) {
        this.mSaveCommentView = saveCommentView;
        this.mContext = context;
    }

    /**
     * Unlike SaveCommentPresenter, this variant also takes targetUserId and uses the six-argument
     * SaveComment constructor. Values are not checked, and a default Gson leaves null fields out
     * of the JSON entirely.
     */
    public void saveComment(int type, Long sourceId, String content, Long fromUserId, Long targetUserId, String remark) {
        SaveComment saveComment = new SaveComment(type, sourceId, content, fromUserId, targetUserId, remark);
        Gson gson = new Gson();
        String jsonString = gson.toJson(saveComment);
        // The body is sent as UTF-8 JSON to BASE_URL joined with the relative URL constant.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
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
