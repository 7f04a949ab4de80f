/*
 * Records a sign-in for a user at the given coordinates and reports the result to an
 * ISaveSignView. Unlike the presenters here that pass separate parameters, saveSign serializes a
 * SaveSign object to JSON and posts it as the request body. The string reply is parsed into a
 * SaveSignModel, and its data payload goes to the view on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveSign;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveSignModel;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveSignView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description :签到
 */

public class SaveSignPresenter {
    /**
     * Relative path, joined to Constants.BASE_URL when the request is built.
     */
    private static final String URL = "mobile/mbSign/saveSign";
    private ISaveSignView mSaveSignView;
    private Context mContext;

    public SaveSignPresenter(ISaveSignView saveSignView, Context context) {
        mSaveSignView = saveSignView;
        mContext = context;
    }

    public void saveSign(Long userId, String coordinates) {
        SaveSign saveSign = new SaveSign(userId, coordinates);
        Gson gson = new Gson();
        String s = gson.toJson(saveSign);
        // RequestBody.create encodes the JSON string with the charset named in the media type,
        // here UTF-8, and labels the body as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        // switchSchedulers always gets false here; saveSign has no caller-controlled loading flag.
        HttpManager.createApi(HttpService.class)
                .saveSign(Constants.BASE_URL + URL, body)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mSaveSignView.onSaveSignError(msg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        SaveSignModel saveSignModel = gson.fromJson(response, SaveSignModel.class);
                        // Only status "200" counts as success. Any other status, including null,
                        // is reported to the view through onSaveSignError.
                        if ("200".equals(saveSignModel.getStatus())) {
                            // Only the model's data payload is forwarded on success; status and
                            // any other reply fields are dropped.
                            mSaveSignView.onSaveSignSuccess(saveSignModel.getData());
                        } else {
                            // The error callback receives the status itself as text, not a message
                            // field; String.valueOf turns a null status into the text "null".
                            mSaveSignView.onSaveSignError(String.valueOf(saveSignModel.getStatus()));
                        }
                    }
                });
    }
}
