/*
 * Uploads an image file from a local path as a multipart form part and passes the returned data to
 * an IUploadAvatarView. The upload uses Constants.UPLOAD_URL as its base instead of BASE_URL. The
 * loading flag given to Transformer.switchSchedulers is false. A StringObserver returns the raw
 * text, which is parsed with Gson into UploadAvatar, and the view hears of success only when the
 * status equals "200".
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UploadAvatar;
import com.ad.hdic.touchmore.szxx.mvp.view.IUploadAvatarView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadAvatarPresenter {

    private static final String URL = "uploadFile/updateAvatar";

    private IUploadAvatarView mUploadView;
    private Context mContext;

    public UploadAvatarPresenter(IUploadAvatarView iUploadAvatarView, Context context) {
        mUploadView = iUploadAvatarView;
        mContext = context;
    }

    /**
     * new File(path) does not check that the file exists or is readable; OkHttp reads its bytes
     * only when the request body is written.
     */
    public void upload(String path) {
        File file = new File(path);
        // The media type is always image/jpg, whatever the file's real format or extension.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named "file", and the file name sent is the last path segment, so
        // "/sdcard/pics/me.png" is sent as "me.png" but still labelled image/jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(), requestBody);

        HttpManager.createApi(HttpService.class)
                .getUploadAvatar(Constants.UPLOAD_URL + URL, body)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String msg) {
                        mUploadView.onUploadAvatarError(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        UploadAvatar uploadAvatar = gson.fromJson(data, UploadAvatar.class);
                        // Only a "200" status reaches the view; the literal-first comparison keeps
                        // a null status from throwing.
                        if ("200".equals(uploadAvatar.getStatus())) {
                            mUploadView.onUploadAvatarSuccess(uploadAvatar.getData());
                        }
                    }
                });
    }
}
