/*
 * Narrows CommonObserver to the HttpDataBean envelope. The single-argument onSuccess checks the
 * status and routes a success to the two-argument onSuccess with data and jwtCode, and anything
 * else to onError with the server's msg. Network and parse failures still arrive through
 * CommonObserver's onError path.
 */
package com.ad.hdic.touchmore.szxx.network.observer;

import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;

/**
 * 解析统一返回格式：status 为 "200" 时回调 onSuccess（data 可能为 null），否则回调 onError(msg)；
 * 网络或解析失败时回调 onError(提示)。不弹 Toast，由页面自行处理
 */
public abstract class DataObserver<T> extends CommonObserver<HttpDataBean<T>> {

    /**
     * @param data    返回的 data，可能为 null
     * @param jwtCode 登录接口返回的 jwtCode（登录令牌），其它接口为 null
     */
    protected abstract void onSuccess(T data, String jwtCode);

    @Override
    protected void onSuccess(HttpDataBean<T> httpDataBean) {
        // "200".equals means a null status goes to onError instead of throwing. For example,
        // status "500" with msg "x" calls onError("x"), and a null msg is passed on as null.
        if ("200".equals(httpDataBean.getStatus())) {
            onSuccess(httpDataBean.getData(), httpDataBean.getJwtCode());
        } else {
            onError(httpDataBean.getMsg());
        }
    }
}
