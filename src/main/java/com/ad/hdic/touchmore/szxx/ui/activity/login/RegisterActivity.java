/*
 * Runs the sign-up screen: the user enters a phone number, asks for a verification code, then
 * submits phone, code, username and password. onCreate binds the views, sizes the top bar to the
 * status-bar height and builds the agreement text with two clickable links. onClick validates the
 * fields and passes them to CodePresenter or RegisterPresenter, and those presenters answer
 * through the ICodeView and IRegisterView callbacks below. A 60-second TimeCount locks the code
 * button between requests. After a successful registration, BehaviorRuleActivity opens 1.5 seconds
 * later.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.RegisterPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICodeView;
import com.ad.hdic.touchmore.szxx.mvp.view.IRegisterView;
import com.ad.hdic.touchmore.szxx.utils.Util;

public class RegisterActivity extends BaseActivity implements ICodeView, IRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_pwd_show_item)
    TextView tvPwdShowItem;
    @BindView(R.id.rl_pwd_show)
    RelativeLayout rlPwdShow;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Preferences editor from ApplicationExtension; in this class it is used only to blank the
     * stored jwtToken when the screen opens.
     */
    private SharedPreferences.Editor editor;
    private Context mContext;
    private CodePresenter codePresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Countdown for the code button: created in initView, started on each code request, and
     * cancelled and nulled in onDestroy.
     */
    private TimeCount time;
    /**
     * The four inputs are re-read and trimmed on every click before validation, so these always
     * hold the values from the latest tap.
     */
    private String phone;
    private String code;
    private String username;
    private String password;
    /**
     * Sent with every code request and never changed in this class.
     */
    private int requestType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        View decorView = getWindow().getDecorView();
        // Lets the content draw under the status bar with dark status-bar icons; initTitleView
        // then grows llBar to cover that strip.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // Only above API 18 is llBar resized; if the platform status_bar_height dimen is missing,
        // the height stays 0 and llBar collapses.
        if (Build.VERSION.SDK_INT > 18) {
            //得到状态栏位置
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                //得到状态栏高度
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            //设置标题栏高度
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            param.height = statusBarHeight;
            llBar.setLayoutParams(param);
        }
        Resources resources = getResources();
        AssetManager assets = resources.getAssets();
        // Loads the icon font from assets so tvLeftIcon's text draws as a glyph.
        Typeface typeFace = Typeface.createFromAsset(assets, "iconfont.ttf");
        tvLeftIcon.setTypeface(typeFace);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Hands result code 2 with an empty Intent to the caller before closing.
                RegisterActivity.this.setResult(2, intent);
                RegisterActivity.this.finish();
            }
        });
    }

    private void initView() {
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        // commit writes synchronously, so the blank jwtToken is saved before either presenter is
        // created.
        editor.putString("jwtToken", "");
        editor.commit();
        Resources res = getResources();
        AssetManager assets = res.getAssets();
        Typeface typeFace = Typeface.createFromAsset(assets, "iconfont.ttf");
        tvPwdShowItem.setTypeface(typeFace);
        // Tag true means the password is masked. onClick casts and flips this Boolean, so it must
        // be set before the first tap.
        rlPwdShow.setTag(true);
        // 60000 ms total with 1000 ms ticks, so the button shows about 60 s counting down to 1 s,
        // then onFinish restores it.
        time = new TimeCount(60000, 1000);
        codePresenter = new CodePresenter(this, mContext);
        registerPresenter = new RegisterPresenter(this, mContext);
        //同意注册即同意用户协议和隐私条约
        SpannableString s1 = new SpannableString("开始使用即代表您已阅读同意\n");
        SpannableString s2 = new SpannableString("《服务协议》");
        SpannableString s3 = new SpannableString(" ");
        SpannableString s4 = new SpannableString("《隐私权政策》");
        //设置样式及监听
        s2.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Util.getIntent(mContext, ServiceAgreementActivity.class);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                ds.setUnderlineText(false);
            }
        }, 0, s2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s4.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Util.getIntent(mContext, PrivacyActivity.class);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                ds.setUnderlineText(false);
            }
        }, 0, s4.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //拼接好字符串并显示到TextView上
        tvRule.append(s1);
        tvRule.append(s2);
        tvRule.append(s3);
        tvRule.append(s4);
        // Without LinkMovementMethod the ClickableSpans would be drawn but never receive taps.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_code, R.id.rl_code, R.id.rl_pwd_show, R.id.btn_register})
    public void onClick(View view) {
        // One handler serves all four bound clickable views and branches on the view id.
        switch (view.getId()) {
            case R.id.rl_code:
                break;
            default:
                break;
            case R.id.btn_code:
                phone = etPhone.getText().toString().trim();
                if (Util.isEmpty(phone)) {
                    Util.showToast(mContext, "请输入手机号！");
                } else {
                    // The timer starts before the request, so the button locks at once. If the
                    // request fails, onCodeError cancels the timer and restores the button.
                    time.start();
                    codePresenter.getCode(phone, requestType);
                }
                break;
            case R.id.btn_register:
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                username = etLoginName.getText().toString().trim();
                password = etLoginPwd.getText().toString().trim();
                // Checks stop at the first empty field, so each tap shows at most one toast.
                // Because values are trimmed, whitespace-only input is checked as an empty string.
                if (Util.isEmpty(phone)) {
                    Util.showToast(mContext, "请输入手机号！");
                } else if (Util.isEmpty(code)) {
                    Util.showToast(mContext, "请输入验证码！");
                } else if (Util.isEmpty(username)) {
                    Util.showToast(mContext, "请输入用户名！");
                } else if (Util.isEmpty(password)) {
                    Util.showToast(mContext, "请输入用户密码！");
                } else {
                    registerPresenter.getRegister(phone, code, username, password);
                }
                break;
            case R.id.rl_pwd_show:
                // A true tag shows the password as plain text with the "shown" glyph, and false
                // masks it again. Either way the cursor is put back at the end of the text.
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

    /**
     * Countdown tied to btnCode. Each tick disables the button and shows whole seconds left, e.g.
     * 42500 ms shows "42 s". onFinish shows the retry label and enables the button again.
     */
    class TimeCount extends CountDownTimer {

        //第一个参数表示总时间，第二个参数表示间隔时间。
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            btnCode.setClickable(false);
            btnCode.setText(millisUntilFinished / 1000 + " s");//设置倒计时时间
        }

        @Override
        public void onFinish() {
            btnCode.setText("重新获取");
            btnCode.setClickable(true);//重新获得点击
        }
    }

    @Override
    public void onCodeSuccess(CodeBean codeBean) {

    }

    @Override
    public void onCodeError(String msg) {
        Util.showToast(mContext, msg);
        // The null check covers a reply that arrives after onDestroy has cleared the timer.
        if (time != null) {
            // cancel stops further ticks, and calling onFinish directly resets the button now
            // instead of after the full 60 s.
            time.cancel();
            time.onFinish();
        }
    }

    @Override
    public void onRegisterError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onRegisterSuccess(Long userId) {
        Util.showToast(mContext, "帐号注册成功!");
        ApplicationExtension.getInstance().initNetWorkConfig();
        // The 1.5 s delay keeps the success toast visible before BehaviorRuleActivity opens and
        // this screen finishes. userId is not used here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.getIntent(mContext, BehaviorRuleActivity.class);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to btnCode after the screen is gone, and the null
        // makes onCodeError's guard skip the timer.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
