/*
 * Shows one course in one of two modes chosen by the "type" argument: "left" shows the summary,
 * the horizontal strip of lesson cards and a paged comment list, and any other value shows the
 * exam panel and the list of past exam records. The CourseDetail comes in through the bundle built
 * by newInstance; onCreateView binds the views, initView fills the static fields and creates the
 * presenters, and setParam starts the data load only once the view exists and the page is visible.
 * Each presenter reports back through the matching I*View method, which updates shared state
 * (commentList, recordList, examId, subjectModel, praised, collected) and then the views. Comment
 * actions store currentPosition, replayPosition and isDelete before a request, so the success
 * callback knows which row to change. The host must be a ProjectDetailActivity that implements
 * ChooseVideoEvent, ChooseTestEvent and StopVideoEvent, because mContext and getActivity() are
 * cast to those types.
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.CancelPraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.GetRecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveExamPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SavePraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchCommentPresenter;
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
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectExamActivity;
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
 * Presenter callbacks, pager visibility changes and the host's setters all land on this one
 * object, and the fields below are the state they share. It takes its input only from the
 * arguments bundle, so an instance must come from newInstance, not from a bare constructor call.
 */
@SuppressLint("ValidFragment")
public class FragmentDetail extends Fragment implements ISubjectView, IGetRecordView, ISaveExamView, IRecordExamView, ISaveCommentView, ISearchCommentView, IDeleteCommentView, ISavePraiseView, ICancelPraiseView, ICollectView, IDeleteCollectView, ISaveScoreView, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Together with isInit and isLoadOver this gates setParam. A load runs only when the view is
     * built (isInit), the page is visible (isVisible) and isLoadOver is false.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * Mode selector read from the arguments. "left" means the detail and comment mode, and every
     * other value means the exam mode.
     */
    private String type;
    Unbinder unbinder;
    private View view;
    private Context mContext;
    /**
     * Becomes true in initView when at least one video has a non-empty title. One titled video
     * switches every card to the tall layout, with 95dp rows and 160dp columns instead of 45dp and
     * 90dp.
     */
    private boolean isTitle = false;
    /**
     * Copy of courseDetail's video list that backs GridAdapter. It is filled once in initView, so
     * changes to courseDetail's list later on do not reach the grid.
     */
    private List<VideoVos> vdeoVosList = new ArrayList<>();
    private GridAdapter gridAdapter;
    private String fileType;
    /**
     * Index of the highlighted lesson card, compared against position in GridAdapter.getView. Grid
     * item clicks and the host's setCurrentPosition update it.
     */
    private int clickPosition = 0;
    private CourseDetail courseDetail;
    /**
     * Built by printing the id and parsing it as an int. An id of 123 becomes "123" and then 123.
     * An id outside the int range would make Integer.parseInt throw NumberFormatException.
     */
    private Integer courseId;
    private boolean meCompulsory;

    private String summary;

    private String name;
    private String itemName;
    private Integer readCount;
    private Integer praiseNumber;
    private String createTime;
    private String planFinishTime;
    private String courseSourceName;
    private Long userId;
    private String userName;
    private String avatar;
    private SharedPreferences sp;

    /**
     * Passed to saveExam together with courseStatus. initView sets both to 0 for a compulsory
     * course, and to compulsoryStatus 1 and courseStatus 2 for an elective.
     */
    private Integer compulsoryStatus;
    /**
     * Set to 1 when the deadline date is before today and to 0 otherwise. It is handed to the exam
     * activity under the key "outTimeStatus".
     */
    private int outTimeStatus = 0;
    private int courseStatus = 0;

    /**
     * Identifier of this user's exam for the course. It comes from the first ExamMsg in
     * onGetRecordSuccess, or from onSaveExamSuccess after a new exam is created, and it is sent
     * with the start-test intent.
     */
    private Long examId;
    /**
     * Count of attempts already used. It starts from courseDetail, is replaced by the server's
     * ExamMsg value (null becomes 0), and is shown as the elective progress in
     * onRecordExamSuccess.
     */
    private Integer useSubjectCount = 0;
    /**
     * Reassigned once per video in the initView query loop, so afterwards it holds the rows
     * matched for the last video queried. GridAdapter compares its size with the number of videos
     * when it decides on the re-read marker.
     */
    private List<VideoVosEntity> vosList = new ArrayList<>();
    /**
     * Last horizontal offset of the lesson strip, recorded on each drag move. setCurrentPosition
     * scrolls back to it after the host switches lessons.
     */
    private int scollX = 0;
    private List<ExamRecord> recordList = new ArrayList<>();

    /**
     * Question set for the course. It stays null until onSubjectSuccess delivers a non-null model,
     * and the start-test button needs it non-null with a non-empty subject list.
     */
    private SubjectModel subjectModel;

    /**
     * Uses the looper of the thread that creates the fragment. setCurrentPosition posts the
     * delayed scroll through it, so the scroll runs after the pending layout.
     */
    private Handler handler = new Handler();
    /**
     * Pixel width of one lesson card. initView derives it from isTitle, and it sizes both the
     * grid's column width and the grid's total width.
     */
    private int itemWidth;

    /**
     * The same list object is handed to every CommentAdapter. Edits made here in place, followed
     * by notifyDataSetChanged, therefore reach the list view without a new adapter.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    private String commentText;

    /**
     * 1 marks a like request and 2 a collect request. It is set before the call so that
     * onCollectSuccess and onDeleteCollectSuccess know which icon and flag to update.
     */
    private Integer mType = 1;
    private boolean praised = false;
    private boolean collected = false;

    private boolean meComplement;

    /**
     * Comment count shown in tvDiscussTotal. It is taken from the server on each successful page,
     * then raised by one for each new top-level comment and lowered by one for each deleted
     * top-level comment.
     */
    private int total = 0;

    /**
     * Paging state. pageNum is the last page requested, starting at 1; pageSize is the number of
     * rows per request; pages is the page count the server last reported.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;

    /**
     * Scratch lists used by onSaveCommentSuccess to rebuild commentList with pinned comments
     * first. Both are cleared before each use.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    private List<CommentModel> commentAllList = new ArrayList<>();
    private DialogCenter dialogCenter;

    /**
     * Row in commentList that the last comment action refers to. The delete, reply, like and
     * long-press handlers write it, and the host can write it through setCurrentPosition, which
     * also uses it for the lesson highlight.
     */
    private Integer currentPosition;
    /**
     * Index of the reply inside commentList.get(currentPosition).getCommentVos(). It is set by the
     * long-press handler and read by onDeleteCommentSuccess when isDelete is false.
     */
    private int replayPosition = 0;
    /**
     * The delete button sets this to true and a long-press on a reply sets it to false, before the
     * dialog opens. onDeleteCommentSuccess reads it to decide what to remove.
     */
    private boolean isDelete = true;//是否需要删除评论，false为评论下面的回复
    /**
     * greenDAO access to locally stored VideoVosEntity rows. initView queries it for re-read
     * flags.
     */
    private VideoVosEntityDao videoVosDao;
    private Integer useLearnCount;
    private Integer learnCount;
    private Integer subjectCount;

    @BindView(R.id.hlv)
    HorizontalListView hlv;

    /**
     * Holds gvProjectTime. initView sets its height according to isTitle, and its scroll offset is
     * saved into scollX and restored from it.
     */
    @BindView(R.id.hv_scroll_view)
    HorizontalScrollView hvScrollView;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Used only for loading more at the footer. Pull-to-load is switched off in initView, and
     * onFooterRefresh asks for the next comment page.
     */
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;

