/*
 * Shows one course inside a course-detail screen, in one of two modes picked by the "type"
 * argument: "left" shows the summary, the strip of video/PDF items, likes, favourites and a paged
 * comment list, and any other value shows the exam section with past attempts and a start-test
 * button. All starting data comes from the serialized CourseDetail argument, and each server
 * action goes through a presenter that later calls one of the on*Success/on*Error methods below.
 * Loading is lazy: setParam fetches only once the views exist (isInit) and the page is visible
 * (isVisible). Click handlers store which row was touched in currentPosition, replayPosition,
 * isDelete or mType before a request, and the callbacks read those fields to decide what to
 * change. The host activity is cast to CourseDetailActivity and to the three nested event
 * interfaces, so it must be both.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoVosEntityDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.VideoVosEntity;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentVos;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseDetail;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamMsg;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecord;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveExam;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.model.User;
import com.ad.hdic.touchmore.szxx.mvp.model.VideoVos;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CancelActivityPraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CollectActivityPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteActivityCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteActivityCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.GetRecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveActivityCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveActivityPraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchActivityCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SubjectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.IGetRecordView;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordExamView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveExamView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISubjectView;
import com.ad.hdic.touchmore.szxx.network.RxApiManager;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.CourseDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SubjectActivityExamActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectTestActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CommentFun;
import com.ad.hdic.touchmore.szxx.ui.adapter.ReplyAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
@SuppressLint("ValidFragment")
public class FragmentCourseDetail extends Fragment implements ISubjectView, IGetRecordView,
 ISaveExamView, IRecordExamView, ISaveCommentView, ISearchCommentView, IDeleteCommentView, ISavePraiseView,
 ICancelPraiseView, ICollectView, IDeleteCollectView, ISaveScoreView, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Set by setUserVisibleHint and setCurrentPosition; setParam loads data only when this and
     * isInit are both true.
     */
    public boolean isVisible = false;
    /**
     * Set to true only at the end of onCreateView. A visibility hint that arrives before the views
     * are bound therefore loads nothing, and onCreateView then loads if the page is already
     * visible.
     */
    public boolean isInit = false;
    /**
     * When true, setParam returns at once and no reload happens on later visibility changes.
     */
    public boolean isLoadOver = false;


    public Integer getUseLearnCount() {
         return useLearnCount;
    }

    private Context mContext;
    private String type;
  
    /**
     * Keeps the learn count pushed in from outside. For an elective course (meCompulsory false)
     * whose details are loaded, it also copies the count into courseDetail, storing 0 when null.
     * GridAdapter reads the same useLearnCount field when it decides whether to draw the re-read
     * markers.
     */
    public void setUseLearnCount(Integer useLearnCount) {
         this.useLearnCount = useLearnCount;
         if (courseDetail != null){
             if (!meCompulsory){
                 if (useLearnCount != null){
                     courseDetail.setUseLearnCount(useLearnCount);
                 }else {
                     courseDetail.setUseLearnCount(0);
                 }
             }
         }
    }

    public Integer getCurrentPosition() {
         return currentPosition;
    }

    /**
     * Called from outside to select a grid item. It marks the page visible, highlights the item by
     * moving clickPosition, and redraws the grid. The same currentPosition field is also written
     * by comment-row clicks and read by the comment callbacks, so whichever is set last wins.
     */
    public void setCurrentPosition(Integer currentPosition) {
         this.currentPosition = currentPosition;
         isVisible = true;
        if (courseDetail != null){
            if (currentPosition != null) {
                clickPosition = currentPosition;
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
                // Puts the strip back at scollX, the offset last captured while the user dragged
                // hvScrollView, after the redraw request has been queued on the main-thread
                // handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hvScrollView.scrollTo(scollX, 0);
                    }
                }, 50);
            }
         }
    }

    public boolean isMeComplement() {
         return meComplement;
    }

    /**
     * Also writes the flag into courseDetail, because setDates re-reads completion from
     * courseDetail rather than from this field.
     */
    public void setMeComplement(boolean meComplement) {
         this.meComplement = meComplement;
         if (courseDetail != null){
           courseDetail.setMeComplement(meComplement);
         }
    }

    /**
     * Views bound by ButterKnife in onCreateView and released by unbinder.unbind() in
     * onDestroyView. Network callbacks can arrive after that, which is why several of them
     * null-check these views first.
     */
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_deadline_icon)
    TextView tvDeadlineIcon;
    @BindView(R.id.tv_complete_time_icon)
    TextView tvCompleteTimeIcon;
    @BindView(R.id.tv_project_icon)
    TextView tvProjectIcon;
    @BindView(R.id.tv_project_time_icon)
    TextView tvProjectTimeIcon;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.tv_article_status)
    TextView tvArticleStatus;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.gv_project_time)
    GridView gvProjectTime;
    @BindView(R.id.hv_scroll_view)
    HorizontalScrollView hvScrollView;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_type)
    TextView tvArticleType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_article_choose)
    TextView tvArticleChoose;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_score_status)
    TextView tvScoreStatus;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.ll_project_detail)
    LinearLayout llProjectDetail;
    @BindView(R.id.ll_project_test)
    LinearLayout llProjectTest;
    @BindView(R.id.rl_project_detail)
    RelativeLayout rlProjectDetail;
    @BindView(R.id.tv_article_origin)
    TextView tvArticleOrigin;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.rl_course_summary)
    RelativeLayout rlCourseSummary;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.scrollView_project_detail)
    ScrollView scrollViewProjectDetail;
    @BindView(R.id.lv_exam_record)
    MyListView lvExamRecord;
    @BindView(R.id.ll_answer_count)
    LinearLayout llAnswerCount;
    @BindView(R.id.ll_complete_count)
    LinearLayout llCompleteCount;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_answer_complete_count)
    TextView tvAnswerCompleteCount;
    @BindView(R.id.ll_test_record)
    LinearLayout llTestRecord;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_right)
    TextView tvTotalRight;
    @BindView(R.id.scrollView_project_test)
    ScrollView scrollViewProjectTest;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_test_msg)
    LinearLayout rlTestMsg;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.tv_start_icon)
    TextView tvStartIcon;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_answer_icon)
    TextView tvAnswerIcon;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;

   /**
    * Passed to CommentAdapter together with llComment at construction time.
    */
   @BindView(R.id.et_comment)
    EditText etComment;
   /**
    * Index of the highlighted grid item. It starts at 0, so the first item is highlighted before
    * any click.
    */
   private int clickPosition = 0;
   private Integer learnCount;
   /**
    * Set to 1 in initView when the deadline comparison is negative, otherwise left at 0. It is
    * sent to the exam screen as "outTimeStatus".
    */
   private int outTimeStatus = 0;
   private Integer useLearnCount;
   private Integer subjectCount;
   /**
    * Paired with compulsoryStatus: a compulsory course uses 0/0 and an elective uses courseStatus
    * 2 and compulsoryStatus 1. Both are sent with saveExam when no exam record exists yet.
    */
   private int courseStatus = 0;
   private boolean meComplement;
   private Integer compulsoryStatus;
   private boolean meCompulsory;
   private Integer courseId;
   private Long activityId;
   private String name;
   private String itemName;
   private String createTime;
   private String summary;
   private String planFinishTime;
   private String courseSourceName;
   private View view;
   private CourseDetail courseDetail;
   private GridAdapter gridAdapter;
   private RecordAdapter recordAdapter;
   private CommentAdapter commentAdapter;
   private VideoVosEntityDao videoVosDao;
   private SharedPreferences sp;
   private DialogCenter dialogCenter;

    /**
     * Packs the mode, the serialized course and the activity id into the arguments that
     * onCreateView reads back. putLong takes a primitive, so activityId must not be null or
     * unboxing throws here.
     */
    public static FragmentCourseDetail newInstance(String type, CourseDetail courseDetail, Long activityId){
        FragmentCourseDetail fragment = new FragmentCourseDetail();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("courseDetail", courseDetail);
        bundle.putLong("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }


    //如果是与ViewPager一起使用，调用的是setUserVisibleHint
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only updates the flag and defers to setParam, which ignores the call until onCreateView
        // has set isInit.
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments are read before initView runs, because initView needs both type and
        // courseDetail immediately.
        view = inflater.inflate(R.layout.fragment_detail,container,false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getString("type");
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        activityId = getArguments().getLong("activityId");
        initView();
        // isInit is set after initView so that setParam, called right after, can start the first
        // load if the page is already visible.
        isInit = true;
        setParam();
        return view;
    }

    Unbinder unbinder;
    private Long userId;
    private String userName;

    /**
     * Fills every static part of the page from courseDetail, wires the adapters and listeners, and
     * creates all presenters. It ends by requesting the subject list so that subjectModel is
     * usually present before the start-test button is pressed.
     */
    private void initView() {
        // The current user's id, name and avatar come from shared preferences. userId falls back
        // to 0 when it was never stored, and the name and avatar are later used to fill in freshly
        // posted comments.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        // The icon glyphs in these TextViews come from the iconfont.ttf asset, so each icon view
        // needs this typeface before it shows the right symbol.
        Typeface iconfont = Typeface.createFromAsset(FragmentCourseDetail.this.getResources().getAssets(), "iconfont.ttf");
        tvProjectIcon.setTypeface(iconfont);
        tvProjectTimeIcon.setTypeface(iconfont);
        tvStartIcon.setTypeface(iconfont);
        tvDeadlineIcon.setTypeface(iconfont);
        tvCompleteTimeIcon.setTypeface(iconfont);
        tvAnswerIcon.setTypeface(iconfont);
        tvCommentIcon.setTypeface(iconfont);
        tvNoContentIcon.setTypeface(iconfont);
        tvCollectIcon.setTypeface(iconfont);
        tvDiscussIcon.setTypeface(iconfont);
        tvLikeIcon.setTypeface(iconfont);
        videoVosDao = GreenDaoManager.getDaoSession().getVideoVosEntityDao();

        // The footer refresh listener is this fragment, so pulling up at the bottom calls
        // onFooterRefresh to fetch the next comment page.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(FragmentCourseDetail.this);
        // Only one of the two scroll containers is visible at a time. setDates repeats this switch
        // on every load.
        if ("left".equals(type)){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
        } else {
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
        }

         learnCount = courseDetail.getLearnCount();
         subjectCount = courseDetail.getSubjectCount();
         useLearnCount = courseDetail.getUseLearnCount();
         useSubjectCount = courseDetail.getUseSubjectCount();
         // The id is converted through its string form, for example 42 becomes "42" and then 42,
         // so it must be a whole number that fits in an int.
         courseId = Integer.parseInt(""+courseDetail.getId());
         name = courseDetail.getName();
        if (name != null){
            tvArticleTitle.setText(name);
        }
        meCompulsory = courseDetail.isMeCompulsory();
        // A compulsory course gets exam wording and shows the choice label and deadline row. An
        // elective gets practice wording, hides both, and shows progress instead.
        if (meCompulsory){
            tvExamType.setText("必修课考试");
            tvStartTest.setText("开始考试");
            courseStatus = 0;
            compulsoryStatus = 0;
            tvArticleChoose.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        } else {
            if (useLearnCount != null){
                tvCompleteCount.setText(""+useLearnCount);
            }
            if (learnCount != null){
                // Progress reads as used count over total: useLearnCount 2 and learnCount 5 give
                // "2" and "/5". A total of zero or null hides the "/total" part.
                if (learnCount > 0) {
                    tvLearnCount.setText("/"+learnCount);
                } else {
                    tvLearnCount.setVisibility(View.GONE);
                }
            }else {
                tvLearnCount.setVisibility(View.GONE);
            }

            tvExamType.setText("选修课后练习");
            tvStartTest.setText("开始答题");
            compulsoryStatus = 1;
            courseStatus = 2;
            tvArticleChoose.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
        }
        itemName = courseDetail.getItemName();
        if (itemName != null){
            tvArticleType.setText(itemName);
        }
        createTime = courseDetail.getCreateTime();
        if (createTime != null){
            tvCreateTime.setText(createTime);
        }
        readCount = courseDetail.getReadCount();
        if (readCount != null){
            tvReadTotal.setText("学习  " + readCount);
        }
        praiseNumber = courseDetail.getPraiseNumber();
        praised = courseDetail.isPraised();
        collected = courseDetail.isCollected();
        // Counts below 10000 are shown as is. Larger ones are shown as Util.deciMal(count, 10000)
        // followed by "w+". The liked highlight is applied only inside this non-null branch, so a
        // null count also leaves the icon unhighlighted.
        if (praiseNumber !=  null){
            if (praiseNumber < 10000){
                tvLikeTotal.setText(""+praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
            if (praised){
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }
        }
        if (collected){
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
        }
        // The deadline row colour depends on how the plan date relates to Util.getCurrentTime().
        // An equal string gives color_f5a623. Otherwise Util.getCompareToDate decides: negative
        // sets outTimeStatus 1 and color_f46c6c, positive gives color_409eff, and zero keeps the
        // default colour. A null or empty date hides the row.
        planFinishTime = courseDetail.getPlanFinishTime();
        if (planFinishTime != null){
            if (!"".equals(planFinishTime)) {
                tvDeadlineTime.setText(planFinishTime);
                // Always true here, because the enclosing branch already excluded the empty
                // string.
                if (!"".equals(planFinishTime)) {
                    if (planFinishTime.equals(Util.getCurrentTime())) {
                        outTimeStatus = 0;
                        tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                        tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                    } else {
                        Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                        if (compareToDate < 0) {
                            outTimeStatus = 1;
                            tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                            tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                        } else if (compareToDate > 0) {
                            outTimeStatus = 0;
                            tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                            tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                        }
                    }
                }
            } else {
                rlTime.setVisibility(View.GONE);
            }
        }else {
            rlTime.setVisibility(View.GONE);
        }
         meComplement = courseDetail.isMeComplement();
         // Runs after the deadline colouring, so a completed course always ends with grey deadline
         // text whatever the date comparison chose.
         if (meComplement){
             tvArticleStatus.setVisibility(View.VISIBLE);
             tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
             tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
         } else {
             tvArticleStatus.setVisibility(View.GONE);
         }
         summary = courseDetail.getSummary();
        // An empty summary shows the grey "暂无概要" placeholder. A non-empty one also makes the
        // summary container visible. A null summary gets the placeholder but leaves the
        // container's visibility as the layout set it.
        if (summary != null){
            tvArticleContent.setText(summary);
            if ("".equals(summary)) {
                tvArticleContent.setText("暂无概要");
                tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            } else {
                rlCourseSummary.setVisibility(View.VISIBLE);
                tvArticleContent.setVisibility(View.VISIBLE);
            }
        }else {
            tvArticleContent.setText("暂无概要");
            tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }
         courseSourceName = courseDetail.getCourseSource();
        // The source line is shown only for a non-empty name, prefixed with "课程来源：".
        if (courseSourceName != null) {
            tvArticleOrigin.setText("课程来源：" + courseSourceName);
            if ("".equals(courseSourceName)) {
                tvArticleOrigin.setVisibility(View.GONE);
            }else {
                tvArticleOrigin.setVisibility(View.VISIBLE);
            }
        } else {
            tvArticleOrigin.setVisibility(View.GONE);
        }
        // If any item has a non-empty title, the strip uses tall cards: 95dp high and 160dp wide.
        // Otherwise it uses compact 45dp × 90dp cards. GridAdapter reads isTitle to choose between
        // the titled and number-only layouts.
        for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
            if (courseDetail.getVideoVos().get(i).getVideoTitle() != null && !"".equals(courseDetail.getVideoVos().get(i).getVideoTitle())) {
                isTitle = true;
            }
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) hvScrollView.getLayoutParams();
        if (isTitle) {
            param.height = Util.dip2px(mContext, 95);
            itemWidth = Util.dip2px(mContext, 160);
            hvScrollView.setLayoutParams(param);
        } else {
            param.height = Util.dip2px(mContext, 45);
            itemWidth = Util.dip2px(mContext, 90);
            hvScrollView.setLayoutParams(param);
        }

        // For a completed elective, each item found in the local database with a ReRead=true row
        // for this course, video and user is flagged as re-read. vosList is reassigned on every
        // pass, so afterwards it holds only the rows found for the last item, and GridAdapter
        // compares its size with the item count.
        if (meComplement && !meCompulsory) {
            for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
                vosList = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId))
                        .where(VideoVosEntityDao.Properties.VideoId.eq(courseDetail.getVideoVos().get(i).getVideoId()))
                        .where(VideoVosEntityDao.Properties.UserId.eq(userId))
                        .where(VideoVosEntityDao.Properties.ReRead.eq(true)).list();
                if (vosList.size() > 0) {
                    courseDetail.getVideoVos().get(i).setReRead(true);
                }
            }
        }
        vdeoVosList.clear();
        vdeoVosList.addAll(courseDetail.getVideoVos());
        // The grid is sized to hold every item in one row inside the horizontal scroll view: one
        // fixed-width column per item plus 20dp. For example, 3 titled items take 3 × 160dp + 20dp
        // = 500dp, converted to pixels.
        int gridWith = itemWidth * vdeoVosList.size() + Util.dip2px(mContext, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWith, LinearLayout.LayoutParams.MATCH_PARENT);
        gvProjectTime.setLayoutParams(params);
        gvProjectTime.setColumnWidth(itemWidth);
        gvProjectTime.setStretchMode(GridView.NO_STRETCH);
        gvProjectTime.setNumColumns(vdeoVosList.size());
        gridAdapter = new GridAdapter(mContext,vdeoVosList);
        gvProjectTime.setAdapter(gridAdapter);
        // Taps are debounced with Util.isNotFastClick. A PDF item always reselects and notifies
        // the host, even when it is already selected. Other or unknown file types notify only when
        // the selection actually changes. The host gets the new index through
        // ChooseVideoEvent.setVideoUrl.
        gvProjectTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()){
                    fileType = courseDetail.getVideoVos().get(position).getFileType();
                    if (fileType != null){
                        if ("pdf".equals(fileType)){
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent) mContext).setVideoUrl(position);
                        }else {
                            if (clickPosition != position) {
                                clickPosition = position;
                                gridAdapter.notifyDataSetChanged();
                                ((ChooseVideoEvent) mContext).setVideoUrl(position);
                            }
                        }
                    } else {
                        if (clickPosition != position) {
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent) mContext).setVideoUrl(position);
                        }
                    }
                }
            }
        });

        // Returning true for ACTION_MOVE keeps the GridView from acting on drag moves itself. Down
        // and up events still reach it, so item clicks work.
        gvProjectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return MotionEvent.ACTION_MOVE == event.getAction();
            }
        });

        // Saves the strip's horizontal offset during drags so that setCurrentPosition can restore
        // it after a redraw.
        hvScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        scollX = view.getScrollX();
                        break;
                }

                // 只记录滚动位置，不消费事件
                return false;
            }
        });
        // The record list shares recordList with onRecordExamSuccess, which refills it in place. A
        // tapped record opens SubjectTestActivity with that record's id.
        recordAdapter = new RecordAdapter(mContext, recordList);
        lvExamRecord.setAdapter(recordAdapter);
        lvExamRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SubjectTestActivity.class);
                intent.putExtra("id",recordList.get(position).getId());
                startActivity(intent);
            }
        });

        // A tap on comment text opens the input box for a new top-level comment (replyId null).
        // The commentator and receiver taps do nothing.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(getActivity(), new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onCommentatorClick(View v, User user) {

            }

            @Override
            public void onReceiverClick(View v, User user) {

            }

            @Override
            public void onContentClick(View view, User user, User reciverUser) {
                inputComment(view, user, null);
            }
        }));
        lvComment.setAdapter(commentAdapter);

        // While the keyboard is up, the like/collect icons give way to the publish button. When it
        // closes, the icons return only if the input is empty after trimming, so a drafted comment
        // keeps the publish button on screen.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentText = etDiscuss.getText().toString().trim();
                if ("".equals(commentText)){
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
                } else {
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_409eff));
                }
            }
        });

        // The publish button is grey while the trimmed text is empty and blue otherwise. It stays
        // clickable either way, and onClick rejects empty text with a toast.
        etDiscuss.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0){
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        // Every presenter gets this fragment as its view, so its results come back through the
        // matching on*Success or on*Error method below.
        subjectPresenter = new SubjectPresenter(this, mContext);
        getRecordPresenter = new GetRecordPresenter(this, mContext);
        saveExamPresenter = new SaveExamPresenter(this, mContext);
        recordExamPresenter = new RecordExamPresenter(this, mContext);
        saveCommentPresenter = new SaveActivityCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchActivityCommentPresenter(this, mContext);
        deleteCommentPresenter = new DeleteActivityCommentPresenter(this, mContext);
        savePraisePresenter = new SaveActivityPraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelActivityPraisePresenter(this, mContext);
        collectPresenter = new CollectActivityPresenter(this, mContext);
        deleteCollectPresenter = new DeleteActivityCollectPresenter(this, mContext);
        saveScorePresenter = new SaveScorePresenter(this, mContext);

        subjectPresenter.getSubjectList(courseDetail.getId(), false);
    }

    /**
     * 懒加载，延迟加载
     */
    private void setParam() {
        // Each qualifying load restarts paging at page 1, so onSearchCommentSuccess clears the
        // comment list instead of appending to it.
        if (isInit) {
            if (isLoadOver) {
                return;
            }
            if (isVisible) {
                pageNum = 1;
                setDates();
                isLoadOver = false;
            }
        }
    }

    /**
     * Reloads the visible mode. The detail mode re-reads completion from courseDetail, which
     * setMeComplement and a passing exam can change, then fetches one page of comments. The exam
     * mode fetches the exam record, which then triggers the record list and subject list requests
     * in turn.
     */
    private void setDates() {
        if ("left".equals(type)){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.VISIBLE);
            meComplement = courseDetail.isMeComplement();
            if (meComplement){
                tvArticleStatus.setVisibility(View.VISIBLE);
            } else {
                tvArticleStatus.setVisibility(View.GONE);
            }
            // The same category value (6, or "6" when saving) is passed by every comment request
            // in this class.
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, courseId, activityId, 6, false);
            scrollViewProjectDetail.smoothScrollTo(0, 20);
        } else {
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.GONE);
             getRecordPresenter.getExamRecord(userId, courseDetail.getId(), false);
        }
    }

    /**
     * Handles the bottom bar and the start-test button. Each action except jumping to comments is
     * debounced with Util.isNotFastClick.
     */
    @OnClick({R.id.ll_discuss, R.id.ll_like, R.id.ll_collect, R.id.tv_publish, R.id.tv_start_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_discuss:
                // Jumps the detail scroll view to the top of the comment list.
                scrollViewProjectDetail.scrollTo(0, lvComment.getTop());
                break;
            case R.id.ll_like:
                if (Util.isNotFastClick()) {
                    // Both like and favourite go through the collect presenters, told apart only
                    // by mType 1 or 2. mType is set before the request because onCollectSuccess
                    // and onDeleteCollectSuccess branch on it to decide which state to flip.
                    mType = 1;
                    if (!praised) {
                        collectPresenter.saveCollect(activityId, userId, mType, courseId, 2);
                    } else {
                        deleteCollectPresenter.deleteCollect(activityId, userId, mType, courseId, 2);
                    }
                }
                break;
            case R.id.ll_collect:
                if (Util.isNotFastClick()) {
                    mType = 2;
                    if (!collected) {
                        collectPresenter.saveCollect(activityId, userId, mType, courseId, 2);
                    } else {
                        deleteCollectPresenter.deleteCollect(activityId, userId, mType, courseId, 2);
                    }
                }
                break;
            case R.id.tv_publish:
                if (Util.isNotFastClick()) {
                    // Posts a top-level comment (replyId null). onSaveCommentSuccess then clears
                    // the input and inserts the new comment.
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        llProjectDetail.getRootView().setBackgroundColor(Color.WHITE);
                        saveCommentPresenter.saveComment(courseId, userId, commentText, null, activityId, "6");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
            case R.id.tv_start_test:
                if (Util.isNotFastClick()) {
                    // The test starts only when the host's meFinish flag is set, subjectModel has
                    // loaded and it contains at least one subject. The host stops playback through
                    // StopVideoEvent before the exam screen opens. Request code 3 is matched in
                    // onActivityResult.
                    if (((CourseDetailActivity)getActivity()).meFinish){
                        if (subjectModel != null) {
                            if (subjectModel.getCourseSubjectList().size() > 0){
                                ((StopVideoEvent) mContext).setStopVideo();
                                Intent intent = new Intent(mContext, SubjectActivityExamActivity.class);
                                intent.putExtra("courseId", courseDetail.getId());
                                intent.putExtra("activityId", activityId);
                                intent.putExtra("examId", examId);
                                intent.putExtra("meCompulsory", meCompulsory);
                                intent.putExtra("useSubjectCount", useSubjectCount);
                                intent.putExtra("outTimeStatus", outTimeStatus);
                                intent.putExtra("subjectModel", subjectModel);
                                startActivityForResult(intent, 3);
                            } else {
                                Util.showToast(mContext, "该课程暂无考题！");
                            }
                        } else {
                            Util.showToast(mContext, "该课程暂无考题！");
                        }
                    } else {
                        Util.showToast(mContext,"请先完成课程学习!");
                    }
                }
                break;
        }
    }


    /**
     * Opens the shared comment input via CommentFun and posts whatever is committed. replyId is
     * null for a top-level comment or the parent comment's id for a reply, and is final because
     * the listener captures it.
     */
    public void inputComment(View view, User reciverUser, final Long replyId) {
        CommentFun.inputComment(getActivity(), lvComment, view, reciverUser, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String comment) {
                saveCommentPresenter.saveComment(courseId, userId, comment, replyId, activityId, "6");
            }
        });
    }

    /**
     * Created with the constructing thread's looper and used only to post the delayed scroll
     * restore.
     */
    private Handler handler = new Handler();
    private int scollX = 0;
    /**
     * Width of one strip card in pixels: 160dp or 90dp depending on isTitle.
     */
    private int itemWidth;
    /**
     * Set to true in initView when any item has a title, and read by every GridAdapter row.
     */
    private boolean isTitle = false;
    private List<VideoVos> vdeoVosList = new ArrayList<>();
    private List<VideoVosEntity> vosList = new ArrayList<>();
    private String fileType;
    /**
     * Comment paging state. pageNum is the last page requested, pageSize is fixed at 10, and pages
     * is the server's page count from the latest result.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Backs CommentAdapter directly. All comment callbacks edit this list in place and then notify
     * or rebuild the adapter.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    /**
     * Scratch lists used only in onSaveCommentSuccess to rebuild commentList with pinned comments
     * first.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    private List<CommentModel> commentAllList = new ArrayList<>();
    private List<ExamRecord> recordList = new ArrayList<>();
    private String compulsoryDepartment;
    private String avatar;
    /**
     * Server comment total shown in tvDiscussTotal. It is adjusted locally by ±1 when top-level
     * comments are posted or deleted.
     */
    private int total = 0;
    /**
     * Index of the reply chosen by a long press inside a comment row. It is read only when
     * isDelete is false.
     */
    private int replayPosition = 0;
    private Integer useSubjectCount = 0;
    /**
     * Tells onDeleteCommentSuccess whether the deleted item was a top-level comment (true) or a
     * reply (false).
     */
    private boolean isDelete = true;
    private String commentText;
    private Integer currentPosition;
    /**
     * Taken from the newest exam message or from saveExam's result, and sent to the exam screen.
     */
    private Long examId;
    private Integer readCount;
    private Integer praiseNumber;
    private Integer mType = 1;
    private boolean praised = false;
    private boolean collected = false;
    private CollectActivityPresenter collectPresenter;
    private DeleteActivityCollectPresenter deleteCollectPresenter;
    private SubjectPresenter subjectPresenter;
    private GetRecordPresenter getRecordPresenter;
    private SaveExamPresenter saveExamPresenter;
    private RecordExamPresenter recordExamPresenter;
    private SaveActivityCommentPresenter saveCommentPresenter;
    private SearchActivityCommentPresenter searchCommentPresenter;
    private DeleteActivityCommentPresenter deleteCommentPresenter;
    private SaveScorePresenter saveScorePresenter;
    private SubjectModel subjectModel;
    private SaveActivityPraisePresenter savePraisePresenter;
    private CancelActivityPraisePresenter cancelPraisePresenter;

    /**
     * Draws one card per course item in the horizontal strip. It reads the fragment's
     * clickPosition, isTitle, meComplement, meCompulsory, useLearnCount and vosList directly, so
     * any change to those takes effect on the next notifyDataSetChanged.
     */
    public class GridAdapter extends BaseAdapter {
        private Context mContext;
        private List<VideoVos> datas;

        public GridAdapter(Context mContext, List<VideoVos> datas) {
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
            if (convertView == null) {
                // Inflated without a parent, so the GridView's column width decides the card
                // width.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_project_time, null);
                holder = new FragmentCourseDetail.GridAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (isTitle) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.rlVideoEmpty.setVisibility(View.GONE);
            } else {
                holder.rlVideo.setVisibility(View.GONE);
                holder.rlVideoEmpty.setVisibility(View.VISIBLE);
            }
            Typeface iconfont = Typeface.createFromAsset(FragmentCourseDetail.this.getResources().getAssets(), "iconfont.ttf");
            holder.tvSubjectIcon.setTypeface(iconfont);
            holder.tvVideoIcon.setTypeface(iconfont);

            // The rlLeft piece is drawn only in front of the first card.
            if (position == 0) {
                holder.rlLeft.setVisibility(View.VISIBLE);
            } else {
                holder.rlLeft.setVisibility(View.GONE);
            }
            // Numbers are 1-based and padded to two digits below ten: position 0 shows "01",
            // position 8 shows "09", position 9 shows "10".
            if (position < 9) {
                holder.tvSubjectTime.setText("0" + (position + 1));
                holder.tvSubjectNum.setText("0" + (position + 1));
            } else {
                holder.tvSubjectTime.setText("" + (position + 1));
                holder.tvSubjectNum.setText("" + (position + 1));
            }

            // The selected card gets the green background and white text and icons. All other
            // cards get the grey shape with blue text.
            if (position == clickPosition) {
                holder.rlVideo.setBackgroundResource(R.drawable.shape_btn_green);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvSubjectTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.rlVideoEmpty.setBackgroundResource(R.drawable.shape_btn_green);
                holder.tvSubjectNum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvSubjectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvVideoIcon.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            } else {
                holder.rlVideo.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                holder.tvSubjectTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                holder.rlVideoEmpty.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvSubjectNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                holder.tvSubjectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_7fa2bb));
                holder.tvVideoIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_7fa2bb));
            }

            // On a completed course every card gets the completed marker: viewComplete for titled
            // cards, viewRed for compact ones. Otherwise only cards already read get it.
            if (meComplement) {
                if (isTitle) {
                    holder.viewComplete.setVisibility(View.VISIBLE);
                } else {
                    holder.viewRed.setVisibility(View.VISIBLE);
                }
                if (datas.get(position).isReRead() && !meCompulsory && meComplement) {
                    // Because && binds tighter than ||, this is three alternatives. With several
                    // items and at least one use, the marker shows while vosList is smaller than
                    // the item count. With several items, vosList as large as the item count needs
                    // more than one use. A single item needs at least one use. Example: 3 items,
                    // useLearnCount 1 and vosList size 3 hides the marker.
                    if (datas.size() > 1 && useLearnCount >= 1 && vosList.size() < datas.size() || datas.size() > 1 && useLearnCount > 1 && vosList.size() == datas.size() || datas.size() == 1 && useLearnCount >= 1) {
                        if (isTitle) {
                            holder.viewReComplete.setVisibility(View.VISIBLE);
                        } else {
                            holder.viewReRed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.viewReComplete.setVisibility(View.GONE);
                        holder.viewReRed.setVisibility(View.GONE);
                    }
                } else {
                    holder.viewReComplete.setVisibility(View.GONE);
                    holder.viewReRed.setVisibility(View.GONE);
                }

            } else {
                if (datas.get(position).isRead()) {
                    if (isTitle) {
                        holder.viewComplete.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewRed.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.viewComplete.setVisibility(View.GONE);
                    holder.viewRed.setVisibility(View.GONE);
                }

            }

            String videoTitle = datas.get(position).getVideoTitle();
            if (videoTitle != null) {
                holder.tvSubjectTitle.setText(videoTitle);
            }
            // "media" and "pdf" pick their icon glyph, and other types leave the icon text as it
            // was. This assignment also overwrites the fragment's fileType field used by the grid
            // click handler.
            fileType = datas.get(position).getFileType();
            if (fileType != null) {
                if ("media".equals(fileType)){
                    holder.tvSubjectIcon.setText(R.string.fonts_video);
                    holder.tvVideoIcon.setText(R.string.fonts_video);
                } else if ("pdf".equals(fileType)){
                    holder.tvSubjectIcon.setText(R.string.fonts_pdf);
                    holder.tvVideoIcon.setText(R.string.fonts_pdf);
                }
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;
            @BindView(R.id.tv_subject_title)
            TextView tvSubjectTitle;
            @BindView(R.id.ll_video_title)
            LinearLayout llVideoTitle;
            @BindView(R.id.tv_subject_icon)
            TextView tvSubjectIcon;
            @BindView(R.id.view_complete)
            View viewComplete;
            @BindView(R.id.view_re_complete)
            View viewReComplete;
            @BindView(R.id.rl_video)
            RelativeLayout rlVideo;
            @BindView(R.id.view_re_red)
            View viewReRed;
            @BindView(R.id.view_red)
            View viewRed;
            @BindView(R.id.rl_video_empty)
            RelativeLayout rlVideoEmpty;
            @BindView(R.id.tv_subject_num)
            TextView tvSubjectNum;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.rl_left)
            RelativeLayout rlLeft;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Lists past exam attempts, showing only each attempt's hand-in time, or empty text when it is
     * missing.
     */
    public class RecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<ExamRecord> datas;

        public RecordAdapter(Context mContext, List<ExamRecord> datas) {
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
            RecordAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_exam, null);
                holder = new RecordAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecordAdapter.ViewHolder) convertView.getTag();
            }
            String hand_time = datas.get(position).getHandTime();
            if (hand_time != null) {
                holder.tvHandTime.setText(hand_time);
            } else {
                holder.tvHandTime.setText("");
            }

            return convertView;

        }

        class ViewHolder {
            @BindView(R.id.tv_hand_time)
            TextView tvHandTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Draws top-level comments with their author, pinned badge, like state, nested replies and
     * delete/reply actions. Its click handlers record the row in the fragment's currentPosition so
     * that the presenter callbacks know which entry to update.
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        private List<CommentModel> datas;
        private ReplyAdapter replyAdapter;
        private LinearLayout llComment;
        private EditText etComment;
        private CustomTagHandler mTagHandler;


        public CommentAdapter(Context mContext, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler mTagHandler) {
            this.mContext = mContext;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = mTagHandler;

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            FragmentCourseDetail.CommentAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new FragmentCourseDetail.CommentAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FragmentCourseDetail.CommentAdapter.ViewHolder) convertView.getTag();
            }
            final CommentModel comment = datas.get(position);

            Typeface iconfont = Typeface.createFromAsset(FragmentCourseDetail.this.getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(iconfont);
            holder.tvReply.setTypeface(iconfont);

            // Avatars load from Constants.IMG_URL plus the stored avatar path, centre-cropped,
            // with icon_user shown when loading fails.
            RequestOptions options = new RequestOptions()
                     .frame(2000000)
                    .centerCrop()
                    .error(R.mipmap.icon_user);
            Glide.with(mContext).setDefaultRequestOptions(options).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(holder.ivUser);
            final Long commentId = comment.getId();
            String username = comment.getUsername();

            if (username != null) {
                holder.tvUserName.setText(username);
            }else {
                holder.tvUserName.setText("");
            }
            // A status of -1 greys the name and any other value shows it blue. A null status
            // leaves the colour of the recycled row.
            Integer userStatus = datas.get(position).getUserStatus();
            if (userStatus != null){
                if (userStatus == -1){
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                }else {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }
            // Only topOne == 1 shows the pinned badge. onSaveCommentSuccess uses the same value to
            // keep pinned comments at the top.
            Integer topOne = datas.get(position).getTopOne();
            if (topOne != null){
                if (topOne == 1){
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }
            String commentText = comment.getCommentText();
            if (commentText != null) {
                holder.tvComment.setText(commentText);
            }

            Integer praiseNumber = comment.getPraiseNumber();
            if (praiseNumber !=  null){
                if (praiseNumber < 10000){
                    holder.tvLikeTotal.setText(""+praiseNumber);
                } else {
                    holder.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }
            // Captured at bind time. After a like or unlike succeeds the callback changes the
            // model and notifies the adapter, so the row is rebound with the new value before the
            // next tap.
            final boolean mePraise = comment.isMePraise();
            if (mePraise) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }

            String createTime = comment.getCommentTime();
            if (createTime != null) {
                holder.tvCreateTime.setText(createTime);
            }
            // Each row with a reply list gets its own ReplyAdapter. The replyAdapter field just
            // holds the one made for the most recently bound row.
            if (datas.get(position).getCommentVos() != null){
                if (datas.get(position).getCommentVos().size() > 0) {
                    holder.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    holder.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext,datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyAdapter);
            }else {
                holder.lvCommentList.setVisibility(View.GONE);
            }
            // The bottom block appears only under the last row, and only when there are two or
            // more comments. With a single comment its visibility is left unchanged.
            if (datas.size() > 1){
                if (position == datas.size() - 1){
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }
            // The delete action appears only on the current user's own comments, compared by
            // unboxed long value.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvCommentDelete.setVisibility(View.GONE);
            }

            // Sets currentPosition and isDelete before the confirm dialog, because
            // onDeleteCommentSuccess removes commentList[currentPosition] as a top-level comment.
            // The course id reaches the presenter as a long through its string form, for example
            // 42 becomes 42L.
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()){
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(CommentAdapter.this.mContext).builder()
                                .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(CommentAdapter.this.mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消" , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogCenter.dismiss();
                                        deleteCommentPresenter.deleteComment(activityId, Long.parseLong("" + String.valueOf(courseId)), userId, commentId);
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });

            // Records the row before opening the input, so onSaveCommentSuccess appends the
            // returned reply to this comment's reply list.
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPosition = position;
                    inputComment(view, null, datas.get(position).getId());
                }
            });

            // Chooses cancel or save from the row's like state captured at bind time. On success
            // the praise callbacks change commentList[currentPosition].
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()){
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(activityId, userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(activityId, userId, commentId);
                        }
                    }
                }
            });

            // A long press on a reply offers deletion only when the reply belongs to the current
            // user. It stores the row and reply indexes and clears isDelete so that the success
            // callback removes only that reply. It returns true, so the long press is consumed
            // even when no dialog opens.
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int positions, long id) {
                    if (Util.isNotFastClick()){
                        currentPosition = position;
                        replayPosition = positions;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(positions).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(CommentAdapter.this.mContext).builder()
                                    .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(CommentAdapter.this.mContext, R.color.color_000000))
                                    .setCancelable(false)
                                    .setNegativeButton("取消" , new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(activityId, Long.parseLong("" + String.valueOf(courseId)), userId, datas.get(position).getCommentVos().get(positions).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    return true;
                }
            });
            return convertView;

        }

        class ViewHolder {
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_top_one)
            TextView tvTopOne;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.tv_comment_delete)
            TextView tvCommentDelete;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.ll_like)
            LinearLayout llLike;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onCollectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Success for the like/favourite request started in onClick. mType 1 marks the course liked
     * and adds one to the shown count, formatted like initView (below 10000 as is, else deciMal
     * plus "w+"). Any other mType marks it as a favourite. The favourite total text is not
     * changed.
     */
    @Override
    public void onCollectSuccess() {
        if (mType == 1){
            praised = true;
            Util.showToast(mContext, "课程点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            praiseNumber++;
            if (praiseNumber < 10000){
                tvLikeTotal.setText(""+praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        } else {
            collected = true;
            Util.showToast(mContext, "课程收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
        }
    }

    @Override
    public void onDeleteCollectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Mirror of onCollectSuccess for removal: mType 1 clears the like and subtracts one from the
     * count, and otherwise the favourite icon reverts to its outline glyph.
     */
    @Override
    public void onDeleteCollectSuccess() {
        if (mType == 1){
            praised = false;
            Util.showToast(mContext, "课程取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            praiseNumber--;
            if (praiseNumber < 10000){
                tvLikeTotal.setText(""+praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        } else {
            collected = false;
            Util.showToast(mContext, "课程取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }
    }

    /**
     * Builds a new CommentAdapter over the same commentList and reattaches it, instead of only
     * notifying. The null check covers results that arrive after onDestroyView has unbound
     * lvComment.
     */
    private void updateComment() {
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onCommentatorClick(View v, User user) {

            }

            @Override
            public void onReceiverClick(View v, User user) {

            }

            @Override
            public void onContentClick(View view, User user, User reciverUser) {
                inputComment(view, user, null);
            }
        }) );
        if (lvComment != null){
            lvComment.setAdapter(commentAdapter);
        }
    }

    @Override
    public void onDeleteCommentError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Removes what the confirm dialog targeted. A top-level deletion removes
     * commentList[currentPosition] and decrements the shown total. A reply deletion removes reply
     * replayPosition from that comment and leaves the total as it is. The empty view returns when
     * no comments remain.
     */
    @Override
    public void onDeleteCommentSuccess() {
        if (isDelete){
            CommentModel currentComment = commentList.get(currentPosition);
            commentList.remove(currentComment);
            total--;
            if (total < 10000){
                tvDiscussTotal.setText(""+total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        if (commentList.size() == 0){
            rlNoContent.setVisibility(View.VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onSaveCommentError(String msg) {
         Util.showToast(mContext, msg);
    }

    /**
     * Resets the input bar and hides the empty view.
     */
    @Override
    public void onSaveCommentSuccess(CommentModel comment) {
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // A reply id of 0 marks a top-level comment. It is filled in with the local name and
        // avatar and zero likes, then placed after the pinned comments and before the rest.
        // Example: [P(pinned), A, B] becomes [P, new, A, B]. The view then scrolls to the list and
        // the total rises by one.
        if (comment.getReplyId() == 0){
            comment.setUsername(userName);
            comment.setAvatar(avatar);
            comment.setPraiseNumber(0);
            comment.setMePraise(false);
            commentTopList.clear();
            commentModelList.clear();
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).getTopOne() != null){
                    if (commentList.get(i).getTopOne() == 1) {
                        commentTopList.add(commentList.get(i));
                    } else {
                        commentModelList.add(commentList.get(i));
                    }
                }else {
                    commentModelList.add(commentList.get(i));
                }
            }
            commentTopList.add(comment);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            commentAdapter.notifyDataSetChanged();
            scrollViewProjectDetail.scrollTo(0, lvComment.getTop());
            total++;
            if (total < 10000){
                tvDiscussTotal.setText(""+total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            // For a reply, the saved fields are copied into a CommentVos and appended to the
            // replies of commentList[currentPosition], creating the list if the comment had none.
            CommentVos commentVos = new CommentVos();
            commentVos.setId(comment.getId());
            commentVos.setUsername(userName);
            commentVos.setArticleId(comment.getArticleId());
            commentVos.setUserId(comment.getUserId());
            commentVos.setCommentText(comment.getCommentText());
            commentVos.setCommentTime(comment.getCommentTime());
            commentVos.setReplyId(comment.getReplyId());
            if (commentList.get(currentPosition).getCommentVos() == null) {
                List<CommentVos> list = new ArrayList<>();
                list.add(commentVos);
                commentList.get(currentPosition).setCommentVos(list);
            } else {
                commentList.get(currentPosition).getCommentVos().add(commentVos);
            }
            commentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * On a failed search the empty view is shown. On the first page, pages is forced to 1, so
     * pageNum >= pages and the footer gets the same setRefreshEnd(false) call used when the last
     * page is reached.
     */
    @Override
    public void onSearchCommentError(String msg) {
        if (rlContent != null){
            rlContent.setVisibility(View.VISIBLE);
            rlNoContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.GONE);
            if (pageNum == 1){
                pages = 1;
                if (pageNum >= pages) {
                    refreshView.setRefreshEnd(false);
                } else {
                    refreshView.setRefreshEnd(true);
                }
            }
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. The adapter is rebuilt through
     * updateComment, and the footer stays enabled only while pageNum < pages. For example, with 25
     * comments and pageSize 10 the server reports 3 pages, so loading stops after page 3.
     */
    @Override
    public void onSearchCommentSuccess(Comment comment) {
        if (rlContent != null){
            rlContent.setVisibility(View.VISIBLE);
            refreshView.onFooterRefreshComplete();
        }
        if (pageNum == 1) {
            commentList.clear();
        }
        // The chain of null checks skips the update when the view has been destroyed, and the
        // cleared list is then left empty.
        if (comment != null){
            if (view != null){
                if (refreshView != null){
                    if (rlNoContent != null){
                        pages = comment.getPages();
                        commentList.addAll(comment.getResultVos());
                        updateComment();
                        if (pageNum >= pages) {
                            refreshView.setRefreshEnd(false);
                        } else {
                            refreshView.setRefreshEnd(true);
                        }
                        if (commentList.size() > 0){
                            rlNoContent.setVisibility(View.GONE);
                            total = comment.getTotal();
                            if (total < 10000){
                                tvDiscussTotal.setText(""+total);
                            } else {
                                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                            }
                        }else {
                            tvDiscussTotal.setText("");
                        }
                    }
                }
            }
        }
        // The empty view shows only when page 1 produced no comments. Any later page hides it.
        if (commentList.size() == 0 && pageNum == 1){
            if (rlNoContent != null){
                rlNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlNoContent != null){
                rlNoContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSavePraiseError(String msg) {
         Util.showToast(mContext, msg);
    }

    /**
     * Applies a confirmed like to commentList[currentPosition] and adds one to its count. The
     * unlike callback below subtracts one in the same way.
     */
    @Override
    public void onSavePraiseSuccess() {
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onCancelPraiseSuccess() {
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Moves to the next page before checking it. Past the last page nothing is requested and the
     * footer just stops spinning, and pageNum stays advanced until setParam resets it to 1.
     * Example: pages 3 and pageNum 3 gives 4 > 3, so there is no request.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, courseId, activityId, 6, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onSubjectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * A null result keeps the previously loaded subjectModel. The start-test button relies on this
     * model.
     */
    @Override
    public void onSubjectSuccess(SubjectModel data) {
        if (data != null){
            subjectModel = data;
        }
    }

    /**
     * Even on failure the attempt list is still requested, so the record section stays in step.
     */
    @Override
    public void onGetRecordError(String msg) {
        Util.showToast(mContext, msg);
        recordExamPresenter.getRecordList(userId, courseDetail.getId());
    }

    /**
     * Always requests the attempt list first. With no exam messages, or once the view is gone, it
     * creates an exam through saveExam, which fills examId. Otherwise only the first message is
     * used to set the button, result panel and counters.
     */
    @Override
    public void onGetRecordSuccess(List<ExamMsg> msgs) {
        recordExamPresenter.getRecordList(userId, courseDetail.getId());
        if (msgs != null) {
            if (view != null) {
                if (scrollViewProjectTest != null){
                    scrollViewProjectTest.setVisibility(View.VISIBLE);
                }
                if (msgs.size() > 0) {
                    ExamMsg msg = msgs.get(0);
                    if (msg != null){
                        useSubjectCount = msg.getUseSubjectCount();
                        if (useSubjectCount == null){
                            useSubjectCount = 0;
                        }
                       examId = msg.getId();
                        Integer finishType = msg.getFinishType();
                        String examRecord = msg.getExamRecord();
                        Double score = msg.getScore();
                        if (examRecord == null){
                            examRecord = "";
                        }
                        // finishType 0 means not submitted: only the start button shows. Any other
                        // non-null value is judged by score with a pass mark of 80 (for example
                        // 80.0 passes and 79.5 fails), but only when examRecord is non-empty.
                        // Otherwise the plain start wording is shown. A null finishType always
                        // shows "开始考试", even for electives.
                        if (finishType != null) {
                            if (finishType == 0) {
                                tvStartTest.setVisibility(View.VISIBLE);
                                rlTestMsg.setVisibility(View.GONE);
                                if (meCompulsory){
                                    tvStartTest.setText("开始考试");
                                }else {
                                    tvStartTest.setText("开始答题");
                                }
                            } else {
                                if (score < 80){
                                    if (!"".equals(examRecord)){
                                        tvStartTest.setVisibility(View.VISIBLE);
                                        rlTestMsg.setVisibility(View.VISIBLE);
                                        if (meCompulsory){
                                            tvStartTest.setText("重新考试");
                                        }else {
                                            tvStartTest.setText("重新答题");
                                        }

                                        tvScoreStatus.setText("不合格");
                                        tvScoreStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    } else {
                                        if (tvStartTest != null && rlTestMsg != null) {
                                            tvStartTest.setVisibility(View.VISIBLE);
                                            rlTestMsg.setVisibility(View.GONE);
                                            if (meCompulsory){
                                                tvStartTest.setText("开始考试");
                                            }else {
                                                tvStartTest.setText("开始答题");
                                            }
                                        }
                                    }
                                }else if (score >= 80){
                                    // A pass tells the host through ChooseTestEvent and marks the
                                    // course complete locally and in courseDetail, so a later
                                    // setDates shows the completed label.
                                    if (!"".equals(examRecord)){
                                        ((ChooseTestEvent)mContext).setTestStatus();
                                        meComplement = true;
                                        courseDetail.setMeComplement(true);
                                        tvArticleStatus.setVisibility(View.VISIBLE);
                                        tvStartTest.setVisibility(View.VISIBLE);
                                        rlTestMsg.setVisibility(View.VISIBLE);
                                        tvScoreStatus.setText("合格");
                                        if (meCompulsory){
                                            tvStartTest.setText("重新考试");
                                        }else {
                                            tvStartTest.setText("重新答题");
                                        }

                                        tvScoreStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                                    } else {
                                        tvStartTest.setVisibility(View.VISIBLE);
                                        rlTestMsg.setVisibility(View.GONE);
                                        if (meCompulsory){
                                            tvStartTest.setText("开始考试");
                                        }else {
                                            tvStartTest.setText("开始答题");
                                        }
                                    }

                                }

                                // Fills the result panel with the first message's score,
                                // examRecord, used time and hand-in time, for any non-zero
                                // finishType.
                                if (tvScore != null){
                                    tvScore.setText(""+msg.getScore());
                                    tvTotalRight.setText(""+msg.getExamRecord());
                                    tvUseTime.setText(""+msg.getUseTime());
                                    tvUpdateTime.setText(""+msg.getHandTime());
                                }

                            }
                        } else {
                            tvStartTest.setVisibility(View.VISIBLE);
                            rlTestMsg.setVisibility(View.GONE);
                            tvStartTest.setText("开始考试");
                        }
                    }
                } else {
                     saveExamPresenter.saveExam(userId, courseDetail.getId(), compulsoryStatus, courseStatus, false);
                }
            } else {
                saveExamPresenter.saveExam(userId, courseDetail.getId(), compulsoryStatus, courseStatus, false);
            }
        } else {
            saveExamPresenter.saveExam(userId, courseDetail.getId(), compulsoryStatus, courseStatus, false);
        }
    }

    @Override
    public void onRecordExamError(String msg) {

    }

    /**
     * Replaces the attempt list. A compulsory course shows the cumulative attempt count (3 records
     * give "累计答题： 3 次"). An elective shows useSubjectCount from the latest exam message instead.
     * It finishes by reloading the subject list for the next start-test press.
     */
    @Override
    public void onRecordExamSuccess(List<ExamRecord> data) {
          recordList.clear();
           if (data!= null) {
               if (data.size() > 0){
                   if (llTestRecord != null) {
                       llTestRecord.setVisibility(View.VISIBLE);
                       if (meCompulsory){
                           tvAnswerTotal.setVisibility(View.VISIBLE);
                           tvAnswerTotal.setText("累计答题： " + data.size() + " 次");
                       }else {
                           tvAnswerTotal.setVisibility(View.GONE);
                           tvAnswerCompleteCount.setText("" + useSubjectCount);
                       }
                   }
               } else {
                   if (llTestRecord != null) {
                       llTestRecord.setVisibility(View.GONE);
                   }
               }
            recordList.addAll(data);
            recordAdapter.notifyDataSetChanged();
          } else {
            llTestRecord.setVisibility(View.GONE);
            recordAdapter.notifyDataSetChanged();
          }
           if (scrollViewProjectTest != null){
               scrollViewProjectTest.smoothScrollTo(0, 20);
           }
        subjectPresenter.getSubjectList(courseDetail.getId(), false);
    }

    @Override
    public void onSaveExamError(String msg) {
        Util.showToast(mContext,msg);
    }

    /**
     * The created exam's id is kept so that the exam screen receives it as "examId".
     */
    @Override
    public void onSaveExamSuccess(SaveExam saveExam) {//获取考试信息
        if (saveExam != null) {
           examId = saveExam.getId();
        }
    }

    @Override
    public void onSaveScoreError(String msg) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }

    /**
     * Only request 3 (the exam screen) with result 3 reloads the exam record, which cascades to
     * the attempt list and subject list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // 考试结果返回
                switch (resultCode) {
                    case 3:
                        getRecordPresenter.getExamRecord(userId, courseDetail.getId(), false);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unbinding clears the bound views, pending requests tagged "my" are cancelled, and the root
     * view is detached from its parent so that a later onCreateView can attach a fresh layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxApiManager.get().cancel("my");
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Implemented by the host activity, which the fragment casts to this type before opening the
     * exam screen so that playback stops first.
     */
    public interface StopVideoEvent {
        void setStopVideo();
    }

    /**
     * Implemented by the host activity, which receives the index of the strip item the user
     * selected.
     */
    public interface ChooseVideoEvent {
        void setVideoUrl(int position);
    }

    /**
     * Implemented by the host activity, which is told when the latest exam reaches the pass mark.
     */
    public interface ChooseTestEvent {
        void setTestStatus();
    }

}
