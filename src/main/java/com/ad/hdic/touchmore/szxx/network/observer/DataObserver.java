package com.ad.hdic.touchmore.szxx.network.observer;

import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 解析统一返回格式：status 为 "200" 时回调 onSuccess（data 可能为 null），否则回调 onError(msg)；
 * 网络或解析失败时回调 onError(提示)。不弹 Toast，由页面自行处理
 */
public abstract class DataObserver<T> implements Observer<HttpDataBean<T>> {

    private Disposable disposable;

    /**
     * @param errorMsg 服务端返回的 msg，或请求失败的提示
     */
    protected abstract void onError(String errorMsg);

    /**
     * @param data    返回的 data，可能为 null
     * @param jwtCode 登录接口返回的 jwtCode（登录令牌），其它接口为 null
     */
    protected abstract void onSuccess(T data, String jwtCode);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        HttpManager.addDisposable(d);
    }

    @Override
    public void onNext(HttpDataBean<T> httpDataBean) {
        if ("200".equals(httpDataBean.getStatus())) {
            onSuccess(httpDataBean.getData(), httpDataBean.getJwtCode());
        } else {
            onError(httpDataBean.getMsg());
        }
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
