/*
 * Shows the signed-in user's profile (avatar, nickname, organization and position) and lets the
 * user change the avatar and, for some accounts, the name. On creation it reads userId and
 * originType from shared preferences and asks UserInfoPresenter for the profile, whose callback
 * fills the views. An avatar is picked through PictureSelector with request code 188. The cropped
 * file is shown at once and uploaded by UploadAvatarPresenter. The returned URL is then saved
 * through SaveAvatarPresenter and written to preferences. Users whose originType is not 1 may open
 * PersonalInformationActivity with request code 3, and on return the name and avatar are reloaded
 * from preferences.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.AverageScore;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.presenter.AverageScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveAvatarPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UploadAvatarPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserInfoPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IAverageScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveAvatarView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUploadAvatarView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserInfoView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Implements four presenter view interfaces, so each presenter reports its success or error back
 * through the matching callback on this activity.
 */
public class ChangeInformationActivity extends BaseActivity implements IUploadAvatarView, ISaveAvatarView, IAverageScoreView, IUserInfoView {
    
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    
    @BindView(R.id.tv_head_icon)
    TextView tvHeadIcon;
    @BindView(R.id.rl_choose_pic)
    RelativeLayout rlChoosePic;
    
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_icon)
    TextView tvNameIcon;
    
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    
    @BindView(R.id.tv_position)
    TextView tvPosition;
    
    @BindView(R.id.rl_change_name)
    RelativeLayout rlChangeName;
    
    private Context mContext;
    
    /**
     * Read once in initView: userId defaults to 0 and originType to 1 when preferences lack them,
     * and originType decides both the name styling and whether the name row opens the edit screen.
     */
    private Long userId;
    private Integer originType;
    
    //上传头像 Presenter
    private UploadAvatarPresenter uploadPresenter;
    
    //保存头像 Presenter
    private SaveAvatarPresenter saveAvatarPresenter;
    
    //平均评分 Presenter
    private AverageScorePresenter averageScorePresenter;
    
    private UserInfoPresenter userInfoPresenter;
    
    /**
     * The editor commits "avatar" and "insName" from the callbacks, so anything reading the same
     * preferences sees the new values.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    
    /**
     * Hold the latest values from the user-info callback or, after returning from the edit screen,
     * from preferences.
     */
    private String avatar;
    private String userName;
    private String insName;
    private String position;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_information);
        // Must run after setContentView, because the bindings look up views in the inflated
        // layout; initTitleView and initView would otherwise touch null fields.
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
        mTitleBarView.setTitleCenter("个人信息");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves only when Util.isNotFastClick allows it, and sets result code 2, the same
                // code onKeyDown sets for the back key, so the caller sees one outcome either way.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }
    
    // 初始化 View
    private void initView() {
        
        // sp and editor must be set before any presenter callback can arrive, since the success
        // callbacks write through editor.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        userId = sp.getLong("userId", 0L);
        originType = sp.getInt("originType", 1);
        
        //设置字体
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvHeadIcon.setTypeface(iconFont);
        tvNameIcon.setTypeface(iconFont);
        
        //绑定presenter
        uploadPresenter = new UploadAvatarPresenter(this, mContext);
        saveAvatarPresenter = new SaveAvatarPresenter(this, mContext);
        averageScorePresenter = new AverageScorePresenter(this, mContext);
        userInfoPresenter = new UserInfoPresenter(this);
        
        //获取用户信息
        userInfoPresenter.getUserInfo(userId);
        
        // For originType other than 1, "游客" is shown as the position until onUserInfoSuccess
        // replaces it with a non-null main post, and the name gets the darker colour and edit
        // icon. For originType 1 the icon is hidden, matching onClick, which opens the edit screen
        // only when originType is not 1.
        if (originType != 1) {
            tvPosition.setText("游客");
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
            tvNameIcon.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            tvNameIcon.setVisibility(View.GONE);
        }
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the edit-screen launch from onClick; this branch reloads name and avatar
        // from preferences, not from the returned Intent, so the values must already be stored
        // there.
        if (requestCode == 3 && resultCode == 3) {
            avatar = sp.getString("avatar", "");
            userName = sp.getString("userName", "");
            //Glide 加载头像， 并设置头像
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop()
                    .error(R.mipmap.icon_user)
                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + avatar)
                    .into(ivUser);
            
            tvName.setText(userName);
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // With maxSelectNum(1) only the first entry is used; an empty list leaves the avatar
            // unchanged and uploads nothing. getCutPath gives the cropped file, since cropping is
            // enabled.
            if (selectList.size() > 0) {
                //Glide 加载头像， 并设置头像
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop()
                        .error(R.mipmap.icon_user))
                        .load(selectList.get(0).getCutPath())
                        .into(ivUser);
                //上传服务器
                uploadPresenter.upload(selectList.get(0).getCutPath());
            }
        }
    }
    
    /**
     * Both rows share one handler that dispatches on view id; the listeners themselves are
     * attached by the binding class.
     */
    @OnClick({R.id.rl_choose_pic, R.id.rl_change_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_pic:
                // Opens the gallery with request code 188 for a single image with a 1:1 circular
                // crop, which onActivityResult handles in its second branch.
                if(Util.isNotFastClick()){
                    // 进入相册
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(1)// 单选
                            .previewImage(true)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .enablePreviewAudio(false) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(true)// 是否裁剪 true or false
                            .compress(true)
                            .synOrAsy(true)
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(1, 1)// 裁剪比例 1:1
                            .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .isDragFrame(false)// 是否可拖动裁剪框(固定)
                            .rotateEnabled(true)// 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(188);//结果回调onActivityResult code
                }
                break;
            case R.id.rl_change_name:
                if(Util.isNotFastClick()){
                    // Users with originType 1 get no response from this tap.
                    if (originType != 1) {
                        Intent intent = new Intent(mContext, PersonalInformationActivity.class);
                        startActivityForResult(intent, 3);
                    }
                }
                break;
        }
    }
    
    //上传头像失败
    @Override
    public void onUploadAvatarError(String msg) {
        Util.showToast(mContext, msg);
    }
    
    //上传头像成功
    @Override
    public void onUploadAvatarSuccess(String url) {
        // The avatar change is two steps: the upload returns a URL, and only then is it saved to
        // the user record. A failed upload ends the chain with a toast, while ivUser keeps showing
        // the local image.
        saveAvatarPresenter.saveAvatar(userId, url);
    }
    
    //保存头像失败
    @Override
    public void onSaveAvatarError(String msg) {
        Util.showToast(mContext, msg);
    }
    
    //保存头像成功
    @Override
    public void onSaveAvatarSuccess(String url) {
        // Preferences get the new URL only once the save succeeds; commit writes synchronously.
        editor.putString("avatar", url);
        editor.commit();
        Util.showToast(mContext, "头像修改成功！");
    }
    
    //获取机构信息成功
    @Override
    public void onAverageScoreSuccess(AverageScore ave) {
        // The name is stored even when null. A value like "Org/Dept/Team" splits into three parts,
        // and only "Org" and "Dept" are shown, on two lines. A value without "/" or an empty one
        // is shown unchanged, and null leaves the view as it was.
        String insName = ave.getInsName();
        editor.putString("insName", insName);
        editor.commit();
        if(insName != null){
            if(!"".equals(insName)){
                String[] array = insName.split("/");
                if(array.length > 1){
                    tvOrganization.setText(array[0] + "\n" + array[1]);
                }else{
                    tvOrganization.setText(insName);
                }
            }else{
                tvOrganization.setText(insName);
            }
        }
        
    }
    
    //获取机构信息失败
    @Override
    public void onAverageScoreError(String msg) {
        
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result code 2 as the title-bar button and returns true, so the key is
        // consumed and super does not handle it again.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(2, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onUserInfoError(String msg) {
        Util.showToast(mContext, msg);
    }
    
    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        // A null userInfo leaves all views as they are; a null nickname keeps the current name
        // text.
        if (userInfo != null) {
            //昵称
            userName = userInfo.getNickName();
            if(userName != null){
                tvName.setText(userName);
            }
            
            //头像
            avatar = userInfo.getAvatar();
            //Glide 加载头像， 并设置头像
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop()
                    .error(R.mipmap.icon_user)
                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + avatar)
                    .into(ivUser);
            
            //机构
            insName = userInfo.getInsName();
            // Same splitting as in onAverageScoreSuccess: "Org/Dept" is shown as "Org" and "Dept"
            // on two lines.
            if(insName != null){
                if(!"".equals(insName)){
                    String[] array = insName.split("/");
                    if(array.length > 1){
                        tvOrganization.setText(array[0] + "\n" + array[1]);
                    }else{
                        tvOrganization.setText(insName);
                    }
                }else{
                    tvOrganization.setText(insName);
                }
            }
            
            //职务
            position = userInfo.getMainPost();
            // A null main post keeps whatever initView put there, such as "游客" for originType
            // other than 1.
            if(position != null){
                tvPosition.setText(position);
            }
        }
    }
    
}
