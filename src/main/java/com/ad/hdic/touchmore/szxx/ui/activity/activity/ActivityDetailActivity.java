/*
 * Shows one activity's detail screen: a header with picture, title, time range and a collapsible
 * description, a grid of module tiles, and sections for articles, votes, check-ins, schedule and
 * courses. onCreate binds the views and fires the data requests. Presenters answer through the
 * view-interface callbacks, which fill shared lists and notify adapters. Member status must arrive
 * before votes and modules load, since both read memberStatus. Module results then decide which
 * sections show and how they stack. A check-in row starts a QR scan; onActivityResult checks the
 * scanned text against the chosen checkId and, on success, reloads the check-in list.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.Activity;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.Module;
import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleTime;
import com.ad.hdic.touchmore.szxx.mvp.model.Sign;
import com.ad.hdic.touchmore.szxx.mvp.model.SignModel;
import com.ad.hdic.touchmore.szxx.mvp.model.Vote;
import com.ad.hdic.touchmore.szxx.mvp.model.VoteModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityCoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticleActivityPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CheckScanPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.MemberStatusPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ModulePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SchedulePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SignPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VotePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICheckScanView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.mvp.view.IMemberStatusView;
import com.ad.hdic.touchmore.szxx.mvp.view.IModuleView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScheduleView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVoteView;
import com.ad.hdic.touchmore.szxx.ui.adapter.CourseAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.LearnAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.LineAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.VoteAdapter;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.UtilTools;
import com.ad.hdic.touchmore.szxx.view.CircleRelativeLayout;
import com.ad.hdic.touchmore.szxx.view.MyGridView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements one callback interface per presenter it creates; every presenter below is constructed
 * with this instance as its view, so results for all sections land in the methods of this class.
 */
