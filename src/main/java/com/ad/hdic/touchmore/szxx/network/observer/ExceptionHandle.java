/*
 * Maps a request failure to a short user-facing message. The checks run in a fixed order and the
 * first match wins.
 */
package com.ad.hdic.touchmore.szxx.network.observer;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求失败的异常转成可读的提示
 */
class ExceptionHandle {

    static String message(Throwable e) {
        // Covers non-2xx responses. For example, a 404 becomes "网络错误(404)".
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof EOFException) {
            // 返回内容不是完整的 JSON（网关的 HTML 页面、空内容）
            return "数据解析错误";
        } else if (e != null && e.getMessage() != null) {
            // Any other throwable with a message returns that message as is. A null throwable or a
            // null message falls through to "未知错误".
            return e.getMessage();
        }
        return "未知错误";
    }
}
