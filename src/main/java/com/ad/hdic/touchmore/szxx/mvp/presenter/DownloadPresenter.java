/*
 * Downloads the file at a caller-supplied URL and passes the ResponseBody to an IDownloadView, or
 * passes an error message on failure. No fixed path is used. The body is handed over without being
 * read or closed here, so whatever receives it has to consume and close it.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.mvp.view.IDownloadView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.CommonObserver;

import okhttp3.ResponseBody;

public class DownloadPresenter {

    private IDownloadView mDownloadView;
    private Context mContext;

    public DownloadPresenter(IDownloadView view, Context context){
        mDownloadView = view;
        mContext = context;
    }

    public void downloadFile(String fileUrl){
        HttpManager.downloadFile(fileUrl)
                .compose(Transformer.switchSchedulers(mContext, true))
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mDownloadView.onDownloadError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBody data) {
                        mDownloadView.onDownloadSuccess(data);
                    }
                });
    }
}
