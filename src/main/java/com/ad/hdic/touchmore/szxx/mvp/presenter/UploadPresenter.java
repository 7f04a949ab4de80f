/*
 * Uploads an image file from a local path as a multipart form part and passes the typed UploadFile
 * result to an IUploadView. The file is wrapped as an image/jpg body under the form field "file".
 * It is posted to Constants.BASE_URL plus a fixed path, with the loading flag set to false. A
 * DataObserver delivers either the parsed result or an error message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.UploadFile;
import com.ad.hdic.touchmore.szxx.mvp.view.IUploadView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter {
    private static final String URL = "uploadFile/uploadStyle";

    private IUploadView mUploadView;
    private Context mContext;

    public UploadPresenter(IUploadView uploadView, Context context) {
        mUploadView = uploadView;
        mContext = context;
    }

    /**
     * path is not checked here; a missing file is found only when OkHttp tries to read it while
     * writing the body.
     */
    public void upload(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The file name sent comes from the last segment of path, so "/data/x/photo.jpeg" is sent
        // as "photo.jpeg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(), requestBody);

        HttpManager.createApi(HttpService.class)
                .getUpload(Constants.BASE_URL + URL, body)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new DataObserver<UploadFile>() {
                    @Override
                    protected void onError(String msg) {
                        mUploadView.onUploadError(msg);
                    }

                    @Override
                    protected void onSuccess(UploadFile data, String status) {
                        // The result is passed on without a null check.
                        mUploadView.onUploadSuccess(data);
                    }
                });
    }
}
