/*
 * Runs one course screen: it lists the course's items (videos or PDFs), plays the selected one in
 * a JZ player, and records progress both locally in greenDao tables and through presenters. After
 * onCreate, initView requests the course detail; onCourseDetailSuccess seeds local rows per item,
 * builds videoVosList, starts the first item, schedules the one-second mTask and builds the tabs.
 * mTask runs on a Timer thread, counts watched seconds, and passes question cue points to the UI
 * handler, which fetches the question for onSubjectSuccess to show in a dialog. The dialog
 * callbacks, fragment callbacks (setVideoUrl, setTestStatus, setStopVideo) and save callbacks all
 * update one shared set of flags (isPlay, read, isFinish, meFinish, meComplement), and the pager
 * fragments receive these flags when they are rebuilt.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoDao;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoVosEntityDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.entity.VideoVosEntity;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseDetail;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveExam;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.VideoSubject;
import com.ad.hdic.touchmore.szxx.mvp.model.VideoVos;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseSubjectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveActivityScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VideoTimePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseDetailView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseSubjectView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCourseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveExamView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVideoTimeView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.AnswerDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.AnswerShowDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ConfirmDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ErrorDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.PdfActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentCourseDetail;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;
import com.bumptech.glide.Glide;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenters report back through the I*View callbacks, and the course fragments, answer dialogs
 * and horizontal list call back through the nested event interfaces, so every result and every
 * user action ends in an override of this class.
 */
public class CourseDetailActivity extends BaseActivity implements ISaveScoreView, ICourseDetailView, IVideoTimeView,
        ICourseSubjectView, ISaveCourseView, ISaveExamView, FragmentCourseDetail.ChooseVideoEvent,
        FragmentCourseDetail.ChooseTestEvent ,AnswerDialog.AnswerEvent,ConfirmDialog.ConfirmEvent,FragmentCourseDetail.StopVideoEvent
        ,HorizontalListView.SaveCurrentX{

    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_pdf)
    ImageView ivPdf;
    @BindView(R.id.vv_player)
    MyJzvdStd vvPlayer;
    private Context mContext;

    /**
     * Filled in initView: userId comes from shared preferences, and courseId and activityId come
     * from intent extras, each defaulting to 0. videoId always follows the item currently
     * selected.
     */
    private Long userId;
    private Long videoId;
    private Long courseId;
    private Long activityId;
    private String fileType;//文件类型
    private String path;//文件地址
    private boolean examExist;//是否存在考试
    private boolean meCompulsory;//是否必修
    private Integer useLearnCount;
    private Integer learnCount;
    /**
     * Course items in server order; currentVideo indexes into it, and each item's read flag drives
     * the completion counts in several callbacks.
     */
    private List<VideoVos> videoVosList = new ArrayList<>();

    /**
     * Both sparse arrays are keyed by tab index 0 and an optional 1, and are passed by reference
     * to PagerAdapter, so when initTab clears and refills them the adapter sees the new contents.
     */
    private SparseArray<String> tabIndicators;
    private SparseArray<FragmentCourseDetail> fragments;
    private PagerAdapter mAdapter;

    private Timer mTimer;
    /**
     * Counts timer ticks spent playing, not the player position; it is compared against half of
     * time to decide when an item counts as watched.
     */
    private int duration = 0;//当前播放时长
    /**
     * Item length parsed from getVideoTime; 0 for PDFs or a missing value, which turns off the
     * half-length checks because they require time > 0.
     */
    private int time = 0;//时长
    private String videoTime;
    /**
     * Question cue points for the current media item. getRead 1 selects the answerable dialog and
     * any other value the read-only one; onSaveCourseSuccess sets it to 0 once the answer is
     * saved.
     */
    private List<VideoSubject> timeList = new ArrayList<>();
    private long clickTime = 10000000000L;// 设置一个无论怎样都不会达到的时长
    /**
     * Id of the question last triggered by mTask; it is sent with saveCourse, including the
     * half-watched save in mTask.
     */
    private Long subjectId=0L;
  /**
   * Index in timeList of the last triggered question; it lets onSaveCourseSuccess mark that entry.
   */
  private int currentLocation=0;

    private SharedPreferences sp;
    private static int UPDATE_SHOW_TEST = 1;
    private CourseDetailPresenter courseDetailPresenter;
    private CourseSubjectPresenter courseSubjectPresenter;
    private SaveCoursePresenter saveCoursePresenter;
    private SaveExamPresenter saveExamPresenter;
    private SaveActivityScorePresenter saveScorePresenter;
    private VideoTimePresenter videoTimePresenter;
    private VideoDao videoDao;
    private VideoVosEntityDao videoVosDao;
    private Video video;
   /**
    * When true, mTask neither triggers questions nor marks the item as read; dialogs set it while
    * a question is open, and delayed runnables clear it again.
    */
   private boolean isPlay=false;
    /**
     * Set by setStopVideo so mTask stops sampling the player position; cleared whenever a started
     * activity returns.
     */
    private boolean isLeave;

    /**
     * Player position in milliseconds, sampled each tick; used for the 2000 ms rewinds and saved
     * as the resume position.
     */
    private long currentPositionWhenPlaying;
    private boolean read=false;
    /**
     * Index into videoVosList of the selected item; the pager fragments receive it in
     * instantiateItem.
     */
    private int currentVideo=0;
    /**
     * Both start from the server's isMeComplement. isComplement keeps that value at load, while
     * meComplement can later become true through an exam save or setTestStatus. Leaving with
     * result 2 depends on that difference.
     */
    private boolean meComplement=true;
    private boolean isComplement=true;
    private AnswerDialog dialogCenter;
    private ConfirmDialog confirmDialog;
    public boolean isFinish = false;
    public boolean meFinish = false;
   /**
    * Resume position in milliseconds, read from the local Video row. New rows hold 1, so playback
    * starts almost at zero.
    */
   private Long playTime=0L;
    /**
     * getRead of the triggered question, copied by mTask; onSubjectSuccess uses it to choose
     * between the two dialogs.
     */
    private Integer readStatus=1;
