/*
 * Registers a user by posting a phone number, a password and two codes as JSON. On success it
 * stores the returned session and profile defaults in shared preferences and passes the user id to
 * the view. getRegister first blanks the stored jwtToken, then builds the body with Gson and
 * subscribes through HttpManager's service, with scheduler switching from Transformer. The view
 * hears the result only through IRegisterView: onRegisterError with the message, or
 * onRegisterSuccess after every preference write has been committed.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Register;
import com.ad.hdic.touchmore.szxx.mvp.model.RegisterBean;
import com.ad.hdic.touchmore.szxx.mvp.view.IRegisterView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter {

    private IRegisterView mRegisterView;
    private Context mContext;

    /**
     * Relative path, joined to Constants.BASE_URL when the request is sent.
     */
    private static final String URL = "user/app/registerCode";

    /**
     * Assigned on each getRegister call rather than in the constructor. The success callback
     * writes through editor, so it must be set before the request runs.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public RegisterPresenter(IRegisterView registerView, Context context) {
        this.mRegisterView = registerView;
        this.mContext = context;
    }

    public void getRegister(String phone, String pwd, String verificationCode, String undatedCode) {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);

        // The token is blanked and committed synchronously before the request goes out. After a
        // failed registration the stored jwtToken therefore stays empty, since the error path
        // never writes it back.
        editor.putString("jwtToken", "");
        editor.commit();

        Register register = new Register(phone, pwd, verificationCode, undatedCode);
        Gson gson = new Gson();
        String content = gson.toJson(register);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        HttpManager.createApi(HttpService.class)
                .getRegister(Constants.BASE_URL + URL, body)
                .compose(Transformer.<RegisterBean>switchSchedulers(mContext, false))
                .subscribe(new DataObserver<RegisterBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mRegisterView.onRegisterError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(RegisterBean data, String msg) {
                        // All values go into one editor and one commit, so the view is told of
                        // success only after they are persisted. phone comes from the method
                        // argument, not from the response, and the profile strings are reset to
                        // empty.
                        editor.putString("jwtToken", data.getJwtToken());
                        editor.putLong("userId", data.getId());
                        editor.putString("userName", data.getUsername());
                        editor.putString("phone", phone);
                        editor.putString("insName", "");
                        editor.putString("position", "");
                        editor.putBoolean("isLogin", true);
                        editor.putString("avatar", "");
                        editor.putInt("ifFirst", 1);
                        editor.putInt("originType", 2);
                        editor.commit();
                        mRegisterView.onRegisterSuccess(data.getId());
                    }
                });
    }

}
