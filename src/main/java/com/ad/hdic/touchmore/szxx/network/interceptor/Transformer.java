/*
 * Builds an ObservableTransformer that runs the upstream on the io scheduler and delivers results
 * on the main thread. When loading is requested for an Activity, it also shows a modal progress
 * dialog on subscribe and dismisses it in doFinally. The two callbacks share the dialog through a
 * one-element array created in each apply call. The transformer is raw, so callers choose the
 * element type themselves.
 */
package com.ad.hdic.touchmore.szxx.network.interceptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ProgressBar;

import com.ad.hdic.touchmore.szxx.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io 线程请求，主线程回调；需要时在请求期间显示加载框
 * 返回原始类型的 ObservableTransformer，调用处写的类型参数是 data 的类型
 */
public class Transformer {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> ObservableTransformer switchSchedulers() {
        return switchSchedulers(null, false);
    }

    /**
     * @param showLoading 是否显示加载框，只在 context 是未关闭的 Activity 时显示
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> ObservableTransformer switchSchedulers(final Context context, final boolean showLoading) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn(io) puts the request work on the io pool, and observeOn(mainThread)
                // delivers onNext, onError and onComplete on the main thread.
                Observable observable = upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Returns early when loading is off or the context is not an Activity, for example
                // an Application context, which cannot host a Dialog.
                if (!showLoading || !(context instanceof Activity)) {
                    return observable;
                }
                final Activity activity = (Activity) context;
                // A one-element array lets both anonymous callbacks read and replace the same
                // dialog reference.
                final Dialog[] loading = new Dialog[1];
                return observable
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // Also skips the dialog when the activity is already finishing,
                                // since showing it then would attach to a closing window.
                                if (Looper.myLooper() != Looper.getMainLooper() || activity.isFinishing()) {
                                    return;
                                }
                                Dialog dialog = new Dialog(activity, R.style.Custom_Dialog_Style);
                                dialog.setContentView(new ProgressBar(activity));
                                // The dialog cannot be closed by touching outside it, so it stays
                                // up until doFinally dismisses it.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                loading[0] = dialog;
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                Dialog dialog = loading[0];
                                // The slot is cleared before dismissing, so a later run finds
                                // nothing to dismiss.
                                loading[0] = null;
                                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                                    dialog.dismiss();
                                }
                            }
                        });
            }
        };
    }
}
