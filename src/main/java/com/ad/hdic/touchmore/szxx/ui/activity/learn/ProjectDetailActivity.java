/*
 * Shows one course as a player page, with a video player or PDF entry on top and a tab pager
 * below, and tracks the user's progress through the course's items. A course-detail request fills
 * the item list, creates local progress rows and starts the first item and a one-second timer. The
 * timer counts watched seconds, saves an item as read once more than half its length has been
 * watched, and raises quiz questions when playback reaches a mark time. Answer dialogs call back
 * here to save answers, and once every item of an elective course is read the course is submitted
 * as an exam result and a score may be awarded. Local database rows keep resume positions and
 * review (reread) state between visits.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.annotation.SuppressLint;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VideoTimePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseDetailView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseSubjectView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCourseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveExamView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVideoTimeView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentDetail;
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
 * Implements every presenter's view callback and the fragment, dialog and list callbacks, so all
 * results flow into the shared fields below; initView creates each presenter with this activity as
 * its view.
 */
public class ProjectDetailActivity extends BaseActivity implements
        ISaveScoreView,
        ICourseDetailView,
        IVideoTimeView,
        ICourseSubjectView,
        ISaveCourseView,
        ISaveExamView,
        FragmentDetail.ChooseVideoEvent,
        FragmentDetail.ChooseTestEvent,
        AnswerDialog.AnswerEvent,
        ConfirmDialog.ConfirmEvent,
        FragmentDetail.StopVideoEvent,
        HorizontalListView.SaveCurrentX{

    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_pdf)
    ImageView ivPdf;
    @BindView(R.id.vv_player)
    MyJzvdStd vvPlayer;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    private SparseArray<FragmentDetail> fragments;//fragment对象容器
    private SparseArray<String> tabIndicators;//tab的左中右 键值对
    private PagerAdapter mAdapter;
    /**
     * Items of the course in display order, indexed by currentVideo and by the position given to
     * setVideoUrl; rebuilt on each course-detail load.
     */
    private List<VideoVos> videoVosList = new ArrayList<>();
    private String path;
    /**
     * Seconds counted by the timer while the current item plays, not read from the player;
     * compared with half of time to decide when the item counts as read, and written back to the
     * item and its local Video row when switching items or leaving.
     */
    private int duration = 0;
    /**
     * Resume position in milliseconds loaded from the local Video row and handed to the player as
     * seekToInAdvance.
     */
    private Long playTime = 0L;
    private Timer mTimer;
    /**
     * Item length parsed from videoTime; 0 when absent, which turns off every half-watched check
     * because they all require time > 0.
     */
    private int time = 0;
    private String videoTime;
    /**
     * Quiz marks of the current item. It is locked because the timer thread loops over it while
     * onVideoTimeSuccess replaces it on the main thread. An entry read value of 1 opens the
     * answerable dialog, any other value opens the read-only one, and a saved answer sets it to 0.
     */
    private List<VideoSubject> timeList = new ArrayList<>();
    /**
     * Overwritten with each mark's time on every timer pass before it is compared, so its starting
     * value never takes part in a comparison.
     */
    private long clickTime = 10_000_000_000L;
    /**
     * Question id of the mark that fired last; sent with saveCourse when an answer is confirmed
     * and also by the timer's half-watched save, and 0 until a mark fires.
     */
    private Long subjectId = 0L;
    /**
     * Read value of the fired mark, copied by the timer so onSubjectSuccess can choose between the
     * answerable and read-only dialog.
     */
    private Integer readStatus = 1;
    private static int UPDATE_SHOW_TEST = 1;
    /**
     * Index into timeList of the fired mark; onSaveCourseSuccess uses it to flag that mark
     * answered.
     */
    private int currentLocation = 0;
    /**
     * While true, marks are not raised and the timer does not save the item as read. It is set
     * while a read-only question shows or after an answer, and cleared by delayed runnables, by
     * closing dialogs, by switching items or by loading marks.
     */
    private boolean isPlay = false;
    /**
     * Read flag of the current item; once true, the timer no longer sends the half-watched save
     * for it.
     */
    private boolean read = false;
    private Long videoId;
    /**
     * Index of the playing item; reset to 0 on load and replaced in setVideoUrl.
     */
    private int currentVideo = 0;
    private String fileType;
    private Context mContext;
    private SharedPreferences sp;
    private Long userId;
    private Long courseId;
    private CourseDetailPresenter courseDetailPresenter;
    private VideoTimePresenter videoTimePresenter;
    private CourseSubjectPresenter courseSubjectPresenter;
    private SaveCoursePresenter saveCoursePresenter;
    private SaveExamPresenter saveExamPresenter;
    private SaveScorePresenter saveScorePresenter;
    /**
     * Live completion state, which turns true during the session when the exam or practice is
     * saved; isComplement below keeps the state from load time.
     */
    private boolean meComplement = true;
    private boolean meCompulsory;
    private boolean isComplement = true;
    /**
     * isFinish means every item is read; meFinish additionally needs, for a compulsory course, the
     * current item watched past half.
     */
    public boolean isFinish = false;
    public boolean meFinish = false;
    private boolean examExist;
    /**
     * Set by setStopVideo, and cleared when a child screen returns; while set, the timer neither
     * reads the playback position nor checks marks.
     */
    private boolean isLeave = false;
    private Integer useLearnCount;
    private Integer learnCount;

    /**
     * Runs on the main thread, so the timer thread passes mark hits here. The question is
     * requested at once and the player is paused one second later through a new Handler, because
     * the timer detects a mark about one second before its time.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_SHOW_TEST) {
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
    private AnswerDialog dialogCenter;
    private ConfirmDialog confirmDialog;
    private Video video;
    private VideoDao videoDao;
    private VideoVosEntityDao videoVosDao;

    /**
     * The layout flags let content extend under a light status bar; initTitleView then sizes the
     * bar view to the status bar height, and initView starts the course load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_video_detail);
        ButterKnife.bind(this);
        mContext = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
    }

    private void initTitleView() {
        /*设置状态栏高度*/
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            // Looks up the platform status bar height by resource name; if it is not found, the
            // bar view gets height 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            linearParams.height = statusBarHeight;
            llBar.setLayoutParams(linearParams);
        }
        // The icon font makes the text of the back view draw as a glyph.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 2 is set only when the course was incomplete at load and is complete
                // now, so the caller learns that completion changed; otherwise the screen finishes
                // without a result.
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
        // Missing preferences or extras give 0 for the user and course ids.
        userId = sp.getLong("userId", 0);
        Intent intent = getIntent();
        courseId = intent.getLongExtra("courseId", 0);

        videoDao = GreenDaoManager.getDaoSession().getVideoDao();
        videoVosDao = GreenDaoManager.getDaoSession().getVideoVosEntityDao();
        tabIndicators = new SparseArray<>();
        fragments = new SparseArray<>();
        fragments.clear();
        saveScorePresenter = new SaveScorePresenter(this, mContext);
        courseDetailPresenter = new CourseDetailPresenter(this, mContext);
        videoTimePresenter = new VideoTimePresenter(this, mContext);
        courseSubjectPresenter = new CourseSubjectPresenter(this, mContext);
        saveCoursePresenter = new SaveCoursePresenter(this, mContext);
        saveExamPresenter = new SaveExamPresenter(this, mContext);
        // Fetches the course detail; the answer arrives in onCourseDetailSuccess or
        // onCourseDetailError, and everything else on the page is set up from there.
        courseDetailPresenter.getCourseDetail(courseId, userId, 0,null,false);
        ivPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PdfActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("userId", userId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("videoId", videoId);
                intent.putExtra("read", read);
                // Request code 5 matches the check in onActivityResult, where result 5 marks the
                // current item read.
                startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any child screen clears isLeave, so the timer resumes reading the
        // position and checking marks.
        isLeave = false;
        if (requestCode == 5 && resultCode == 5) {
            videoVosList.get(currentVideo).setRead(true);
            // In review of a completed course, the reread flag is also stored so that the next
            // load restores which items were reviewed.
            if (isComplement) {
                List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder()
                        .where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                        .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                        .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                        .list();
                if (videoVosEntityList.size() > 0) {
                    VideoVosEntity videoVosEntity = videoVosEntityList.get(0);
                    videoVosEntity.setReRead(true);
                    videoVosDao.update(videoVosEntity);
                }
            }
            // Recreates the tab pages so they pick up the changed read state through
            // instantiateItem.
            mAdapter.notifyDataSetChanged();
            int readCount = 0;
            for (int i = 0; i < videoVosList.size(); i++) {
                if (videoVosList.get(i).isRead()) {
                    readCount++;
                }
            }
            // Example: with 3 items all read, both finish flags are set; an elective course then
            // submits the exam result at once, while a compulsory one submits nothing here.
            if (readCount == videoVosList.size()) {
                isFinish = true;
                meFinish = true;
                if (!meCompulsory) {
                    meComplement = true;
                    saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
                }
            }
        }
    }

    /**
     * Builds one tab for the course or two, and attaches a new adapter that shares the fragments
     * and tabIndicators containers.
     */
    private void initTab(CourseDetail courseDetail) {
        examExist = courseDetail.isExamExist();
        meCompulsory = courseDetail.isMeCompulsory();
        tabIndicators.clear();
        fragments.clear();
        // Key 0 is always the course tab and key 1, when present, is the exam tab of a compulsory
        // course or the practice tab of an elective course that has an exam.
        tabIndicators.put(0, "课程");
        fragments.put(0, FragmentDetail.newInstance("left", courseDetail));
        if (meCompulsory) {
            tabIndicators.put(1, "考试");
            fragments.put(1, FragmentDetail.newInstance("right", courseDetail));
        } else {
            if (examExist) {
                tabIndicators.put(1, "练习");
                fragments.put(1, FragmentDetail.newInstance("right", courseDetail));
            }
        }
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        // The pager is linked to the tabs before the adapter is set, so the tab titles come from
        // getPageTitle.
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // An offscreen limit equal to the tab count keeps every page alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(tabIndicators.size());
    }

    @Override
    public void onCourseDetailError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * Rebuilds the item list and local progress rows from the server detail, starts the first item
     * and the timer, checks completion and builds the tabs; a null detail leaves the page
     * unchanged.
     */
    @Override
    public void onCourseDetailSuccess(CourseDetail courseDetail) {
        videoVosList.clear();
        if (courseDetail != null) {
            rlTab.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            meCompulsory = courseDetail.isMeCompulsory();//是否必修
            meComplement = courseDetail.isMeComplement();//是否完成
            isComplement = courseDetail.isMeComplement();//完成状态固定，不再受即时状态影响
            isFinish = courseDetail.isMeComplement();
            useLearnCount = courseDetail.getUseLearnCount();//已经获得的人气值
            learnCount = courseDetail.getLearnCount();//人气值限额
            // A missing count is treated as 0, so the score check in onSaveExamSuccess compares
            // plain integers.
            if (useLearnCount == null) {
                useLearnCount = 0;
            }
            if (learnCount == null) {
                learnCount = 0;
            }
            if (courseDetail.getVideoVos() != null) {
                if (courseDetail.getVideoVos().size() > 0) {
                    String date = courseDetail.getPlanFinishTime();
                    if (date != null && !"".equals(date)) {
                        date.equals(Util.getCurrentTime());
                    }
                    // Makes sure each item has a local Video row for this user, so the resume
                    // lookups below always find one for media items.
                    for (VideoVos vv : courseDetail.getVideoVos()) {
                        List<Video> videoList = videoDao.queryBuilder()
                                .where(VideoDao.Properties.CourseId.eq(courseDetail.getId()))
                                .where(VideoDao.Properties.VideoId.eq(vv.getVideoId()))
                                .where(VideoDao.Properties.UserId.eq(userId))
                                .list();
                        if (videoList.size() == 0) {
                            Video video = new Video();
                            video.setCourseId(courseDetail.getId());
                            video.setVideoId(vv.getVideoId());
                            video.setUserId(userId);
                            // New rows start at play time 1 and duration 0, the same values that
                            // are written when progress is reset.
                            video.setPlayTime(1L);
                            video.setDuration(0);
                            videoDao.save(video);
                        }
                    }
                    // For a completed course, also makes sure each item has a review row, starting
                    // as not reread.
                    if (isComplement) {
                        for (VideoVos vvs : courseDetail.getVideoVos()) {
                            // Inside this loop the name refers to the query result, which hides
                            // the field of the same name.
                            List<VideoVosEntity> videoVosList = videoVosDao.queryBuilder()
                                    .where(VideoVosEntityDao.Properties.CourseId.eq(courseDetail.getId()))
                                    .where(VideoVosEntityDao.Properties.VideoId.eq(vvs.getVideoId()))
                                    .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                                    .list();
                            if (videoVosList.size() == 0) {
                                VideoVosEntity videoVosEntity = new VideoVosEntity();
                                videoVosEntity.setCourseId(courseDetail.getId());
                                videoVosEntity.setVideoId(vvs.getVideoId());
                                videoVosEntity.setUserId(userId);
                                videoVosEntity.setReRead(false);
                                videoVosDao.save(videoVosEntity);
                            }
                        }
                    }
                    // For an incomplete course, the read flags from the server are used as they
                    // are.
                    if (!isComplement) {
                        videoVosList.addAll(courseDetail.getVideoVos());
                    } else {
                        List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder()
                                .where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                                .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                                .where(VideoVosEntityDao.Properties.ReRead.eq(true))
                                .list();
                        // In review mode, when no item or every item has been reread, all items
                        // start unread; example: 4 items with 0 or 4 reread rows gives 4 unread
                        // items.
                        if (videoVosEntityList.size() == 0 || videoVosEntityList.size() == courseDetail.getVideoVos().size()) {
                            for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
                                VideoVos videoVos = courseDetail.getVideoVos().get(i);
                                videoVos.setReRead(false);
                                videoVos.setRead(false);
                                videoVosList.add(videoVos);
                            }
                        } else if (videoVosEntityList.size() != 0 || videoVosEntityList.size() < courseDetail.getVideoVos().size()) {
                            for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
                                VideoVos videoVos = courseDetail.getVideoVos().get(i);
                                videoVos.setReRead(false);
                                videoVos.setRead(false);
                                for (VideoVosEntity videoVosEntity : videoVosEntityList) {
                                    if (videoVos.getVideoId().longValue() == videoVosEntity.getVideoId().longValue()) {
                                        videoVos.setReRead(true);
                                        videoVos.setRead(true);
                                    }
                                }
                                videoVosList.add(videoVos);
                            }
                        }
                        // When every item has been reread the review round ends: the reread flags
                        // are cleared and local positions and durations are reset, so the next
                        // round starts from the beginning; the list built above already shows all
                        // items unread.
                        if (videoVosEntityList.size() == videoVosList.size()) {
                            for (int i = 0; i < videoVosEntityList.size(); i++) {
                                videoVosEntityList.get(i).setReRead(false);
                                videoVosDao.update(videoVosEntityList.get(i));
                            }
                            List<Video> videoList = videoDao.queryBuilder()
                                    .where(VideoDao.Properties.CourseId.eq(courseDetail.getId()))
                                    .where(VideoDao.Properties.UserId.eq(userId))
                                    .list();
                            for (int i = 0; i < videoList.size(); i++) {
                                videoList.get(i).setPlayTime(1L);
                                videoList.get(i).setDuration(0);
                                videoDao.update(videoList.get(i));
                            }
                        }
                    }

                    // The first item is always selected on load, whatever was playing before.
                    currentVideo = 0;
                    path = Constants.IMG_URL + courseDetail.getVideoVos().get(0).getPath();
                    videoId = courseDetail.getVideoVos().get(0).getVideoId();
                    read = courseDetail.getVideoVos().get(0).isRead();
                    fileType = courseDetail.getVideoVos().get(0).getFileType();
                    if (fileType != null) {
                        // A PDF first item only shows the PDF icon; the PDF screen opens when the
                        // icon is tapped, and time 0 keeps the half-watched checks off.
                        if ("pdf".equals(fileType)) {
                            vvPlayer.setVisibility(View.GONE);
                            ivPdf.setVisibility(View.VISIBLE);
                            time = 0;
                        } else {
                            vvPlayer.setVisibility(View.VISIBLE);
                            ivPdf.setVisibility(View.GONE);
                            List<Video> videoList = videoDao.queryBuilder()
                                    .where(VideoDao.Properties.CourseId.eq(courseDetail.getId()))
                                    .where(VideoDao.Properties.VideoId.eq(videoId))
                                    .where(VideoDao.Properties.UserId.eq(userId))
                                    .list();
                            if (videoList.size() > 0) {
                                video = videoList.get(0);
                                duration = videoList.get(0).getDuration();
                                playTime = videoList.get(0).getPlayTime();
                            }
                            // All three quality keys point to the same proxied URL, and
                            // currentUrlIndex 2 selects the third entry.
                            LinkedHashMap map = new LinkedHashMap();
                            String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
                            map.put("高清", proxyUrl);
                            map.put("标清", proxyUrl);
                            map.put("普清", proxyUrl);
                            JZDataSource source = new JZDataSource(map, "");
                            source.looping = false;
                            source.currentUrlIndex = 2;
                            source.headerMap.put("key", "value");
                            vvPlayer.setUp(source, 0);
                            if(vvPlayer.thumbImageView!=null){
                                Glide.with( ProjectDetailActivity.this.getApplicationContext()).load(path).into(vvPlayer.thumbImageView);
                            }
                            // Resumes from the stored position in milliseconds; a new row holds 1,
                            // which is effectively the start.
                            vvPlayer.seekToInAdvance = playTime;
                            vvPlayer.startVideo();
                            videoTime = courseDetail.getVideoVos().get(0).getVideoTime();
                            if (videoTime != null) {
                                // A videoTime that is not a whole number makes parseInt throw
                                // NumberFormatException.
                                time = Integer.parseInt(videoTime);
                            } else {
                                time = 0;
                            }
                        }
                    } else {
                        // An item without a file type is played from its plain URL, without the
                        // proxy and without resuming.
                        vvPlayer.setVisibility(View.VISIBLE);
                        ivPdf.setVisibility(View.GONE);
                        vvPlayer.setUp(path, "", 0);
                        Glide.with(this).load(path).into(vvPlayer.thumbImageView);
                        vvPlayer.startVideo();
                        videoTime = courseDetail.getVideoVos().get(0).getVideoTime();
                        if (videoTime != null) {
                            time = Integer.parseInt(videoTime);
                        } else {
                            time = 0;
                        }
                    }
                    // The timer ticks every second from now on; mTask does the counting and mark
                    // checks.
                    mTimer = new Timer();
                    mTimer.schedule(mTask, 0, 1_000);
                    // On load, marks are fetched only for items typed as media.
                    if ("media".equals(fileType)) {
                        videoTimePresenter.getVideoTimeList(courseId, courseDetail.getVideoVos().get(0).getVideoId(), userId);
                    }
                    // An incomplete course whose items are all already read is finished at once: a
                    // compulsory course through the flags, an elective one by saving the exam
                    // result.
                    if (!meComplement) {
                        int readCount = 0;
                        for (int i = 0; i < videoVosList.size(); i++) {
                            if (videoVosList.get(i).isRead()) {
                                readCount++;
                            }
                        }
                        if (readCount == videoVosList.size() && meCompulsory) {
                            isFinish = true;
                            meFinish = true;
                        } else if (readCount == videoVosList.size() && !meCompulsory) {
                            saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
                        }
                    } else {
                        // A course already complete at load counts as finished for the tabs.
                        meFinish = true;
                    }
                }
                initTab(courseDetail);
            } else {
                // Without an item list the player is hidden and the course counts as finished.
                vvPlayer.setVisibility(View.GONE);
                isFinish = true;
            }
        }
    }

    @Override
    public void onVideoTimeError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onVideoTimeSuccess(List<VideoSubject> list) {
        synchronized (timeList) {
        timeList.clear();
        if (list != null) {
            List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder()
                    .where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                    .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                    .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                    .where(VideoVosEntityDao.Properties.ReRead.eq(true))
                    .list();
            // In a completed elective course, marks of an item not yet reread in this round are
            // all set to 1, so each question opens again as answerable.
            if (isComplement && !meCompulsory && videoVosEntityList.size() == 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setRead(1);
                }
            }
            timeList.addAll(list);
        }
        }
        isPlay = false;
    }

    @Override
    public void onSubjectError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSubjectSuccess(TitleBean titleBean) {
        if (titleBean != null) {
            if (readStatus == 1) {
                dialogCenter = new AnswerDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setData(titleBean)
                        .setCancelable(false)
                        .setCloseButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isPlay = false;
                                // Seeks 2 s before the position where the mark fired, so the timer
                                // reaches the mark again and asks again; example: 30,100 ms seeks
                                // to 28,100 ms, and at second 29 the check 29 + 1 == 30 fires.
                                JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                            }
                        })
                        .setBackButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isPlay = false;
                                JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                            }
                        })
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                dialogCenter.show();
            } else {
                // Marks stay blocked while the read-only question shows; closing it resumes
                // playback and lets closeDialog decide when to unblock them.
                isPlay = true;
                new AnswerShowDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setData(titleBean)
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

    @Override
    public void setVideoUrl(int position) {
        videoVosList.get(currentVideo).setDuration(duration);
        if (video != null) {
            if("media".equals(videoVosList.get(currentVideo).getFileType())){
                video.setDuration(duration);
                // The last position read by the timer becomes the resume point of the item being
                // left.
                video.setPlayTime(currentPositionWhenPlaying);
                videoDao.update(video);
            }
        }
        currentVideo = position;
        isPlay = false;
        fileType = videoVosList.get(position).getFileType();
        path = Constants.IMG_URL + videoVosList.get(position).getPath();
        videoId = videoVosList.get(position).getVideoId();
        read = videoVosList.get(position).isRead();
        duration = videoVosList.get(position).getDuration();
        if (fileType != null) {
            if ("pdf".equals(fileType)) {
                // If a video was playing when a PDF item is chosen, the player is moved back 2 s.
                if (vvPlayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                }
                vvPlayer.setVisibility(View.GONE);
                ivPdf.setVisibility(View.VISIBLE);
                Intent pdf = new Intent(mContext, PdfActivity.class);
                pdf.putExtra("path", path);
                pdf.putExtra("userId", userId);
                pdf.putExtra("courseId", courseId);
                pdf.putExtra("videoId", videoId);
                pdf.putExtra("read", read);
                startActivityForResult(pdf, 5);
            } else {
                vvPlayer.setVisibility(View.VISIBLE);
                ivPdf.setVisibility(View.GONE);
                List<Video> videoList = videoDao.queryBuilder()
                        .where(VideoDao.Properties.CourseId.eq(courseId))
                        .where(VideoDao.Properties.VideoId.eq(videoId))
                        .where(VideoDao.Properties.UserId.eq(userId))
                        .list();
                if (videoList.size() > 0) {
                    video = videoList.get(0);
                    duration = videoList.get(0).getDuration();
                    playTime = videoList.get(0).getPlayTime();
                }
                LinkedHashMap map = new LinkedHashMap();
                String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
                map.put("高清", proxyUrl);
                map.put("标清", proxyUrl);
                map.put("普清", proxyUrl);
                JZDataSource source = new JZDataSource(map, "");
                source.looping = false;
                source.currentUrlIndex = 2;
                source.headerMap.put("key", "value");
                vvPlayer.setUp(source, 0);
                Glide.with(this).load(path).into(vvPlayer.thumbImageView);
                // Items with no saved position start from the beginning; otherwise the stored
                // position in milliseconds is applied first.
                if (playTime == 0) {
                    vvPlayer.startVideo();
                } else {
                    vvPlayer.seekToInAdvance = playTime;
                    vvPlayer.startVideo();
                }
                videoTime = videoVosList.get(position).getVideoTime();
                if (videoTime != null) {
                    time = Integer.parseInt(videoTime);
                }else{
                    time = 0;
                }
                // Marks are fetched for every item that is not a PDF, unlike the initial load,
                // which fetches them only for media items.
                videoTimePresenter.getVideoTimeList(courseId, videoVosList.get(position).getVideoId(), userId);
            }
        } else {
            // An item without a file type plays from its plain URL and still fetches marks.
            vvPlayer.setVisibility(View.VISIBLE);
            ivPdf.setVisibility(View.GONE);
            videoId = videoVosList.get(position).getVideoId();
            read = videoVosList.get(position).isRead();
            vvPlayer.setUp(path, "", 0);
            Glide.with(this).load(path).into(vvPlayer.thumbImageView);
            vvPlayer.startVideo();
            videoTime = videoVosList.get(position).getVideoTime();
            if (videoTime != null) {
                time = Integer.parseInt(videoTime);
            }else{
                time = 0;
            }
            videoTimePresenter.getVideoTimeList(courseId, videoVosList.get(position).getVideoId(), userId);
        }
    }

    @Override
    public void onSaveCourseError(String error) {
    }

    @Override
    public void onSaveCourseSuccess() {
        if (currentLocation < timeList.size()) {
            timeList.get(currentLocation).setRead(0);
        }
        // In review mode, any successful save also marks the current item reread in the local
        // database.
        if (isComplement) {
            List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder()
                    .where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                    .where(VideoVosEntityDao.Properties.VideoId.eq(videoId))
                    .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                    .list();
            if (videoVosEntityList.size() > 0) {
                VideoVosEntity videoVosEntity = videoVosEntityList.get(0);
                videoVosEntity.setReRead(true);
                videoVosDao.update(videoVosEntity);
            }
        }
        int read = 0;
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getRead() == 0) {
                read++;
            }
        }
        // Example: 2 marks both answered, time 120 and duration 61 on an unread item means 61 >
        // 60, so the item is flagged read and saved with no question id. With no marks at all,
        // only the duration condition decides.
        if (timeList.size() == read && duration > time / 2 && !videoVosList.get(currentVideo).isRead()) {
            this.read = true;
            videoVosList.get(currentVideo).setRead(true);
            saveCoursePresenter.saveCourse(userId, courseId, videoId, null);
        } else {
            int readCount = 0;
            for (int i = 0; i < videoVosList.size(); i++) {
                if (videoVosList.get(i).isRead()) {
                    readCount++;
                }
            }
            if (readCount == videoVosList.size()) {
                isFinish = true;
            }
            // A compulsory course is finished once all items are read and the current item is
            // watched past half; time 0 never qualifies.
            if (isFinish && meCompulsory && duration > time / 2 && time > 0) {
                meFinish = true;
            }
            // Refreshes the tabs only when all marks are answered and the item is past half.
            if (timeList.size() == read && duration > time / 2) {
                mAdapter.notifyDataSetChanged();
            }
            // An elective course with every item read submits its exam result, which leads to
            // onSaveExamSuccess.
            if (isFinish && !meCompulsory && readCount == videoVosList.size()) {
                saveExamPresenter.saveExam(userId, courseId, 1, 2, false);
            }
        }
    }

    @Override
    public void onSaveScoreError(String error) {
    }

    @Override
    public void onSaveScoreSuccess() {
    }

    @Override
    public void onSaveExamError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSaveExamSuccess(SaveExam save) {
        meComplement = true;
        isFinish = true;
        meFinish = true;
        // learnCount -1 means no cap; example: with 2 used of a cap of 3 a score is saved and used
        // becomes 3, after which no further score is requested.
        if (useLearnCount < learnCount || learnCount == -1) {
            useLearnCount++;
            // The course id passes through a string into an int, so an id beyond the int range
            // makes parseInt throw.
            saveScorePresenter.saveScore(userId, 6, 20, Integer.parseInt(courseId + ""));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTestStatus() {
        meComplement = true;
    }

    /**
     * Last horizontal offset reported through setCurrentX.
     */
    private int scollX = 0;

    @Override
    public void setCurrentX(int x) {
        this.scollX = x;
    }

    @Override
    public void setAnswerStatus(int status) {
        if (status == 0) {
            confirmDialog = new ConfirmDialog(mContext).builder()
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay = false;
                            dialogCenter.dismiss();
                            JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                        }
                    })
                    .setConfirmButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming resumes playback and saves the answer with the fired
                            // question id, keeping marks blocked for the next 3 s.
                            isPlay = true;
                            JzvdStd.goOnPlayOnResume();
                            saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);
                            // Marks stay blocked for 3 s after the answer is saved.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    isPlay = false;
                                }
                            }, 3_000);
                        }
                    });
            confirmDialog.show();
        } else if (status == 1) {
            // Closing the error dialog also closes the answer dialog and seeks back 2 s so the
            // question comes up again.
            new ErrorDialog(mContext).builder()
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setErrorCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPlay = false;
                            dialogCenter.dismiss();
                            JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                        }
                    }).setBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isPlay = false;
                    dialogCenter.dismiss();
                    JZMediaManager.seekTo(currentPositionWhenPlaying - 2_000);
                }
            }).setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry button asks the answer dialog to refresh instead of closing it.
                    dialogCenter.update();
                }
            }).show();
        }
    }

    @Override
    public void setConfirmStatus(int status) {
        isPlay = true;
        dialogCenter.dismiss();
        confirmDialog.dismiss();
        JzvdStd.goOnPlayOnResume();
        saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);
        closeDialog();
    }

    /**
     * Unblocks marks after a delay that depends on how many are still unanswered. Example: 3 marks
     * with 1 answered gives 1 != 3, so the wait is 6,000 ms; a single mark, or all answered, gives
     * 4,500 ms.
     */
    private void closeDialog() {
        int readCount = 0;
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getRead() == 0) {
                readCount++;
            }
        }
        if (timeList.size() > 1 && timeList.size() != readCount){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isPlay = false;
                }
            }, 6000);
        } else{
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isPlay = false;
                }
            }, 4500);
        }
    }

    @Override
    public void setStopVideo() {
        isLeave = true;
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (video != null && "media".equals(fileType)) {
            video.setDuration(duration);
            video.setPlayTime(currentPositionWhenPlaying);
            videoDao.update(video);
        }
        if (useLearnCount != null) {
            // A completed elective course with a count of exactly 1 and no review rows for the
            // course gets its local play positions and durations reset.
            if (useLearnCount == 1) {
                if (meComplement && !meCompulsory) {
                    List<VideoVosEntity> videoVosEntityList = videoVosDao.queryBuilder()
                            .where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                            .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                            .list();
                    if (videoVosEntityList.size() == 0) {
                        List<Video> videoList = videoDao.queryBuilder()
                                .where(VideoDao.Properties.CourseId.eq(courseId))
                                .where(VideoDao.Properties.UserId.eq(userId))
                                .list();
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setPlayTime(1L);
                            videoList.get(i).setDuration(0);
                            videoDao.update(videoList.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Last playback position in milliseconds read by the timer; it stays unchanged while isLeave
     * is set and is used for seek-backs and saved resume points.
     */
    private long currentPositionWhenPlaying;
    /**
     * Runs on the Timer's own thread once a second and hands mark hits to the handler for
     * main-thread work.
     */
    private TimerTask mTask = new TimerTask() {
        @Override
        public void run() {
            int orientation = mContext.getResources().getConfiguration().orientation;
            // A second is counted while the player is playing, or while it is idle in landscape
            // orientation.
            if (vvPlayer.currentState == Jzvd.CURRENT_STATE_PLAYING || (vvPlayer.currentState == Jzvd.CURRENT_STATE_NORMAL && orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                duration++;
                // Example: time 120 with duration reaching 61 gives 61 > 60, so a media item is
                // saved as read once, unless marks are blocked by isPlay.
                if (!read && duration > time / 2 && time > 0 && "media".equals(fileType)) {
                    if (!isPlay) {
                        read = true;
                        saveCoursePresenter.saveCourse(userId, courseId, videoId, subjectId);
                    }
                }
                if (isFinish && meCompulsory && duration > time / 2 && time > 0) {
                    meFinish = true;
                }
                // Without a media manager there is no position to read, so the mark checks are
                // skipped for this tick.
                if (JZMediaManager.instance() == null) {
                    return;
                }
                if(!isLeave) {
                    currentPositionWhenPlaying = JZMediaManager.instance().getCurrentPosition();
                }
                if(!isLeave) {
                    // 播放到打点时间时弹出答题
                    synchronized (timeList) {
                    for (int i = 0; i < timeList.size(); i++) {
                        clickTime = Util.transSecond(timeList.get(i).getPlayTime());
                        // Fires about one second before a mark: 29,400 ms gives 29 + 1 == 30 for a
                        // mark at 30. The next branch covers marks at seconds 0 and 1, which this
                        // one misses because it needs a whole second above 0; for example 1,200 ms
                        // matches a mark at 1.
                        if ((currentPositionWhenPlaying / 1_000) + 1 == clickTime && (currentPositionWhenPlaying / 1_000) > 0 && !isPlay) {
                            isPlay = false;
                            subjectId = timeList.get(i).getSubjectId();
                            readStatus = timeList.get(i).getRead();
                            currentLocation = i;
                            Message message = new Message();
                            message.what = UPDATE_SHOW_TEST;
                            handler.sendMessage(message);
                        }else if((currentPositionWhenPlaying / 1_000) == clickTime && (currentPositionWhenPlaying / 1_000) < 2 && !isPlay){
                            isPlay = false;
                            subjectId = timeList.get(i).getSubjectId();
                            readStatus = timeList.get(i).getRead();
                            currentLocation = i;
                            Message message = new Message();
                            message.what = UPDATE_SHOW_TEST;
                            handler.sendMessage(message);
                        }
                    }
                    }
                }
            }
        }
    };

    @Override
    protected void onPause() {
        // Releases every player when the screen goes to the background; the timer keeps ticking
        // but counts only while the player state allows it.
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume the back press first, for example to leave its own full-screen
        // mode.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same result rule as the back icon and always consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isComplement && meComplement) {
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自定义PagerAdapter,FragmentStatePagerAdapter会保存fragment状态
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The same SparseArray objects as the activity, so the clear and put calls in initTab are
         * visible here.
         */
        private SparseArray<FragmentDetail> fragments;
        private SparseArray<String> mDataList;
        private FragmentManager fm;


        /**
         * Keeps a reference to the manager, and the tab titles and fragments are looked up by
         * index.
         */
        public PagerAdapter(FragmentManager fm, SparseArray<FragmentDetail> fragments, SparseArray<String> tabIndicators) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = tabIndicators;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt relies on keys 0 and 1 being filled in order, so an index matches its tab.
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pushes the current completion state, item index and count into the page each time it
            // is attached, so recreated pages show the latest state.
            FragmentDetail fg = (FragmentDetail) super.instantiateItem(container, position);
            fg.setMeComplement(meComplement);
            fg.setCurrentPosition(currentVideo);
            fg.setUseLearnCount(useLearnCount);
            return fg;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which
            // reruns instantiateItem with fresh state.
            return POSITION_NONE;
        }
    }
}
