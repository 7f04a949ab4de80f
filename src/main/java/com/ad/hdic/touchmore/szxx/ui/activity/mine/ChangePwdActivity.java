/*
 * Changes the account password. onClick checks the three inputs in order and hands them to a
 * NewPwdPresenter, which reports back through the IChangePwdView callbacks. On success, the stored
 * login flag and password are cleared and the user lands in a fresh LoginPhoneActivity task. The
 * presenter is created in onCreate after binding.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.presenter.NewPwdPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePwdView;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements IChangePwdView {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Holds this activity; it is used as the Context for toasts, preferences and intents.
     */
    private Context mContext;
    private NewPwdPresenter newPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("修改密码");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter receives this activity as its view, so its results arrive in
        // onChangePwdError and onChangePwdSuccess.
        newPwdPresenter = new NewPwdPresenter(this, mContext);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // A tap that Util.isNotFastClick rejects does nothing at all.
                if (Util.isNotFastClick()) {
                    String oldPwd = etOldPwd.getText().toString().trim();
                    String newPwd = etNewPwd.getText().toString().trim();
                    String confirmPwd = etConfirmPwd.getText().toString().trim();
                    // The checks stop at the first failure, so only one message shows. An empty
                    // old password is reported before an empty new one, and a mismatch is checked
                    // only once all three are filled. Inputs are trimmed first, so a field holding
                    // only spaces is tested as an empty string.
                    if (Util.isEmpty(oldPwd)) {
                        Util.showToast(mContext, "请输入原密码！");
                    } else if (Util.isEmpty(newPwd)) {
                        Util.showToast(mContext, "请输入新密码！");
                    } else if (Util.isEmpty(confirmPwd)) {
                        Util.showToast(mContext, "请再次输入新密码！");
                    } else if (!newPwd.equals(confirmPwd)) {
                        Util.showToast(mContext, "两次输入的新密码不一致！");
                    } else {
                        // confirmPwd is passed too, although at this point it equals newPwd.
                        newPwdPresenter.changePwd(oldPwd, newPwd, confirmPwd);
                    }
                }
                break;
        }
    }

    @Override
    public void onChangePwdError(String errorMsg) {
        Util.showToast(mContext, errorMsg);
    }

    @Override
    public void onChangePwdSuccess() {
        Util.showToast(mContext, "密码修改成功，请重新登录！");
        // 退出登录，清空已保存的旧密码，回到登录界面
        SharedPreferences.Editor editor = ApplicationExtension.getInstance().getEditor(mContext);
        editor.putBoolean("isLogin", false);
        editor.putString("password", "");
        editor.commit();
        Intent intent = new Intent(mContext, LoginPhoneActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // cannot return to this screen or those below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