private int scollX=0;

    /**
     * Created with the activity on the main thread, so handleMessage runs there; mTask posts here
     * because it cannot touch views from the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_SHOW_TEST) {
                // Playback pauses one second after the cue, while the question request below
                // starts at once; its answer comes back in onSubjectSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JzvdStd.goOnPlayOnPause();
                    }
                }, 1000);
                courseSubjectPresenter.getCourseList(subjectId);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_video_detail);
        ButterKnife.bind(this);

        mContext = this;
        // Content is laid out under the status bar with dark status icons, and initTitleView then
        // gives llBar the status bar's height so that views sit below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();

        initView();
    }

    private void initTitleView() {
        // On API levels above 18, llBar takes the system status_bar_height dimension, or 0 if the
        // resource is not found.
        if (android.os.Build.VERSION.SDK_INT > 18) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusbarHeight = 0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusbarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusbarHeight;
            llBar.setLayoutParams(params);
        }
        // 设置字体样式
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        // The back label uses a glyph from the asset font. Like onKeyDown, it finishes with result
        // 2 only when the course was incomplete at load and meComplement has since become true.
        tvLeftIcon.setTypeface(typeface);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isComplement && meComplement) {
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0L);
        courseId = getIntent().getLongExtra("courseId", 0L);
        activityId = getIntent().getLongExtra("activityId", 0L);

        // Video rows store each item's resume position and watched ticks, and VideoVosEntity rows
        // store the reRead flag; both are keyed by course, video and user.
        videoDao = GreenDaoManager.getDaoSession().getVideoDao();
        videoVosDao = GreenDaoManager.getDaoSession().getVideoVosEntityDao();

        tabIndicators = new SparseArray<>();
        fragments = new SparseArray<>();
        fragments.clear();
        // All presenters exist before the detail request because its success path calls
        // videoTimePresenter, saveExamPresenter and the others.
        saveScorePresenter = new SaveActivityScorePresenter(this, mContext);
        courseDetailPresenter = new CourseDetailPresenter(this, mContext);
        videoTimePresenter = new VideoTimePresenter(this, mContext);
        courseSubjectPresenter = new CourseSubjectPresenter(this, mContext);
        saveCoursePresenter = new SaveCoursePresenter(this, mContext);
        saveExamPresenter = new SaveExamPresenter(this, mContext);

        courseDetailPresenter.getCourseDetail(courseId, userId, 1, activityId, false);

        // Opens the current PDF item; request code 5 is matched in onActivityResult, and the read
        // flag tells PdfActivity the item's current state.
        ivPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PdfActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("userId", userId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("videoId", videoId);
                intent.putExtra("read", read);
                startActivityForResult(intent,5);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity turns player-position sampling back on, because setStopVideo may
        // have turned it off.
        isLeave=false;
        // Only a result of 5 from request 5 marks the current item read; for a course already
        // complete at load, the local reRead flag is also set so the second pass remembers it.
        // Requires a non-empty videoVosList.
        if (requestCode == 5&&resultCode==5){
            videoVosList.get(currentVideo).setRead(true);
            if (isComplement){
                List<VideoVosEntity> uuidList = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                        .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                        .where(VideoVosEntityDao.Properties.UserId.eq(userId)).list();
                if (uuidList.size()>0){
                    VideoVosEntity vService = uuidList.get(0);
                    vService.setReRead(true);
                    videoVosDao.update(vService);
                }
            }

            // Because getItemPosition returns POSITION_NONE, this rebuilds every page, and
            // instantiateItem passes the new flags to the fragments.
            mAdapter.notifyDataSetChanged();

            // When every item is read, both finish flags are set, and a non-compulsory course also
            // reports completion through saveExam.
            int count=0;
            for (int i = 0; i < videoVosList.size(); i++) {
                if (videoVosList.get(i).isRead()){
                    count++;
                }
            }
            if (count==videoVosList.size()){
                isFinish=true;
                meFinish=true;
                if (!meCompulsory){
                    meComplement = true;
                    saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
                }
            }
        }
    }

    private void initTab(CourseDetail courseDetailMsg) {
        examExist = courseDetailMsg.isExamExist();
        meCompulsory = courseDetailMsg.isMeCompulsory();
        // Tab 0 always holds the course fragment. Tab 1 holds the right fragment under the first
        // label when the course is compulsory, under the second label when only an exam exists,
        // and is left out otherwise; for example, not compulsory and no exam gives a single tab.
        tabIndicators.clear();
        fragments.clear();
        tabIndicators.put(0, "课程");
        fragments.put(0, FragmentCourseDetail.newInstance("left", courseDetailMsg,activityId));

        if (meCompulsory) {
            tabIndicators.put(1, "考试");
            fragments.put(1, FragmentCourseDetail.newInstance("right", courseDetailMsg,activityId));
        } else {
            if (examExist) {
                tabIndicators.put(1, "练习");
                fragments.put(1, FragmentCourseDetail.newInstance("right", courseDetailMsg,activityId));
            }
        }
        // 设置tab模式为可滚动
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // 设置文字和线条颜色
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a),
                ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));

        // 给Tabs设置适配器
        ViewCompat.setElevation(mTabTl, 10);
        // TabLayout builds its tabs from the adapter's getPageTitle; the offscreen limit equal to
        // the tab count keeps every page alive.
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        //设置缓存页面个数
        viewpager.setOffscreenPageLimit(tabIndicators.size());

    }


    @Override
    public void onCourseDetailError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onCourseDetailSuccess(CourseDetail courseDetailMsg) {
        // Cleared before the null check so no items from an earlier load remain.
        videoVosList.clear();
        if (courseDetailMsg != null) {
            rlTab.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            meCompulsory = courseDetailMsg.isMeCompulsory();
            meComplement=courseDetailMsg.isMeComplement();
            isComplement=courseDetailMsg.isMeComplement();
            isFinish=courseDetailMsg.isMeComplement();
            // Missing counts become 0 so that onSaveExamSuccess and onDestroy can compare them
            // without unboxing a null.
            useLearnCount = courseDetailMsg.getUseLearnCount();
            learnCount = courseDetailMsg.getLearnCount();
            if (useLearnCount == null) {
                useLearnCount = 0;
            }
            if (learnCount == null) {
                learnCount = 0;
            }

            if (courseDetailMsg.getVideoVos() != null) {
                if (courseDetailMsg.getVideoVos().size() > 0) {
                    String planFinishTime = courseDetailMsg.getPlanFinishTime();
                    if (planFinishTime != null && !"".equals(planFinishTime)) {
                        String s = Util.getCurrentTime();
                        if (planFinishTime.equals(s)) {
                        }
                    }

                    // Every item gets a local Video row for this user, starting at play position 1
                    // and zero ticks, so later lookups in setVideoUrl and onDestroy find one.
                    for (VideoVos item : courseDetailMsg.getVideoVos()) {
                        List<Video> uuidList = videoDao.queryBuilder().where(VideoDao.Properties.CourseId.eq(courseDetailMsg.getId()))
                                .where(VideoDao.Properties.VideoId.eq(item.getVideoId()))
                                .where(VideoDao.Properties.UserId.eq(userId)).list();

                        if (uuidList.size() == 0) {
                            Video vService = new Video();
                            vService.setCourseId(courseDetailMsg.getId());
                            vService.setVideoId(item.getVideoId());
                            vService.setUserId(userId);
                            vService.setPlayTime(1L);
                            vService.setDuration(0);
                            videoDao.save(vService);
                        }
                    }

                    // For a course already complete at load, each item also gets a VideoVosEntity
                    // row with reRead false; these rows track a second pass through the course.
                    if (isComplement){
                        for (VideoVos item : courseDetailMsg.getVideoVos()) {
                            List<VideoVosEntity> uuidList = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseDetailMsg.getId()))
                                    .where(VideoVosEntityDao.Properties.VideoId.eq(item.getVideoId()))
                                    .where(VideoVosEntityDao.Properties.UserId.eq(userId)).list();

                            if (uuidList.size() == 0) {
                                VideoVosEntity uuvService = new VideoVosEntity();
                                uuvService.setCourseId(courseDetailMsg.getId());
                                uuvService.setVideoId(item.getVideoId());
                                uuvService.setUserId(userId);
                                uuvService.setReRead(false);
                                videoVosDao.save(uuvService);
                            }
                        }
                    }
                    // An incomplete course uses the server's read flags unchanged. A completed
                    // course rebuilds them from the local reRead rows instead.
                    if (!isComplement){
                        videoVosList.addAll(courseDetailMsg.getVideoVos());
                    }else {
                        List<VideoVosEntity> videoVosReread = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                                .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                                .where(VideoVosEntityDao.Properties.ReRead.eq(true)).list();
                        // Example with 4 items: 2 reRead rows mark those two items read and leave
                        // the others unread. With 0 or 4 rows, the else branch starts all 4
                        // unread.
                        if (videoVosReread.size()!=0&&videoVosReread.size()!=courseDetailMsg.getVideoVos().size()){
                       if (videoVosReread.size()!=0||videoVosReread.size()<courseDetailMsg.getVideoVos().size()){
                           for (int i = 0; i < courseDetailMsg.getVideoVos().size(); i++) {
                               VideoVos videoVos = courseDetailMsg.getVideoVos().get(i);
                               videoVos.setReRead(false);
                               videoVos.setRead(false);
                               for (VideoVosEntity videoVosEntity : videoVosReread) {
                                   if (videoVos.getVideoId().longValue()==videoVosEntity.getVideoId().longValue()){
                                       videoVos.setReRead(true);
                                       videoVos.setRead(true);
                                   }
                               }
                               videoVosList.add(videoVos);
                           }
                       }
                        }else {
                           for (int i = 0; i < courseDetailMsg.getVideoVos().size(); i++) {
                               VideoVos videoVos = courseDetailMsg.getVideoVos().get(i);
                               videoVos.setReRead(false);
                               videoVos.setRead(false);
                               videoVosList.add(videoVos);
                           }
                       }
                        // If the reRead rows cover every item, the second pass is finished. The
                        // flags are cleared and every Video row is reset to position 1 and zero
                        // ticks, so a fresh pass starts.
                        if (videoVosReread.size() == videoVosList.size()) {
                            for (int i = 0; i < videoVosReread.size(); i++) {
                                videoVosReread.get(i).setReRead(false);
                                videoVosDao.update(videoVosReread.get(i));
                            }

                            List<Video> videoList = videoDao.queryBuilder().where(VideoDao.Properties.CourseId.eq(courseDetailMsg.getId()))
                                    .where(VideoDao.Properties.UserId.eq(userId)).list();
                            for (int i = 0; i < videoList.size(); i++) {
                                videoList.get(i).setPlayTime(1L);
                                videoList.get(i).setDuration(0);
                                videoDao.update(videoList.get(i));
                            }
                        }
                    }

                    // Playback always starts at the first item, whatever currentVideo held before.
                    currentVideo=0;
                    path = Constants.IMG_URL + courseDetailMsg.getVideoVos().get(0).getPath();
                    videoId = courseDetailMsg.getVideoVos().get(0).getVideoId();
                    read = courseDetailMsg.getVideoVos().get(0).isRead();
                    fileType = courseDetailMsg.getVideoVos().get(0).getFileType();
                    if (fileType != null) {
                        if ("pdf".equals(fileType)) {
                            vvPlayer.setVisibility(View.GONE);
                            ivPdf.setVisibility(View.VISIBLE);
                            // A zero length keeps mTask's half-length checks from ever passing for
                            // a PDF.
                            time = 0;
                        } else {
                            vvPlayer.setVisibility(View.VISIBLE);
                            ivPdf.setVisibility(View.GONE);

                            // Restores the watched ticks and resume position saved for this item.
                            List<Video> videoList = videoDao.queryBuilder().where(VideoDao.Properties.CourseId.eq(courseDetailMsg.getId()))
                                    .where(VideoDao.Properties.VideoId.eq(videoId))
                                    .where(VideoDao.Properties.UserId.eq(userId)).list();
                            if (videoList.size() > 0) {
                                video = videoList.get(0);
                                duration = videoList.get(0).getDuration();
                                playTime = videoList.get(0).getPlayTime();
                            }
                            // 创建数据源
                            LinkedHashMap map = new LinkedHashMap<>();
                            // All three quality labels map to the same proxy URL, and
                            // currentUrlIndex 2 selects the third entry.
                            String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
                            map.put("高清", proxyUrl);
                            map.put("标清", proxyUrl);
                            map.put("普清", proxyUrl);

                            JZDataSource source = new JZDataSource(map, "");
                            // 是否循环
                            source.looping = false;
                            source.currentUrlIndex = 2;
                            source.headerMap.put("key", "value");
                            vvPlayer.setUp(source, JzvdStd.SCREEN_WINDOW_NORMAL);
                            if (vvPlayer.thumbImageView != null) {
                                Glide.with(this)
                                        .load(path)
                                        .into(vvPlayer.thumbImageView);
                            }
                            // seekToInAdvance is set before startVideo so playback resumes at the
                            // saved millisecond position.
                            vvPlayer.seekToInAdvance = playTime;
                            vvPlayer.startVideo();
                            videoTime = courseDetailMsg.getVideoVos().get(0).getVideoTime();
                            if (videoTime != null) {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // video time.
                                time = Integer.parseInt(videoTime);
                            } else {
                                time = 0;
                            }
                        }
                    } else {
                        // With no file type, the raw URL is played without the proxy or a resume
                        // position, and no question times are requested.
                        vvPlayer.setVisibility(View.VISIBLE);
                        ivPdf.setVisibility(View.GONE);
                        vvPlayer.setUp(path, "", JzvdStd.SCREEN_WINDOW_NORMAL);
                        Glide.with(this).load(path).into(vvPlayer.thumbImageView);
                        vvPlayer.startVideo();
                        videoTime = courseDetailMsg.getVideoVos().get(0).getVideoTime();
                        if (videoTime != null) {
                            time = Integer.parseInt(videoTime);
                        } else {
                            time = 0;
                        }
                    }

                    // The first tick runs immediately and later ones every 1000 ms; onDestroy
                    // cancels the timer.
                    mTimer = new Timer();
                    mTimer.schedule(mTask, 0, 1000);
                    if ("media".equals(fileType)){
                        videoTimePresenter.getVideoTimeList(courseId, courseDetailMsg.getVideoVos().get(0).getVideoId(), userId);
                    }
                    // For a course incomplete at load that already has every item read, a
                    // compulsory course only sets the finish flags, while a non-compulsory one
                    // reports completion through saveExam.
                    if (!meComplement){
                        int count=0;
                        for (int i = 0; i < videoVosList.size(); i++) {
                            if (videoVosList.get(i).isRead()){
                                count++;
                            }
                        }
                        if (count==videoVosList.size()&&meCompulsory){
                            isFinish=true;
                            meFinish=true;
                        }else if (count==videoVosList.size()&&!meCompulsory) {
                            saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
                        }
                    }else {
                        meFinish=true;
                    }
                }
                // Runs whenever the item list is non-null, even when it is empty; with a null
                // list, the player is hidden, no tabs are built and the course counts as finished.
                initTab(courseDetailMsg);
            } else {
                vvPlayer.setVisibility(View.GONE);
                isFinish=true;
            }
        }
    }

    @Override
    public void onVideoTimeError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onVideoTimeSuccess(List<VideoSubject> videoSubjects) {
        // The old schedule is dropped even if the new list is null, so stale cue points never fire
        // for another item.
        timeList.clear();
        if (videoSubjects != null) {
            List<VideoVosEntity> videoVos = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                    .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                    .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                    .where(VideoVosEntityDao.Properties.ReRead.eq(true)).list();
            // On a completed, non-compulsory course whose current item has no reRead row yet,
            // every question is forced to 1, so it reopens as answerable.
            if (isComplement&&!meCompulsory&&videoVos.size()==0){
                for (int i = 0; i < videoSubjects.size(); i++) {
                    videoSubjects.get(i).setRead(1);
                }
            }
            timeList.addAll(videoSubjects);
        }


        // Triggers resume once the new schedule is in place.
        isPlay=false;


    }

    @Override
    public void onSubjectError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onSubjectSuccess(TitleBean subjects) {
        if (subjects != null) {
            // Status 1 shows the answerable dialog. Closing it or going back rewinds to 2000 ms
            // before the last sampled position, for example 62400 to 60400, so playback reaches
            // the cue again. Answers arrive through setAnswerStatus.
            if (readStatus==1){
                dialogCenter = new AnswerDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setData(subjects)
                        .setCancelable(false)
                        .setCloseButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isPlay=false;
                                JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);

                            }
                        })
                        .setBackButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isPlay=false;
                                JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);
                            }
                        })
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                            }
                        });
                dialogCenter.show();
            }else {
                // Any other status shows the read-only dialog. isPlay stays true so the cue cannot
                // fire again; closing resumes playback, and closeDialog clears the block later.
                isPlay=true;
                new AnswerShowDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setData(subjects)
                        .setCancelable(false)
                        .setCloseButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JzvdStd.goOnPlayOnResume();
                                closeDialog();
                            }
                        })
                        .show();
            }


        }
    }

    /**
     * 每秒统计播放时长，并在到达题目时间点时弹出题目
     */
    private TimerTask mTask = new TimerTask() {
        // Runs on the Timer thread every second. Ticks count while the player is playing, or while
        // it is in its normal state with the screen in landscape.
        @Override
        public void run() {
            int orientation = mContext.getResources().getConfiguration().orientation;//获取屏幕方向

            if(vvPlayer.currentState==Jzvd.CURRENT_STATE_PLAYING||(vvPlayer.currentState==Jzvd.CURRENT_STATE_NORMAL&&orientation== Configuration.ORIENTATION_LANDSCAPE))
            {
                duration++;
                // Marks the item read once per item when more than half its length has been
                // counted. For example, with time 300 this happens on tick 151, which sends
                // saveCourse.
                if (duration>time/2&&time>0&&!read&&"media".equals(fileType)&&!isPlay){
                    read=true;
                    saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);
                }
                // For a compulsory course whose items are all read, the half-watched point also
                // sets meFinish.
                if (isFinish&&meCompulsory&&duration>time/2&&time>0){
                    meFinish=true;
                }

                // Position sampling and cue checks pause while isLeave is set or no media manager
                // exists.
                if (JZMediaManager.instance() != null&&!isLeave) {
                    currentPositionWhenPlaying = JZMediaManager.instance().getCurrentPosition();
                    for (int i = 0; i < timeList.size(); i++) {
                        // clickTime is overwritten for each cue, so the initial large value only
                        // matters before the first comparison.
                        clickTime = Util.transSecond(timeList.get(i).getPlayTime());
                        // Fires during the second before the cue: for a cue at 45 s, that is
                        // positions 44000 to 44999 ms. Position second 0 is excluded, so cues at 0
                        // s or 1 s fall to the next branch.
                        if (currentPositionWhenPlaying / 1000+1 == clickTime&&
                                currentPositionWhenPlaying / 1000 >0&&!isPlay) {
                            isPlay=false;
                            subjectId=timeList.get(i).getSubjectId();
                            readStatus=timeList.get(i).getRead();
                            currentLocation=i;
                            // The UI thread takes over from here: the handler pauses playback and
                            // fetches the question.
                            Message message = new Message();
                            message.what = UPDATE_SHOW_TEST;
                            handler.sendMessage(message);
                        }else if (currentPositionWhenPlaying / 1000 == clickTime&&
                                currentPositionWhenPlaying / 1000 <2&&!isPlay){
                            // Handles cues at 0 s and 1 s: a cue at 1 s fires at 1000 to 1999 ms,
                            // and a cue at 0 s at 0 to 999 ms.
                            isPlay=false;
                            subjectId=timeList.get(i).getSubjectId();
                            readStatus=timeList.get(i).getRead();
                            currentLocation=i;
                            Message message = new Message();
                            message.what = UPDATE_SHOW_TEST;
                            handler.sendMessage(message);
                        }
                    }
                }
            }

        }
    };

    @Override
    public void setVideoUrl(int position) {
        // Before switching, the outgoing item's ticks are kept in the list; a media item with a
        // loaded row also stores its ticks and position locally.
        videoVosList.get(currentVideo).setDuration(duration);

        if (video!=null&&"media".equals(
                videoVosList.get(currentVideo).getFileType())
        ){

            video.setDuration(duration);
            video.setPlayTime(currentPositionWhenPlaying);
            videoDao.update(video);
        }

        // Every per-item field is switched before the branches, because PdfActivity and the player
        // setup read them.
        currentVideo = position;
        isPlay=false;
        fileType = videoVosList.get(position).getFileType();
        path = Constants.IMG_URL + videoVosList.get(position).getPath();
        videoId = videoVosList.get(position).getVideoId();
        read = videoVosList.get(position).isRead();
        duration=videoVosList.get(position).getDuration();
        if (fileType != null) {
            if ("pdf".equals(fileType)) {
                // A playing video is rewound 2000 ms before it is hidden, and then the PDF opens
                // at once.
                if (vvPlayer.currentState==Jzvd.CURRENT_STATE_PLAYING){
                    JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);
                }

                vvPlayer.setVisibility(View.GONE);
                ivPdf.setVisibility(View.VISIBLE);
                Intent intent = new Intent(mContext, PdfActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("userId", userId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("videoId", videoId);
                intent.putExtra("read", read);
                startActivityForResult(intent,5);
            } else {
                vvPlayer.setVisibility(View.VISIBLE);
                ivPdf.setVisibility(View.GONE);
                // The local row overrides the list's tick count and supplies the resume position.
                List<Video> videoList = videoDao.queryBuilder().where(VideoDao.Properties.CourseId.eq(courseId))
                        .where(VideoDao.Properties.VideoId.eq(videoId))
                        .where(VideoDao.Properties.UserId.eq(userId)).list();
                if (videoList.size()>0){
                    video=videoList.get(0);
                    duration=videoList.get(0).getDuration();
                    playTime=videoList.get(0).getPlayTime();
                }
                // 创建数据源
                LinkedHashMap map = new LinkedHashMap<>();
                String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
                map.put("高清", proxyUrl);
                map.put("标清", proxyUrl);
                map.put("普清", proxyUrl);

                JZDataSource source = new JZDataSource(map, "");
                // 是否循环
                source.looping = false;
                source.currentUrlIndex = 2;
                source.headerMap.put("key", "value");
                vvPlayer.setUp(source, JzvdStd.SCREEN_WINDOW_NORMAL);
                Glide.with(this)
                        .load(path)
                        .into(vvPlayer.thumbImageView);
                // A saved position of 0 starts from the beginning; any other value, including the
                // initial 1, goes through seekToInAdvance.
                if (playTime==0){
                    vvPlayer.startVideo();
                }else {
                    vvPlayer.seekToInAdvance = playTime;
                    vvPlayer.startVideo();
                }
                videoTime = videoVosList.get(position).getVideoTime();
                if (videoTime != null) {
                    time = Integer.parseInt(videoTime);
                }else {
                    time=0;
                }
                // Question times are requested for every item that is not a PDF;
                // onVideoTimeSuccess replaces the schedule and clears isPlay.
                videoTimePresenter.getVideoTimeList(courseId, videoVosList.get(position).getVideoId(), userId);
            }
        } else {
            vvPlayer.setVisibility(View.VISIBLE);
            ivPdf.setVisibility(View.GONE);

            videoId = videoVosList.get(position).getVideoId();
            read = videoVosList.get(position).isRead();
            // With no file type, the raw URL plays without the proxy or a resume position.
            vvPlayer.setUp(path, "", JzvdStd.SCREEN_WINDOW_NORMAL);
            Glide.with(this).load(path).into(vvPlayer.thumbImageView);
            vvPlayer.startVideo();
            videoTime = videoVosList.get(position).getVideoTime();
            if (videoTime != null) {
                time = Integer.parseInt(videoTime);

            }else {
                time=0;
            }

                videoTimePresenter.getVideoTimeList(courseId, videoVosList.get(position).getVideoId(), userId);
        }
    }

    @Override
    public void onSaveCourseError(String msg) {
    }

    @Override
    public void onSaveCourseSuccess() {
        // The guard protects against a schedule that was replaced or shrank since the question
        // fired.
        if (currentLocation<timeList.size()){
            timeList.get(currentLocation).setRead(0);
        }
        // For a course complete at load, any save marks the item as reread in the local table.
        if (isComplement){
            List<VideoVosEntity> uuidListq = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                    .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                    .where(VideoVosEntityDao.Properties.UserId.eq(userId)).list();
            if (uuidListq.size()>0){
                VideoVosEntity vService = uuidListq.get(0);
                vService.setReRead(true);
                videoVosDao.update(vService);
            }
        }
        // Counts answered questions; an empty schedule gives 0 == 0, so it counts as fully
        // answered.
        int count=0;
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getRead()== 0){
                count++;
            }
        }
        // Once all questions are answered, over half is watched and the item is still unread, the
        // item is marked read and saved again with no question id. That call lands here again and
        // takes the else branch.
        if (timeList.size() == count &&duration>time/2&&!videoVosList.get(currentVideo).isRead()) {
            read = true;
            videoVosList.get(currentVideo).setRead(true);
            saveCoursePresenter.saveCourse(userId, courseId, videoId, null);
        } else {
            // Example: 3 items all read sets isFinish; a compulsory course past half length also
            // gets meFinish, and a non-compulsory one reports completion through saveExam.
            int count2=0;
            for (int i2 = 0; i2 < videoVosList.size(); i2++) {
                if (videoVosList.get(i2).isRead()){
                    count2++;
                }
            }
            if (count2==videoVosList.size()){
                isFinish=true;
            }
            if (isFinish&&meCompulsory&&duration>time/2&&time>0){
                meFinish=true;
            }
            if (timeList.size() == count && duration>time/2) {
                mAdapter.notifyDataSetChanged();
            }
            if (isFinish&&!meCompulsory&&count2==videoVosList.size()){
                saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
            }
        }
    }

    @Override
    public void onSaveExamError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onSaveExamSuccess(SaveExam saveExamMsg) {
        // A completed exam save finishes the course whatever its earlier state.
        meComplement = true;
        isFinish=true;
        meFinish=true;
        // The learn count rises only while below the limit, or when learnCount is -1. courseId
        // goes through a string into parseInt, which throws if the id exceeds the int range.
        if (useLearnCount < learnCount||learnCount==-1) {
            useLearnCount = useLearnCount + 1;
            saveScorePresenter.saveScore(userId, activityId, 6, 20, Integer.parseInt(courseId + ""));

        }
        // Rebuilds the pages so the fragments receive the new meComplement and useLearnCount.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveScoreError(String msg) {
    }

    @Override
    public void onSaveScoreSuccess() {

    }

    @Override
    public void setTestStatus() {
        // After this, back navigation returns result 2 if the course was incomplete at load.
        meComplement = true;

    }

    @Override
    public void setCurrentX(int scollX) {
        this.scollX=scollX;
    }

    /**
     * Shares the activity's sparse arrays by reference. Keys are always 0 or 0 and 1, so
     * valueAt(position) and get(position) give the same entry.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<FragmentCourseDetail> fragments;
        private SparseArray<String> mDataList;
        private FragmentManager fm;

        public PagerAdapter(FragmentManager fm, SparseArray<FragmentCourseDetail> fragments, SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each time a page is attached or rebuilt, it receives the current completion flag,
            // the selected item index and the learn count.
            FragmentCourseDetail fragment = (FragmentCourseDetail) super.instantiateItem(container, position);
            fragment.setMeComplement(meComplement);
            fragment.setCurrentPosition(currentVideo);
            fragment.setUseLearnCount(useLearnCount);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged recreate all pages, which is how the
            // state above is refreshed.
            return POSITION_NONE;
        }
    }

    @Override
    public void setAnswerStatus(int status) {
        // Status 0 opens the confirm dialog and status 1 the error dialog; any other value does
        // nothing. Both paths need dialogCenter from the answerable dialog in onSubjectSuccess.
        if(status==0){
            // Closing dismisses the question and rewinds 2000 ms so the cue comes round again.
            // Confirming resumes playback and saves the answer for subjectId.
            confirmDialog = new ConfirmDialog(mContext).builder()
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay=false;
                            dialogCenter.dismiss();
                            JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);

                        }
                    })
                    .setConfirmButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay=true;
                            JzvdStd.goOnPlayOnResume();
                            saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);
                            // Triggers stay blocked for 3 s after resuming, until playback has
                            // moved past the question's second.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isPlay=false;
                                }
                            }, 3000);
                        }
                    });
            confirmDialog.show();
        }else if(status==1){
            // Closing or going back dismisses the question and rewinds. Confirming calls update on
            // the question dialog and does not rewind.
            ErrorDialog actionDialog = new ErrorDialog(mContext).builder()
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setErrorCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay=false;
                            dialogCenter.dismiss();
                            JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);

                        }
                    })
                    .setBackButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay=false;
                            dialogCenter.dismiss();
                            JZMediaManager.seekTo(currentPositionWhenPlaying - 2000);
                        }
                    })
                    .setConfirmButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogCenter.update();
                        }
                    });
            actionDialog.show();
        }



    }

    @Override
    public void setConfirmStatus(int status) {
        // Needs both dialogs to exist, which setAnswerStatus(0) ensures. Triggers stay blocked
        // until closeDialog's delay ends.
        isPlay=true;
        dialogCenter.dismiss();
        confirmDialog.dismiss();
        JzvdStd.goOnPlayOnResume();
        saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);

        closeDialog();

    }

    private void closeDialog() {
        int count=0;
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getRead()== 0){
                count++;
            }
        }
        // Re-enables triggers after 6000 ms when there are several questions and some are
        // unanswered, and after 4500 ms otherwise. For example, 3 questions with 1 answered wait 6
        // s, and a single question waits 4.5 s.
        if (timeList.size() >1&&timeList.size() != count){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isPlay=false;
                }
            }, 6000);
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isPlay=false;
                }
            }, 4500);
        }

    }

    @Override
    public void setStopVideo() {
        // Stops position sampling and cue checks until an activity result clears isLeave.
        isLeave=true;
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps mTask from ticking after the activity is gone.
        if (mTimer!=null){
            mTimer.cancel();
        }
        // Saves the ticks and position of the current media item so the next visit resumes there.
        if (video!=null&&"media".equals(fileType)){
            video.setDuration(duration);
            video.setPlayTime(currentPositionWhenPlaying);
            videoDao.update(video);
        }
        // For a non-compulsory completed course at learn count 1 with no reRead rows, every Video
        // row is reset to position 1 and zero ticks.
        if (useLearnCount!=null&&useLearnCount==1&&meComplement&&!meCompulsory){
            List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                    .where(VideoVosEntityDao.Properties.UserId.eq(userId)).list();


            if (videoVosEntityList.size()==0){
                List<Video> videoList = videoDao.queryBuilder().where(VideoDao.Properties.CourseId.eq(courseId))
                        .where(VideoDao.Properties.UserId.eq(userId)).list();
                for (int i = 0; i < videoList.size(); i++) {
                    videoList.get(i).setPlayTime(1L);
                    videoList.get(i).setDuration(0);
                    videoDao.update(videoList.get(i));
                }

            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every JZ player is released whenever the activity pauses, including when PdfActivity
        // opens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the press first and ends it here when it reports having handled it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity, with result 2 under the same rule as the title back
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isComplement&&meComplement){
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
