package com.ad.hdic.touchmore.szxx.network.observer;

/**
 * 直接返回原始的响应字符串，由调用处自行解析
 */
public abstract class StringObserver extends CommonObserver<String> {
}
