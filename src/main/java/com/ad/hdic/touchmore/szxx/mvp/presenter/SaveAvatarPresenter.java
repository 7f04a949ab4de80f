/*
 * Uploads a user's avatar by passing the user id and image path to the service, then hands the
 * response data back to the view. It alone among these presenters targets Constants.UPLOAD_URL
 * instead of BASE_URL. The raw response is parsed into UploadAvatar, and status "200" delivers its
 * data to onSaveAvatarSuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UploadAvatar;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveAvatarView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class SaveAvatarPresenter {

    private ISaveAvatarView mSaveAvatarView;
    private Context mContext;

    private static final String URL = "uploadFile/appAvatar";

    public SaveAvatarPresenter(ISaveAvatarView saveAvatarView, Context context) {
        this.mSaveAvatarView = saveAvatarView;
        this.mContext = context;
    }

    public void saveAvatar(Long userId, String imagePath) {
        // How imagePath becomes upload content is decided inside HttpService.saveAvatar; this
        // method only forwards the path with the user id.
        HttpManager.createApi(HttpService.class)
                .saveAvatar(Constants.UPLOAD_URL + URL, userId, imagePath)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSaveAvatarView.onSaveAvatarError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        UploadAvatar uploadAvatar = gson.fromJson(data, UploadAvatar.class);
                        String status = uploadAvatar.getStatus();
                        // Only status "200" reaches the view. Other statuses give no callback,
                        // while transport failures go to onSaveAvatarError.
                        if ("200".equals(status)) {
                            mSaveAvatarView.onSaveAvatarSuccess(uploadAvatar.getData());
                        }
                    }
                });
    }
}
