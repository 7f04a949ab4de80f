/*
 * Lets the user change the stored user name. onCreate lays out the screen, resizes the status-bar
 * spacer and fills the edit field with the name and id read from shared preferences. On confirm,
 * the trimmed input is checked for emptiness and then confirmed in a DialogCenter before the id
 * and new name go to ChangeUserPresenter. The presenter answers through the IChangePwdView
 * callbacks: an error is only shown as a toast, while success saves the new name locally and
 * closes the screen with result code 3 after a short delay.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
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
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ChangeUserPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IChangePwdView;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 修改用户信息
 */

public class PersonalInformationActivity extends BaseActivity implements IChangePwdView {
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private Context mContext;
    private ChangeUserPresenter changePwdPresenter;
    /**
     * Holds the name loaded from preferences, then the trimmed input at confirm time;
     * onChangePwdSuccess saves this field, so it must still hold the submitted value when that
     * callback arrives.
     */
    private String userName;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private DialogCenter dialogCenter;
    /**
     * Read from preferences with a default of 0 when absent, and sent unchanged with every change
     * request.
     */
    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Lets content draw under the status bar with dark status icons; initTitleView then gives
        // the spacer bar a matching height so the title is not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must happen before initTitleView and initView, which both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {

        // The spacer is resized only on API levels above 18; on older versions it keeps the height
        // from the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Looks up the platform status bar height; if it is not found, resourceId is 0 and
            // height stays 0, which collapses the spacer.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }

            // The cast requires llBar's parent in the layout to be a LinearLayout, or a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = height;
            llBar.setLayoutParams(layoutParams);
        }
        // The icon font makes tvLeftIcon's text render as a glyph, and tapping it closes the
        // screen.
        Typeface font2 = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(font2);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The editor is kept so the name can be written back after a successful change.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        userName = sp.getString("userName", "");
        userId = sp.getLong("userId", 0);
        etUserName.setText(userName);
        // Created after userId is loaded; the presenter reports back to this activity through the
        // view callbacks.
        changePwdPresenter = new ChangeUserPresenter(this, mContext);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Trimming makes whitespace-only input count as empty: "  " becomes "" and only
                // the toast appears, with no request sent.
                userName = etUserName.getText().toString().trim();
                if (Util.isEmpty(userName)) {
                    Util.showToast(mContext, "请输入用户名！");
                } else {
                    // Non-cancellable, so the dialog closes only through its buttons, and the
                    // request goes out only from the positive one.
                    dialogCenter = new DialogCenter(mContext)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("是否确认修改用户信息？", ContextCompat.getColor(mContext, R.color.color_000000))
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dismiss comes first, then the request carries the userId
                                    // from initView and the name trimmed at click time.
                                    dialogCenter.dismiss();
                                    changePwdPresenter.changeUser(userId,userName);
                                }
                            });
                    dialogCenter.show();
                }

                break;

        }
    }

    @Override
    public void onChangePwdError(String error) {
        // The presenter's error text is shown as is; the stored name stays unchanged.
        Util.showToast(mContext, error);
    }

    @Override
    public void onChangePwdSuccess() {
        Util.showToast(mContext, "用户信息修改成功!");
        // The name is saved locally only after success, so a failed request leaves the stored
        // value as it was.
        editor.putString("userName", userName);
        editor.commit();
        // The 1500 ms delay lets the toast be seen before the screen closes with result code 3 and
        // an empty Intent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                setResult(3, intent);
                finish();
            }
        }, 1500);

    }
}
