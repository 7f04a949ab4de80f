/*
 * Settings screen with a back action and rows that lead to the information, password, phone and
 * font-size screens, plus a logout row. Every row click is gated by Util.isNotFastClick. The phone
 * and font-size screens start for a result with request codes 5 and 2. Logout happens either when
 * the confirmation dialog is accepted or when the phone screen returns result 5 for request 5. In
 * both cases isLogin is set to false in shared preferences and the screen finishes with result
 * code 4.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * 提供各种设置
 */

public class SetActivity extends BaseActivity {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_personal_right_icon)
    TextView tvPersonalRightIcon;
    @BindView(R.id.rl_personal_information)
    RelativeLayout rlPersonalInformation;
    @BindView(R.id.tv_change_pwd_right_icon)
    TextView tvChangePwdRightIcon;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rl_set_font_size)
    RelativeLayout rlSetFontSize;
    @BindView(R.id.tv_change_phone_right_icon)
    TextView tvChangePhoneRightIcon;
    @BindView(R.id.tv_font_size_right_icon)
    TextView tvFontSizeRightIcon;
    private Context mContext;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private DialogCenter dialogCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // Shows the first two title bar slots and hides the other three; the back slot closes the
        // screen.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("设置");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        sp= ApplicationExtension.getInstance().getSp(mContext);
        editor=ApplicationExtension.getInstance().getEditor(mContext);
        // One Typeface is loaded per creation and shared by all four arrow icons.
        Typeface font2 = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvPersonalRightIcon.setTypeface(font2);
        tvChangePwdRightIcon.setTypeface(font2);
        tvChangePhoneRightIcon.setTypeface(font2);
        tvFontSizeRightIcon.setTypeface(font2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 5 for request 5 (the phone screen) ends the session; other results, such as
        // those for request 2, stop after the super call.
        if (requestCode == 5 && resultCode == 5) {
            // Committed before finish so the logged-out state is saved before the caller handles
            // result 4.
            editor.putBoolean("isLogin",false);
            editor.commit();
            Intent intent =new Intent();
            setResult(4,intent);
            finish();
        }
    }

    @OnClick({R.id.rl_personal_information, R.id.rl_change_pwd, R.id.rl_login_out, R.id.rl_change_phone,R.id.rl_set_font_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information://点击修改用户信息
                // Quick repeat taps are filtered out so the same screen is not opened twice.
                if (Util.isNotFastClick()) {
                    // Opened without a result, so nothing comes back from the information and
                    // password screens.
                    Util.getIntent(mContext, ChangeInformationActivity.class);
                }
                break;
            case R.id.rl_change_pwd://点击修改密码
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, ChangePwdActivity.class);
                }
                break;
            case R.id.rl_change_phone://点击修改电话
                if (Util.isNotFastClick()) {
                    // Request code 5 is what onActivityResult checks to trigger logout.
                    Intent intent=new Intent(mContext,ChangePhoneActivity.class);
                    startActivityForResult(intent,5);
                }
                break;
            case R.id.rl_login_out://点击退出登录
                if (Util.isNotFastClick()) {
                    // Non-cancellable confirmation; the negative button's listener does no work of
                    // its own.
                    dialogCenter = new DialogCenter(mContext)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("是否退出登录？", ContextCompat.getColor(mContext, R.color.color_000000))
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same logout steps as in onActivityResult: clear isLogin,
                                    // commit, set result 4, then finish.
                                    editor.putBoolean("isLogin",false);
                                    editor.commit();
                                    Intent intent =new Intent();
                                    setResult(4,intent);
                                    finish();
                                    dialogCenter.dismiss();
                                }
                            });
                    dialogCenter.show();
                }
                break;
            case R.id.rl_set_font_size://修改字体大小
                if (Util.isNotFastClick()) {
                    // Request code 2; onActivityResult has no branch for it.
                    Intent intent=new Intent(mContext,FontSizeActivity.class);
                    startActivityForResult(intent,2);
                }
                break;
        }
    }
}
