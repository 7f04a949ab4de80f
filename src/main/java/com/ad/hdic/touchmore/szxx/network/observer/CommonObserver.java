/*
 * Passes each emitted item unchanged to onSuccess and turns any failure into a readable message
 * through ExceptionHandle. On subscribe it registers its Disposable with HttpManager so that
 * cancelAll can stop it. On error or completion it deregisters that Disposable without disposing
 * it.
 */
package com.ad.hdic.touchmore.szxx.network.observer;

import com.ad.hdic.touchmore.szxx.network.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 不解析返回内容，原样回调（例如下载文件时的 ResponseBody）
 */
public abstract class CommonObserver<T> implements Observer<T> {

    /**
     * Saved so that the terminal callbacks deregister the same Disposable that onSubscribe
     * registered.
     */
    private Disposable disposable;

    /**
     * @param errorMsg 服务端返回的 msg，或请求失败的提示
     */
    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // Registration makes this request reachable by HttpManager.cancelAll until it terminates.
        HttpManager.addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        // Every onNext goes to onSuccess, so a stream emitting several items calls it several
        // times.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The Disposable is deregistered before the subclass callback runs. The text comes from
        // ExceptionHandle.message, for example "网络连接超时，请稍后重试" for a SocketTimeoutException.
        HttpManager.removeDisposable(disposable);
        onError(ExceptionHandle.message(e));
    }

    @Override
    public void onComplete() {
        // Only deregisters. onSuccess has already been called for each item.
        HttpManager.removeDisposable(disposable);
    }
}
