/*
 * Passes each request through unchanged and returns the response as received.
 */
package com.ad.hdic.touchmore.szxx.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 全局错误拦截：请求原样发出。非 2xx 的响应由 Retrofit 转成 HttpException，
 * 再由各 Observer 转成可读的错误信息
 */
public class HandleErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // No retry, rewrite or status check happens here. An IOException from proceed propagates
        // to the caller.
        return chain.proceed(chain.request());
    }
}
