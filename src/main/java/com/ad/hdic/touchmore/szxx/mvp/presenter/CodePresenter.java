/*
 * Requests a verification message for a phone number and reports the result to an ICodeView.
 * getCode joins Constants.BASE_URL with a relative path and passes the call through
 * Transformer.switchSchedulers. A StringObserver receives the reply as raw text, which Gson parses
 * into a CodeBean. A "200" status reaches onCodeSuccess; any other status, or a transport error,
 * reaches onCodeError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.CodeBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ICodeView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

public class CodePresenter {

    /**
     * The view and context given to the constructor are kept for the presenter's lifetime and are
     * read inside the callbacks, so both must stay usable until the request ends.
     */
    private ICodeView mCodeView;
    private Context mContext;

    public CodePresenter(ICodeView codeView, Context mContext) {
        this.mCodeView = codeView;
        this.mContext = mContext;
    }
    private static final String URL = "user/app/sendMsg";

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone,int type) {
        HttpManager.createApi(HttpService.class).getCode(Constants.BASE_URL + URL, phone
        ).compose(Transformer.<String>switchSchedulers(mContext, false)
        ).subscribe(new StringObserver() {
            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                // An empty reply skips parsing, so in that case the view gets neither
                // onCodeSuccess nor onCodeError.
                if (!"".equals(response)) {
                    CodeBean code = gson.fromJson(response, CodeBean.class);
                    // The literal comes first, so a missing status takes the error branch; a
                    // status of "500", for example, sends code.getMsg() to onCodeError.
                    if ("200".equals(code.getStatus())) {
                        mCodeView.onCodeSuccess(code);
                    } else {
                        mCodeView.onCodeError(code.getMsg());
                    }
                }
            }

            @Override
            protected void onError(String message) {
                mCodeView.onCodeError(message);
            }
        });
    }
}
