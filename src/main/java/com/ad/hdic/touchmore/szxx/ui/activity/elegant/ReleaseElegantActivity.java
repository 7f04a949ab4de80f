/*
 * Lets the user write a text post and attach either up to nine uploaded pictures or one uploaded
 * video, then submit it. Tapping the grid's trailing add tile opens a bottom popup, and each popup
 * button starts a camera or gallery screen with request code 1 to 4. onActivityResult turns the
 * returned media into a local file path and hands it to the upload presenter. onUploadSuccess then
 * appends a row to list and imagesList and rebuilds the grid adapter. The shared flag field keeps
 * one post to a single media kind. Publishing joins the upload ids, maps flag to a style type,
 * asks for confirmation and calls the save presenter, which finishes the screen with result code
 * 3.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.Images;
import com.ad.hdic.touchmore.szxx.mvp.model.UploadFile;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveStylePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UploadPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveStyleView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUploadView;
import com.ad.hdic.touchmore.szxx.ui.activity.common.PhotographActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.common.RecodeVideoActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.FileUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表学风采界面
 */

public class ReleaseElegantActivity extends BaseActivity implements IUploadView, ISaveStyleView {
    /**
     * Empty spacer above the title; initTitleView sets its height to the status bar height so the
     * title is not drawn under the transparent status bar.
     */
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Shows one tile per uploaded item followed by one add tile, sized by height and filled by
     * GridAdapter.
     */
    @BindView(R.id.gv_add)
    MyGridView gvAdd;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    private Context mContext;
    /**
     * One map per uploaded item with keys "Type", "path", "id" and, for videos, "videoPath"; kept
     * index-aligned with imagesList because the delete button removes the same position from both.
     */
    private List<Map<String, Object>> list;
    private GridAdapter gridAdapter;
    private SharedPreferences sp;
    /**
     * Read from SharedPreferences in initView; it is 0 when no user id is stored.
     */
    private Integer userId;

    /**
     * Side length in pixels of a grid tile, computed in initView and read by every getView call.
     */
    private int height;
    //拍照、从相册获取底部弹出按钮
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;
    private View parentView;
    /**
     * Server id and type code ("3" picture, "4" video) of each uploaded item; publish sends these
     * ids and the add tile counts these types.
     */
    private List<Images> imagesList = new ArrayList<>();
    //存储图片和视频的总数
    private int imageSum = 0;
    //上传图片的最大值
    private int total = 9;
    //用来标记界面显示的是图片还是视频
    private String flag = "";
    //保存视频或照片的绝对路径
    private String path;
    //保存文件名称
    private String fileName;
    /**
     * Local file of the picked or recorded video; for videos, path instead holds a JPEG of its
     * first frame.
     */
    private String videoPath;
    /**
     * Set at publish time: 0 for text only, 1 for pictures, 2 for a video.
     */
    private Integer styleType = 1;
    /**
     * Comma-separated upload ids sent with the post.
     */
    private String fileIds;

    private UploadPresenter uploadPresenter;
    private SaveStylePresenter saveStylePresenter;

