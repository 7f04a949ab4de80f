/*
 * Changes the user's phone number after checking the login password, the new number and an SMS
 * code. Tapping btn_code starts a 60-second countdown and asks CodePresenter for a code, and the
 * success callback stores the code it returns. On complete, the inputs are checked against that
 * stored code and the number it was sent to. After a confirm dialog, ChangePhonePresenter submits
 * the change. On success the new phone is committed to shared preferences and the screen closes
 * with result code 5 after one second.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.CodeBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ChangePhonePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CodePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePhoneView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICodeView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class ChangePhoneActivity extends BaseActivity implements ICodeView, IChangePhoneView {
    
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    
    private Context mContext;
    
    private CodePresenter codePresenter;
    private ChangePhonePresenter changePhonePresenter;
    
    /**
     * Drives the btn_code label; created in initView, then cancelled and dropped in onDestroy.
     */
    private TimeCount time;
    
    /**
     * Both start empty. userCode is filled only by onCodeSuccess, and codePhone records the number
     * the last code was requested for, so a code is accepted only with that same number.
     */
    private String userCode = "";
    private String codePhone = "";
    
    /**
     * Read from the inputs on complete and used later by the dialog's confirm listener, so they
     * hold the values from the moment of that tap.
     */
    private String password;
    private String phone;
    private String code;
    private Long userId;
    
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    
    private DialogCenter dialogCenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        mContext = this;
        
        // 初始化 TitleView
        initTitleView();
        
        // 初始化 View
        initView();
    }
    
    // 初始化 TitleView
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("修改手机号");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    // 初始化 View
    private void initView() {
        
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        userId = sp.getLong("userId", 0L);
        
        //初始化 计时器
        time = new TimeCount(60000, 1000);
        
        //获取验证码 Presenter
        codePresenter = new CodePresenter(this, mContext);
        
        //修改手机号 Presenter
        changePhonePresenter = new ChangePhonePresenter(this, mContext);
    }
    
    @OnClick({R.id.btn_code, R.id.rl_cancel, R.id.rl_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                phone = etPhone.getText().toString().trim();
                if (Util.isEmpty(phone)) {
                    Util.showToast(mContext, "请输入手机号！");
                    return;
                }
                // Clearing userCode before the request means a code from an earlier request no
                // longer matches. The timer starts before the network call, and its ticks keep the
                // button unclickable while it runs.
                userCode = "";
                codePhone = phone;
                time.start();
                codePresenter.getCode(phone, 1);
                break;
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.rl_complete:
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                password = etLoginPwd.getText().toString().trim();
                // Checks run in order: password, phone, code, then the match. Example: a code
                // requested for number A, with number B typed afterwards, fails because phone
                // differs from codePhone, even though the code itself is right.
                if(Util.isEmpty(password)){
                    Util.showToast(mContext, "请输入登录密码！");
                    return;
                }else if (Util.isEmpty(phone)) {
                    Util.showToast(mContext, "请输入新手机号！");
                    return;
                } else if (Util.isEmpty(code)) {
                    Util.showToast(mContext, "请输入验证码！");
                    return;
                } else if (!code.equals(userCode) || !phone.equals(codePhone)) {
                    Util.showToast(mContext, "验证码输入错误！");
                    return;
                } else {
                    // The dialog cannot be cancelled. Only the confirm button calls the presenter,
                    // passing the stored userId and the password and phone read on this tap.
                    dialogCenter = new DialogCenter(mContext)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("是否确认修改手机号？", ContextCompat.getColor(mContext, R.color.color_000000))
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                
                                }
                            })
                            .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogCenter.dismiss();
                                    changePhonePresenter.changePhone(userId, password, phone);
                                }
                            });
                    dialogCenter.show();
                }
                break;
        }
    }
    
    //获取验证码错误
    @Override
    public void onCodeError(String msg) {
        Util.showToast(mContext, msg);
        // Stops the timer and calls onFinish directly, so the button is clickable and reads "重新获取"
        // at once instead of after the full 60 s.
        if (time != null) {
            time.cancel();
            time.onFinish();
        }
    }
    
    //获取验证码成功
    @Override
    public void onCodeSuccess(CodeBean code) {
        // A null bean or null data leaves userCode as cleared by the last request, so the match
        // check on complete fails.
        if (code != null) {
            if (code.getData() != null) {
                userCode = code.getData().getMsgCode();
            }
        }
    }
    
    //修改手机号错误
    @Override
    public void onChangePhoneError(String msg) {
        Util.showToast(mContext, msg);
    }
    
    //修改手机号成功
    @Override
    public void onChangePhoneSuccess() {
        // Writes the same phone field that was submitted, read when complete was tapped.
        editor.putString("phone", phone);
        editor.commit();
        Util.showToast(mContext, "手机号码修改成功!");
        // Finishing is delayed by 1000 ms, so the toast appears while this screen is still open;
        // the caller then gets result code 5.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                setResult(5, intent);
                finish();
            }
        }, 1000);
    }
    
    /**
     * Inner (non-static) so that onTick and onFinish can reach btnCode.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        
        @Override
        public void onFinish() {
            btnCode.setText("重新获取");
            btnCode.setClickable(true);
        }
        
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again. Seconds are truncated: 45999 ms left shows "45
            // s".
            btnCode.setClickable(false);
            btnCode.setText(millisUntilFinished / 1000 + " s");
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching btnCode after the activity is destroyed.
        if(time != null){
            time.cancel();
            time = null;
        }
    }
}
