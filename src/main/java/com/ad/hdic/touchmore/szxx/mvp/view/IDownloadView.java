/*
 * Reports failure with a message, or hands over the raw OkHttp ResponseBody on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import okhttp3.ResponseBody;

/**
 * 文件下载view
 */
public interface IDownloadView {
    void onDownloadError(String errorMsg);

    void onDownloadSuccess(ResponseBody body);
}