    private String content;
    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    private DialogCenter dialogCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_elegant);
        // A second, unattached inflation of the layout, used only as the anchor view when the
        // popup is shown at the bottom.
        parentView = getLayoutInflater().inflate(R.layout.activity_release_elegant, null);
        // Must run after setContentView so the bound fields resolve; both init methods below
        // dereference them.
        ButterKnife.bind(this);
        mContext = this;
        //设置标题栏背景状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // With the fullscreen layout flag the window draws under the status bar, so the spacer
        // takes the system status_bar_height dimension; if that resource is not found the height
        // stays 0.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
        // Icon font so the back text renders as a glyph.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        // Back leaves with result code 2 and an empty intent, which the caller can tell apart from
        // a successful post (3).
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the ids with a leading comma and then strips it: ids 5 and 8 give ",5,8"
                // and then "5,8"; with no uploads fileIds stays "".
                content = etContent.getText().toString().trim();
                fileIds = "";
                for (int j = 0; j < imagesList.size(); j++) {
                    fileIds = fileIds + "," + imagesList.get(j).getImageId();
                }
                if (!"".equals(fileIds)) {
                    fileIds = fileIds.substring(1);
                }
                // flag can still be "pic" or "video" after every item was deleted, so it is
                // cleared here to make styleType 0.
                if (imagesList.size() == 0) {
                    flag = "";
                }
                if ("".equals(flag)) {
                    styleType = 0;
                } else if ("pic".equals(flag)) {
                    styleType = 1;
                } else if ("video".equals(flag)) {
                    styleType = 2;
                }
                // Text is required even when media is attached; otherwise only a toast is shown.
                if (Util.isEmpty(content)) {
                    Util.showToast(mContext, "请上传学院风采内容！");
                } else {
                    // The dialog cannot be cancelled by back or outside touch; the values computed
                    // above are captured when the confirm button is pressed.
                    dialogCenter = new DialogCenter(mContext).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("是否确认发表学员风采？", ContextCompat.getColor(mContext, R.color.color_000000))
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogCenter.dismiss();
                                            // The result comes back through onSaveStyleSuccess or
                                            // onSaveStyleError.
                                            saveStylePresenter.saveStyle(styleType, content, fileIds, userId);
                                        }
                                    });
                    dialogCenter.show();
                }
            }
        });
    }

    private void initView() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // Three tiles per row after 70dp of margins: if dip2px gives 210 px for 70dp, a 1080 px
        // wide screen yields (1080 - 210) / 3 = 290 px per tile.
        height = (width - Util.dip2px(mContext, 70)) / 3;
        list = new ArrayList<>();
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // The long is turned into a string and parsed as int; a stored value outside int range
        // makes parseInt throw NumberFormatException.
        userId = Integer.parseInt(sp.getLong("userId", 0l) + "");
        // The adapter holds the same list instance that onUploadSuccess and the delete button
        // modify.
        gridAdapter = new GridAdapter(this, list);
        gvAdd.setAdapter(gridAdapter);

        // Both presenters get this activity as their view, so their results arrive in the callback
        // methods below.
        uploadPresenter = new UploadPresenter(this, mContext);
        saveStylePresenter = new SaveStylePresenter(this, mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 camera photo, 2 gallery picture, 3 gallery video, 4 recorded video.
        // Each branch sets flag before uploading so onUploadSuccess files the id under the right
        // type.
        Bitmap bitmap;
        switch (requestCode) {
            case 1:
                // The photo screen's intent is used whenever one is returned; its "url" extra is
                // the local image path that gets uploaded.
                if (null == data) {
                    return;
                } else {
                    flag = "pic";
                    path = data.getStringExtra("url");
                    uploadPresenter.upload(path);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        flag = "pic";
                        // The picked picture is decoded, saved under a timestamp name, and path is
                        // rebuilt from that same name, so it must match where FileUtils.saveBitmap
                        // writes. On IOException nothing is uploaded.
                        fileName = String.valueOf(System.currentTimeMillis());
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                        FileUtils.saveBitmap(bitmap, fileName);
                        path = Constants.PATH_IMG + fileName + ".JPEG";
                        uploadPresenter.upload(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:// 从相册中获取视频
                if (data != null && data.getData() != null) {
                    // The chosen video is copied into PATH_VIDEO, its first frame is saved as a
                    // JPEG at path for the tile, and the video file itself is uploaded.
                    flag = "video";
                    fileName = String.valueOf(System.currentTimeMillis());
                    FileUtils.saveVideo(mContext, data.getData(), fileName + ".mp4");
                    videoPath = Constants.PATH_VIDEO + fileName + ".mp4";
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPath);//传入视频地址
                    bitmap = retriever.getFrameAtTime();
                    FileUtils.saveBitmap(bitmap, fileName);
                    path = Constants.PATH_IMG + fileName + ".JPEG";
                    uploadPresenter.upload(videoPath);
                }
                break;
            case 4:///拍摄视频
                if (null == data) {
                    return;
                } else {
                    // Nothing happens unless the recorder returned a "url" extra; the frame
                    // extraction and upload then match the gallery video case.
                    videoPath = data.getStringExtra("url");
                    if (videoPath != null) {
                        flag = "video";
                        fileName = String.valueOf(System.currentTimeMillis());
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(videoPath);//传入视频地址
                        bitmap = retriever.getFrameAtTime();
                        FileUtils.saveBitmap(bitmap, fileName);
                        path = Constants.PATH_IMG + fileName + ".JPEG";
                        uploadPresenter.upload(videoPath);
                    }
                }
                break;
        }
    }

    /**
     * 拍照上传弹框
     */
    public void initPhoto() {
        // A new popup is built on every call from the add tile.
        popupWindow = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_photo, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_video_camera);
        Button bt4 = (Button) view.findViewById(R.id.item_popupwindows_video_Photo);
        Button bt5 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        //点击空白处时，隐藏掉pop窗口
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // Camera and gallery photo buttons are refused while a video is attached, and the two
        // video buttons are refused while pictures are attached; every button dismisses the popup
        // whether or not its action ran.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"video".equals(flag)) {
                    getPhotoFromCamera();
                } else {
                    Util.showToast(mContext, "不能同时上传视频和图片");
                }
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"video".equals(flag)) {
                    getPicFromPhoto();
                } else {
                    Util.showToast(mContext, "不能同时上传视频和图片");
                }
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"pic".equals(flag)) {
                    getRecordVideo();
                } else {
                    Util.showToast(mContext, "不能同时上传视频和图片");
                }
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"pic".equals(flag)) {
                    getVideoFromPhoto();
                } else {
                    Util.showToast(mContext, "不能同时上传视频和图片");
                }
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // The content slides in from the bottom, anchored on the unattached parentView inflated in
        // onCreate.
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照获取照片
     */
    public void getPhotoFromCamera() {
        //如果SDK版本大于等于23，则动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            //存储、录音及相机权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Needs storage, audio and camera permissions all granted on API 23+; if any is
                // missing it only requests them and does not open the camera screen, so the user
                // must tap again.
                Intent intent = new Intent(mContext, PhotographActivity.class);
                startActivityForResult(intent, 1);
            } else {
                getPermissions();
            }
        } else {
            Intent intent = new Intent(mContext, PhotographActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 从相册获取照片
     */
    private void getPicFromPhoto() {
        // Picks one image from the media store; the result returns with request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * 拍摄视频
     */
    private void getRecordVideo() {
        //如果SDK版本大于等于23，则动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            //存储、录音及相机权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Same permission gate as the photo camera; the recorder's result returns with
                // request code 4.
                Intent intent = new Intent(mContext, RecodeVideoActivity.class);
                startActivityForResult(intent, 4);
            } else {
                getPermissions();
            }
        } else {
            Intent intent = new Intent(mContext, RecodeVideoActivity.class);
            startActivityForResult(intent, 4);
        }
    }

    /**
     * 从相册获取视频
     */
    private void getVideoFromPhoto() {
        // Opens a chooser for any video content; the result returns with request code 3.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, null), 3);
    }

    /**
     * 获取存储读写权限、录音权限、相机权限
     */
    private void getPermissions() {
//动态获取权限
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            // All three permissions are requested together under code 100, even if only one is
            // missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 100);
        }
    }

    @Override
    public void onUploadError(String messgae) {
        Util.showToast(mContext, messgae);
    }

    @Override
    public void onUploadSuccess(UploadFile uploadFile) {
        // Reads the shared flag, path and videoPath fields, so it pairs the new server id with
        // whatever they hold when the callback arrives.
        Map<String, Object> map = new HashMap<>();
        if ("pic".equals(flag)) {
            // Type code "3" marks a picture and "4" a video, matching the counts made on the add
            // tile.
            map.put("Type", "3");
            map.put("path", path);
            map.put("id", uploadFile.getId() + "");
            list.add(map);
            imagesList.add(new Images(uploadFile.getId() + "", "3"));

        } else if ("video".equals(flag)) {
            map.put("Type", "4");
            map.put("path", path);
            map.put("videoPath", videoPath);
            map.put("id", uploadFile.getId() + "");
            list.add(map);
            imagesList.add(new Images(uploadFile.getId() + "", "4"));
        }
        // The grid is refreshed by building and setting a new adapter over the same list.
        gridAdapter = new GridAdapter(mContext, list);
        gvAdd.setAdapter(gridAdapter);
    }

    @Override
    public void onSaveStyleError(String messgae) {
        Util.showToast(mContext, messgae);
    }

    @Override
    public void onSaveStyleSuccess() {
        //返回结果通知上一界面
        Intent intent = new Intent();
        // Result code 3 tells the calling screen that a post was saved.
        setResult(3, intent);
        finish();
    }

    /**
     * Grid adapter whose positions below imagesList.size() show media tiles and whose last
     * position shows the add tile.
     */
    public class GridAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        private List<Map<String, Object>> datas;

        public GridAdapter(Context mContext, List<Map<String, Object>> datas) {
            this.mContext = mContext;
            this.datas = datas;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One extra cell for the add tile: two uploads give 3 cells, positions 0 and 1 are
            // media and 2 is the add tile. The add tile stays even at the limit, which is enforced
            // when it is tapped.
            return datas.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position >= getCount()) {
                return null;
            } else {
                // Returns the position itself, not the row map.
                return position;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 刷新GridView
         * @param datas
         */
        public void update(List<Map<String, Object>> datas) {
            // Refreshes by replacing the outer activity's adapter field and the grid's adapter
            // instead of notifying this one.
            gridAdapter = new GridAdapter(mContext, datas);
            gvAdd.setAdapter(gridAdapter);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // The layout is chosen by comparing the position with imagesList.size(), so which
                // holder fields are filled depends on the tile kind.
                if (position < imagesList.size() && imagesList.size() != 0) {
                    view = inflater.inflate(R.layout.item_pic_elegant, null);
                    viewHolder.ivWorkOrder = (ImageView) view.findViewById(R.id.iv_work_order);
                    viewHolder.ivPicClose = (ImageView) view.findViewById(R.id.iv_pic_close);
                    viewHolder.ivVideoStart = (ImageView) view.findViewById(R.id.iv_video_start);
                    viewHolder.rlPic = (RelativeLayout) view.findViewById(R.id.rl_pic);
                } else {
                    view = inflater.inflate(R.layout.item_add_elegant, null);
                    viewHolder.tvAddIcon = (TextView) view.findViewById(R.id.tv_add_icon);
                    viewHolder.rlAdd = (RelativeLayout) view.findViewById(R.id.rl_add);
                }
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // The icon font is loaded from assets on every getView call.
            Typeface iconfont = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
            if (position < imagesList.size() && imagesList.size() != 0) {
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewHolder.rlPic.getLayoutParams();
                // The tile container is 8dp taller than the square image inside it.
                params1.height = height + Util.dip2px(mContext, 8);
                viewHolder.rlPic.setLayoutParams(params1);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivWorkOrder.getLayoutParams();
                params.height = height;
                viewHolder.ivWorkOrder.setLayoutParams(params);

                // The thumbnail style follows the screen-wide flag rather than the row's Type,
                // which holds because one post contains only one media kind.
                if ("pic".equals(flag)) {
                    viewHolder.ivVideoStart.setVisibility(View.GONE);
                    String imagePath = datas.get(position).get("path").toString();
                    //展示缩略图
                    Glide.with(mContext).load(imagePath).into(viewHolder.ivWorkOrder);
                } else if ("video".equals(flag)) {
                    viewHolder.ivVideoStart.setVisibility(View.VISIBLE);
                    datas.get(position).get("path").toString();
                    String videoFilePath = datas.get(position).get("videoPath").toString();
                    //展示视频第2秒的画面作为缩略图
                    Glide.with(mContext)
                            .setDefaultRequestOptions(new RequestOptions()
                                    .frame(2000000)
                                    .centerCrop()
                                    .error(R.mipmap.icon_block)
                                    .placeholder(R.mipmap.icon_block))
                            .load(videoFilePath)
                            .into(viewHolder.ivWorkOrder);
                }
                // position is captured when the tile is bound; the same index is removed from both
                // lists to keep them aligned, then the grid is rebuilt.
                viewHolder.ivPicClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.remove(position);
                        imagesList.remove(position);
                        gridAdapter.update(list);
                    }
                });

            } else {
                viewHolder.tvAddIcon.setTypeface(iconfont);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.rlAdd.getLayoutParams();
                params.height = height;
                viewHolder.rlAdd.setLayoutParams(params);
                viewHolder.rlAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Counts attached items of the current kind against the limit: 9 for
                        // pictures, 1 for a video. Three pictures give 3 < 9 and open the popup;
                        // one video gives 1 < 1 false and shows the toast. With nothing attached
                        // the loop does not run, so imageSum 0 is below total and the popup opens.
                        imageSum = 0;
                        if (imagesList.size() == 0) {
                            flag = "";
                        }
                        for (int i = 0; i < imagesList.size(); i++) {
                            if ("pic".equals(flag)) {
                                if ("3".equals(imagesList.get(i).getImageType())) {
                                    imageSum++;
                                }
                                total = 9;
                            } else {
                                if ("4".equals(imagesList.get(i).getImageType())) {
                                    imageSum++;
                                }
                                total = 1;
                            }
                        }
                        if (imageSum < total) {
                            //弹出底部菜单
                            initPhoto();
                        } else {
                            if ("pic".equals(flag)) {
                                Util.showToast(mContext, "最多只能上传九张图片");
                            } else {
                                Util.showToast(mContext, "最多只能上传一个视频");
                            }
                        }
                    }
                });
            }
            return view;
        }

        /**
         * Holds views from either tile layout; each layout fills only its own fields, and the
         * remaining fields are never assigned here.
         */
        class ViewHolder {
            ImageView ivWorkOrder;
            ImageView ivVideo;
            ImageView ivPicClose;
            ImageView ivVideoStart;
            ImageView ivVideoClose;
            TextView tvAddIcon;
            TextView tvAddPicIcon;
            TextView tvAddVideoIcon;
            RelativeLayout rlAdd;
            RelativeLayout rlAddPic;
            RelativeLayout rlAddVideo;
            RelativeLayout rlPic;
        }
    }

}
