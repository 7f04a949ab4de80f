/*
 * Signs a user in and caches the session in shared preferences. login first blanks the stored
 * jwtToken, serializes phone, accountId and udId with Gson into the request body, and posts it to
 * Constants.LOGIN_URL plus the login path through HttpService. On success the anonymous
 * DataObserver writes the token, profile fields and the entered phone and password through the
 * shared editor. It commits once and then tells ILoginView. On failure it only forwards the error
 * message.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Login;
import com.ad.hdic.touchmore.szxx.mvp.model.LoginBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ILoginView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter {
    /**
     * Relative path, appended to Constants.LOGIN_URL rather than to Constants.BASE_URL.
     */
    private static final String URL = "security/self/login";
    private ILoginView mLoginView;
    ///////任何需要调用P层方法的地方都需要把具体的V层传递过来

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Fetched anew on each login call and kept in a field so that the asynchronous success
     * callback writes through the same editor.
     */
    private SharedPreferences.Editor editor;

    public LoginPresenter(ILoginView loginView, Context context) {
        this.mLoginView = loginView;
        this.mContext = context;
    }

    /**
     * phone and password are final because the anonymous observer reads them after the request
     * completes; accountId and udId only go into the request body.
     */
    public void login(final String phone, String accountId, final String password, String udId) {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        //在登陆之前，先删除token,以防删除掉之前残留的token
        editor.putString("jwtToken", "");
        // commit() writes synchronously, so the blanked token is stored before the request is even
        // built.
        editor.commit();
        Login login = new Login(phone, accountId, udId);
        String content = new Gson().toJson(login);
        RequestBody body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), content);
        HttpManager.createApi(HttpService.class)
                .getLogin(Constants.LOGIN_URL + URL, body)
                .compose(Transformer.switchSchedulers(mContext, true))
                .subscribe(new DataObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mLoginView.onLoginError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean, String jwtCode) {
                        // The second callback argument is the token handed over by the observer;
                        // it replaces the blank written before the request.
                        editor.putString("jwtToken", jwtCode);
                        editor.putLong("userId", loginBean.getId());
                        editor.putString("userName", loginBean.getName());
                        editor.putBoolean("isLogin", true);
                        ///////保存用户登录时的账号和密码
                        editor.putString("phone", phone);
                        editor.putString("password", password);
                        // A missing ifFirst is stored as 2, so later reads always find a value.
                        if (loginBean.getIfFirst() != null) {
                            editor.putInt("ifFirst", loginBean.getIfFirst());
                        } else {
                            editor.putInt("ifFirst", 2);
                        }
                        // insId is stored as returned, without the empty-string fallback used for
                        // avatar, insName and position.
                        editor.putString("insId", loginBean.getInsId());
                        if (loginBean.getAvatar() != null) {
                            editor.putString("avatar", loginBean.getAvatar());
                        } else {
                            editor.putString("avatar", "");
                        }
                        if (loginBean.getInsName() != null) {
                            editor.putString("insName", loginBean.getInsName()); ///机构名称
                        } else {
                            editor.putString("insName", "");
                        }
                        if (loginBean.getPosition() != null) {
                            editor.putString("position", loginBean.getPosition());
                        } else {
                            editor.putString("position", "");
                        }
                        ///////个人的类型，缺省或为0时按1保存
                        Integer originType = loginBean.getOriginType();
                        // The null test must come first, because originType == 0 unboxes the
                        // Integer and would throw on null. Example: 3 is stored as 3, while 0 and
                        // null are both stored as 1.
                        if (originType != null) {
                            if (originType == 0) {
                                editor.putInt("originType", 1);
                            } else {
                                editor.putInt("originType", originType);
                            }
                        } else {
                            editor.putInt("originType", 1);
                        }


                        // One commit covers every value and runs before the view callback, so
                        // anything the view reads from preferences already sees the new session.
                        editor.commit();

                        mLoginView.onLoginSuccess(loginBean.getId());
                    }
                });
    }
}
