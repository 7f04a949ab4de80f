/*
 * Shows one tab of a course page, chosen by the "type" argument: "left" gives the course details,
 * the lesson strip and the comment thread, and any other value gives the exam panel with past
 * attempts. onCreateView fills the views from the CourseDetail argument and creates the
 * presenters. Loading then starts from setParam once the view exists and the tab is visible. The
 * detail tab fetches comments; the test tab runs the chain getExamRecord, getRecordList,
 * getSubjectList. Presenter callbacks update shared fields such as praised, collected, mType,
 * examId, subjectModel and currentPosition, which later clicks read. The host must be a
 * ProjectDetailActivity that also implements ChooseVideoEvent, StopVideoEvent and ChooseTestEvent,
 * because the activity is cast to each of these.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentDetail extends Fragment implements ISubjectView, IGetRecordView, ISaveExamView, IRecordExamView, ISaveCommentView,
        ISearchCommentView, IDeleteCommentView, ISavePraiseView, ICancelPraiseView, ICollectView, IDeleteCollectView, ISaveScoreView {

    private View view;
    Unbinder unbinder;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.tv_project_icon)
    TextView tvProjectIcon;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_choose)
    TextView tvArticleChoose;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_project_time_icon)
    TextView tvProjectTimeIcon;
    @BindView(R.id.tv_article_type)
    TextView tvArticleType;
    @BindView(R.id.rl_course_summary)
    RelativeLayout rlCourseSummary;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_start_icon)
    TextView tvStartIcon;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_article_origin)
    TextView tvArticleOrigin;
    @BindView(R.id.tv_deadline_icon)
    TextView tvDeadlineIcon;
    @BindView(R.id.tv_complete_time_icon)
    TextView tvCompleteTimeIcon;
    @BindView(R.id.tv_article_status)
    TextView tvArticleStatus;
    @BindView(R.id.tv_answer_icon)
    TextView tvAnswerIcon;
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
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.gv_project_time)
    GridView gvProjectTime;
    @BindView(R.id.lv_exam_record)
    MyListView lvExamRecord;
    @BindView(R.id.ll_test_record)
    LinearLayout llTestRecord;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_right)
    TextView tvTotalRight;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;
    @BindView(R.id.ll_project_detail)
    LinearLayout llProjectDetail;
    @BindView(R.id.ll_project_test)
    LinearLayout llProjectTest;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.rl_project_detail)
    RelativeLayout rlProjectDetail;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.scrollView_project_detail)
    ScrollView scrollViewProjectDetail;
    @BindView(R.id.scrollView_project_test)
    ScrollView scrollViewProjectTest;
    @BindView(R.id.rl_test_msg)
    LinearLayout rlTestMsg;
    @BindView(R.id.tv_score_status)
    TextView tvScoreStatus;
    @BindView(R.id.hv_scroll_view)
    HorizontalScrollView hvScrollView;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Kept in a field so the dialog's confirm listener can dismiss the same instance that owns it.
     */
    private DialogCenter dialogCenter;

    /**
     * The hosting activity, taken in onCreateView. It is cast to the event interfaces and to
     * ProjectDetailActivity, so the host must be all of these.
     */
    private Context mContext;

    private SubjectPresenter subjectPresenter;
    private GetRecordPresenter getRecordPresenter;
    private SaveExamPresenter saveExamPresenter;
    private RecordExamPresenter recordExamPresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private DeleteCommentPresenter deleteCommentPresenter;
    private SavePraisePresenter savePraisePresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    private CollectPresenter collectPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private SaveScorePresenter saveScorePresenter;

    /**
     * Visibility flag from setUserVisibleHint; together with isInit it gates setParam.
     */
    public boolean isVisible = false;
    /**
     * Set true only after initView has filled the views, so a setUserVisibleHint call that arrives
     * before onCreateView does not touch unbound fields.
     */
    public boolean isInit = false;
    /**
     * setParam loads the tab only while this stays false.
     */
    public boolean isLoadOver = false;

    private String commentText;
    /**
     * Index of the highlighted lesson tile. GridAdapter.getView compares each position with it,
     * and item clicks compare against it to skip reselecting the same non-pdf lesson.
     */
    private int clickPosition = 0;
    /**
     * 1 when planFinishTime is earlier than the current date, otherwise 0; passed on to the exam
     * activity.
     */
    private int outTimeStatus = 0;
    /**
     * courseStatus is 0 for a compulsory course and 2 otherwise, and compulsoryStatus is 0 and 1
     * likewise. Both are sent to saveExam when the course has no exam record yet.
     */
    private int courseStatus = 0;
    /**
     * Read from SharedPreferences with a default of 0. It is compared with comment and reply
     * owners to decide where delete is offered.
     */
    private Long userId;
    private SharedPreferences sp;
    private Integer compulsoryStatus;
    /**
     * True when any lesson has a non-empty title. It picks the tall titled tile layout and its
     * width for the whole strip.
     */
    private boolean isTitle = false;
    private String name;
    private boolean meCompulsory;
    private String itemName;
    private String createTime;
    /**
     * Both the item click listener and GridAdapter.getView overwrite this field, so its value is
     * meaningful only right after it is assigned.
     */
    private String fileType;
    private String summary;
    private Integer readCount;
    private Integer praiseNumber;
    private String planFinishTime;
    private boolean meComplement;
    private String compulsoryDepartment;
    /**
     * Lesson list that backs GridAdapter. setCurrentPosition marks its entries read in place.
     */
    private List<VideoVos> vdeoVosList = new ArrayList<>();
    private String type;
    private String courseSourceName;
    private CourseDetail courseDetail;
    /**
     * Pixel width of one lesson tile: 160 dp when lessons have titles, 90 dp when they do not.
     */
    private int itemWidth;
    /**
     * Last horizontal scroll offset of the lesson strip. It is recorded during finger moves and
     * restored by setCurrentPosition.
     */
    private int scollX = 0;
    private List<ExamRecord> recordList = new ArrayList<>();
    private RecordAdapter recordAdapter;
    private GridAdapter gridAdapter;
    /**
     * Exam id, taken either from the first exam record or from a newly saved exam, and passed to
     * SubjectExamActivity.
     */
    private Long examId;
    private List<CommentModel> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * Question set, loaded as the last step of the exam chain. Start test refuses to open the exam
     * when this is null or has no questions.
     */
    private SubjectModel subjectModel;
    /**
     * 1 for a like and 2 for a collect. It is set before the request and read by onCollectSuccess
     * and onDeleteCollectSuccess, so it must not change until the callback arrives.
     */
    private Integer mType = 1;
    /**
     * Handler bound to the creating thread's looper, used for the delayed scroll restore in
     * setCurrentPosition.
     */
    private Handler handler = new Handler();
    /**
     * Shared by two callers: setCurrentPosition stores a lesson index here and the comment like
     * click stores a comment row index. onSavePraiseSuccess and onCancelPraiseSuccess read
     * whichever value was set last.
     */
    private Integer currentPosition;
    /**
     * Course id as an Integer, derived in initView through the id's decimal text.
     */
    private Integer courseId;

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Selects a lesson from outside. When the course data and a position are both present, it
     * highlights and marks that lesson read, redraws the strip and, 50 ms later, scrolls the strip
     * back to the last recorded offset. The position must be a valid index into vdeoVosList, or
     * get throws.
     */
    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
        if(courseDetail != null && currentPosition != null){
            clickPosition = currentPosition;
            vdeoVosList.get(currentPosition).setRead(true);
            gridAdapter.notifyDataSetChanged();
            // The restore is posted with a 50 ms delay after the redraw request instead of being
            // run at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hvScrollView.scrollTo(scollX,0);
                }
            },50);
        }
    }

    public boolean isMeComplement() {
        return meComplement;
    }

    /**
     * Keeps the courseDetail copy in step, so the next setDates call shows the completed label to
     * match.
     */
    public void setMeComplement(boolean meComplement) {
        this.meComplement = meComplement;
        if(courseDetail != null){
            courseDetail.setMeComplement(meComplement);
        }
    }

    /**
     * Current like and collect states for the course. They are seeded from courseDetail in
     * initView and flipped only by the success callbacks.
     */
    private boolean praised = false;
    private boolean collected = false;

    /**
     * Empty public constructor, which Android needs to recreate the fragment. All state comes
     * through the newInstance arguments.
     */
    public FragmentDetail() {

    }

    /**
     * Builds the fragment with the tab selector under "type" and the serializable course under
     * "courseDetail". onCreateView reads both, so neither may be missing.
     */
    public static FragmentDetail newInstance(String title, CourseDetail courseDetail) {
        FragmentDetail fragmentDetail = new FragmentDetail();
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        bundle.putSerializable("courseDetail", courseDetail);
        fragmentDetail.setArguments(bundle);
        return fragmentDetail;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * Host callback that receives the index of a lesson the user selected in the strip.
     */
    public interface ChooseVideoEvent {
        void setVideoUrl(int position);
    }

    /**
     * Host callback fired when the latest exam record has a result and a score of 60 or more.
     */
    public interface ChooseTestEvent {
        void setTestStatus();
    }

    /**
     * Host callback fired just before the exam activity is started.
     */
    public interface StopVideoEvent {
        void setStopVideo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getString("type");
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        initView();
        isInit = true;
        setParam();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // Loaded from the app assets; createFromAsset throws if iconfont.ttf is absent.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvProjectIcon.setTypeface(typeface);
        tvProjectTimeIcon.setTypeface(typeface);
        tvStartIcon.setTypeface(typeface);
        tvDeadlineIcon.setTypeface(typeface);
        tvCompleteTimeIcon.setTypeface(typeface);
        tvAnswerIcon.setTypeface(typeface);
        tvCommentIcon.setTypeface(typeface);
        tvNoContentIcon.setTypeface(typeface);
        tvCollectIcon.setTypeface(typeface);
        tvDiscussIcon.setTypeface(typeface);
        tvLikeIcon.setTypeface(typeface);
        if(type.equals("left")){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
        }else{
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
        }
        // Converts the id through its decimal text; a value outside int range makes parseInt throw
        // NumberFormatException.
        courseId = Integer.parseInt(""+courseDetail.getId());
        name = courseDetail.getName();
        if(name != null){
            tvArticleTitle.setText(name);
        }
        meCompulsory = courseDetail.isMeCompulsory();
        // Compulsory courses get the exam labels, the compulsory marker and the deadline row.
        // Electives get the practice labels and hide the marker and the row.
        if (meCompulsory) {
            tvExamType.setText("必修课考试");
            tvStartTest.setText("开始考试");
            courseStatus = 0;
            compulsoryStatus = 0;
            tvArticleChoose.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
        } else {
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
        // praised and collected seed the like and star icons. The like icon is coloured only when
        // praiseNumber is non-null.
        praised = courseDetail.isPraised();
        collected = courseDetail.isCollected();
        if(praiseNumber != null){
            // Counts below 10000 show as plain digits, so 9999 stays 9999. Larger counts show
            // Util.deciMal(count, 10000) followed by w+, and the same rule is reused for every
            // counter in this class.
            if(praiseNumber < 10000){
                tvLikeTotal.setText(praiseNumber+"");
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
            if(praised){
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
                tvLikeTotal.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            }
        }
        if (collected) {
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            tvCollectTotal.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
        }
        planFinishTime = courseDetail.getPlanFinishTime();
        if (planFinishTime != null) {
            // An empty or missing deadline hides the time row. Otherwise the date is compared with
            // Util.getCurrentTime(). Equal text gives the f5a623 colour. An earlier deadline sets
            // outTimeStatus to 1 and uses f46c6c. A later deadline keeps 0 and uses 409eff. A
            // compare result of 0 on differing text changes neither.
            if (!planFinishTime.equals("")) {
                tvDeadlineTime.setText(planFinishTime);
                if (!planFinishTime.equals("")) {
                    if (planFinishTime.equals(Util.getCurrentTime())) {
                        outTimeStatus = 0;
                        tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                        tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                    } else {
                        Integer compare = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                        if (compare < 0) {
                            outTimeStatus = 1;
                            tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                            tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                        } else if (compare > 0) {
                            outTimeStatus = 0;
                            tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                            tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                        }
                    }
                }
            } else {
                rlTime.setVisibility(View.GONE);
            }
        } else {
            rlTime.setVisibility(View.GONE);
        }
        meComplement = courseDetail.isMeComplement();
        // A completed course greys the deadline and overrides the colour chosen above, so this
        // block must stay after the deadline block.
        if (meComplement) {
            tvArticleStatus.setVisibility(View.VISIBLE);
            tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
        } else {
            tvArticleStatus.setVisibility(View.GONE);
        }
        // A null or empty summary shows the grey placeholder. Only a non-empty summary makes the
        // summary block visible.
        summary = courseDetail.getSummary();
        if (summary != null) {
            tvArticleContent.setText(summary);
            if (summary.equals("")) {
                tvArticleContent.setText("暂无概要");
                tvArticleContent.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            } else {
                rlCourseSummary.setVisibility(View.VISIBLE);
                tvArticleContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvArticleContent.setText("暂无概要");
            tvArticleContent.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
        }
        courseSourceName = courseDetail.getCourseSource();
        // The source line is shown only for a non-empty source name.
        if (courseSourceName != null) {
            tvArticleOrigin.setText("课程来源：" + courseSourceName);
            if (courseSourceName.equals("")) {
                tvArticleOrigin.setVisibility(View.GONE);
            } else {
                tvArticleOrigin.setVisibility(View.VISIBLE);
            }
        } else {
            tvArticleOrigin.setVisibility(View.GONE);
        }
        // A single titled lesson is enough to switch the whole strip to the titled layout.
        for (int i = 0; i < courseDetail.getVideoVos().size(); i++) {
            if (courseDetail.getVideoVos().get(i).getVideoTitle() != null && !courseDetail.getVideoVos().get(i).getVideoTitle().equals("")) {
                isTitle = true;
            }
        }
        // The scroll view's params are cast to LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) hvScrollView.getLayoutParams();
        if (isTitle) {
            layoutParams2.height = Util.dip2px(mContext, 95);
            itemWidth = Util.dip2px(mContext, 160);
            hvScrollView.setLayoutParams(layoutParams2);
        } else {
            layoutParams2.height = Util.dip2px(mContext, 45);
            itemWidth = Util.dip2px(mContext, 90);
            hvScrollView.setLayoutParams(layoutParams2);
        }
        // Refilled in place; the GridAdapter created below and setCurrentPosition both work on
        // this same list object.
        vdeoVosList.clear();
        vdeoVosList.addAll(courseDetail.getVideoVos());
        // The grid is made exactly as wide as its items plus 20 dp and gets one column per lesson,
        // so all tiles sit on one row inside the HorizontalScrollView. For example, 5 titled
        // lessons give about 5 × 160 + 20 = 820 dp.
        int size = courseDetail.getVideoVos().size() * itemWidth + Util.dip2px(mContext, 20);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                size, LinearLayout.LayoutParams.MATCH_PARENT);
        gvProjectTime.setLayoutParams(layoutParams);
        gvProjectTime.setColumnWidth(itemWidth);
        // NO_STRETCH keeps each column at itemWidth instead of spreading spare space across the
        // columns.
        gvProjectTime.setStretchMode(GridView.NO_STRETCH);
        gvProjectTime.setNumColumns(vdeoVosList.size());
        gridAdapter = new GridAdapter(mContext, vdeoVosList);
        gvProjectTime.setAdapter(gridAdapter);
        gvProjectTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Inside the debounce, a pdf tile always notifies the host again, even when it is
                // already selected. Other tiles notify only when the selection changes. Each path
                // updates clickPosition before redrawing, so the highlight follows the tap.
                if(Util.isNotFastClick()){
                    fileType = courseDetail.getVideoVos().get(position).getFileType();
                    if(fileType != null){
                        if(fileType.equals("pdf")){
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent)mContext).setVideoUrl(position);
                        }else{
                            if(clickPosition != position){
                                clickPosition = position;
                                gridAdapter.notifyDataSetChanged();
                                ((ChooseVideoEvent)mContext).setVideoUrl(position);
                            }
                        }
                    }else{
                        if(clickPosition != position){
                            clickPosition = position;
                            gridAdapter.notifyDataSetChanged();
                            ((ChooseVideoEvent)mContext).setVideoUrl(position);
                        }
                    }
                }
            }
        });
        //gridview禁止滑动
        gvProjectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only move events are consumed. Down and up still reach the grid, so taps keep
                // working while dragging is left to the outer scroll view.
                return event.getAction() == MotionEvent.ACTION_MOVE ? true : false;
            }
        });

        // Returns false so the scroll view still scrolls. On each move the listener only samples
        // getScrollX into scollX, which setCurrentPosition uses later.
        hvScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.d("TagX","firstView.getMeasuredWidth()-----"+((HorizontalScrollView) v).getChildAt(0).getMeasuredWidth());
                        Log.d("TagX"," v.getScrollX()-----"+v.getScrollX());
                        Log.d("TagX","v.getWidth-----"+v.getWidth());
                        scollX = v.getScrollX();
                        break;
                }
                return false;
            }
        });

        recordAdapter = new RecordAdapter(mContext, recordList);
        lvExamRecord.setAdapter(recordAdapter);
        lvExamRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped attempt in SubjectTestActivity by its record id.
                Intent intent = new Intent(mContext, SubjectTestActivity.class);
                intent.putExtra("id",recordList.get(position).getId());
                startActivity(intent);
            }
        });
        // Initial adapter over the shared commentList; onSearchCommentSuccess replaces it with a
        // new one on every load. Tapping comment content opens a reply input addressed to the
        // commentator, with no reply id.
        commentAdapter = new CommentAdapter(mContext, commentList,llComment,etComment, new CustomTagHandler(getActivity(), new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View textView, User commentator, User replier) {
                inputComment(textView, commentator, null);
            }

            @Override
            public void onCommentatorClick(View textView, User commentator) {

            }

            @Override
            public void onReceiverClick(View textView, User replier) {

            }
        }));
        lvComment.setAdapter(commentAdapter);
        // While the keyboard is up, the publish button replaces the right-hand icons. When it
        // hides, the icons come back only if the trimmed text is empty; otherwise publish stays,
        // in the active colour.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.equals("")) {
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                } else {
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                }
            }
        });
        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Publish switches to the active colour as soon as the trimmed text is non-empty,
                // so text made of spaces only keeps it grey.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                }
            }
        });
        // Each presenter reports back to this fragment through the matching view interface. They
        // are created here, before setParam runs from onCreateView, so the first load finds them
        // ready.
        subjectPresenter = new SubjectPresenter(this, mContext);
        getRecordPresenter = new GetRecordPresenter(this, mContext);
        saveExamPresenter = new SaveExamPresenter(this, mContext);
        recordExamPresenter = new RecordExamPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);
        collectPresenter = new CollectPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        saveScorePresenter = new SaveScorePresenter(this, mContext);
    }

    private void setParam() {
        // Loads only when the view is built, the tab is visible and isLoadOver is false. Calls
        // come from both onCreateView and setUserVisibleHint, so either order of those events
        // starts the load.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates(){
        // Detail tab: refreshes the completed label from courseDetail, requests the comments and
        // scrolls near the top.
        if(type.equals("left")){
            scrollViewProjectDetail.setVisibility(View.VISIBLE);
            scrollViewProjectTest.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.VISIBLE);
            meComplement = courseDetail.isMeComplement();
            if (meComplement) {
                tvArticleStatus.setVisibility(View.VISIBLE);
            } else {
                tvArticleStatus.setVisibility(View.GONE);
            }
            searchCommentPresenter.getCommentList(userId, courseId, 6, false);
            scrollViewProjectDetail.smoothScrollTo(0, 20);
        }else{
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            scrollViewProjectDetail.setVisibility(View.GONE);
            rlProjectDetail.setVisibility(View.GONE);
            // Test tab: starts the exam chain. Either onGetRecordSuccess or onGetRecordError
            // continues it with getRecordList, and that call's success then asks for the
            // questions.
            getRecordPresenter.getExamRecord(userId, courseDetail.getId(), true);
        }
    }

    @Override
    public void onDestroyView() {
        // After this call every @BindView field is null again.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_start_test,R.id.ll_collect,R.id.ll_like,R.id.ll_discuss,R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_test:
                // Start test needs the host's meFinish flag and a loaded question set with at
                // least one question. It calls the host's setStopVideo first, then opens
                // SubjectExamActivity with request code 3, which onActivityResult matches.
                if(Util.isNotFastClick()){
                    // meFinish is read by casting the activity to ProjectDetailActivity, so the
                    // fragment works only inside that host.
                    Boolean meFinish = ((ProjectDetailActivity)getActivity()).meFinish;
                    if(meFinish){
                        if (subjectModel != null) {
                            if(subjectModel.getCourseSubjectList().size() > 0){
                                ((StopVideoEvent)mContext).setStopVideo();
                                Intent intent = new Intent(mContext, SubjectExamActivity.class);
                                intent.putExtra("courseId",courseDetail.getId());
                                intent.putExtra("examId",examId);
                                intent.putExtra("meCompulsory",meCompulsory);
                                intent.putExtra("outTimeStatus",outTimeStatus);
                                intent.putExtra("subjectModel",subjectModel);
                                startActivityForResult(intent,3);
                            }else{
                                Util.showToast(mContext,"该课程暂无考题！");
                            }
                        }else{
                            Util.showToast(mContext,"该课程暂无考题！");
                        }
                    }else{
                        Util.showToast(mContext,"请先完成课程学习!");
                    }
                }
                break;
            case R.id.ll_collect:
                if(Util.isNotFastClick()){
                    // mType is set before the request because the shared success callbacks use it
                    // to tell a collect from a like.
                    mType = 2;
                    if (!collected) {
                        collectPresenter.saveCollect(userId, mType, courseId, 2);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, courseId, 2);
                    }
                }
                break;
            case R.id.ll_like:
                if(Util.isNotFastClick()) {
                    // The like path also goes through collectPresenter and deleteCollectPresenter;
                    // only mType 1 marks it as a like.
                    mType = 1;
                    if (!praised) {
                        collectPresenter.saveCollect(userId, mType, courseId, 2);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, courseId, 2);
                    }
                }
                break;
            case R.id.ll_discuss:
                // Jumps the detail scroll view to the top offset of the comment list.
                scrollViewProjectDetail.scrollTo(0, lvComment.getTop());
                break;
            case R.id.tv_publish:
                commentText = etDiscuss.getText().toString().trim();
                // Only non-empty trimmed text is sent, as a top-level comment with a null reply
                // id. The scroll to the bottom is posted so it runs after the current layout pass.
                if (!commentText.equals("")) {
                    saveCommentPresenter.saveComment(courseId, userId, commentText, null, "6");
                    scrollViewProjectDetail.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollViewProjectDetail.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    Util.showToast(mContext, "请先输入评论内容!");
                }
                break;
        }
    }

    /**
     * Opens the shared comment input anchored to the tapped view. replyUser and replyId come from
     * the caller, and the committed text is saved against the course with that replyId.
     */
    public void inputComment(final View view, final User replyUser, final Long replyId) {
        CommentFun.inputComment(getActivity(), lvComment, view, replyUser, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String content) {
                saveCommentPresenter.saveComment(courseId, userId, content, replyId, "6");
            }
        });
    }

    @Override
    public void onCollectError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onCollectSuccess() {
        // For a like, the count is raised locally instead of reloaded, reformatted with the 10000
        // rule, and a score request follows. For a collect, only the star state and colours
        // change.
        if (mType == 1) {
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            tvLikeTotal.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            praiseNumber++;
            if(praiseNumber < 10000){
                tvLikeTotal.setText(praiseNumber+"");
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
            saveScorePresenter.saveScore(userId,1,8,courseId);
        } else {
            collected = true;
            Util.showToast(mContext, "文章收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            tvCollectTotal.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
        }
    }

    @Override
    public void onDeleteCollectError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onDeleteCollectSuccess() {
        // Mirror of onCollectSuccess: it lowers the local like count or clears the star, depending
        // on mType.
        if (mType == 1) {
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(mContext.getResources().getColor(R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            praiseNumber--;
            if(praiseNumber < 10000){
                tvLikeTotal.setText(praiseNumber+"");
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
        } else {
            collected = false;
            Util.showToast(mContext, "文章取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(mContext.getResources().getColor(R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
        }
    }

    @Override
    public void onDeleteCommentError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // A deleted comment or reply is reflected by reloading the whole list rather than removing
        // one row.
        searchCommentPresenter.getCommentList(userId, courseId, 6, false);
    }

    @Override
    public void onSaveCommentError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onSaveCommentSuccess() {
        //保存积分
        saveScorePresenter.saveScore(userId, 1,30, courseId);
        // The list is reloaded so the new comment appears. Then the input is cleared and the icons
        // restored, matching the empty keyboard-hidden state.
        searchCommentPresenter.getCommentList(userId, courseId, 6, false);
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
    }

    @Override
    public void onSearchCommentError(String msg) {
        // A failed search still shows the content area, with the no-content view in place of the
        // list.
        rlContent.setVisibility(View.VISIBLE);
        rlNoContent.setVisibility(View.VISIBLE);
        lvComment.setVisibility(View.GONE);
    }

    @Override
    public void onSearchCommentSuccess(List<CommentModel> data) {
        rlContent.setVisibility(View.VISIBLE);
        lvComment.setVisibility(View.VISIBLE);
        // The list is cleared first. With null data it therefore stays empty and the no-content
        // view shows, without the adapter being rebuilt.
        commentList.clear();
        if (data != null) {
            commentList.addAll(data);
            // Every successful load builds a fresh adapter and tag handler over the same
            // commentList object and sets them on the list view.
            commentAdapter = new CommentAdapter(mContext, commentList,llComment,etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                @Override
                public void onContentClick(View textView, User commentator, User replier) {
                    inputComment(textView, commentator, null);
                }

                @Override
                public void onCommentatorClick(View textView, User commentator) {

                }

                @Override
                public void onReceiverClick(View textView, User replier) {

                }
            }));
            lvComment.setAdapter(commentAdapter);
            // The discussion counter shows the loaded row count, and is blank when that count is
            // zero.
            if(commentList.size() > 0){
                if(commentList.size() < 10000){
                    tvDiscussTotal.setText(""+commentList.size());
                }else{
                    tvDiscussTotal.setText(Util.deciMal(commentList.size(),10000)+"w+");
                }
            }else{
                tvDiscussTotal.setText("");
            }
        }
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSavePraiseError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onSavePraiseSuccess() {
        // currentPosition was set by the like click on that row. The row's flag and count are
        // changed locally, then the adapter redraws.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Mirror of the save path: the same row's flag clears and its count drops by one.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubjectError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onSubjectSuccess(SubjectModel data) {
        // A null result keeps any question set loaded earlier.
        if(data != null){
            subjectModel = data;
        }
    }

    @Override
    public void onGetRecordError(String msg) {
        Util.showToast(mContext,msg);
        // Even when the latest exam fails to load, the attempt list is still requested, so the
        // chain goes on.
        recordExamPresenter.getRecordList(userId,courseDetail.getId());
    }

    @Override
    public void onGetRecordSuccess(List<ExamMsg> data) {
        // The chain continues with the attempt list before this result is handled.
        recordExamPresenter.getRecordList(userId,courseDetail.getId());
        if(data != null){
            scrollViewProjectTest.setVisibility(View.VISIBLE);
            // Only the first entry is read. When there is no entry, or the data is null, a new
            // exam is saved so that examId becomes available.
            if(data.size() > 0){
                ExamMsg examMsg = data.get(0);
                if(examMsg != null){
                    examId = examMsg.getId();
                    Integer finishType = examMsg.getFinishType();
                    String result = examMsg.getExamRecord();
                    Double score = examMsg.getScore();
                    // finishType null or 0 means the exam is not taken yet and shows the start
                    // label. Any other value is judged by score and result: below 60 with a
                    // non-empty result is a fail, 60 or more with a result is a pass, and an empty
                    // result means unfinished. For example, 59.5 with a result goes to the fail
                    // branch and 60.0 to the pass branch.
                    if(finishType != null){
                        if(finishType == 0){
                            tvStartTest.setVisibility(View.VISIBLE);
                            rlTestMsg.setVisibility(View.GONE);
                            if(meCompulsory){
                                tvStartTest.setText("开始考试");
                            }else{
                                tvStartTest.setText("开始答题");
                            }
                        }else{
                            if(score < 60){
                                //考试没有及格
                                if(!result.equals("")){
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.VISIBLE);
                                    if(meCompulsory){
                                        tvStartTest.setText("重新考试");
                                    }else{
                                        tvStartTest.setText("重新答题");
                                    }
                                    tvScoreStatus.setText("不合格");
                                    tvScoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                }else{
                                    //考试没有完成
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.GONE);
                                    if(meCompulsory){
                                        tvStartTest.setText("开始考试");
                                    }else{
                                        tvStartTest.setText("开始答题");
                                    }
                                }

                            }else if(score >= 60){
                                if(!result.equals("")){
                                    //考试及格有分数
                                    ((ChooseTestEvent)mContext).setTestStatus();
                                    // A pass first notifies the host through setTestStatus, then
                                    // marks the course complete both here and in courseDetail.
                                    meComplement = true;
                                    courseDetail.setMeComplement(true);
                                    tvArticleStatus.setVisibility(View.VISIBLE);
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.VISIBLE);
                                    tvScoreStatus.setText("合格");
                                    if(meCompulsory){
                                        tvStartTest.setText("重新考试");
                                    }else{
                                        tvStartTest.setText("重新答题");
                                    }
                                    tvScoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_67c23a));
                                }else{
                                    //考试没有完成
                                    tvStartTest.setVisibility(View.VISIBLE);
                                    rlTestMsg.setVisibility(View.GONE);
                                    if(meCompulsory){
                                        tvStartTest.setText("开始考试");
                                    }else{
                                        tvStartTest.setText("开始答题");
                                    }
                                }
                            }
                            // The score fields are written for every taken attempt, including
                            // unfinished ones, even though rlTestMsg is hidden in that case.
                            tvScore.setText(""+examMsg.getScore());
                            tvTotalRight.setText(""+examMsg.getExamRecord());
                            tvUseTime.setText(""+examMsg.getUseTime());
                            tvUpdateTime.setText(""+examMsg.getHandTime());
                        }
                    }else{
                        //考试没有完成
                        tvStartTest.setVisibility(View.VISIBLE);
                        // This branch always uses the compulsory start label, whatever
                        // meCompulsory holds.
                        rlTestMsg.setVisibility(View.GONE);
                        tvStartTest.setText("开始考试");
                    }
                }
            }else{
                // No attempts yet: the exam is created with the course-type statuses, and
                // onSaveExamSuccess stores its id.
                saveExamPresenter.saveExam(userId,courseDetail.getId(),compulsoryStatus,courseStatus,false);
            }
        }else{
            saveExamPresenter.saveExam(userId,courseDetail.getId(),compulsoryStatus,courseStatus,false);
        }
    }

    @Override
    public void onSaveExamError(String msg) {
        Util.showToast(mContext,msg);
    }

    @Override
    public void onSaveExamSuccess(SaveExam data) {
        // A null result leaves examId unchanged.
        if(data != null){
            examId = data.getId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the exam launch. Result code 3 from that activity reloads the whole
        // exam chain.
        if(requestCode == 3 && resultCode == 3){
            getRecordPresenter.getExamRecord(userId, courseDetail.getId(), true);
        }
    }

    @Override
    public void onRecordExamSuccess(List<ExamRecord> data) {
        // The attempts are replaced in place so recordAdapter, which holds the same list, sees
        // them. The record block is visible only when there is at least one entry.
        recordList.clear();
        if(data != null){
            if(data.size() > 0){
                llTestRecord.setVisibility(View.VISIBLE);
            }else{
                llTestRecord.setVisibility(View.GONE);
            }
            recordList.addAll(data);
            tvAnswerTotal.setText("累计答题： " + recordList.size() + " 次");
            // The adapter is notified in both branches, so the list redraws after the clear even
            // for null data.
            recordAdapter.notifyDataSetChanged();
        }else{
            llTestRecord.setVisibility(View.GONE);
            recordAdapter.notifyDataSetChanged();
        }
        scrollViewProjectTest.smoothScrollTo(0, 20);
        // Last step of the chain: the question set is loaded after the attempts.
        subjectPresenter.getSubjectList(courseDetail.getId(), true);
    }

    /**
     * An error here ends the chain with nothing shown, and subjectModel is not loaded.
     */
    @Override
    public void onRecordExamError(String msg) {

    }

    /**
     * List adapter for top-level comments. Each row shows the avatar, name, text, like state, time
     * and nested replies. It also wires delete, reply, like and reply long-click actions that call
     * the fragment's presenters and inputComment, reading the fragment's userId and courseId and
     * writing currentPosition.
     */
    public class CommentAdapter extends BaseAdapter {

        private Context mContext;
        private List<CommentModel> datas;
        private CustomTagHandler mTagHandler;
        private ReplyAdapter replyAdapter;
        private LinearLayout llComment;
        private EditText etComment;
        public CommentAdapter(Context mContext, List<CommentModel> datas,LinearLayout llComment,EditText etComment, CustomTagHandler mTagHandler) {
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
        public View getView(final int position, View convertView,ViewGroup parent) {
            ViewHolder holder;
            // View recycling: a new row creates and tags a holder and a recycled row reuses it.
            // Any field not reset on each bind keeps the value from the row's previous item.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CommentModel commentModel = datas.get(position);
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(typeface);
            holder.tvReply.setTypeface(typeface);
            // The avatar URL is Constants.IMG_URL followed by the avatar path; a failed load shows
            // icon_user.
            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(2000000)
                                    .centerCrop()
                                    .error(R.mipmap.icon_user)
                    )
                    .load(Constants.IMG_URL + datas.get(position).getAvatar())
                    .into(holder.ivUser);
            // Captured per bind, so the delete dialog removes the comment this row showed when it
            // was bound.
            final Long commentId = commentModel.getId();
            String userName = commentModel.getUsername();
            if (userName != null) {
                holder.tvUserName.setText(userName);
            } else {
                holder.tvUserName.setText("");
            }
            // A userStatus of -1 greys the name and any other non-null value uses the link colour.
            // A null status leaves whatever colour the recycled row had.
            Integer userStatus = datas.get(position).getUserStatus();
            if(userStatus != null){
                if(userStatus == -1){
                    holder.tvUserName.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                }else{
                    holder.tvUserName.setTextColor(mContext.getResources().getColor(R.color.color_2d73ba));
                }
            }
            String commentText = commentModel.getCommentText();
            if (commentText != null) {
                holder.tvComment.setText(commentText);
            }
            // A null like count leaves the previous text of a recycled row in place.
            Integer praiseNumber = commentModel.getPraiseNumber();
            if(praiseNumber != null){
                if(praiseNumber < 10000){
                    holder.tvLikeTotal.setText(praiseNumber+"");
                }else{
                    holder.tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
                }
            }
            // Captured when the row is bound. The like click uses this snapshot to choose cancel
            // or save, so the row must be redrawn after a change before it is tapped again.
            final boolean mePraise = commentModel.isMePraise();
            if(mePraise) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(mContext.getResources().getColor(R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(mContext.getResources().getColor(R.color.color_0091ff));
            }else{
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(mContext.getResources().getColor(R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            }
            String createTime = commentModel.getCommentTime();
            if (createTime != null) {
                holder.tvCreateTime.setText(createTime);
            }
            // Each bind gives the replies their own ReplyAdapter; a null reply list hides the
            // nested list.
            if (datas.get(position).getCommentVos() != null) {
                holder.lvCommentList.setVisibility(View.VISIBLE);
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyAdapter);
            } else {
                holder.lvCommentList.setVisibility(View.GONE);
            }
            // The bottom spacer shows only on the last row of a list with more than one row. With
            // a single row, its visibility stays as the layout or the recycled row left it.
            if(datas.size() > 1){
                if(position == (datas.size()-1)) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                }else{
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }
            // Delete is offered only on comments whose owner id equals the viewer's userId.
            if(userId.longValue() == datas.get(position).getUserId().longValue()){
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            }else{
                holder.tvCommentDelete.setVisibility(View.GONE);
            }
            holder.tvCommentDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotFastClick()){
                        // Confirmation dialog in which only the positive button acts. It dismisses
                        // the dialog and deletes by course, user and comment id, after which
                        // onDeleteCommentSuccess reloads the list.
                        dialogCenter = new DialogCenter(mContext)
                                .builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("是否删除此条评论？" ,getResources().getColor(R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("确认", getResources().getColor(R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogCenter.dismiss();
                                        deleteCommentPresenter.deleteComment(Long.parseLong(""+String.valueOf(courseId)), userId, commentId);
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });
            holder.tvReply.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply button addresses the comment itself: no reply user, and the
                    // comment's id as replyId.
                    inputComment(v, null, datas.get(position).getId());
                }
            });
            holder.llLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotFastClick()){
                        // The row is recorded before the request so the praise callbacks know
                        // which row to update.
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(userId, commentId);
                        }
                    }
                }
            });
            // Long-pressing a reply offers deletion only when the viewer wrote it, and the event
            // is consumed in every case. The owner check indexes this row's reply list by the
            // long-pressed position.
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int nowPosition, long id) {
                    if(Util.isNotFastClick()){
                        if(userId.longValue() == datas.get(position).getCommentVos().get(nowPosition).getUserId().longValue()){
                            dialogCenter = new DialogCenter(mContext)
                                    .builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("是否删除此条评论？" ,getResources().getColor(R.color.color_000000))
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setPositiveButton("确认", getResources().getColor(R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(Long.parseLong(""+String.valueOf(courseId)), userId, datas.get(position).getCommentVos().get(nowPosition).getId());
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
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.tv_comment_delete)
            TextView tvCommentDelete;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            @BindView(R.id.ll_like)
            LinearLayout llLike;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter for past exam attempts that shows only each attempt's hand-in time, blank when it is
     * null. It shares recordList with the fragment.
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_exam, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String handTime = datas.get(position).getHandTime();
            if (handTime != null) {
                holder.tvHandTime.setText(handTime);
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
     * Adapter for the lesson strip, drawing one tile per VideoVos. It reads the fragment's isTitle
     * and clickPosition to choose the layout and the highlight, and writes the fragment's fileType
     * field while choosing the icon.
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_project_time, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Titled strips use the rlVideo tile and untitled ones the compact rlVideoEmpty tile.
            if (isTitle) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.rlVideoEmpty.setVisibility(View.GONE);
            } else {
                holder.rlVideo.setVisibility(View.GONE);
                holder.rlVideoEmpty.setVisibility(View.VISIBLE);
            }
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvSubjectIcon.setTypeface(typeface);
            holder.tvVideoIcon.setTypeface(typeface);
            // Only the first tile shows the left spacer.
            if (position == 0) {
                holder.rlLeft.setVisibility(View.VISIBLE);
            } else {
                holder.rlLeft.setVisibility(View.GONE);
            }
            // Numbers are padded to two digits up to nine: position 0 shows 01, 8 shows 09 and 9
            // shows 10.
            if(position < 9){
                holder.tvSubjectTime.setText("0"+(position + 1));
                holder.tvSubjectNum.setText("0"+(position + 1));
            }else{
                holder.tvSubjectTime.setText(""+(position + 1));
                holder.tvSubjectNum.setText(""+(position + 1));
            }
            // The selected tile gets the green background and white text. Every other tile gets
            // the grey background and blue text, set again on each bind because rows are recycled.
            if (position == clickPosition) {
                holder.rlVideo.setBackgroundResource(R.drawable.shape_btn_green);
                holder.tvSubjectTime.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvSubjectTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.rlVideoEmpty.setBackgroundResource(R.drawable.shape_btn_green);
                holder.tvSubjectNum.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvSubjectIcon.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvVideoIcon.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rlVideo.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvSubjectTime.setTextColor(mContext.getResources().getColor(R.color.color_2d73ba));
                holder.tvSubjectTitle.setTextColor(mContext.getResources().getColor(R.color.color_2d73ba));
                holder.rlVideoEmpty.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvSubjectNum.setTextColor(mContext.getResources().getColor(R.color.color_2d73ba));
                holder.tvSubjectIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                holder.tvVideoIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
            }
            boolean isRead = datas.get(position).isRead();
            // A read lesson shows the complete mark in the titled layout or the red dot in the
            // compact one. An unread lesson hides both.
            if(isRead){
                if (isTitle) {
                    holder.viewComplete.setVisibility(View.VISIBLE);
                } else {
                    holder.viewRed.setVisibility(View.VISIBLE);
                }
            }else{
                holder.viewComplete.setVisibility(View.GONE);
                holder.viewRed.setVisibility(View.GONE);
            }
            String title = datas.get(position).getVideoTitle();
            if (title != null) {
                holder.tvSubjectTitle.setText(title);
            }
            // Only media and pdf change the icons; any other type keeps the recycled tile's icon.
            fileType = datas.get(position).getFileType();
            if (fileType != null) {
                if(fileType.equals("media")){
                    holder.tvSubjectIcon.setText(R.string.fonts_video);
                    holder.tvVideoIcon.setText(R.string.fonts_video);
                }else if(fileType.equals("pdf")){
                    holder.tvSubjectIcon.setText(R.string.fonts_pdf);
                    holder.tvVideoIcon.setText(R.string.fonts_pdf);
                }
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.rl_left)
            RelativeLayout rlLeft;
            @BindView(R.id.view_complete)
            View viewComplete;
            @BindView(R.id.tv_subject_icon)
            TextView tvSubjectIcon;
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;
            @BindView(R.id.ll_video_title)
            LinearLayout llVideoTitle;
            @BindView(R.id.tv_subject_title)
            TextView tvSubjectTitle;
            @BindView(R.id.rl_video)
            RelativeLayout rlVideo;
            @BindView(R.id.view_red)
            View viewRed;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_subject_num)
            TextView tvSubjectNum;
            @BindView(R.id.rl_video_empty)
            RelativeLayout rlVideoEmpty;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The score requests sent after a like or a comment have no visible effect on success or on
     * failure.
     */
    @Override
    public void onSaveScoreError(String msg) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }
}
