/*
 * Logs in with a phone number and password. On success, it stores the session and user details in
 * the app's SharedPreferences before telling an ILoginView. The stored jwtToken is cleared before
 * the request is sent, and the editor fetched at that point is reused inside the success callback.
 * Each call overwrites the sp and editor fields. A failed login goes straight to onLoginError and
 * leaves the emptied token stored.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.LoginPhone;
import com.ad.hdic.touchmore.szxx.mvp.model.LoginPhoneBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ILoginView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPhonePresenter {

    private ILoginView mLoginView;
    /**
     * This path is joined to Constants.LOGIN_URL, not the BASE_URL the other presenters use.
     */
    private static final String URL = "user/app/loginPhone";
    private Context mContext;

    private SharedPreferences sp;
    /**
     * The editor is kept as a field so that the success callback, which runs later, writes through
     * the same editor that cleared the token.
     */
    private SharedPreferences.Editor editor;

    public LoginPhonePresenter(ILoginView view, Context context){
        mLoginView = view;
        mContext = context;
    }

    /**
     * phone is final because the anonymous observer captures it and stores it on success.
     */
    public void login(final String phone, String password){
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        // The token is cleared and committed synchronously before the request, so if the login
        // fails no earlier token remains in the preferences.
        editor.putString("jwtToken","");
        editor.commit();
        LoginPhone loginPhone = new LoginPhone(phone, password);
        String param = new Gson().toJson(loginPhone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        HttpManager.createApi(HttpService.class).getLoginPhone(Constants.LOGIN_URL + URL, body)
                .compose(Transformer.switchSchedulers(mContext, true))
                .subscribe(new DataObserver<LoginPhoneBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mLoginView.onLoginError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LoginPhoneBean data, String status) {
                        editor.putString("jwtToken", data.getJwtToken());
                        editor.putLong("userId", data.getId());
                        editor.putString("userName", data.getUsername());
                        // A null newUser is stored as an empty string, so after a successful login
                        // the key always holds a non-null string.
                        if (data.getNewUser() != null){
                            editor.putString("newUser", data.getNewUser());
                        }else {
                            editor.putString("newUser", "");
                        }
                        editor.putString("phone", phone);
                        editor.putBoolean("isLogin", true);
                        // When the server omits ifFirst, the value 2 is stored instead.
                        if (data.getIfFirst() != null){
                            editor.putInt("ifFirst", data.getIfFirst());
                        }else {
                            editor.putInt("ifFirst", 2);
                        }
                        // The null check comes before the == 0 comparison, which unboxes the
                        // Integer and would throw on null. Both null and 0 are stored as 1, and
                        // any other value is kept: 0 becomes 1, and 3 stays 3.
                        if (data.getOriginType() != null){
                            if (data.getOriginType() == 0){
                                editor.putInt("originType", 1);
                            }else {
                                editor.putInt("originType", data.getOriginType());
                            }
                        }else {
                            editor.putInt("originType", 1);
                        }
                        // insId is written as given, without the null substitution applied to
                        // newUser.
                        editor.putString("insId", data.getInsId());
                        // Every value is written in a single synchronous commit before the view is
                        // notified, so code run from onLoginSuccess already sees the stored
                        // session.
                        editor.commit();
                        mLoginView.onLoginSuccess(data.getId());
                    }
                });
    }

}
