/*
 * Collects OkHttpClient options in a builder and assembles the client in a fixed order in build().
 * The per-request header interceptor is added first, then the caller's interceptors, then the
 * optional disk cache with a network interceptor that rewrites the response Cache-Control, then
 * the cookie jar and timeouts, and the debug logger last. OkHttp runs application interceptors in
 * the order they were added. Later interceptors and the logger therefore see the headers added
 * earlier. Only options set before build() take effect, and each build() call produces an
 * independent client.
 */
package com.ad.hdic.touchmore.szxx.network;

import android.content.Context;
import android.util.Log;

import com.ad.hdic.touchmore.szxx.network.interfaces.BuildHeadersListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttpClient 的配置，由 ApplicationExtension.createOkHttp() 通过 Builder 构建
 */
public class OkHttpConfig {

    /**
     * Name of the subdirectory under the app cache dir that holds the response cache.
     */
    private static final String CACHE_DIR = "HttpCache";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk space for cached responses.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public static class Builder {
        private Context context;
        private BuildHeadersListener buildHeadersListener;
        /**
         * Kept in the order given to setAddInterceptor, and added after the header interceptor.
         */
        private List<Interceptor> interceptors = new ArrayList<>();
        private boolean isCache;
        /**
         * Written into max-age as seconds. The default of 0 makes cached entries immediately
         * stale.
         */
        private int cacheTime;
        private CookieJar cookieJar;
        /**
         * All three timeouts default to 10 and are applied as seconds.
         */
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean isDebug;

        /**
         * The context is only used for its cache directory, and only when caching is enabled.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 请求头，每次请求时都会重新调用 buildHeaders()
         */
        public Builder setHeaders(BuildHeadersListener buildHeadersListener) {
            this.buildHeadersListener = buildHeadersListener;
            return this;
        }

        /**
         * Appends to the existing list. Repeated calls add up, and an empty varargs adds nothing.
         */
        public Builder setAddInterceptor(Interceptor... interceptors) {
            this.interceptors.addAll(Arrays.asList(interceptors));
            return this;
        }

        /**
         * Without this, setHasNetCacheTime has no effect, because the cache and the rewriting
         * interceptor are not installed.
         */
        public Builder setCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        /**
         * 有网时的缓存时间（秒），0 表示每次都向服务器确认
         */
        public Builder setHasNetCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        /**
         * If this is left null, OkHttp keeps its default jar, which stores no cookies.
         */
        public Builder setCookieType(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        /** 单位：秒 */
        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /** 单位：秒 */
        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        /** 单位：秒 */
        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            // buildHeaders is called on every request, not once, so a header value that changes is
            // picked up without rebuilding the client.
            if (buildHeadersListener != null) {
                okHttpClientBuilder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        Map<String, String> headers = buildHeadersListener.buildHeaders();
                        // A null map leaves the request unchanged. Entries with a null key or
                        // value are skipped, because OkHttp's header() rejects nulls.
                        if (headers != null) {
                            for (Map.Entry<String, String> entry : headers.entrySet()) {
                                if (entry.getKey() != null && entry.getValue() != null) {
                                    // header() replaces any existing header with the same name
                                    // rather than adding a second one.
                                    requestBuilder.header(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                        return chain.proceed(requestBuilder.build());
                    }
                });
            }

            // These run after the header interceptor, so they see the request with the built
            // headers already set.
            for (Interceptor interceptor : interceptors) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }

            if (isCache) {
                // The cache lives under context.getCacheDir(), so the system may clear it when
                // storage runs low.
                okHttpClientBuilder.cache(new Cache(new File(context.getCacheDir(), CACHE_DIR), CACHE_SIZE));
                // As a network interceptor, this rewrites the server's headers before the response
                // is stored. For example, cacheTime 60 gives "public, max-age=60", which lets the
                // cache reuse the response for a minute, while 0 gives max-age=0 and forces
                // revalidation.
                okHttpClientBuilder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .removeHeader("Pragma")
                                .header("Cache-Control", "public, max-age=" + cacheTime)
                                .build();
                    }
                });
            }

            if (cookieJar != null) {
                okHttpClientBuilder.cookieJar(cookieJar);
            }

            // OkHttp treats 0 as no timeout, so passing 0 to a setter disables that limit.
            okHttpClientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);

            if (isDebug) {
                // Added last, so it logs each request after every earlier interceptor has changed
                // it. Level.BODY prints full headers and bodies under the tag HttpManager.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("HttpManager", message);
                    }
                });
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.addInterceptor(loggingInterceptor);
            }

            return okHttpClientBuilder.build();
        }
    }
}