public class ActivityDetailActivity extends BaseActivity implements IMemberStatusView, IModuleView, IArticleView, ICourseView, IVoteView, ISignView, IScheduleView, ICheckScanView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_show_icon)
    TextView tvShowIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gv_type)
    MyGridView gvType;
    @BindView(R.id.tv_information_icon)
    TextView tvInformationIcon;
    @BindView(R.id.tv_information_more)
    TextView tvInformationMore;
    @BindView(R.id.tv_information_right_icon)
    TextView tvInformationRightIcon;
    @BindView(R.id.rl_set_top)
    RelativeLayout rlSetTop;
    @BindView(R.id.lv_information)
    MyListView lvInformation;
    @BindView(R.id.tv_vote_icon)
    TextView tvVoteIcon;
    @BindView(R.id.lv_vote)
    MyListView lvVote;
    /**
     * The four toggle containers rlShow, rlShowVote, rlShowSign and rlShowSchedule carry a Boolean
     * tag meaning "next click expands"; initTitleView must set it before any click, since
     * onViewClicked casts the tag straight to boolean.
     */
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_show_vote)
    RelativeLayout rlShowVote;
    @BindView(R.id.tv_sign_icon)
    TextView tvSignIcon;
    @BindView(R.id.lv_sign)
    MyListView lvSign;
    @BindView(R.id.rl_show_sign)
    RelativeLayout rlShowSign;
    @BindView(R.id.tv_schedule_icon)
    TextView tvScheduleIcon;
    @BindView(R.id.tv_course_icon)
    TextView tvCourseIcon;
    @BindView(R.id.tv_course_more)
    TextView tvCourseMore;
    @BindView(R.id.lv_course)
    MyListView lvCourse;
    @BindView(R.id.tv_course_right_icon)
    TextView tvCourseRightIcon;
    @BindView(R.id.ll_information_right)
    LinearLayout llInformationRight;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.tv_top_icon)
    TextView tvTopIcon;
    @BindView(R.id.tv_show_schedule_icon)
    TextView tvShowScheduleIcon;
    @BindView(R.id.tv_show_schedule_hide)
    TextView tvShowScheduleHide;
    @BindView(R.id.rl_show_schedule)
    RelativeLayout rlShowSchedule;
    @BindView(R.id.lv_schedule)
    MyListView lvSchedule;
    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;
    @BindView(R.id.tv_show_vote_hide)
    TextView tvShowVoteHide;
    @BindView(R.id.tv_show_vote_icon)
    TextView tvShowVoteIcon;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    @BindView(R.id.ll_course_right)
    LinearLayout llCourseRight;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_show_sign_hide)
    TextView tvShowSignHide;
    @BindView(R.id.tv_show_sign_icon)
    TextView tvShowSignIcon;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Spacer at the top of the screen whose height initTitleView sets to the system status bar
     * height.
     */
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_show_hide)
    TextView tvShowHide;

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read from shared preferences with 0 as the default when no user id is stored; sent with the
     * member-status, article, sign, course and scan requests.
     */
    private Long userId;
    private Activity activityBean;
    private Long activityId;
    /**
     * Value 2 makes article, course and scan clicks show a toast instead of opening anything, and
     * gives sign rows a grey bottom background.
     */
    private Integer activityStatus;
    /**
     * Stays null until onMemberStatusSuccess stores it; read by the vote adapter, the statistics
     * tile rule in isModuleShow and the statistics screen intent.
     */
    private Integer memberStatus;
    /**
     * Theme colour string parsed with Color.parseColor for icons, grid circles and sign buttons;
     * initView replaces a missing value with a fixed blue before anything parses it.
     */
    private String colour;
    private String activityName;
    private String startTime;
    private String endTime;
    private String activityDescribe;
    private String pictureUrl;

    private MemberStatusPresenter memberStatusPresenter;

    /**
     * Layout params of the five section containers, captured in initSort so BELOW rules can be
     * added to them; params and linearLayout are scratch slots reused for each belowUi call.
     */
    private RelativeLayout.LayoutParams params_information;
    private RelativeLayout.LayoutParams params_vote;
    private RelativeLayout.LayoutParams params_sign;
    private RelativeLayout.LayoutParams params_schedule;
    private RelativeLayout.LayoutParams params_course;
    private RelativeLayout.LayoutParams params;
    private LinearLayout linearLayout;
    /**
     * Id of the section most recently placed by initSort; 0 means no section has been placed yet.
     */
    private int layout;

    private ModulePresenter modulePresenter;
    private TypeAdapter typeAdapter;
    /**
     * typeList feeds the tile grid and can also hold the extra report and statistics tiles;
     * moduleList holds only the modules returned by the server and drives section visibility and
     * ordering.
     */
    private List<Module> typeList = new ArrayList<>();
    private List<Module> moduleList = new ArrayList<>();

    private ArticleActivityPresenter articlePresenter;
    /**
     * pageNum stays 1 throughout; the vote, sign and schedule requests use pageSize 100000 so that
     * one page returns every item, while the article and course requests ask for 3.
     */
    private int pageNum = 1;
    private int pageSize = 100000;
    private LearnAdapter learnAdapter;
    private List<ArticleBean> learnList = new ArrayList<>();

    private VoteAdapter voteAdapter;
    private List<Vote> voteList = new ArrayList<>();
    /**
     * voteList keeps every loaded vote; voteNowList is the list the adapter shows, holding either
     * the first three or all of them depending on the toggle.
     */
    private List<Vote> voteNowList = new ArrayList<>();
    private VotePresenter votePresenter;

    private SignAdapter signAdapter;
    private List<Sign> signList = new ArrayList<>();
    /**
     * Same split as the vote lists: signList is everything loaded, signNowList is what the adapter
     * draws.
     */
    private List<Sign> signNowList = new ArrayList<>();
    private SignPresenter signPresenter;

    private CheckScanPresenter checkScanPresenter;

    private List<CourseBean> courseList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private ActivityCoursePresenter coursePresenter;

    /**
     * All loaded schedule time items; LineAdapter keeps its own row list, refilled from this one
     * through removeAll and addObject.
     */
    private List<ScheduleTime> scheduleList = new ArrayList<>();
    private SchedulePresenter schedulePresenter;
    private LineAdapter lineAdapter;
    private String timeColour;
    private String titleColour;
    private String describeColour;

    /**
     * One-shot flags so the report and statistics tiles are appended to typeList at most once,
     * even if isModuleShow runs again.
     */
    private boolean isReport = true;
    private boolean isStatistic = true;

    /**
     * checkId is the id of the check-in row whose scan button was pressed, used to build the
     * expected QR text; code holds the last scanned text.
     */
    private Long checkId;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Views must be bound before initTitleView and initView, because both use the bound fields
        // at once.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * 设置顶部栏属性
     */
    private void initTitleView() {
        // On API levels above 18 the spacer takes the height of the system status_bar_height
        // dimension, or 0 if that resource is not found. The cast requires llBar's parent to be a
        // LinearLayout.
        if (Build.VERSION.SDK_INT > 18) {//Android4.3以上适配
            int dimensionPixelSize = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //状态栏高度资源存在时获取其高度
                dimensionPixelSize = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = dimensionPixelSize;
            llBar.setLayoutParams(layoutParams);
        }
        // The icon TextViews show glyphs from the iconfont.ttf asset; one Typeface is loaded here
        // and shared by all of them.
        Typeface typeface = Typeface.createFromAsset(getResources()
                .getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvShowIcon.setTypeface(typeface);
        tvInformationIcon.setTypeface(typeface);
        tvInformationRightIcon.setTypeface(typeface);
        tvVoteIcon.setTypeface(typeface);
        tvSignIcon.setTypeface(typeface);
        tvScheduleIcon.setTypeface(typeface);
        tvCourseIcon.setTypeface(typeface);
        tvCourseRightIcon.setTypeface(typeface);
        tvTopIcon.setTypeface(typeface);
        tvShowScheduleIcon.setTypeface(typeface);
        tvShowVoteIcon.setTypeface(typeface);
        tvShowSignIcon.setTypeface(typeface);

        // Every toggle starts as true, so the first click on each one expands its content.
        rlShow.setTag(true);
        rlShowSchedule.setTag(true);
        rlShowVote.setTag(true);
        rlShowSign.setTag(true);
    }

    /**
     * 活动信息设置
     */
    private void initView() {
        // The launching intent must carry an Activity under "activityBean"; if it is absent,
        // getSerializableExtra returns null and the getId call fails.
        activityBean = (Activity) getIntent().getSerializableExtra("activityBean");
        activityId = activityBean.getId();
        activityStatus = activityBean.getActivityStatus();
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0L);
        //屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        colour = activityBean.getColour();
        activityName = activityBean.getActivityName();
        startTime = activityBean.getStartTime();
        endTime = activityBean.getEndTime();
        activityDescribe = activityBean.getActivityDescribe();
        pictureUrl = activityBean.getPictureUrl();
        // The picture loads only when a URL is present. Glide crops it to fill ivTop, shows
        // icon_white while loading and on error, and caches the decoded resource.
        if (pictureUrl != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_white)
                    .error(R.mipmap.icon_white)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).load(pictureUrl).apply(options).into(ivTop);
        }
        tvTitle.setText(activityName);
        tvActivityTime.setText(startTime + " ~ " + endTime);
        //控制多文本
        tvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (tvContent.getLineCount() <= 4) {
                            tvContent.setEllipsize(null);
                            tvContent.setSingleLine(false);
                            rlShow.setVisibility(View.GONE);
                        } else {
                            tvContent.setEllipsize(TextUtils.TruncateAt.END);
                            tvContent.setLines(4);
                            rlShow.setVisibility(View.VISIBLE);
                        }
                        if (activityDescribe != null) {
                            tvContent.setText(activityDescribe);
                        }
                        return false;
                    }
                });
        // The text is set here, before the listener fires, so getLineCount measures the real
        // description rather than the layout's default text.
        if (activityDescribe != null) {
            tvContent.setText(activityDescribe);
        }
        // A missing colour falls back to "#409EFF". The parse calls below and SignAdapter, which
        // is built later in initSign, therefore never receive null.
        if (colour == null) {
            colour = "#409EFF";
        }
        if (colour != null) {
            tvShowIcon.setTextColor(Color.parseColor(colour));
            tvInformationIcon.setTextColor(Color.parseColor(colour));
            tvInformationRightIcon.setTextColor(Color.parseColor(colour));
            tvVoteIcon.setTextColor(Color.parseColor(colour));
            tvSignIcon.setTextColor(Color.parseColor(colour));
            tvScheduleIcon.setTextColor(Color.parseColor(colour));
            tvCourseIcon.setTextColor(Color.parseColor(colour));
            tvCourseRightIcon.setTextColor(Color.parseColor(colour));
            tvTopIcon.setTextColor(Color.parseColor(colour));
            tvShowScheduleIcon.setTextColor(Color.parseColor(colour));
            tvInformationMore.setTextColor(Color.parseColor(colour));
            tvCourseMore.setTextColor(Color.parseColor(colour));
            tvShowHide.setTextColor(Color.parseColor(colour));
            tvShowScheduleHide.setTextColor(Color.parseColor(colour));
        }
        //获取成员状态
        memberStatusPresenter = new MemberStatusPresenter(this, mContext);
        memberStatusPresenter.getMemberStatus(userId, activityId);
        initModule();
        initArticle();
        initSign();
        initSchedule();
        initCourse();
    }

    /**
     * 模块排序
     */
    private void initSort() {
        // Reads the containers' own params objects, so the rules belowUi adds change those
        // containers' positions directly.
        params_information = (RelativeLayout.LayoutParams) llInformation.getLayoutParams();
        params_vote = (RelativeLayout.LayoutParams) llVote.getLayoutParams();
        params_sign = (RelativeLayout.LayoutParams) llSign.getLayoutParams();
        params_schedule = (RelativeLayout.LayoutParams) llSchedule.getLayoutParams();
        params_course = (RelativeLayout.LayoutParams) llCourse.getLayoutParams();

        // Stacks sections in the order the server listed the modules. The first recognised name
        // becomes the anchor and keeps its layout position; each later recognised name goes BELOW
        // the previous one. For example, course, schedule, vote puts ll_schedule below ll_course
        // and ll_vote below ll_schedule. Unrecognised names are skipped and leave the anchor
        // unchanged.
        layout = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            String moduleName = moduleList.get(i).getModuleName();
            if (layout == 0) {
                if ("日程安排".equals(moduleName)) {
                    layout = R.id.ll_schedule;
                } else if ("资讯公告".equals(moduleName)) {
                    layout = R.id.ll_information;
                } else if ("签到打卡".equals(moduleName)) {
                    layout = R.id.ll_sign;
                } else if ("投票/调研".equals(moduleName)) {
                    layout = R.id.ll_vote;
                } else if ("学习课程".equals(moduleName)) {
                    layout = R.id.ll_course;
                }
                continue;
            }
            if (i > 0) {
                if ("日程安排".equals(moduleName)) {
                    params = params_schedule;
                    linearLayout = llSchedule;
                    belowUi(params, layout, linearLayout);
                    layout = R.id.ll_schedule;
                } else if ("资讯公告".equals(moduleName)) {
                    params = params_information;
                    linearLayout = llInformation;
                    belowUi(params, layout, linearLayout);
                    layout = R.id.ll_information;
                } else if ("签到打卡".equals(moduleName)) {
                    params = params_sign;
                    linearLayout = llSign;
                    belowUi(params, layout, linearLayout);
                    layout = R.id.ll_sign;
                } else if ("投票/调研".equals(moduleName)) {
                    params = params_vote;
                    linearLayout = llVote;
                    belowUi(params, layout, linearLayout);
                    layout = R.id.ll_vote;
                } else if ("学习课程".equals(moduleName)) {
                    params = params_course;
                    linearLayout = llCourse;
                    belowUi(params, layout, linearLayout);
                    layout = R.id.ll_course;
                }
            }
        }
    }

    /**
     * 研修模块
     */
    private void initModule() {
        // Tile clicks dispatch on the module name. The schedule, sign and vote tiles scroll within
        // this screen. The information and course tiles open their list screens with the activity
        // id and status, and the report and statistics tiles open their own screens. A name
        // outside this set does nothing.
        modulePresenter = new ModulePresenter(this, mContext);
        typeAdapter = new TypeAdapter(mContext, typeList);
        gvType.setAdapter(typeAdapter);
        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if ("日程安排".equals(typeList.get(position).getModuleName())) {
                    scrollTo(lvSchedule);
                } else if ("资讯公告".equals(typeList.get(position).getModuleName())) {
                    Intent intent = new Intent(mContext, ActivityLearningActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("activityStatus", activityStatus);
                    startActivity(intent);
                } else if ("签到打卡".equals(typeList.get(position).getModuleName())) {
                    scrollTo(lvSign);
                } else if ("投票/调研".equals(typeList.get(position).getModuleName())) {
                    scrollTo(lvVote);
                } else if ("学习课程".equals(typeList.get(position).getModuleName())) {
                    Intent intent = new Intent(mContext, AllCourseActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("activityStatus", activityStatus);
                    startActivity(intent);
                } else if ("学习报告".equals(typeList.get(position).getModuleName())) {
                    Intent intent = new Intent(mContext, StudyReportActivity.class);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                } else if ("统计管理".equals(typeList.get(position).getModuleName())) {
                    Intent intent = new Intent(mContext, StatisticalManagerActivity.class);
                    intent.putExtra("activityId", activityId);
                    // memberStatus is sent as it stands, so it is null when the member-status
                    // request failed.
                    intent.putExtra("memberStatus", memberStatus);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 资讯公告
     */
    private void initArticle() {
        articlePresenter = new ArticleActivityPresenter(this, mContext);
        learnAdapter = new LearnAdapter(mContext, learnList, activityStatus);
        lvInformation.setAdapter(learnAdapter);
        lvInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks are debounced by Util.isNotFastClick, and refused with a toast while
                // activityStatus is 2.
                if (Util.isNotFastClick()) {
                    if (activityStatus != 2) {
                        String articleType = learnList.get(position).getArticleType();
                        Intent intent = null;
                        // articleType "1" opens the video screen and "2" the PDF screen, each
                        // given the id, score and content as path. "0" or a null type opens the
                        // text detail screen with the whole bean.
                        if (articleType != null) {
                            if ("1".equals(articleType)) {
                                intent = new Intent(mContext, ActivityVideoDetailActivity.class);
                                intent.putExtra("articleId", learnList.get(position).getArticleId());
                                intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                                intent.putExtra("path", learnList.get(position).getArticleContent());
                            } else if ("0".equals(articleType)) {
                                intent = new Intent(mContext, ActivityLearnDetailActivity.class);
                                intent.putExtra("articleBean", (Serializable) learnList.get(position));
                            } else if ("2".equals(articleType)) {
                                intent = new Intent(mContext, ActivityPdfDetailActivity.class);
                                intent.putExtra("articleId", learnList.get(position).getArticleId());
                                intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                                intent.putExtra("path", learnList.get(position).getArticleContent());
                            }
                        } else {
                            intent = new Intent(mContext, ActivityLearnDetailActivity.class);
                            intent.putExtra("articleBean", (Serializable) learnList.get(position));
                        }
                        // Started for result with request code 2, which onActivityResult does not
                        // act on.
                        ActivityDetailActivity.this.startActivityForResult(intent, 2);
                    } else {
                        Util.showToast(mContext, "该活动已结束!");
                    }
                }
            }
        });
        // Asks for the first page of three articles for this activity; learnList grows through
        // onArticleSuccess.
        articlePresenter.getCategoryList(userId, pageNum, 3, "", 202009L, 0, 2, activityId, false);
    }

    /**
     * 投票调研
     */
    private void initVote() {
        // Called from both member-status callbacks, so memberStatus here is either the fetched
        // value or null after an error. The adapter shares voteNowList, which onVoteSuccess fills.
        voteAdapter = new VoteAdapter(mContext, voteNowList, activityId, colour, activityStatus, memberStatus);
        lvVote.setAdapter(voteAdapter);
        votePresenter = new VotePresenter(this, mContext);
        votePresenter.getVoteList(pageNum, pageSize, activityId, "", 3, false);
    }

    /**
     * 签到
     */
    private void initSign() {
        // The adapter shares signNowList and captures colour, which initView has already
        // defaulted. checkScanPresenter is created here for use in onActivityResult. The same sign
        // request is repeated in onCheckScanSuccess.
        signAdapter = new SignAdapter(mContext, signNowList, colour);
        lvSign.setAdapter(signAdapter);
        signPresenter = new SignPresenter(this, mContext);
        checkScanPresenter = new CheckScanPresenter(this, mContext);
        signPresenter.getSignList(pageNum, pageSize, userId, activityId, "", 3, false);
    }

    /**
     * 日程安排
     */
    private void initSchedule() {
        lineAdapter = new LineAdapter(mContext, activityStatus);
        lvSchedule.setAdapter(lineAdapter);
        schedulePresenter = new SchedulePresenter(this, mContext);
        // The schedule rows reach lineAdapter only through onScheduleSuccess and the schedule
        // toggle, never by sharing scheduleList.
        schedulePresenter.getScheduleList(pageNum, pageSize, activityId, false);
    }

    /**
     * 课程
     */
    private void initCourse() {
        coursePresenter = new ActivityCoursePresenter(this, mContext);
        courseAdapter = new CourseAdapter(mContext, courseList, activityStatus);
        lvCourse.setAdapter(courseAdapter);
        // Requests the first three courses of this activity; the null and empty arguments leave
        // the other filters unset.
        coursePresenter.getActivityCourseList(pageNum, 3, activityId, null, null,
                userId, null, null, null, "", null, false);
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The same debounce and status-2 refusal as the article list; it opens course
                // detail with the course and activity ids under request code 2.
                if (Util.isNotFastClick()) {
                    if (activityStatus != 2) {
                        Intent intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra("courseId", courseList.get(position).getId());
                        intent.putExtra("activityId", activityId);
                        ActivityDetailActivity.this.startActivityForResult(intent, 2);
                    } else {
                        Util.showToast(mContext, "该活动已结束!");
                    }
                }
            }
        });
    }

    /**
     * 子模块位置自适应
     */
    private void belowUi(RelativeLayout.LayoutParams params, int id, LinearLayout linearLayout) {
        // addRule BELOW pins the container's top under the sibling with the given id.
        // setLayoutParams reapplies the params so a new layout pass is requested.
        params.addRule(RelativeLayout.BELOW, id);
        linearLayout.setLayoutParams(params);
    }

    /**
     * 滑动到模块顶部
     */
    private void scrollTo(MyListView listView) {
        // The scroll offset is location[1] minus location[3] from Util.getLocation, plus gvType's
        // top within its parent, and ScrollView.scrollTo jumps there without animation.
        int[] location = Util.getLocation(listView);
        int scrollY = location[1] - location[3];
        int top = gvType.getTop();
        scrollView.scrollTo(0, scrollY + top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 4 and result code 4 from the scanner are handled. The
        // expected text is built from the current activityId and the checkId stored by the sign
        // row click. For example, activityId 12 and checkId 5 give "activityId=12&checkId=5", and
        // the scan must match it exactly. A match sends the scan to the server, and
        // onCheckScanSuccess then reloads the sign list.
        if (requestCode == 4 && resultCode == 4) {
            code = data.getStringExtra("code");
            String QRCode = "activityId=" + activityId + "&checkId=" + checkId;
            if (code.equals(QRCode)) {
                //发送扫描请求
                checkScanPresenter.checkScan(userId, code);
            } else {
                Util.showToast(mContext, "扫描的二维码与当前活动不符！");
            }
        }
    }

    /**
     * A single handler serves the header and section controls. Each toggle reads its Boolean tag,
     * applies expand or collapse, and then flips the tag.
     */
    @OnClick({R.id.rl_back, R.id.rl_show, R.id.rl_set_top, R.id.ll_information_right, R.id.rl_show_vote, R.id.rl_show_sign, R.id.rl_show_schedule, R.id.ll_course_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_course_right:
                intent = new Intent(mContext, AllCourseActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("activityStatus", activityStatus);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_show:
                // A true tag shows the description on all lines; a false tag truncates it back to
                // four lines with an ellipsis.
                if ((boolean) view.getTag()) {
                    tvShowIcon.setText(R.string.fonts_up);
                    tvContent.setEllipsize(null);
                    tvContent.setSingleLine(false);
                } else {
                    tvShowIcon.setText(R.string.fonts_down);
                    rlShow.setTag(false);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    tvContent.setLines(4);
                }
                view.setTag(!(boolean) view.getTag());
                break;
            case R.id.rl_set_top:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_information_right:
                intent = new Intent(mContext, ActivityLearningActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("activityStatus", activityStatus);
                startActivity(intent);
                break;
            case R.id.rl_show_vote:
                // Expanding copies every loaded vote into voteNowList; collapsing keeps the first
                // three. For example, 7 loaded votes show 3 collapsed and 7 expanded. The adapter
                // shares voteNowList, so notifyDataSetChanged is enough.
                if ((boolean) view.getTag()) {
                    tvShowVoteIcon.setText(R.string.fonts_up);
                    tvShowVoteHide.setText("收起");
                    voteNowList.clear();
                    for (int i = 0; i < voteList.size(); i++) {
                        voteNowList.add(voteList.get(i));
                    }
                    voteAdapter.notifyDataSetChanged();
                } else {
                    voteNowList.clear();
                    tvShowVoteIcon.setText(R.string.fonts_down);
                    tvShowVoteHide.setText("展开");
                    rlShowVote.setTag(false);
                    for (int i = 0; i < voteList.size(); i++) {
                        if (i < 3) {
                            voteNowList.add(voteList.get(i));
                        }
                    }
                    voteAdapter.notifyDataSetChanged();
                }
                view.setTag(!(boolean) view.getTag());
                break;
            case R.id.rl_show_sign:
                // Same expand and collapse rule as the votes: all rows when expanded, the first
                // three when collapsed.
                if ((boolean) view.getTag()) {
                    tvShowSignIcon.setText(R.string.fonts_up);
                    tvShowSignHide.setText("收起");
                    signNowList.clear();
                    for (int i = 0; i < signList.size(); i++) {
                        signNowList.add(signList.get(i));
                    }
                    signAdapter.notifyDataSetChanged();
                } else {
                    signNowList.clear();
                    tvShowSignIcon.setText(R.string.fonts_down);
                    tvShowSignHide.setText("展开");
                    rlShowSign.setTag(false);
                    for (int i = 0; i < signList.size(); i++) {
                        if (i < 3) {
                            signNowList.add(signList.get(i));
                        }
                    }
                    signAdapter.notifyDataSetChanged();
                }
                view.setTag(!(boolean) view.getTag());
                break;
            case R.id.rl_show_schedule:
                // Collapsing keeps only the first two schedule rows. lvSchedule's height is
                // recomputed from its rows through UtilTools after every change of row count.
                if ((boolean) view.getTag()) {
                    tvShowScheduleIcon.setText(R.string.fonts_up);
                    tvShowScheduleHide.setText("收起");
                    lineAdapter.removeAll();
                    for (int i = 0; i < scheduleList.size(); i++) {
                        lineAdapter.addObject(scheduleList.get(i));
                    }
                    lineAdapter.notifyDataSetChanged();
                    //设置ListView的高度
                    UtilTools.setListViewHeightBasedOnChildren(lvSchedule);
                } else {
                    tvShowScheduleIcon.setText(R.string.fonts_down);
                    tvShowScheduleHide.setText("展开");
                    rlShowSchedule.setTag(false);
                    lineAdapter.removeAll();
                    for (int i = 0; i < scheduleList.size(); i++) {
                        if (i < 2) {
                            lineAdapter.addObject(scheduleList.get(i));
                        }
                    }
                    lineAdapter.notifyDataSetChanged();
                    //设置ListView的高度
                    UtilTools.setListViewHeightBasedOnChildren(lvSchedule);
                }
                view.setTag(!(boolean) view.getTag());
                break;
        }
    }

    /**
     * 判断模块是否显示
     */
    private void isModuleShow(List<Module> moduleList) {
        // Shows the container of each recognised server module; a course module also adds the
        // report tile. Any memberStatus other than 1 adds the statistics tile. The grid is then
        // refreshed, because typeList already holds the server modules plus any extras, and
        // initSort reorders the sections.
        for (Module module : moduleList) {
            String moduleName = module.getModuleName();
            if ("日程安排".equals(moduleName)) {
                llSchedule.setVisibility(View.VISIBLE);
            } else if ("资讯公告".equals(moduleName)) {
                llInformation.setVisibility(View.VISIBLE);
            } else if ("签到打卡".equals(moduleName)) {
                llSign.setVisibility(View.VISIBLE);
            } else if ("投票/调研".equals(moduleName)) {
                llVote.setVisibility(View.VISIBLE);
            } else if ("学习课程".equals(moduleName)) {
                llCourse.setVisibility(View.VISIBLE);
                addReport();
            }
        }
        if (memberStatus != 1) {
            addStatistic();
        }
        typeAdapter.notifyDataSetChanged();
        initSort();
    }

    /**
     * 学习报告权限
     */
    private void addReport() {
        // Appends a tile that has only a name. TypeAdapter picks its icon by that name, and the
        // grid click opens the report screen. isReport stops a second copy from being added.
        Module module;
        if (isReport) {
            // 添加学习报告模块
            module = new Module();
            module.setModuleName("学习报告");
            typeList.add(module);
            isReport = false;
        }
    }

    /**
     * 统计管理权限
     */
    private void addStatistic() {
        Module module;
        if (isStatistic) {
            // 添加统计管理模块
            module = new Module();
            module.setModuleName("统计管理");
            typeList.add(module);
            isStatistic = false;
        }
    }

    @Override
    public void onMemberStatusSuccess(Integer status) {
        // The status is stored before initVote so that the vote adapter receives it. The module
        // list is requested only on this success path.
        memberStatus = status;
        initVote();
        modulePresenter.getModuleList(activityId, false);
    }

    @Override
    public void onMemberStatusError(String msg) {
        // On error, votes still load with memberStatus null, and the module list is never
        // requested, so no tiles or extra tiles are added.
        initVote();
    }

    @Override
    public void onModuleSuccess(List<Module> moduleLists) {
        // Each module goes into both lists. A null result leaves the grid and sections untouched.
        if (moduleLists != null) {
            for (Module module : moduleLists) {
                typeList.add(module);
                moduleList.add(module);
            }
            isModuleShow(moduleList);
        }
    }

    @Override
    public void onModuleError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onArticleSuccess(ArticleModel articleModel) {
        if (articleModel != null) {
            // Appends the returned page to the list the adapter shares and redraws it.
            learnList.addAll(articleModel.getList());
            learnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onArticleError(String msg) {

    }

    @Override
    public void onVoteSuccess(VoteModel voteModel) {
        if (voteModel != null) {
            if (voteModel.getList() != null) {
                voteList.addAll(voteModel.getList());
            }
        }
        // More than two votes shows the toggle and displays the first three, matching the
        // collapsed state of the initial true tag. For example, 5 loaded votes show 3 with the
        // toggle visible; 0 to 2 votes show all of them with the toggle hidden.
        if (voteList.size() > 2) {
            rlShowVote.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                voteNowList.add(voteList.get(i));
            }
        } else {
            rlShowVote.setVisibility(View.GONE);
            if (voteList.size() > 0) {
                voteNowList.addAll(voteList);
            }
        }
        voteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVoteError(String msg) {

    }

    @Override
    public void onSignSuccess(SignModel signModel) {
        // The check-in section is reset to collapsed and both lists are cleared first, because
        // this callback also runs after every successful scan; without the clear, rows would
        // repeat.
        signNowList.clear();
        tvShowSignIcon.setText(R.string.fonts_down);
        tvShowSignHide.setText("展开");
        // Tag true again means the next click expands, in step with the collapsed text set above.
        rlShowSign.setTag(true);
        signList.clear();
        if (signModel != null) {
            if (signModel.getList() != null) {
                signList.addAll(signModel.getList());
            }
        }
        // The same rule as votes: more than two loaded rows shows the toggle and the first three,
        // otherwise all rows with the toggle hidden.
        if (signList.size() > 2) {
            rlShowSign.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                signNowList.add(signList.get(i));
            }
        } else {
            rlShowSign.setVisibility(View.GONE);
            if (signList.size() > 0) {
                signNowList.addAll(signList);
            }
        }
        signAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSignError(String msg) {

    }

    @Override
    public void onScheduleSuccess(ScheduleModel scheduleModel) {
        // Only the first schedule entry's time list is used. Its time, title and describe colours
        // are copied onto every time item so LineAdapter rows can read them, and only the first
        // two items go into the adapter.
        if (scheduleModel != null) {
            if (scheduleModel.getList() != null) {
                if (scheduleModel.getList().size() > 0) {
                    if (scheduleModel.getList().get(0) != null) {
                        if (scheduleModel.getList().get(0).getScheduleTimeList() != null) {
                            lineAdapter.removeAll();
                            scheduleList.addAll(scheduleModel.getList().get(0).getScheduleTimeList());
                            timeColour = scheduleModel.getList().get(0).getTimeColour();
                            titleColour = scheduleModel.getList().get(0).getTitleColour();
                            describeColour = scheduleModel.getList().get(0).getDescribeColour();
                            for (int i = 0; i < scheduleList.size(); i++) {
                                scheduleList.get(i).setTimeColour(timeColour);
                                scheduleList.get(i).setTitleColour(titleColour);
                                scheduleList.get(i).setDescribeColour(describeColour);
                                if (i < 2) {
                                    lineAdapter.addObject(scheduleList.get(i));
                                }
                            }
                            lineAdapter.notifyDataSetChanged();
                            //设置ListView的高度
                            UtilTools.setListViewHeightBasedOnChildren(lvSchedule);
                        }
                    }
                }
            }
        }
        // Two or fewer items in total, including none at all, leave nothing to expand, so the
        // toggle is hidden.
        if (scheduleList.size() <= 2) {
            rlShowSchedule.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScheduleError(String msg) {
        rlShowSchedule.setVisibility(View.GONE);
    }

    @Override
    public void onCourseSuccess(CourseModel courseModel) {
        // A non-null model appends its list; a null model empties the course list.
        if (courseModel != null) {
            courseList.addAll(courseModel.getList());
            courseAdapter.notifyDataSetChanged();
        } else {
            courseList.clear();
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCourseError(String msg) {

    }

    @Override
    public void onCheckScanSuccess() {
        // Reloads the check-in list so the scanned row shows its new checkStatus; onSignSuccess
        // rebuilds both lists from scratch.
        signPresenter.getSignList(pageNum, pageSize, userId, activityId, "", 3, false);
    }

    @Override
    public void onCheckScanError(String msg) {

    }

    /**
     * Grid adapter over typeList, which is the same list object the activity appends to, so
     * notifyDataSetChanged picks up new tiles.
     */
    public class TypeAdapter extends BaseAdapter {
        private Context mContext;
        private List<Module> datas;

        public TypeAdapter(Context mContext, List<Module> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflated rows keep their holder in the view tag, so recycled rows skip the view
            // lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The circle uses the outer activity's colour at draw time, not a copy taken at
            // construction.
            holder.rlCircle.setColor(colour);
            String moduleName = datas.get(position).getModuleName();
            holder.tvTypeName.setText(moduleName);
            // The icon text is chosen from the module name; the report and statistics tiles added
            // by the activity have their own icons here.
            if ("日程安排".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_schedule));
            } else if ("资讯公告".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_information));
            } else if ("签到打卡".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_carry_out));
            } else if ("投票/调研".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_vote));
            } else if ("学习课程".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_learn));
            } else if ("学习报告".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_school));
            } else if ("统计管理".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_manager));
            } else if ("论坛".equals(moduleName)) {
                holder.tvTypeIcon.setText(mContext.getResources().getString(R.string.fonts_discuss));
            }
            Typeface typeface = Typeface.createFromAsset(mContext.getResources()
                    .getAssets(), "iconfont.ttf");
            holder.tvTypeIcon.setTypeface(typeface);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_type_icon)
            TextView tvTypeIcon;
            @BindView(R.id.tv_type_name)
            TextView tvTypeName;
            @BindView(R.id.rl_circle)
            CircleRelativeLayout rlCircle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * List adapter over signNowList; the colour it uses for active sign buttons is fixed when the
     * adapter is constructed.
     */
    public class SignAdapter extends BaseAdapter {
        private Context mContext;
        private List<Sign> datas;
        private String color;

        public SignAdapter(Context mContext, List<Sign> datas, String color) {
            this.mContext = mContext;
            this.datas = datas;
            this.color = color;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Typeface typefaceIcon = Typeface.createFromAsset(mContext.getResources()
                    .getAssets(), "iconfont.ttf");
            holder.tvSignIcon.setTypeface(typefaceIcon);
            holder.rlSign.setBackgroundColor(Color.parseColor(color));
            holder.tvSignTitle.setText(datas.get(position).getCheckTitle());
            holder.tvSignTime.setText("时间：" + datas.get(position).getValidStartTime() + " ~ "
                    + datas.get(position).getValidEndTime());
            holder.tvSignAddress.setText("地点：" + datas.get(position).getCheckSite());
            Integer showCheckStatus = datas.get(position).getShowCheckStatus();
            Integer checkStatus = datas.get(position).getCheckStatus();
            // checkStatus 1 shows the success panel in place of the sign button. Any other
            // non-null value shows the button, in the theme colour when showCheckStatus is 1 and
            // in grey "#f1f4f6" otherwise.
            if (checkStatus != null) {
                if (checkStatus == 1) {
                    holder.rlSignSuccess.setVisibility(View.VISIBLE);
                    holder.rlSign.setVisibility(View.GONE);
                } else {
                    holder.rlSignSuccess.setVisibility(View.GONE);
                    holder.rlSign.setVisibility(View.VISIBLE);
                    if (showCheckStatus == 1) {
                        holder.rlSign.setBackgroundColor(Color.parseColor(color));
                    } else {
                        holder.rlSign.setBackgroundColor(Color.parseColor("#f1f4f6"));
                    }
                }
            }
            // A new listener is set on every bind so it captures this row's position and statuses.
            // A scan starts only when activityStatus is not 2, checkStatus is 0 and
            // showCheckStatus is 1. The row id is stored in the outer checkId before
            // SimpleCaptureActivity opens with request code 4, the code onActivityResult checks.
            holder.llScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activityStatus != 2) {
                        if (checkStatus != null) {
                            if (checkStatus == 0) {
                                //未签到
                                if (showCheckStatus == 1) {
                                    //扫码请求
                                    checkId = datas.get(position).getId();
                                    Intent intent = new Intent(mContext, SimpleCaptureActivity.class);
                                    ActivityDetailActivity.this.startActivityForResult(intent, 4);
                                }
                            }
                        }
                    } else {
                        Util.showToast(mContext, "该活动已结束!");
                    }
                }
            });
            // The row's bottom background is white unless activityStatus is 2, in which case it is
            // grey.
            if (activityStatus != 2) {
                holder.llSign.setBackgroundResource(R.drawable.shape_bottom_white);
            } else {
                holder.llSign.setBackgroundResource(R.drawable.shape_bottom_gray);
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_sign_title)
            TextView tvSignTitle;
            @BindView(R.id.tv_sign_time)
            TextView tvSignTime;
            @BindView(R.id.tv_sign_address)
            TextView tvSignAddress;
            @BindView(R.id.tv_sign_icon)
            TextView tvSignIcon;
            @BindView(R.id.ll_scan)
            LinearLayout llScan;
            @BindView(R.id.rl_sign)
            RoundRelativeLayout rlSign;
            @BindView(R.id.rl_sign_success)
            RelativeLayout rlSignSuccess;
            @BindView(R.id.ll_sign)
            LinearLayout llSign;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
