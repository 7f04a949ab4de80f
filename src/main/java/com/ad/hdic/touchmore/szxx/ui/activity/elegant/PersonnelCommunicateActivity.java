/*
 * Shows the signed-in user's profile card. onCreate fills the name and phone from shared
 * preferences so the card shows data at once, then asks UserInfoPresenter for the full profile by
 * the stored userId. onUserInfoSuccess later overwrites the name and fills in the avatar,
 * organization, class and post. onClick dials the cached phone number or closes the screen, and a
 * failed fetch only shows a toast.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserInfoPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserInfoView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 学员名片：头像、姓名、班级、单位、职务、电话、邮箱；点击电话拨号，点击风采返回学员风采
 */
public class PersonnelCommunicateActivity extends BaseActivity implements IUserInfoView {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_class)
    TextView tvUserClass;
    @BindView(R.id.tv_user_organization)
    TextView tvUserOrganization;
    @BindView(R.id.tv_user_post)
    TextView tvUserPost;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_phone_icon)
    TextView tvUserPhoneIcon;
    @BindView(R.id.rl_user_phone)
    RelativeLayout rlUserPhone;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_elegant_icon)
    TextView tvElegantIcon;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    private Context mContext;
    /**
     * Phone number from shared preferences. The dial action uses this value, and the server
     * response never replaces it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_communicate);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("学员名片");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences sp = ApplicationExtension.getInstance().getSp(mContext);
        phone = sp.getString("phone", "");
        tvUserName.setText(sp.getString("userName", ""));
        tvUserPhone.setText(phone);
        // The email is never filled in; it always shows this placeholder.
        tvUserEmail.setText("暂无");
        // A missing userId is sent as 0.
        new UserInfoPresenter(this).getUserInfo(sp.getLong("userId", 0));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_phone:
                //拨打电话
                if (!Util.isEmpty(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.rl_search:
                //返回学员风采
                finish();
                break;
        }
    }

    @Override
    public void onUserInfoError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        // Null fields are skipped, so the values taken from shared preferences stay visible.
        if (userInfo == null) {
            return;
        }
        if (userInfo.getNickName() != null) {
            tvUserName.setText(userInfo.getNickName());
        }
        // The user icon is shown while loading and stays in place if the load fails. The avatar
        // path is appended to Constants.IMG_URL.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().centerCrop()
                .error(R.mipmap.icon_user)
                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + userInfo.getAvatar())
                .into(ivUser);
        // 机构形如 "单位/班级"
        String insName = userInfo.getInsName();
        if (insName != null) {
            // For example, "X/Y" sets organization X and class Y, and "X" alone sets organization
            // X and clears the class. Any parts after the second are ignored.
            String[] array = insName.split("/");
            tvUserOrganization.setText(array[0]);
            tvUserClass.setText(array.length > 1 ? array[1] : "");
        }
        if (userInfo.getMainPost() != null) {
            tvUserPost.setText(userInfo.getMainPost());
        }
    }
}
