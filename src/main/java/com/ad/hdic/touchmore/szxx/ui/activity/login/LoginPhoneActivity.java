/*
 * Signs the user in with a phone number and an SMS code. initView prefills the last phone number
 * from shared preferences, prepares a 60-second countdown for the code button and the two
 * presenters, and builds the agreement text with two tappable links. The code button starts the
 * countdown and requests a code through CodePresenter. The login button checks both fields and
 * calls LoginPhonePresenter, whose success callback picks the next screen from flags in shared
 * preferences. A failed code request stops the countdown at once, and onDestroy cancels it.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.ad.hdic.touchmore.szxx.mvp.model.CodeBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CodePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.LoginPhonePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICodeView;
import com.ad.hdic.touchmore.szxx.mvp.view.ILoginView;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginPhoneActivity extends BaseActivity implements ICodeView, ILoginView {
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_login_way)
    RelativeLayout rlLoginWay;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private Context mContext;
    private SharedPreferences sp;
    private CodePresenter codePresenter;
    private LoginPhonePresenter loginPhonePresenter;
    /**
     * Countdown for the code button. It is created in initView and set to null in onDestroy, so
     * the callbacks check it before use.
     */
    private TimeCount time;
    private String phone;
    private String code;
    /**
     * Request type sent with every code request; it never changes here.
     */
    private int requestType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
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
        etPhone.setText(sp.getString("phone", ""));
        // 60,000 ms in total, with a tick every 1,000 ms.
        time = new TimeCount(60000, 1000);
        codePresenter = new CodePresenter(this, mContext);
        loginPhonePresenter = new LoginPhonePresenter(this, mContext);

        // The trailing line break ends the first line, so both links sit on the second line,
        // separated by a single space.
        SpannableString spStart = new SpannableString("开始使用即代表您已阅读同意\n");
        SpannableString spOne = new SpannableString("《服务协议》");
        SpannableString spOneTwo = new SpannableString(" ");
        SpannableString spTwo = new SpannableString("《隐私权政策》");
        spOne.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Util.getIntent(mContext, ServiceAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the app's blue colour without an underline. super runs first
                // so the default link state is applied before these overrides.
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                ds.setUnderlineText(false);
            }
        }, 0, spOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Util.getIntent(mContext, PrivacyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                ds.setUnderlineText(false);
            }
        }, 0, spTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.append(spStart);
        tvRule.append(spOne);
        tvRule.append(spOneTwo);
        tvRule.append(spTwo);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.rl_login_way, R.id.rl_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                phone = etPhone.getText().toString().trim();
                if (Util.isEmpty(phone)) {
                    Util.showToast(mContext, "请输入手机号！");
                } else {
                    // The countdown starts before the request, so the button is locked while the
                    // request is in flight; onCodeError unlocks it if the request fails. Unlike
                    // the other buttons, there is no isNotFastClick check here, and the countdown
                    // lock takes its place.
                    time.start();
                    codePresenter.getCode(phone, requestType);
                }
                break;
            case R.id.btn_login:
                // Guards against double submission; the fields are checked only when the click is
                // accepted.
                if (Util.isNotFastClick()) {
                    phone = etPhone.getText().toString().trim();
                    code = etCode.getText().toString().trim();
                    if (Util.isEmpty(phone)) {
                        Util.showToast(mContext, "请输入手机号！");
                    } else if (Util.isEmpty(code)) {
                        Util.showToast(mContext, "请输入验证码！");
                    } else {
                        loginPhonePresenter.login(phone, code);
                    }
                }
                break;
            case R.id.rl_login_way:
                //账号密码登录
                if (Util.isNotFastClick()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    // This screen finishes so the two login screens do not stack.
                    finish();
                }
                break;
            case R.id.rl_register:
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, RegisterActivity.class);
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(Long userId) {
        //初始化配置
        ApplicationExtension.getInstance().initNetWorkConfig();
        // 读取本次登录刚写入的标识：新用户先完善用户名和密码，首次登录先看学习行为规则
        if ("1".equals(sp.getString("newUser", ""))) {
            Util.getIntent(mContext, UserMessageActivity.class);
        } else if (sp.getInt("ifFirst", 1) == 1) {
            Util.getIntent(mContext, BehaviorRuleActivity.class);
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
        // Finishes on every branch, so going back never returns to the login form.
        finish();
    }

    @Override
    public void onLoginError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onCodeSuccess(CodeBean codeBean) {

    }

    @Override
    public void onCodeError(String msg) {
        Util.showToast(mContext, msg);
        if (time != null) {
            // cancel() alone does not call onFinish, so onFinish is invoked directly to restore
            // the button's text and clickability at once.
            time.cancel();
            time.onFinish();
        }
    }

    class TimeCount extends CountDownTimer {

        //第一个参数表示总时间，第二个参数表示间隔时间。
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick, so the button stays locked for the whole
            // countdown.
            btnCode.setClickable(false);
            // Integer division truncates: 45,700 ms remaining shows "45 s".
            btnCode.setText(millisUntilFinished / 1000 + " s");//设置倒计时时间
        }

        @Override
        public void onFinish() {
            btnCode.setText("重新获取");
            btnCode.setClickable(true);//重新获得点击
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating btnCode after the activity is gone.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
