package com.ad.hdic.touchmore.szxx.network.observer;

import com.ad.hdic.touchmore.szxx.network.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 直接返回原始的响应字符串，由调用处自行解析
 */
public abstract class StringObserver implements Observer<String> {

    private Disposable disposable;

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(String data);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        HttpManager.addDisposable(d);
    }

    @Override
    public void onNext(String s) {
        onSuccess(s);
    }

    @Override
    public void onError(Throwable e) {
        HttpManager.removeDisposable(disposable);
        onError(ExceptionHandle.message(e));
    }

    @Override
    public void onComplete() {
        HttpManager.removeDisposable(disposable);
    }
}