//右侧
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;

    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_complete_time_icon)
    TextView tvCompleteTimeIcon;

    /**
     * Top-level comment list inside the detail scroll view. The ll_discuss click and a newly
     * posted top-level comment scroll to its top.
     */
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.lv_exam_record)
    MyListView lvExamRecord;
    /**
     * Only one of the two scroll views is visible at a time: the detail view in "left" mode and
     * the test view otherwise. Both initView and setDates set them.
     */
    @BindView(R.id.scrollView_project_detail)
    ScrollView scrollViewProjectDetail;
    @BindView(R.id.scrollView_project_test)
    ScrollView scrollViewProjectTest;

    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Input for new top-level comments. The keyboard listener and the text watcher read its
     * trimmed text to decide whether the publish button stays visible and what colour it takes.
     */
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_choose)
    TextView tvArticleChoose;
    @BindView(R.id.tv_article_status)
    TextView tvArticleStatus;
    @BindView(R.id.tv_article_type)
    TextView tvArticleType;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_article_origin)
    TextView tvArticleOrigin;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    /**
     * Publish button. It replaces llRightShow while the keyboard is up or text is waiting, and
     * turns blue when the trimmed input is non-empty and grey otherwise.
     */
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;

    @BindView(R.id.rl_course_summary)
    RelativeLayout rlCourseSummary;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_right)
    TextView tvTotalRight;
    @BindView(R.id.tv_score_status)
    TextView tvScoreStatus;

    @BindView(R.id.rl_project_detail)
    RelativeLayout rlProjectDetail;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;
    @BindView(R.id.rl_test_msg)
    LinearLayout rlTestMsg;

    @BindView(R.id.tv_project_icon)
    TextView tvProjectIcon;
    @BindView(R.id.tv_project_time_icon)
    TextView tvProjectTimeIcon;

    /**
     * One-row grid of lesson cards. initView gives it one column per video, with a fixed width so
     * that it scrolls inside hvScrollView.
     */
    @BindView(R.id.gv_project_time)
    GridView gvProjectTime;

    @BindView(R.id.tv_start_icon)
    TextView tvStartIcon;
    @BindView(R.id.tv_deadline_icon)
    TextView tvDeadlineIcon;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_answer_icon)
    TextView tvAnswerIcon;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.tv_answer_complete_count)
    TextView tvAnswerCompleteCount;
    /**
     * Presenters are created in initView with this fragment as their view. Each response comes
     * back through the matching callback below, such as onRecordExamSuccess for
     * recordExamPresenter.
     */
    private RecordAdapter recordAdapter;
    private CommentAdapter commentAdapter;
    private RecordExamPresenter recordExamPresenter;
    private SaveExamPresenter saveExamPresenter;
    private GetRecordPresenter getRecordPresenter;
    private SubjectPresenter subjectPresenter;

    private SavePraisePresenter savePraisePresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private DeleteCommentPresenter deleteCommentPresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    private CollectPresenter collectPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private SaveScorePresenter saveScorePresenter;
    @BindView(R.id.ll_project_test)
    LinearLayout llProjectTest;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_test_record)
    LinearLayout llTestRecord;
    @BindView(R.id.ll_answer_count)
    LinearLayout llAnswerCount;
    @BindView(R.id.ll_complete_count)
    LinearLayout llCompleteCount;
    @BindView(R.id.ll_project_detail)
    LinearLayout llProjectDetail;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;

    /**
     * ViewPager-style visibility hook. It can fire before onCreateView, when setParam does nothing
     * because isInit is still false; onCreateView calls setParam again, so whichever comes last
     * starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        this.isVisible = isVisible;
        setParam();
    }

    public Integer getUseLearnCount() {
        return useLearnCount;
    }

    /**
     * The host updates the elective progress count here. The value is copied into courseDetail
     * only for electives and only once courseDetail exists, with a null count stored as 0.
     */
    public void setUseLearnCount(Integer useLearnCount) {
        this.useLearnCount = useLearnCount;
        if(courseDetail != null && !meCompulsory){
            if(useLearnCount != null){
                courseDetail.setUseLearnCount(useLearnCount);
            }else{
                courseDetail.setUseLearnCount(0);
            }
        }
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The host calls this when the active lesson changes. It marks the page visible without
     * loading. Once courseDetail is set it moves the highlight index and, after 50 ms, scrolls the
     * strip back to the saved scollX so the jump happens after layout.
     */
    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
        this.isVisible = true;

        if(courseDetail != null && currentPosition != null){
            clickPosition = currentPosition;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hvScrollView.scrollTo(scollX,0);
                }
            }, 50);
        }
    }
    public boolean isMeComplement() {
        return meComplement;
    }

    /**
     * Keeps the completion flag and courseDetail in step. setDates later re-reads the flag from
     * courseDetail to decide whether the completed badge shows.
     */
    public void setMeComplement(boolean meComplement) {
        this.meComplement = meComplement;

        if(courseDetail != null){
            courseDetail.setMeComplement(meComplement);
        }
    }

    /**
     * Puts the mode string and the serializable course into the arguments. onCreateView reads both
     * back with the same keys "type" and "courseDetail", so an instance made any other way has no
     * arguments to read.
     */
    public static FragmentDetail newInstance(String str, CourseDetail courseDetail) {
        FragmentDetail newFragment = new FragmentDetail();
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        bundle.putSerializable("courseDetail", courseDetail);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * ButterKnife must bind before initView, because initView writes to the bound views. isInit is
     * set only after initView has created the presenters, so the setParam that follows can safely
     * issue requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = this.getActivity();
        type = getArguments().getString("type");
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        initView();
        isInit = true;
        setParam();
        return view;
    }

    private void initView() {
        // The user's identity comes from SharedPreferences. A missing userId reads as 0 and
        // missing names read as empty strings, and those values are what go into every request and
        // into locally shown comments.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0L);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");

        // The icon text views show glyphs from the bundled iconfont.ttf, so each one needs this
        // typeface before any glyph string resource is set on it.
        Typeface iconFont = Typeface.createFromAsset(this.getResources().getAssets(), "iconfont.ttf");
        tvProjectIcon.setTypeface(iconFont);
        tvProjectTimeIcon.setTypeface(iconFont);
        tvStartIcon.setTypeface(iconFont);
        tvDeadlineIcon.setTypeface(iconFont);
        tvCompleteTimeIcon.setTypeface(iconFont);
        tvAnswerIcon.setTypeface(iconFont);
        tvCommentIcon.setTypeface(iconFont);
        tvNoContentIcon.setTypeface(iconFont);

        tvCollectIcon.setTypeface(iconFont);
        tvDiscussIcon.setTypeface(iconFont);
        tvLikeIcon.setTypeface(iconFont);

        videoVosDao = GreenDaoManager.getDaoSession().getVideoVosEntityDao();

        // Only footer loading is used. The fragment registers itself as the footer listener, and
        // onFooterRefresh requests the next page.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);

        if("left".equals(type)){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
        }else{
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
        }
        // Counts are copied out of courseDetail here. Later callbacks and the host setters change
        // these copies rather than re-reading the course.
        useLearnCount = courseDetail.getUseLearnCount();
        courseId = Integer.parseInt(courseDetail.getId() + "");

        useSubjectCount = courseDetail.getUseSubjectCount();

        learnCount = courseDetail.getLearnCount();

        subjectCount = courseDetail.getSubjectCount();

        name = courseDetail.getName();
        if (name != null) {
            tvArticleTitle.setText(name);
        }

        meCompulsory = courseDetail.isMeCompulsory();

        // Compulsory course: the elective progress row is hidden, exam labels are used, and both
        // exam status values are 0. rlTime is shown here, but the deadline checks below can hide
        // it again.
        if(meCompulsory){
            llCompleteCount.setVisibility(View.GONE);
            tvExamType.setText("必修课考试");
            tvStartTest.setText("开始考试");

            courseStatus = 0;
            compulsoryStatus = 0;
            tvArticleChoose.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        }else{
            // Elective course: progress shows as used over total. useLearnCount 2 and learnCount 3
            // display "2" and "/3"; a learnCount that is null or not positive hides the "/total"
            // part.
            if(useLearnCount !=null){
                tvCompleteCount.setText(useLearnCount+"");
            }
            if(learnCount !=null){
                if(learnCount > 0){
                    tvLearnCount.setText("/"+learnCount);
                }else{
                    tvLearnCount.setVisibility(View.GONE);
                }
            }else{
                tvLearnCount.setVisibility(View.GONE);
            }

            llCompleteCount.setVisibility(View.VISIBLE);
            tvExamType.setText("选修课后练习");
            tvStartTest.setText("开始答题");

            compulsoryStatus = 1;
            courseStatus = 2;
            tvArticleChoose.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
        }

        itemName = courseDetail.getItemName();
        if (itemName != null) {
            tvArticleType.setText(itemName);
        }

        createTime = courseDetail.getCreateTime();
        if (createTime != null) {
            tvCreateTime.setText(createTime);
        }

        readCount = courseDetail.getReadCount();
        if (readCount != null) {
            tvReadTotal.setText("学习  " + readCount);
        }

        praiseNumber = courseDetail.getPraiseNumber();
        praised = courseDetail.isPraised();
        collected = courseDetail.isCollected();
        // Counts below 10000 are shown as they are, so 9999 shows "9999". From 10000 upward the
        // text is Util.deciMal(praiseNumber, 10000) followed by "w+". The liked style applies only
        // when the count is non-null and praised is true.
        if (praiseNumber != null) {
            if( praiseNumber < 10000 ){
                tvLikeTotal.setText("" + praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000) +"w+");
            }
            if(praised){
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }
        }
        if(collected){
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
        }
        // A null or empty deadline hides the time row. Otherwise the date decides the colour and
        // outTimeStatus: equal to today keeps status 0 in amber, an earlier date sets status 1 in
        // red, and a later date keeps 0 in blue. If Util.getCompareToDate returns 0 while the
        // strings differ, status and colours stay unchanged.
        planFinishTime = courseDetail.getPlanFinishTime();
        if (planFinishTime != null) {
            if("".equals(planFinishTime)){
                rlTime.setVisibility(View.GONE);
            }else{
                tvDeadlineTime.setText(planFinishTime);
                if(!"".equals(planFinishTime)){
                    if(planFinishTime.equals(Util.getCurrentTime())){
                        outTimeStatus = 0;

                        tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                        tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                    }else{
                        Integer compareToDate = Util.getCompareToDate(planFinishTime,Util.getCurrentTime());
                        if(compareToDate < 0){
                            outTimeStatus = 1;

                            tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                            tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                        }else if(compareToDate > 0){
                            outTimeStatus = 0;

                            tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                            tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                        }
                    }
                }
            }
        }else{
            rlTime.setVisibility(View.GONE);
        }

        meComplement = courseDetail.isMeComplement();

        // This runs after the deadline colouring, so a completed course always gets the grey
        // deadline colour, whatever date branch ran above.
        if(meComplement){
            tvArticleStatus.setVisibility(View.VISIBLE);
            tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }else{
            tvArticleStatus.setVisibility(View.GONE);
        }

        // A null or empty summary shows a grey placeholder text. Only a non-empty summary makes
        // the rlCourseSummary container visible.
        summary = courseDetail.getSummary();
        if (summary != null) {
            tvArticleContent.setText(summary);
            if("".equals(summary)){
                tvArticleContent.setText("暂无概要");
                tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }else{
                rlCourseSummary.setVisibility(View.VISIBLE);
                tvArticleContent.setVisibility(View.VISIBLE);
            }
        }else{
            tvArticleContent.setText("暂无概要");
            tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }

        // The source label is shown only for a non-null, non-empty source. Null or empty hides it.
        courseSourceName = courseDetail.getCourseSource();
        if (courseSourceName != null) {
            tvArticleOrigin.setText("课程来源："+courseSourceName);
            if("".equals(courseSourceName)){
                tvArticleOrigin.setVisibility(View.GONE);
            }else{
                tvArticleOrigin.setVisibility(View.VISIBLE);
            }
        }else{
            tvArticleOrigin.setVisibility(View.GONE);
        }

        // Any video with a non-null, non-empty title sets isTitle. The flag is never cleared in
        // this loop, so one titled video is enough.
        for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
            if(courseDetail.getVideoVos().get(i).getVideoTitle() != null && !"".equals(courseDetail.getVideoVos().get(i).getVideoTitle())){
                isTitle = true;
            }
        }

        // Titled cards get a 95dp strip height and 160dp columns; untitled cards get 45dp and
        // 90dp. dip2px turns these into pixels for the current screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hvScrollView.getLayoutParams();
        if (isTitle) {
            params.height = Util.dip2px(mContext, 95);//hvScrollView保留高
            itemWidth = Util.dip2px(mContext, 160);
            hvScrollView.setLayoutParams(params);
        } else {
            params.height = Util.dip2px(mContext, 45);
            itemWidth = Util.dip2px(mContext, 90);
            hvScrollView.setLayoutParams(params);
        }

        //根据课程id和视频id和userid查询本地数据库
        if(meComplement && !meCompulsory){
            // Runs only for a completed elective. Each video is marked re-read when the local
            // database holds a row with this course id, this video id, this userId and reRead
            // true, and GridAdapter uses that flag for the second marker.
            for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
                vosList = videoVosDao.queryBuilder().where(VideoVosEntityDao.Properties.CourseId.eq(courseId)).where(VideoVosEntityDao.Properties.VideoId.eq(courseDetail.getVideoVos().get(i).getVideoId())).where(VideoVosEntityDao.Properties.UserId.eq(userId)).where(VideoVosEntityDao.Properties.ReRead.eq(true)).list();
                if(vosList.size() > 0){
                    courseDetail.getVideoVos().get(i).setReRead(true);
                }
            }
        }

        // Copying into vdeoVosList gives the adapter its own list. From here on the grid reads
        // this copy, not the course object.
        vdeoVosList.clear();
        vdeoVosList.addAll(courseDetail.getVideoVos());

        // The grid is made as wide as all its columns plus 20dp. For example, 4 titled videos at
        // 160dp each give 640dp plus 20dp. With one column per video and NO_STRETCH, all cards sit
        // in one row that hvScrollView scrolls sideways.
        int dd = itemWidth * vdeoVosList.size() + Util.dip2px(mContext, 20);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(dd, LinearLayout.LayoutParams.MATCH_PARENT);
        gvProjectTime.setLayoutParams(params1);
        gvProjectTime.setColumnWidth(itemWidth);
        gvProjectTime.setStretchMode(GridView.NO_STRETCH);
        gvProjectTime.setNumColumns(vdeoVosList.size());
        gridAdapter = new GridAdapter(mContext, vdeoVosList);
        gvProjectTime.setAdapter(gridAdapter);
        gvProjectTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clicks are debounced. A pdf card tells the host again even when it is already
                // selected, while media cards or cards with no type tell the host only when the
                // position changes. The host is reached by casting mContext to ChooseVideoEvent,
                // so the activity must implement it or a ClassCastException follows.
                if(Util.isNotFastClick()){
                    fileType = courseDetail.getVideoVos().get(position).getFileType();
                    if(fileType != null){
                        if("pdf".equals(fileType)){
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent) mContext).setVideoUrl(position);
                        }else{
                            if(clickPosition != position){
                                clickPosition = position;
                                gridAdapter.notifyDataSetChanged();
                                ((ChooseVideoEvent) mContext).setVideoUrl(position);
                            }
                        }
                    }else{
                        if(clickPosition != position){
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent) mContext).setVideoUrl(position);
                        }
                    }
                }
            }
        });

        gvProjectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Consumes move events so the grid does not act on drags itself; down, up and
                // other events pass on unchanged, so taps still select cards.
                return ev.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        //滑动最后位置
        hvScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false in every case, so the HorizontalScrollView still scrolls normally.
                // Each move only records the current offset into scollX for setCurrentPosition to
                // restore later.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        HorizontalScrollView svContent = (HorizontalScrollView) v;
                        View view = svContent.getChildAt(0);
                        scollX = v.getScrollX();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // The record list shares recordList with this adapter. A tap opens SubjectTestActivity
        // with that record's id.
        recordAdapter = new RecordAdapter(mContext,recordList);
        lvExamRecord.setAdapter(recordAdapter);
        lvExamRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SubjectTestActivity.class);
                intent.putExtra("id",recordList.get(position).getId());
                startActivity(intent);
            }
        });

        // Tapping a comment's content opens the reply input addressed to the commentator, with a
        // null replyId. Taps on the commentator or receiver names do nothing.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(this.getActivity(), new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view, commentator, null);
            }

            @Override
            public void onCommentatorClick(View view, User commentator) {
            }

            @Override
            public void onReceiverClick(View view, User receiver) {
            }
        }));
        lvComment.setAdapter(commentAdapter);

        // While the keyboard is open the publish button replaces the right-hand actions. When it
        // closes, pending trimmed text keeps the button visible in blue; otherwise the actions
        // come back and the button hides.
        SoftKeyBoardListener.setListener(this.getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentText = etDiscuss.getText().toString().trim();
                if("".equals(commentText)){
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                }else{
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        etDiscuss.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty because the text is trimmed, so it leaves
                // the publish button grey.
                commentText = etDiscuss.getText().toString().trim();
                if(commentText.length() == 0 ){
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                }else{
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }});

        // Every presenter must exist before the first request. This is why setParam, which calls
        // into them through setDates, runs only after initView has returned. The question set is
        // fetched right away so the start-test button has data.
        subjectPresenter = new SubjectPresenter(this, mContext);
        getRecordPresenter = new GetRecordPresenter(this,mContext);
        saveExamPresenter = new SaveExamPresenter(this,mContext);
        recordExamPresenter = new RecordExamPresenter(this,mContext);
        saveCommentPresenter = new SaveCommentPresenter(this,mContext);
        searchCommentPresenter = new SearchCommentPresenter(this,mContext);
        deleteCommentPresenter = new DeleteCommentPresenter(this,mContext);
        savePraisePresenter = new SavePraisePresenter(this,mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this,mContext);
        collectPresenter = new CollectPresenter(this,mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this,mContext);
        saveScorePresenter = new SaveScorePresenter(this,mContext);
        subjectPresenter.getSubjectList(courseDetail.getId(),false);
    }

    /**
     * Runs from both setUserVisibleHint and onCreateView, so the load starts on whichever event
     * arrives second. pageNum goes back to 1 so the first comment page replaces the list rather
     * than adding to it.
     */
    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            pageNum = 1;
            setDates();
        }
    }

    /**
     * Host callback to switch the playing lesson. It receives the clicked grid position, which is
     * also the index into courseDetail's video list.
     */
    public interface ChooseVideoEvent {
        void setVideoUrl(int position);
    }

    /**
     * Host callback fired from onGetRecordSuccess when the latest exam has a score of at least 80
     * and a non-empty record.
     */
    public interface ChooseTestEvent {
        void setTestStatus();
    }

    /**
     * Host callback fired just before the exam activity opens.
     */
    public interface StopVideoEvent {
        void setStopVideo();
    }

    /**
     * "left" loads the comment list and every other type loads the exam record. setParam resets
     * pageNum to 1 before calling this, so a reload replaces the list already shown.
     */
    private void setDates() {
        if("left".equals(type)){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.VISIBLE);

            // The flag is read again from courseDetail because the host may have changed it
            // through setMeComplement after initView ran.
            meComplement = courseDetail.isMeComplement();
            if(meComplement){
                tvArticleStatus.setVisibility(View.VISIBLE);
            }else{
                tvArticleStatus.setVisibility(View.GONE);
            }
            // Requests one page using the current pageNum and pageSize. The response arrives in
            // onSearchCommentSuccess or onSearchCommentError.
            searchCommentPresenter.getCommentList(pageNum,pageSize,userId,courseId,6,false);


            scrollViewProjectDetail.smoothScrollTo(0,20);
        }else{
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.GONE);

            // Starts the exam chain. onGetRecordSuccess and onGetRecordError each go on to request
            // the record list, and onRecordExamSuccess then refreshes the question set.
            getRecordPresenter.getExamRecord(userId,courseDetail.getId(),false);
        }

    }

    @OnClick({R.id.ll_collect,R.id.ll_like,R.id.tv_publish,R.id.tv_start_test,R.id.ll_discuss})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_publish:
                // Debounced. Trimmed empty text shows a toast instead of sending. A non-empty
                // comment is sent with a null replyId, so the server's response is handled as a
                // top-level comment.
                if(Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        llProjectDetail.getRootView().setBackgroundColor(Color.WHITE);
                        saveCommentPresenter.saveComment(courseId, userId, commentText, null,"6");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
            case R.id.ll_like:
                // Liking goes through the collect presenters with mType 1. praised picks the
                // direction: an unliked course is liked, and a liked course is unliked.
                if(Util.isNotFastClick()){
                    mType = 1;
                    if(!praised){
                        collectPresenter.saveCollect(userId,mType,courseId,2);
                    }else{
                        deleteCollectPresenter.deleteCollect(userId,mType,courseId,2);
                    }
                }
                break;
            case R.id.ll_collect:
                //收藏
                if(Util.isNotFastClick()) {
                    // Same path as liking but with mType 2. collected picks between saving and
                    // deleting the collect.
                    mType = 2;
                    if (!collected) {
                        collectPresenter.saveCollect(userId, mType, courseId, 2);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, courseId, 2);
                    }
                }
                break;
            case R.id.tv_start_test:
                // Three checks run in order. The host ProjectDetailActivity must report meFinish,
                // subjectModel must be loaded, and its subject list must be non-empty. Only then
                // is the video stopped and the exam opened with request code 3, which
                // onActivityResult matches.
                if(Util.isNotFastClick()) {
                    if(((ProjectDetailActivity) getActivity()).meFinish){
                        if(subjectModel != null){
                            if(subjectModel.getCourseSubjectList().size() > 0){
                                ((StopVideoEvent) mContext).setStopVideo();
                                Intent intent2 = new Intent(mContext, SubjectExamActivity.class);
                                intent2.putExtra("courseId",courseDetail.getId());//课程id
                                intent2.putExtra("examId",examId);//考试id
                                intent2.putExtra("meCompulsory",meCompulsory);//是否是必修课
                                intent2.putExtra("useSubjectCount",useSubjectCount);//已考次数
                                intent2.putExtra("outTimeStatus",outTimeStatus);//是否超时
                                intent2.putExtra("subjectModel",subjectModel);//考题
                                startActivityForResult(intent2,3);
                            }else{
                                Util.showToast(mContext, "该课程暂无考题！");
                            }
                        }else{
                            Util.showToast(mContext, "该课程暂无考题！");
                        }
                    }else{
                        Util.showToast(mContext,"请先完成课程学习!");
                    }
                }
                break;
            case R.id.ll_discuss:
                // Jumps straight, without animation, to the top of the comment list inside the
                // detail scroll view.
                scrollViewProjectDetail.scrollTo(0,lvComment.getTop());
                break;
        }
    }

    /**
     * Opens the shared comment input anchored at commentView. The committed text is saved with
     * this replyId; a null replyId gives a top-level comment, and replies depend on
     * currentPosition already pointing at the parent row.
     */
    public void inputComment(View commentView,User user, Long replyId){
        CommentFun.inputComment(getActivity(),lvComment,commentView,user, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String comment) {
                saveCommentPresenter.saveComment(courseId,userId,comment, replyId,"6");
            }
        });
    }

    @Override
    public void onCollectError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * mType says which request succeeded. A like sets praised, raises the count by one with the
     * same 10000 / "w+" formatting used in initView, and reports a score through
     * saveScorePresenter, whose callbacks do nothing. A collect only switches the star to its on
     * state.
     */
    @Override
    public void onCollectSuccess() {
        if(mType == 1){
            praised = true;
            Util.showToast(mContext, "课程点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            praiseNumber++;
            if(praiseNumber < 10000){
                tvLikeTotal.setText(praiseNumber+"");
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000) +"w+");
            }

            saveScorePresenter.saveScore(userId,1,8,courseId);
        }else{
            collected = true;
            Util.showToast(mContext, "课程收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
        }
    }

    @Override
    public void onDeleteCollectError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * Mirrors onCollectSuccess. Unliking lowers the count by one and restores the grey icons;
     * removing a collect restores the empty star. No score is reported on this path.
     */
    @Override
    public void onDeleteCollectSuccess() {
        if(mType == 1){
            praised = false;
            Util.showToast(mContext, "课程取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            praiseNumber--;
            if(praiseNumber < 10000){
                tvLikeTotal.setText(praiseNumber+"");
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000) +"w+");
            }

        }else{
            collected = false;
            Util.showToast(mContext, "课程取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }
    }

    /**
     * Builds a new adapter over the same commentList and sets it again, which rebinds every row.
     * The null check covers a page callback that arrives after the view has been unbound.
     */
    private void updateComment() {
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view,commentator,null);
            }

            @Override
            public void onCommentatorClick(View view, User commentator) {

            }

            @Override
            public void onReceiverClick(View view, User receiver) {

            }
        }));
        if (lvComment != null) {
            lvComment.setAdapter(commentAdapter);
        }
    }

    @Override
    public void onDeleteCommentError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * isDelete chooses what to remove. A top-level delete removes commentList[currentPosition] and
     * lowers total; a reply delete removes entry replayPosition from that row's replies. An empty
     * list shows the empty state, but a non-empty list does not hide it here.
     */
    @Override
    public void onDeleteCommentSuccess() {
        if(isDelete){
            CommentModel commentModel = commentList.get(currentPosition);
            commentList.remove(commentModel);

            total -- ;
            if(total < 10000){
                tvDiscussTotal.setText(total+"");
            }else{
                tvDiscussTotal.setText(Util.deciMal(total,10000) +"w+");
            }
        }else{
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        if(commentList.size() == 0){
            rlNoContent.setVisibility(View.VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveCommentError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel commentModel) {
        // After any successful save the input is cleared and the right-hand actions come back. The
        // empty state is hidden because the list now has at least one entry.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);

        // A replyId of 0 marks a top-level comment. The server's model is completed with the local
        // userName and avatar and starts with zero likes. The list is then rebuilt as pinned
        // comments, the new one, then the rest: [A(pinned), B, C] plus N gives [A, N, B, C].
        if(commentModel.getReplyId() == 0){
            commentModel.setUsername(userName);
            commentModel.setAvatar(avatar);
            commentModel.setPraiseNumber(0);
            commentModel.setMePraise(false);
            commentTopList.clear();
            commentModelList.clear();
            for (int i = 0; i < commentList.size(); i++) {
                if(commentList.get(i).getTopOne() != null){
                    if (commentList.get(i).getTopOne() == 1) {
                        commentTopList.add(commentList.get(i));
                    }else{
                        commentModelList.add(commentList.get(i));
                    }
                }else{
                    commentModelList.add(commentList.get(i));
                }
            }

            commentTopList.add(commentModel);
            commentList.clear();

            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);

            commentAdapter.notifyDataSetChanged();
            scrollViewProjectDetail.scrollTo(0,lvComment.getTop());

            total ++ ;
            if(total < 10000){
                tvDiscussTotal.setText(total+"");
            }else{
                tvDiscussTotal.setText(Util.deciMal(total,10000) +"w+");
            }
        }else{
            // Reply path. The saved model is copied into a CommentVos and added to the replies of
            // commentList[currentPosition], creating that reply list when it is null.
            CommentVos commentVosNew = new CommentVos();
            commentVosNew.setId(commentModel.getId());
            commentVosNew.setUsername(userName);

            commentVosNew.setArticleId(commentModel.getArticleId());
            commentVosNew.setUserId(commentModel.getUserId());
            commentVosNew.setCommentText(commentModel.getCommentText());
            commentVosNew.setCommentTime(commentModel.getCommentTime());
            commentVosNew.setReplyId(commentModel.getReplyId());

            if(commentList.get(currentPosition).getCommentVos() == null){
                List<CommentVos> commentVos = new ArrayList<>();
                commentVos.add(commentVosNew);
                commentList.get(currentPosition).setCommentVos(commentVos);
            }else{
                commentList.get(currentPosition).getCommentVos().add(commentVosNew);
            }

            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On error the empty state is shown when no comments are loaded. On page 1, pages is forced
     * to 1, so the footer is switched off and no further pages are requested.
     */
    @Override
    public void onSearchCommentError(String error) {
        if (rlContent != null) {
            rlContent.setVisibility(View.VISIBLE);
            rlNoContent.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
            lvComment.setVisibility(commentList.isEmpty() ? View.GONE : View.VISIBLE);

            if (pageNum == 1) {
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

    @Override
    public void onSearchCommentSuccess(Comment comment) {
        // The null checks cover a response that arrives after onDestroyView has unbound the views.
        if (rlContent != null) {
            rlContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.VISIBLE);
            refreshView.onFooterRefreshComplete();
        }

        // Page 1 replaces the list and later pages add to it. Clearing before the guard means that
        // a null comment on page 1 still leaves the list empty.
        if (pageNum == 1) {
            commentList.clear();
        }

        if (comment != null && view != null && refreshView != null && rlNoContent != null) {
            // The server's page count decides the footer. With pages 3, page 1 turns further
            // loading on; page 3 turns it off.
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());


            updateComment();

            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }

            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);

                // total is taken from the server only when rows exist. When the list is empty the
                // count text is cleared instead.
                total = comment.getTotal();
                if(total < 10000){
                    tvDiscussTotal.setText(total+"");
                }else{
                    tvDiscussTotal.setText(Util.deciMal(total,10000) +"w+");
                }
            } else {

                tvDiscussTotal.setText("");
            }
        }

        // The empty state shows only when nothing is loaded on the first page. Any other outcome
        // hides it.
        if (commentList.size() == 0 && pageNum == 1) {
            if (rlNoContent != null) {
                rlNoContent.setVisibility(View.VISIBLE);
            }

        }else{
            if (rlNoContent != null) {
                rlNoContent.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onSavePraiseError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * currentPosition was set by the like tap in CommentAdapter. That row gets mePraise true and
     * one more like, and notifyDataSetChanged redraws it.
     */
    @Override
    public void onSavePraiseSuccess() {
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber()+1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Mirror of onSavePraiseSuccess: the row at currentPosition loses its like and one from
        // its count.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber()-1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is raised before the check and is not lowered afterwards. With pages 2 and
        // pageNum 2, the next pull makes it 3, nothing is requested, and the footer simply stops.
        pageNum = pageNum + 1;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum,pageSize,userId,courseId,6,false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onSubjectError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSubjectSuccess(SubjectModel subjectModel) {
        // A null response keeps the question set already loaded.
        if(subjectModel != null){
            this.subjectModel = subjectModel;
        }
    }

    @Override
    public void onGetRecordError(String error) {
        // Even when the exam status fails, the record list is still requested, so the history
        // panel fills in anyway.
        Util.showToast(mContext, error);
        recordExamPresenter.getRecordList(userId, courseDetail.getId());
    }

    @Override
    public void onGetRecordSuccess(List<ExamMsg> examMsgList) {
        // The record list is requested first, whatever the outcome. A null list, or a view already
        // destroyed, leads to creating a new exam through saveExam, and an empty list does the
        // same below.
        recordExamPresenter.getRecordList(userId, courseDetail.getId());
        if (examMsgList == null || view == null) {
            saveExamPresenter.saveExam(userId,courseDetail.getId(),compulsoryStatus,courseStatus, false);
            return;
        }
        if(scrollViewProjectTest != null){
            scrollViewProjectTest.setVisibility(View.VISIBLE);
        }
        if(examMsgList.size() > 0){
            // Only the first ExamMsg is read. Its attempt count and id replace useSubjectCount and
            // examId, and a null record string is treated as empty.
            ExamMsg examMsg = examMsgList.get(0);
            if(examMsg != null ){
                useSubjectCount = examMsg.getUseSubjectCount();
                if (useSubjectCount == null) {
                    useSubjectCount = 0;
                }
                examId = examMsg.getId();

                Integer finishType = examMsg.getFinishType();
                String examRecord = examMsg.getExamRecord();
                Double score = examMsg.getScore();
                if(examRecord == null){
                    examRecord = "";
                }
                if(finishType != null){
                    // finishType 0 means no finished attempt, so only the start button shows,
                    // labelled by course kind.
                    if (finishType == 0) {
                        tvStartTest.setVisibility(View.VISIBLE);
                        rlTestMsg.setVisibility(View.GONE);
                        if(meCompulsory){
                            tvStartTest.setText("开始考试");
                        }else{
                            tvStartTest.setText("开始答题");
                        }
                    } else {
                        // Pass mark is 80: 79.5 counts as failed, 80.0 as passed. A fail with a
                        // non-empty record offers a retake and a red failed label; an empty record
                        // falls back to the start label.
                        if(score < 80){
                            if(!"".equals(examRecord)){
                                tvStartTest.setVisibility(View.VISIBLE);
                                rlTestMsg.setVisibility(View.VISIBLE);
                                if(meCompulsory){
                                    tvStartTest.setText("重新考试");
                                }else{
                                    tvStartTest.setText("重新答题");
                                }
                                tvScoreStatus.setText("不合格");
                                tvScoreStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                            }else{
                                //没开始过或者数据有问题
                                if(tvStartTest != null && rlTestMsg != null){
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.GONE);
                                    if(meCompulsory){
                                        tvStartTest.setText("开始考试");
                                    }else{
                                        tvStartTest.setText("开始答题");
                                    }
                                }
                            }
                        }else{
                            if(score >= 80){
                                if(!"".equals(examRecord)){
                                    ((ChooseTestEvent) mContext).setTestStatus();
                                    // A pass with a record marks the course complete both here and
                                    // in courseDetail, shows the badge, and shows a green passed
                                    // label next to the retake button.
                                    meComplement = true;
                                    courseDetail.setMeComplement(true);
                                    if(tvArticleStatus != null){
                                        tvArticleStatus.setVisibility(View.VISIBLE);
                                        tvStartTest.setVisibility(View.VISIBLE);
                                        rlTestMsg.setVisibility(View.VISIBLE);

                                        tvScoreStatus.setText("合格");
                                        if(meCompulsory){
                                            tvStartTest.setText("重新考试");
                                        }else{
                                            tvStartTest.setText("重新答题");
                                        }
                                        tvScoreStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                                    }
                                }else{
                                    //没开始过或者数据有问题
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.GONE);
                                    if(meCompulsory){
                                        tvStartTest.setText("开始考试");
                                    }else{
                                        tvStartTest.setText("开始答题");
                                    }
                                }
                            }
                        }
                        // Score, correct count, time used and hand-in time are filled for any
                        // finishType other than 0. Each is the value printed as a string.
                        if(tvScore != null){
                            tvScore.setText(examMsg.getScore() + "");
                            tvTotalRight.setText(examMsg.getExamRecord() + "");
                            tvUseTime.setText(examMsg.getUseTime() + "");
                            tvUpdateTime.setText(examMsg.getHandTime() + "");
                        }
                    }
                }else{
                    if(tvStartTest != null){
                        tvStartTest.setVisibility(View.VISIBLE);
                        rlTestMsg.setVisibility(View.GONE);
                        // A null finishType always gets the compulsory start label, whatever kind
                        // of course this is.
                        tvStartTest.setText("开始考试");
                    }
                }
            }
        }else{
            saveExamPresenter.saveExam(userId,courseDetail.getId(),compulsoryStatus,courseStatus, false);
        }
    }

    @Override
    public void onSaveExamError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSaveExamSuccess(SaveExam saveExam) {
        if(saveExam != null){
            // A newly created exam supplies examId for the next start-test intent. A null response
            // keeps the old value.
            examId = saveExam.getId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exam opened from the start-test button, with request code 3, finishing with
        // result code 3 triggers a reload of the exam status.
        if (requestCode == 3 && resultCode == 3) {
            getRecordPresenter.getExamRecord(userId,courseDetail.getId(),false);
        }
    }

    @Override
    public void onRecordExamError(String error) {
    }

    @Override
    public void onRecordExamSuccess(List<ExamRecord> examRecordList) {
        // recordList is the adapter's own list, so it is cleared and refilled in place, and
        // notifyDataSetChanged shows the change.
        recordList.clear();
        if (examRecordList != null) {
            if(examRecordList.size() > 0){
                if(llTestRecord != null){
                    llTestRecord.setVisibility(View.VISIBLE);
                    // Compulsory courses show the total attempts, so 3 records show as 3 times;
                    // electives show useSubjectCount in the progress row instead.
                    if(meCompulsory){
                        tvAnswerTotal.setVisibility(View.VISIBLE);
                        llAnswerCount.setVisibility(View.GONE);
                        tvAnswerTotal.setText("累计答题： "+examRecordList.size()+" 次");
                    }else{
                        tvAnswerTotal.setVisibility(View.GONE);
                        llAnswerCount.setVisibility(View.VISIBLE);
                        tvAnswerCompleteCount.setText(useSubjectCount+"");
                    }
                }
            }else{
                if(llTestRecord != null){
                    llTestRecord.setVisibility(View.GONE);
                }
            }
            recordList.addAll(examRecordList);
            recordAdapter.notifyDataSetChanged();
        } else {
            llTestRecord.setVisibility(View.GONE);
            recordAdapter.notifyDataSetChanged();
        }
        if(scrollViewProjectTest != null){
            scrollViewProjectTest.smoothScrollTo(0,20);
        }
        // Last step of the exam chain. The question set is fetched again so that a retake uses
        // current data.
        subjectPresenter.getSubjectList(courseDetail.getId(),false);
    }

    /**
     * Rows for top-level comments. datas is commentList itself, so the fragment's edits show up
     * once notifyDataSetChanged is called. Every click handler writes currentPosition before it
     * sends a request.
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private ReplyAdapter replyAdapter;
        private CustomTagHandler mTagHandler;

        public CommentAdapter(Context context, List<CommentModel> list, LinearLayout llComment, EditText etComment, CustomTagHandler mTagHandler) {
            mContext = context;
            datas = list;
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
            // Reuses the row from convertView with its stored holder, so each bind must reset
            // whatever state the previous row left behind. Listeners are attached again on every
            // bind so that they capture the current position.
            final ViewHolder holder;
            View view = convertView;
            if (null == view) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final CommentModel commentModel = datas.get(position);

            Typeface iconFont = Typeface.createFromAsset(FragmentDetail.this.getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(iconFont);
            holder.tvReply.setTypeface(iconFont);

            // The avatar URL is Constants.IMG_URL followed by the stored avatar path. If loading
            // fails, icon_user is shown.
            Glide.with(this.mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop()
                    .error(R.mipmap.icon_user)).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(holder.ivUser);

            final Long commentId = commentModel.getId();

            final String username = commentModel.getUsername();
            if(username != null){
                holder.tvUserName.setText(username);
            }else{
                holder.tvUserName.setText("");
            }

            Integer userStatus = datas.get(position).getUserStatus();
            if(userStatus != null){
                // A userStatus of -1 greys the name; any other non-null status uses the link blue.
                // A null status leaves whatever colour the reused row had.
                if(userStatus == -1){
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                }else{
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }

            Integer topOne = datas.get(position).getTopOne();
            // topOne 1 shows the pinned badge. Any other non-null value hides it.
            if(topOne != null){
                if(topOne == 1){
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                }else{
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }

            final  String commentText= commentModel.getCommentText();
            if(commentText != null){
                holder.tvComment.setText(commentText);
            }

            Integer praiseNumber = commentModel.getPraiseNumber();
            if(praiseNumber != null){
                if( praiseNumber < 10000 ){
                    holder.tvLikeTotal.setText("" + praiseNumber);
                }else{
                    holder.tvLikeTotal.setText(Util.deciMal(praiseNumber,10000) +"w+");
                }
            }

            final boolean mePraise = commentModel.isMePraise();
            if(mePraise){
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }else{
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }

            String commentTime = commentModel.getCommentTime();
            if(commentTime != null){
                holder.tvCreateTime.setText(commentTime);
            }

            // Each bind builds a new ReplyAdapter over this comment's reply list. The nested list
            // is hidden when that list is null or empty.
            if (commentModel.getCommentVos() != null) {
                if (commentModel.getCommentVos().size() > 0) {
                    holder.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    holder.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyAdapter);

            } else {
                holder.lvCommentList.setVisibility(View.GONE);
            }
            // With more than one row, the bottom block shows only under the last row. With a
            // single row its visibility is not changed.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }

            // The delete button shows only on comments whose userId equals the current user's.
            // Both Long values are unboxed for the comparison.
            if(userId.longValue() == datas.get(position).getUserId().longValue()){
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            }else{
                holder.tvCommentDelete.setVisibility(View.GONE);
            }

            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotFastClick()){
                        // Position and isDelete are set before the dialog opens, so
                        // onDeleteCommentSuccess removes this top-level row. The course id reaches
                        // the call as a long through its string form, so 42 becomes "42" and then
                        // 42L.
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(mContext)
                                .builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000)) //标题文字和标题文字颜色
                                //设置是否可取消
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {//设置确定按钮监听器
                                    @Override
                                    public void onClick(View view) {
                                        dialogCenter.dismiss();
                                        deleteCommentPresenter.deleteComment(Long.parseLong("" + String.valueOf(courseId)),userId,commentId );
                                    }
                                });

                        dialogCenter.show();
                    }
                }
            });

            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Points currentPosition at this row, so that the reply saved through
                    // inputComment is attached to it in onSaveCommentSuccess.
                    currentPosition = position;
                    inputComment(view,null,datas.get(position).getId());
                }
            });

            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Util.isNotFastClick()){
                        currentPosition = position;
                        Long id = datas.get(position).getId();
                        // mePraise was captured when the row was bound. After a like changes the
                        // model, the next bind gives the button the new value.
                        if(mePraise){
                            cancelPraisePresenter.cancelPraise(userId,id);
                        }else{
                            savePraisePresenter.savePraise(userId,id);
                        }
                    }
                }
            });

            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int nowPosition, long id) {
                    // Long-pressing a reply opens the delete dialog only when the reply belongs to
                    // the current user. The handler returns true in every case, so the long press
                    // is always consumed.
                    if(Util.isNotFastClick()){
                        currentPosition = position;
                        replayPosition = nowPosition;
                        isDelete = false;

                        if(userId.longValue() == datas.get(position).getCommentVos().get(nowPosition).getUserId().longValue()){
                            dialogCenter = new DialogCenter(mContext)
                                    .builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000)) //标题文字和标题文字颜色
                                    //设置是否可取消
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {//设置确定按钮监听器
                                        @Override
                                        public void onClick(View view) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(Long.parseLong("" + String.valueOf(courseId)),userId,datas.get(position).getCommentVos().get(nowPosition).getId() );
                                        }
                                    });

                            dialogCenter.show();
                        }
                    }
                    return true;
                }
            });
            return view;
        }

        /**
         * Holds the views of one comment row. ButterKnife binds them once, when the row is
         * inflated.
         */
        class ViewHolder {

            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_top_one)
            TextView tvTopOne;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.ll_like)
            LinearLayout llLike;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            @BindView(R.id.tv_comment_delete)
            TextView tvCommentDelete;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * Score results are ignored, so a failed score report shows nothing to the user.
     */
    @Override
    public void onSaveScoreError(String error) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }

    /**
     * Lesson cards for the strip. Highlight, completion and re-read markers come from the
     * fragment's clickPosition, meComplement, isTitle, vosList and useLearnCount.
     */
    public class GridAdapter extends BaseAdapter {
        private Context mContext;
        private List<VideoVos> datas;

        public GridAdapter(Context context, List<VideoVos> list) {
            mContext = context;
            datas = list;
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
            final ViewHolder holder;
            View view = convertView;
            if (null == view) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_project_time, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // isTitle picks one of two card layouts for every card: rlVideo, which has a title, or
            // the compact rlVideoEmpty.
            if (isTitle) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.rlVideoEmpty.setVisibility(View.GONE);
            } else {
                holder.rlVideo.setVisibility(View.GONE);
                holder.rlVideoEmpty.setVisibility(View.VISIBLE);
            }

            Typeface iconFont = Typeface.createFromAsset(FragmentDetail.this.getResources().getAssets(), "iconfont.ttf");
            holder.tvSubjectIcon.setTypeface(iconFont);
            holder.tvVideoIcon.setTypeface(iconFont);

            // The left decoration appears only on the first card.
            if (0 == position) {
                holder.rlLeft.setVisibility(View.VISIBLE);
            } else {
                holder.rlLeft.setVisibility(View.GONE);
            }
            // Card numbers are 1-based and two digits wide: position 0 shows "01", position 8
            // shows "09", and position 9 shows "10".
            if (position < 9) {
                holder.tvSubjectTime.setText("0" + (position + 1));
                holder.tvSubjectNum.setText("0" + (position + 1));
            } else {
                holder.tvSubjectTime.setText((position + 1) + "");
                holder.tvSubjectNum.setText((position + 1) + "");
            }

            // The selected card gets the green background and white text; every other card gets
            // the grey background and blue text.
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

            // For a completed course, every card gets the completion marker. A re-read card of an
            // elective also gets the second marker when one of these holds: several videos, at
            // least one use and fewer local rows than videos; several videos, more than one use
            // and as many rows as videos; or a single video with at least one use.
            if(meComplement){
                if (isTitle) {
                    holder.viewComplete.setVisibility(View.VISIBLE);
                } else {
                    holder.viewRed.setVisibility(View.VISIBLE);
                }
                if(datas.get(position).isReRead() && !meCompulsory && meComplement){
                    if(((datas.size() > 1 && useLearnCount >= 1) && (vosList.size() < datas.size())) || ((datas.size() > 1 && useLearnCount > 1) && vosList.size() == datas.size()) ||(datas.size() == 1 && useLearnCount >= 1)){
                        if (isTitle) {
                            holder.viewReComplete.setVisibility(View.VISIBLE);
                        } else {
                            holder.viewReRed.setVisibility(View.VISIBLE);
                        }
                    }else{
                        holder.viewReComplete.setVisibility(View.GONE);
                        holder.viewReRed.setVisibility(View.GONE);
                    }
                }else{
                    holder.viewReComplete.setVisibility(View.GONE);
                    holder.viewReRed.setVisibility(View.GONE);
                }
            }else{
                // For a course not yet complete, each card shows the marker only when its video
                // has been read, and hides it otherwise.
                if(datas.get(position).isRead()){
                    if (isTitle) {
                        holder.viewComplete.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewRed.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.viewComplete.setVisibility(View.GONE);
                    holder.viewRed.setVisibility(View.GONE);
                }
            }

            String videoTitle = datas.get(position).getVideoTitle();
            if(videoTitle != null){
                holder.tvSubjectTitle.setText(videoTitle);
            }
            // Writes the fragment's fileType field. "media" shows the video glyph and "pdf" the
            // pdf glyph; any other value keeps the glyph already on the reused row.
            fileType = datas.get(position).getFileType();
            if (fileType != null) {
                if("media".equals(fileType)){
                    holder.tvSubjectIcon.setText(R.string.fonts_video);
                    holder.tvVideoIcon.setText(R.string.fonts_video);
                }else if("pdf".equals(fileType)){
                    holder.tvSubjectIcon.setText(R.string.fonts_pdf);
                    holder.tvVideoIcon.setText(R.string.fonts_pdf);
                }
            }
            return view;
        }

        class ViewHolder {

            @BindView(R.id.tv_subject_icon)
            TextView tvSubjectIcon;
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;
            @BindView(R.id.tv_subject_title)
            TextView tvSubjectTitle;
            @BindView(R.id.rl_video)
            RelativeLayout rlVideo;
            @BindView(R.id.rl_left)
            RelativeLayout rlLeft;
            @BindView(R.id.rl_video_empty)
            RelativeLayout rlVideoEmpty;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_subject_num)
            TextView tvSubjectNum;
            @BindView(R.id.view_red)
            View viewRed;
            @BindView(R.id.view_complete)
            View viewComplete;
            @BindView(R.id.view_re_red)
            View viewReRed;
            @BindView(R.id.view_re_complete)
            View viewReComplete;
            @BindView(R.id.ll_video_title)
            LinearLayout llVideoTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * Exam history rows. Each row shows only the hand-in time, or an empty string when that time
     * is null.
     */
    public class RecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<ExamRecord> datas;

        public RecordAdapter(Context context, List<ExamRecord> list) {
            mContext = context;
            datas = list;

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
            final ViewHolder holder;
            View view = convertView;
            if (null == view) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_record_exam, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String handTime = datas.get(position).getHandTime();
            if(handTime != null){
                holder.tvHandTime.setText(handTime);
            }else{
                holder.tvHandTime.setText("");
            }
            return view;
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
     * Unbinding clears the ButterKnife fields, which is why the callbacks above check views for
     * null before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
        // 只在离开页面时取消请求：学习进度变化时标签页会重建，宿主此时的请求（题目、积分）仍要完成
        if (getActivity().isFinishing()) {
            HttpManager.cancelAll();
        }
        // Removes the inflated root from its parent once the page is torn down, so the view is no
        // longer attached there.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
