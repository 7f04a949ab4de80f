/*
 * Shows the installed version and asks the server for the newest one through VersionPresenter,
 * whose callback arrives in onVersionSuccess. If the server's version string differs from the
 * installed one and an upgrade flag is present, the screen first makes sure it can write to
 * external storage. It either requests that permission with request code 100, or explains the need
 * and sends the user to the app's settings page. changeVersion then shows a forced or an optional
 * update dialog, depending on the flag, and both choices hand the download path and version to
 * UpdateManager. onVersionSuccess fills the version, path, message and flag fields that
 * changeVersion reads later, so it must run first.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VersionPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IVersionView;
import com.ad.hdic.touchmore.szxx.utils.UpdateManager;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import io.reactivex.annotations.NonNull;

public class AboutMimeActivity extends BaseActivity  implements IVersionView{
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    private Context mContext;
    private VersionPresenter versionPresenter;//查询最新版本号  Presenter
    private String  versionName;
    /**
     * Set to the version name, the same value as versionName. It is compared as a string with the
     * server's version, so any difference in the strings triggers the prompt, not an ordering; for
     * example "1.2.0" installed against "1.2.1" from the server.
     */
    private String  versionNo;
    private String  version;
    private String  path;//安装包下载路径
    private String  versionMessage;
    private Integer  upgrade;//1强制更新，其他为可选更新
    private DialogCenter dialogCenter;//弹窗
    /**
     * Result of shouldShowRequestPermissionRationale from the last check, read only right after it
     * is set.
     */
    private boolean hasrefuse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mime);
        ButterKnife.bind(this);
        mContext = AboutMimeActivity.this;
        initView();
    }

    private void initView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE,0,View.GONE,View.GONE,View.GONE);
        mTitleBarView.setTitleCenter("版本信息");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        versionName=Util.getVersionName(mContext);
        versionNo=Util.getVersionName(mContext);
        tvVersionName.setText("V"+versionName);//当前版本号
        versionPresenter=new VersionPresenter(this);//版本接口请求数据
        // The result arrives later, in onVersionSuccess or onVersionError.
        versionPresenter.getVersionMsg();

    }

    @Override
    public  void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request made in onVersionSuccess; this method ignores other request
        // codes.
        if (requestCode == 100) {
            // An empty grantResults, as from an interrupted request, counts as a denial and leads
            // to the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                changeVersion();
            }else {
                dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("您需要开启存储权限才能更新新版本!",ContextCompat.getColor(mContext, R.color.color_000000))
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("设置", ContextCompat.getColor(mContext, R.color.white),new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens this app's own details page in system settings, where
                                // storage can be turned on. The activity then finishes, so coming
                                // back from settings does not return to this screen.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                                finish();
                            }
                        });
                dialogCenter.show();
            }
        }

    }

    @Override
    public void onVersionSuccess(VersionBean versiondata) {
        if (versiondata != null) {
            version = versiondata.getVersion();//当前最新版本
            path = versiondata.getUrl();
            versionMessage = versiondata.getMessage();
            upgrade = versiondata.getUpgrade();//更新标识  1强制更新  其他为可选更新
            // A null upgrade means no update is offered. This keeps changeVersion, which unboxes
            // the flag, from being reached with null along this path.
            if (!version.equals(versionNo) && upgrade != null) {
                // The download needs storage write access; without it, the code either explains
                // the need or asks for it.
                if (ContextCompat.checkSelfPermission(AboutMimeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // True when the user denied the permission before without choosing not to be
                    // asked again. It is false both on the first ask and after "don't ask again".
                    // In that second case the request below is denied at once, and
                    // onRequestPermissionsResult shows the same settings dialog.
                    hasrefuse = ActivityCompat.shouldShowRequestPermissionRationale(AboutMimeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasrefuse) {
                        dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("您需要开启存储权限才能更新新版本!",ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("设置", ContextCompat.getColor(mContext, R.color.white),new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        dialogCenter.show();
                    } else {
                        // Uses the same code 100 that onRequestPermissionsResult checks.
                        ActivityCompat.requestPermissions(AboutMimeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                } else {
                    changeVersion();//弹出更新提示
                }
            }
        }
    }

    @Override
    public void onVersionError(String error) {
    }
    /**
     * 弹出更新提示
     */
    private void changeVersion() {
        // Unboxes upgrade, so it relies on onVersionSuccess having stored a non-null flag. For
        // example, upgrade 1 gives the single-button forced dialog, while 0 or 2 gives the
        // two-button optional one.
        if (upgrade==1) {//强迫更新
            // Not cancelable and offers only the update button, so the user has no way to decline.
            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("新版本"+version,ContextCompat.getColor(mContext, R.color.color_000000))
                    .setOtherTitle(versionMessage,ContextCompat.getColor(mContext, R.color.color_000000))
                    .setCancelable(false)
                    .setCenterButton("立即更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new UpdateManager(mContext).checkUpdateInfo(path,version);
                        }
                    });
            dialogCenter.show();
        } else {//选择更新
            // Optional path: declining only dismisses the dialog; confirming starts the update and
            // then dismisses it.
            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("新版本" + version,ContextCompat.getColor(mContext, R.color.color_000000))
                    .setOtherTitle(versionMessage,ContextCompat.getColor(mContext, R.color.color_000000))
                    .setCancelable(false)
                    .setNegativeButton("暂不更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogCenter.dismiss();
                        }
                    })
                    .setPositiveButton("确认",ContextCompat.getColor(mContext, R.color.white) ,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new UpdateManager(mContext).checkUpdateInfo(path,version);
                            dialogCenter.dismiss();
                        }
                    });

            dialogCenter.show();
        }
    }
}
