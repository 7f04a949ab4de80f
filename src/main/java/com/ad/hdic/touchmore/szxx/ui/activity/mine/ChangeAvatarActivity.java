/*
 * Lets the user replace their avatar. It shows the current avatar from shared preferences and
 * offers a bottom popup to take a photo or pick one from the gallery. It then uploads the
 * resulting file and asks the server to store the uploaded path against the user. Control moves
 * through activity results: code 1 returns a file path from PhotographActivity, and code 2 returns
 * a gallery URI that is first saved as a JPEG under Constants.PATH_IMG. A successful upload
 * triggers the save call, and a successful save writes the new path into the "avatar" preference
 * and finishes with result code 3.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveAvatarPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UploadAvatarPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveAvatarView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUploadAvatarView;
import com.ad.hdic.touchmore.szxx.ui.activity.common.PhotographActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.FileUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

//  修改头像界面
public class ChangeAvatarActivity extends BaseActivity implements IUploadAvatarView,ISaveAvatarView{
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_change_avatar)
    TextView tvChangeAvatar;
  private Context mContext;
  private UploadAvatarPresenter uploadPresenter;//头像上传
  private SharedPreferences sp;//本地储存机制
  private SharedPreferences.Editor editor;// sp存储使用的编辑器
  /**
   * Read from preferences in initView; 0 when no user id was stored.
   */
  private Long userId;//登陆id
  private String avatar;
  /**
   * Timestamp used as the base name of the gallery copy, giving a new file for each pick.
   */
  private String fileName;
  /**
   * Local file last uploaded: either the camera screen's file or the saved gallery copy.
   */
  private String path;
    private LinearLayout llPopup;
    /**
     * A second inflation of the content layout, used only as the anchor passed to showAtLocation.
     */
    private View parentView;
    private PopupWindow popupWindow=null;
    private SaveAvatarPresenter saveAvatarPresenter;

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_avatar);
      parentView=getLayoutInflater().inflate(R.layout.activity_change_avatar, null);
    ButterKnife.bind(this);
    mContext=ChangeAvatarActivity.this;
      initTitleView();
    initView();
  }
    private void initTitleView() {
        // Loads the icon font from assets so tvLeftIcon's text renders as icon glyphs;
        // createFromAsset throws if the asset is missing.
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconFont);
        // Above API 18 the spacer bar takes the system status bar height, or 0 if that dimen is
        // not found. The cast requires llBar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams)llBar.getLayoutParams();
            lp.height=statusBarHeight;
            llBar.setLayoutParams(lp);
        }
    }

    private void initView() {
    sp=ApplicationExtension.getInstance().getSp(mContext);
    editor= ApplicationExtension.getInstance().getEditor(mContext);
    userId=sp.getLong("userId",0);
    // Server-relative path of the current avatar. It is empty when unset, in which case only
    // Constants.IMG_URL is requested and the error image shows if that load fails.
    avatar=sp.getString("avatar","");//网络请求的头像
      // frame(2 * 1000000) picks the frame at 2,000,000 µs (2 s) when the source is a video.
      // centerCrop fills the view, and icon_user is shown when loading fails.
      Glide.with(mContext)
              .setDefaultRequestOptions(
                      new RequestOptions()
                              .frame(2 * 1000000)
                              .centerCrop()
                              .error(R.mipmap.icon_user)
              )
              .load(Constants.IMG_URL + avatar).into(ivAvatar);
      // Both presenters report back through this activity's upload and save callbacks below.
      uploadPresenter = new UploadAvatarPresenter(this,mContext);
      saveAvatarPresenter = new SaveAvatarPresenter(this,mContext);
  }
    @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the camera screen and 2 the gallery picker; other codes are ignored.
    switch (requestCode) {
      case 1:
        // resultCode is not consulted in this branch; any returned intent's "url" extra is taken
        // as the file path.
        if (data == null) {
          return;
        }
        path = data.getStringExtra("url");
          uploadPresenter.upload(path);
        break;
      case 2:
        // A cancelled pick returns RESULT_CANCELED and is skipped.
        if (resultCode == RESULT_OK) {
          Uri imageUri = data.getData();
          try {
            // The path built below is Constants.PATH_IMG + timestamp + ".JPEG". It must match the
            // name under which FileUtils.saveBitmap writes the bitmap.
            fileName = String.valueOf(System.currentTimeMillis());
            Bitmap bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
            FileUtils.saveBitmap(bm,fileName);
            path = Constants.PATH_IMG + fileName + ".JPEG";
              uploadPresenter.upload(path);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }

    @OnClick({R.id.tv_left_icon, R.id.tv_change_avatar})
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.tv_left_icon://返回
              Intent intentphotourl = new Intent();
              // Result code 3 with an empty intent, the same code returned after a successful
              // change.
              setResult(3, intentphotourl);
              finish();
              break;
          case R.id.tv_change_avatar:
              initPhoto();
              break;
      }
  }
    @Override//网络请求头像上传上传结果返回
    public void onUploadAvatarError(String message) {
        Util.showToast(mContext,message);
    }
    @Override//网络请求头像上传上传结果返回
    public void onUploadAvatarSuccess(String response) {
        // Shows the new image straight from the returned server path, before it is linked to the
        // user, using the same options as initView.
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(2 * 1000000)
                                .centerCrop()
                                .error(R.mipmap.icon_user)
                )
                .load(Constants.IMG_URL + response).into(ivAvatar);
        // Second step: links the uploaded path to userId. The outcome arrives in
        // onSaveAvatarSuccess or onSaveAvatarError.
        saveAvatarPresenter.saveAvatar(userId,response);
    }
    @Override//头像上传结果接口数据
    public void onSaveAvatarError(String message) {
        Util.showToast(mContext,message);
    }

    @Override//头像上传结果接口数据
    public void onSaveAvatarSuccess(String data) {
        editor.putString("avatar",data);
        // commit writes synchronously, so the new path is stored before the caller receives result
        // 3.
        editor.commit();
        Util.showToast(mContext,"头像修改成功！");
        Intent intentphoto = new Intent();
        setResult(3, intentphoto);
        finish();
    }
    //选择图片
    public void initPhoto() {
        // Builds a new popup on every call. The field holds the newest popup, and that is the one
        // the listeners below dismiss.
        popupWindow = new PopupWindow(mContext);
        View item = getLayoutInflater().inflate(R.layout.item_popupwindows_pic, null);
        llPopup = (LinearLayout) item.findViewById(R.id.ll_popup);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the content or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(item);
        RelativeLayout parent = (RelativeLayout) item.findViewById(R.id.parent);
        Button bt1 = (Button) item.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) item.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) item.findViewById(R.id.item_popupwindows_cancel);
        // The full-size parent around the panel acts as a backdrop; tapping it only closes the
        // popup.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The camera flow starts first, and the popup closes right after; the gallery
                // button below works the same way.
                getPhotoFromCamera();
                popupWindow.dismiss();
                llPopup.clearAnimation();

            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getPicFromPhoto();
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // Slide-in animation on the panel; every close path clears it.
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
    public void getPhotoFromCamera() {
        // On API 23 and above, all three permissions are needed at runtime. If any is missing,
        // they are requested instead, and the camera screen does not open on this tap; the user
        // must choose the camera again after granting them.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                getPermissions();
            } else {
                startActivityForResult(new Intent(mContext, PhotographActivity.class), 1);
            }
        } else {
            startActivityForResult(new Intent(mContext,PhotographActivity.class), 1);
        }
    }
    private void getPicFromPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Accepts any image MIME type from external media; the chosen URI comes back under request
        // code 2.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(ChangeAvatarActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Requests all three permissions together under request code 100.
                ActivityCompat.requestPermissions(ChangeAvatarActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 100);
            }
        }
    }
}
