/*
 * Gives one lazily created manager that holds a Config, and all API interfaces are created from
 * that Config's Retrofit. The Config builds Retrofit only when first asked, from the current base
 * URL and OkHttpClient. Either setter discards the cached instance, so the next createApi rebuilds
 * it with the new settings. A static CompositeDisposable collects the subscriptions that observers
 * register, which lets cancelAll dispose every request still in flight. The base URL must be set
 * before the first createApi.
 */
package com.ad.hdic.touchmore.szxx.network;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求入口：ApplicationExtension 中 init(..).config().setBaseUrl(..).setOkClient(..) 配置，
 * 登录后会再次配置（新的 token），之后 createApi 使用新的 client
 */
public class HttpManager {

    /**
     * Created on the first getInstance call and never reset here, so the same Config is kept from
     * then on.
     */
    private static HttpManager instance;

    /** 所有进行中的请求，cancelAll() 时全部取消 */
    private static final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The only Config for this manager. Its setters clear the cached Retrofit so that later
     * createApi calls see the new settings.
     */
    private final Config config = new Config();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Ignores app and returns this, so a call can chain straight into config().
     */
    public HttpManager init(Application app) {
        return this;
    }

    public Config config() {
        return config;
    }

    /**
     * Each call asks Config for the current Retrofit. An interface created before setOkClient
     * keeps the old client, and only interfaces created afterwards use the new one.
     */
    public static <K> K createApi(Class<K> cls) {
        return getInstance().config.getRetrofit().create(cls);
    }

    /**
     * 下载文件，fileUrl 为完整地址
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        // @Url overrides the base URL, so fileUrl is used exactly as given. A new DownloadApi
        // proxy is created on every call.
        return createApi(DownloadApi.class).downloadFile(fileUrl);
    }

    /**
     * 取消所有进行中的请求
     */
    public static void cancelAll() {
        // clear disposes every registered Disposable and empties the set, but the container stays
        // usable for later requests, unlike dispose.
        disposables.clear();
    }

    /** 由 Observer 在 onSubscribe 时登记 */
    public static void addDisposable(Disposable disposable) {
        // Null is ignored, so observers can call this without checking first.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /** 请求结束后移除（不取消） */
    public static void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            // delete only forgets the Disposable and does not dispose it, unlike remove. Nothing
            // is cancelled for a stream that has already finished.
            disposables.delete(disposable);
        }
    }

    /**
     * All members synchronize on the Config, so a rebuild in getRetrofit cannot interleave with a
     * setter that is clearing it.
     */
    public static class Config {
        private String baseUrl;
        private OkHttpClient okClient;
        private Retrofit retrofit;

        public synchronized Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            // Dropping the cached Retrofit forces the next getRetrofit to rebuild with this base
            // URL.
            this.retrofit = null;
            return this;
        }

        /**
         * 更换 client（例如登录后 token 变化），下次 createApi 时按新的 client 重建 Retrofit
         */
        public synchronized Config setOkClient(OkHttpClient okClient) {
            this.okClient = okClient;
            this.retrofit = null;
            return this;
        }

        /**
         * Converter order matters. Scalars comes first so that String return types get the raw
         * body text, and Gson handles every other type.
         */
        synchronized Retrofit getRetrofit() {
            if (retrofit == null) {
                // baseUrl is passed straight to Retrofit.Builder, so a null value here fails the
                // build.
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                // With no client set, Retrofit uses its own default OkHttpClient, and none of the
                // configured interceptors, cache or cookies apply.
                if (okClient != null) {
                    builder.client(okClient);
                }
                retrofit = builder.build();
            }
            return retrofit;
        }
    }

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String fileUrl);
    }
}
