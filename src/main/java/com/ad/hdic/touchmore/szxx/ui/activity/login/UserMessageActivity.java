/*
 * Collects a username and password for the stored user id and, after a confirmation dialog, saves
 * them through ChangePwdPresenter. Before any input, initView reads userId from preferences,
 * blanks avatar, insName and position, and sets originType to 2. onClick validates the input and
 * shows the dialog, and its confirm button sends the request. The presenter replies through
 * onChangePwdSuccess or onChangePwdError. On success the credentials and login flag are written to
 * preferences, and BehaviorRuleActivity opens 1.5 seconds later.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ChangePwdPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePwdView;
import com.ad.hdic.touchmore.szxx.utils.Util;

public class UserMessageActivity extends BaseActivity implements IChangePwdView {

    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_pwd_show_item)
    TextView tvPwdShowItem;
    @BindView(R.id.rl_pwd_show)
    RelativeLayout rlPwdShow;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Context mContext;
    private DialogCenter dialogCenter;
    /**
     * Read once in initView. If no userId is stored it is 0, and that 0 is still passed to
     * changePwd.
     */
    private Long userId;
    /**
     * Set by the confirm tap that opened the dialog. onChangePwdSuccess saves these exact values
     * to preferences.
     */
    private String username;
    private String password;
    private ChangePwdPresenter changePwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        // Falls back to 0L when no userId is stored.
        userId = sp.getLong("userId", 0L);
        Resources res = getResources();
        AssetManager assets = res.getAssets();
        Typeface typeFace = Typeface.createFromAsset(assets, "iconfont.ttf");
        tvPwdShowItem.setTypeface(typeFace);
        // Tag true means the password is masked. onClick casts and flips it, so it must be set
        // before the first tap.
        rlPwdShow.setTag(true);
        editor.putString("avatar", "");
        editor.putString("insName", "");
        editor.putString("position", "");
        editor.putInt("originType", 2);
        // commit writes these values synchronously before the presenter is created.
        editor.commit();
        changePwdPresenter = new ChangePwdPresenter(this, mContext);
    }

    @OnClick({R.id.rl_pwd_show, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Fields are read and a dialog is built only when Util.isNotFastClick returns
                // true; otherwise the tap is ignored.
                if (Util.isNotFastClick()) {
                    username = etLoginName.getText().toString().trim();
                    password = etLoginPwd.getText().toString().trim();
                    if (Util.isEmpty(username)) {
                        Util.showToast(mContext, "请输入用户名！");
                    } else if (Util.isEmpty(password)) {
                        Util.showToast(mContext, "请输入密码！");
                    } else {
                        // Each accepted tap builds a new non-cancelable dialog, so only its
                        // buttons close it. Confirm dismisses the dialog, then calls changePwd
                        // with the values captured just above.
                        dialogCenter = new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("是否确认保存该用户信息？",
                                        ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialogCenter.dismiss();
                                                changePwdPresenter.changePwd(userId, username, password);
                                            }
                                        });
                        dialogCenter.show();
                    }
                }
                break;
            case R.id.rl_pwd_show:
                // Same show/hide toggle as the registration screen: true shows plain text, false
                // masks it, and the cursor goes back to the end of the text.
                boolean result = (boolean) view.getTag();
                if (result) {
                    tvPwdShowItem.setText(R.string.fonts_pwd_show);
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etLoginPwd.setSelection(etLoginPwd.getText().toString().length());
                } else {
                    tvPwdShowItem.setText(R.string.fonts_pwd_hide);
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etLoginPwd.setSelection(etLoginPwd.getText().toString().length());
                }
                // Flips the tag so the next tap takes the other branch.
                view.setTag(!(boolean) view.getTag());
                break;
        }
    }

    @Override
    public void onChangePwdSuccess() {
        Util.showToast(mContext, "用户信息保存成功!");
        // Stores the username under both userName and username, sets isLogin to true, and commits
        // before the delayed navigation.
        editor.putString("userName", username);
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("avatar", "");
        editor.putString("insName", "");
        editor.putString("position", "");
        editor.putBoolean("isLogin", true);
        editor.putInt("originType", 2);
        editor.commit();
        // The 1500 ms delay keeps the success toast visible before BehaviorRuleActivity opens and
        // this screen finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.getIntent(mContext, BehaviorRuleActivity.class);
                finish();
            }
        }, 1500);
    }

    @Override
    public void onChangePwdError(String msg) {
        // On failure the screen stays open so the user can edit the fields and confirm again.
        Util.showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
