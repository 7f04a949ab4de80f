/*
 * Keeps one Disposable per caller-chosen tag so a page can cancel its own requests without
 * affecting others. Adding to a tag that still holds a live request merges both into a
 * CompositeDisposable, so a single cancel(tag) stops all of them. Both methods synchronize on the
 * shared singleton.
 */
package com.ad.hdic.touchmore.szxx.network;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按 tag 管理请求，页面销毁时取消
 */
public class RxApiManager {

    private static RxApiManager sInstance;

    /**
     * Tags are compared with equals/hashCode, so two equal tag objects share one entry.
     */
    private final Map<Object, Disposable> maps = new HashMap<>();

    public static synchronized RxApiManager get() {
        if (sInstance == null) {
            sInstance = new RxApiManager();
        }
        return sInstance;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        // For example, add(t, d1) and then add(t, d2) while d1 is still running leaves
        // Composite(d1, d2) under t. If d1 was already disposed, d2 simply replaces it.
        Disposable previous = maps.put(tag, disposable);
        if (previous != null && !previous.isDisposed()) {
            maps.put(tag, new CompositeDisposable(previous, disposable));
        }
    }

    /**
     * 取消 tag 对应的请求；没有登记过的 tag 什么也不做
     */
    public synchronized void cancel(Object tag) {
        // The entry is removed before disposing, so a later add with the same tag starts fresh.
        Disposable disposable = maps.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
