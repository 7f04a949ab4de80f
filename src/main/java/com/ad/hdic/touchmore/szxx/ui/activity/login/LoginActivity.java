/*
 * Runs a password login screen. It prefills phone and password from shared preferences, lets the
 * user toggle password visibility, and hands the entered values to a LoginPresenter, which reports
 * back through onLoginSuccess or onLoginError. Before anything else, initView overwrites the
 * stored "jwtToken" with an empty string. On success the network configuration is set up and the
 * flow branches on the stored "ifFirst" flag: 1 opens the behavior rules screen, and any other
 * value opens MainActivity with type 0 and closes the login screen.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.LoginPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ILoginView;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.rl_login_way)
    RelativeLayout rlLoginWay;
    @BindView(R.id.rl_pwd_show)
    RelativeLayout rlPwdShow;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    @BindView(R.id.tv_pwd_show_item)
    TextView tvPwdShowItem;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private Context mContext;
    private LoginPresenter loginPresenter;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String username;
    private String password;
    /**
     * Read from preferences with a default of 1, so a device with no stored value is treated as a
     * first login.
     */
    private Integer ifFirst;
    /**
     * Sent unchanged as the last argument of every login call made from this screen.
     */
    private String loginType="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        // 如果没有权限，就动态申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        initView();
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        // commit() writes synchronously, so the empty token is already stored when the presenter
        // is created below.
        editor.putString("jwtToken","");
        editor.commit();
        Typeface fontFace = Typeface.createFromAsset(this.getResources().getAssets(), "iconfont.ttf");
        tvPwdShowItem.setTypeface(fontFace);
        // A tag of true means the password is currently masked. onClick reads this tag to decide
        // which way to switch and then flips it.
        rlPwdShow.setTag(true);
        username = sp.getString("phone", "");
        password = sp.getString("password", "");
        ifFirst = sp.getInt("ifFirst", 1);
        etLoginName.setText(username);
        etLoginPwd.setText(password);
        loginPresenter = new LoginPresenter(this, mContext);

        // The rule text is built from four pieces appended in order; only the second and fourth
        // carry click handlers, and the trailing newline puts both links on a second line.
        SpannableString spError = new SpannableString("开始使用即代表您已阅读同意\n");
        SpannableString spOne = new SpannableString("《服务协议》");
        SpannableString spOneTwo = new SpannableString(" ");
        SpannableString spTwo = new SpannableString("《隐私权政策》");

        //部分文字点击事件
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Util.getIntent(mContext, ServiceAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                //不显示下划线
                ds.setUnderlineText(false);
            }
        };

        //部分文字点击事件
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Util.getIntent(mContext, PrivacyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                //不显示下划线
                ds.setUnderlineText(false);
            }
        };

        // Each span covers its whole string, from 0 to its length, so a tap anywhere on a
        // bracketed title triggers it. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge
        // out of the span.
        spOne.setSpan(clickableSpanOne, 0, spOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spTwo.setSpan(clickableSpanTwo, 0, spTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.append(spError);
        tvRule.append(spOne);
        tvRule.append(spOneTwo);
        tvRule.append(spTwo);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would do nothing.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_login, R.id.rl_login_way, R.id.rl_pwd_show, R.id.rl_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pwd_show:
                // Relies on the Boolean tag set in initView; the cast unboxes it.
                if ((boolean) view.getTag()) {
                    tvPwdShowItem.setText(R.string.fonts_pwd_show);
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor after the last character once the display mode has changed.
                    etLoginPwd.setSelection(etLoginPwd.getText().toString().length());
                } else {
                    tvPwdShowItem.setText(R.string.fonts_pwd_hide);
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etLoginPwd.setSelection(etLoginPwd.getText().toString().length());
                }
                // Flipped after the switch so the next tap goes the other way.
                view.setTag(!(boolean) view.getTag());
                break;
            case R.id.btn_login:
                if (Util.isNotFastClick()) {
                    // Both inputs are trimmed, so a password made only of spaces counts as empty
                    // and is rejected.
                    username = etLoginName.getText().toString().trim();
                    password = etLoginPwd.getText().toString().trim();
                    if (Util.isEmpty(username)) {
                        Util.showToast(mContext, "请输入手机号！");
                    } else if (Util.isEmpty(password)) {
                        Util.showToast(mContext, "请输入密码！");
                    } else {
                        // The password bytes in the platform default charset are Base64 encoded on
                        // a single line, for example "abc" becomes "YWJj". Both the encoded and
                        // the plain strings are passed to the presenter.
                        String encodeStr = Base64.encodeToString(password.getBytes(),
                                Base64.NO_WRAP);
                        loginPresenter.login(username, encodeStr, password,loginType);
                    }
                }
                break;
            case R.id.rl_login_way:
                if (Util.isNotFastClick()) {
                    // Unlike registration below, switching to phone login closes this screen.
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                    finish();
                }
                break;
            case R.id.rl_register:
                if (Util.isNotFastClick()) {
                    // This screen is not finished, so going back from registration returns here.
                    Util.getIntent(mContext, RegisterActivity.class);
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(Long userId) {
        // Read again from preferences at success time instead of reusing the value loaded in
        // initView.
        ifFirst = sp.getInt("ifFirst", 1);
        //初始化配置
        ApplicationExtension.getInstance().initNetWorkConfig();
        //判断是否为第一次用户登录
        if (ifFirst == 1) {
            // This screen stays open behind the rules screen, which finishes itself when it opens
            // MainActivity.
            Util.getIntent(mContext, BehaviorRuleActivity.class);
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLoginError(String msg) {
        // The presenter's message is shown as is.
        Util.showToast(mContext, msg);
    }

}
