/*
 * Shows one user's study report for a single activity. initView reads the activity id from the
 * launching intent and the user id from shared preferences, then asks CourseStatisticalPresenter
 * for the record. The presenter answers through the IUserRecordView callbacks: onUserRecordSuccess
 * fills every field and view, and onUserRecordError only shows a toast. The nickname, identity,
 * score and member status cached by the success callback are what the click handler passes to the
 * two ranking screens, so those extras are null until a record has arrived.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseStatisticalPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserRecordView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * Implements IUserRecordView so CourseStatisticalPresenter can hand the loaded report back to this
 * screen.
 */
public class StudyReportActivity extends BaseActivity implements IUserRecordView{

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;//标题栏
    @BindView(R.id.iv_user)
    CircleImageView ivUser;//用户头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//用户名
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;//用户身份
    @BindView(R.id.tv_activity_score)
    TextView tvActivityScore;//活动积分
    @BindView(R.id.tv_rank_icon)
    TextView tvRankIcon;//积分排名
    @BindView(R.id.ll_score_rank)
    LinearLayout llScoreRank;//积分排名布局
    @BindView(R.id.tv_required_icon)
    TextView tvRequiredIcon;//必修课程图标
    @BindView(R.id.tv_my_required_total)
    TextView tvMyRequiredTotal;//我的必修
    @BindView(R.id.rl_my_required)
    RelativeLayout rlMyRequired;//我的必修
    @BindView(R.id.tv_complete_required_total)
    TextView tvCompleteRequiredTotal;//已完成必修
    @BindView(R.id.rl_complete_required)
    RelativeLayout rlCompleteRequired;//已完成必修
    @BindView(R.id.tv_stay_required_total)
    TextView tvStayRequiredTotal;//待完成必修
    @BindView(R.id.rl_stay_required)
    RelativeLayout rlStayRequired;//待完成必修
    @BindView(R.id.tv_over_time_total)
    TextView tvOverTimeTotal;//连续迟到 + 或升班错过课程
    @BindView(R.id.rl_over_time)
    RelativeLayout rlOverTime;//连续迟到 + 或升班错过课程
    @BindView(R.id.tv_once_over_time_total)
    TextView tvOnceOverTimeTotal;//累计迟到
    @BindView(R.id.rl_once_over_time)
    RelativeLayout rlOnceOverTime;//累计迟到
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;//学员整体平均分
    @BindView(R.id.progress_required)
    CBProgressBar progressRequired;//进度条
    @BindView(R.id.tv_attendance_rate)
    TextView tvAttendanceRate;//到课率
    @BindView(R.id.tv_compulsory_rank_icon)
    TextView tvCompulsoryRankIcon;//必修排名
    @BindView(R.id.rl_compulsory_rank)
    RelativeLayout rlCompulsoryRank;//必修排名
    @BindView(R.id.ll_required)
    LinearLayout llRequired;//必修
    @BindView(R.id.tv_electives_icon)
    TextView tvElectivesIcon;//选修课程图标
    @BindView(R.id.tv_electives_total)
    TextView tvElectivesTotal;//要完成的选修
    @BindView(R.id.rl_complete_electives)
    RelativeLayout rlCompleteElectives;//已完成选修
    @BindView(R.id.tv_electives_complete)
    TextView tvElectivesComplete;//已完成选修
    @BindView(R.id.tv_electives_un_complete)
    TextView tvElectivesUnComplete;//未完成选修
    @BindView(R.id.rl_un_complete_electives)
    RelativeLayout rlUnCompleteElectives;//未完成选修
    @BindView(R.id.ll_electives)
    LinearLayout llElectives;//选修
    @BindView(R.id.tv_study_icon)
    TextView tvStudyIcon;//学员身份
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;//学员身份
    @BindView(R.id.tv_alarm_icon)
    TextView tvAlarmIcon;//提示图标
    /**
     * Set to this activity in onCreate and used as the Context for toasts, intents, preferences
     * and the presenter.
     */
    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read from preferences with default 0L, so a missing entry gives 0 rather than null.
     */
    private Long userId;
    /**
     * Taken from the intent with default 0L, then forwarded to the presenter and to every screen
     * this one opens.
     */
    private Long activityId;
    private CourseStatisticalPresenter courseStatisticalPresenter;
    /**
     * Stays null until a record arrives, and is forwarded to both ranking screens.
     */
    private String nickName;//昵称
    /**
     * Set to 0 in the success callback when the record carries no value.
     */
    private Integer userStatus;//用户状态：0 在籍 1 毕业 2 结业
    /**
     * Forced to 1 when the record has none, so a missing member status is handled the same way as
     * a student.
     */
    private Integer memberStatus;//会员状态：1 学员 2 导师 3学员＋导师
    /**
     * Built in the success callback, and left null when member status is missing or is not 1, 2 or
     * 3.
     */
    private String identity;//身份
    /**
     * Kept as received, possibly null, and passed unchanged to the score ranking screen.
     */
    private Integer score;//积分

    //活动统计数据
    private Integer finishCount;//完成课程
    /**
     * Each counter below is replaced by 0 when the record leaves it null, so the display code
     * never unboxes a null.
     */
    private Integer compulsoryCount;//必修课程
    private Integer electiveCount;//选修课程
    private Integer userAvgScore;//用户平均分
    private Integer unFinishCompulsoryCount;//未完成的必修课程数
    private Integer unFinishElectiveCount;//未完成的选修课程数
    private Integer finishCompulsoryCount;//完成的必修课程数
    private Integer compulsoryScore;//必修课程总分
    private Integer electiveScore;//选修课程总分
    private Integer overTimeCompulsoryCourse;//连续迟到
    private Integer onceOverTimeCompulsoryCourse;//累计迟到

    /**
     * ButterKnife.bind and the mContext assignment must come before initTitleView and initView,
     * because both of those methods use the bound views and the context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        ButterKnife.bind(this);//设置注解
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * 初始化头部栏样式
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE,View.VISIBLE,View.GONE,View.VISIBLE,View.GONE);
        mTitleBarView.setTextColor(R.color.color_4a4a4a);
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        mTitleBarView.setToRightButton(R.color.color_7fa2bb);
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        // The title text means "study report".
        mTitleBarView.setTitleCenter("学习报告");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when Util.isNotFastClick() returns false.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent();
                    // Returns result code 2 with an empty intent to the screen that started this
                    // one for a result.
                    setResult(2, intent);
                    finish();
                }
            }
        });
        // The right title button opens the score detail screen for the same activity, and unlike
        // the back button it has no isNotFastClick check.
        mTitleBarView.setBtnToRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ActivityScoreDetailActivity.class);
                intent.putExtra("activityId",activityId);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Defaults to 0L when the caller passed no id.
        activityId = getIntent().getLongExtra("activityId", 0L);//获取活动id
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId",0L);
        // Loads the icon font from assets so that the glyph strings later set on these TextViews
        // are drawn with it.
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvStudyIcon.setTypeface(iconFont);
        tvRankIcon.setTypeface(iconFont);
        tvCompulsoryRankIcon.setTypeface(iconFont);
        tvElectivesIcon.setTypeface(iconFont);
        tvRequiredIcon.setTypeface(iconFont);
        tvAlarmIcon.setTypeface(iconFont);
        // The presenter receives this screen as its view, and the result of the request comes back
        // through onUserRecordSuccess or onUserRecordError.
        courseStatisticalPresenter = new CourseStatisticalPresenter(this,mContext);
        courseStatisticalPresenter.getCourseStatistical(userId,activityId,false);
    }

    /**
     * Receives clicks from the three views wired in the binding class and dispatches on the view
     * id.
     */
    @OnClick({R.id.tv_alarm_icon, R.id.ll_score_rank,R.id.rl_compulsory_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alarm_icon:
                // The message says that tutors do not take part in activity points; this icon is
                // made visible only for member status 2.
                Util.showToast(mContext,"导师不参与活动积分");
                break;
            case R.id.ll_score_rank://积分排名
                // Guarded by Util.isNotFastClick(). The extras come from fields set in
                // onUserRecordSuccess and are null if no record has loaded yet.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, StudentScoreRankActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("nickName",nickName);
                    intent.putExtra("identity",identity);
                    intent.putExtra("score",score);
                    intent.putExtra("memberStatus",memberStatus);
                    startActivity(intent);
                }
                break;
            case R.id.rl_compulsory_rank://必修排名
                if (Util.isNotFastClick()) {
                    // Carries the same extras as the score ranking screen except the score.
                    Intent intent = new Intent(mContext, StudentCompulsoryRateActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("nickName",nickName);
                    intent.putExtra("identity",identity);
                    intent.putExtra("memberStatus",memberStatus);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The presenter's error text is shown as is, and no view is reset, so any earlier data stays
     * on screen.
     */
    @Override
    public void onUserRecordError(String error) {
        Util.showToast(mContext,error);
    }

    @Override
    public void onUserRecordSuccess(UserRecord userRecord) {
        // A null record leaves the screen unchanged.
        if (userRecord != null) {
            nickName = userRecord.getNickName();
            if (nickName != null) {
                tvUserName.setText(nickName);
            }
            score = userRecord.getScore();//活动积分
            // A null score is displayed as "0", but the field itself stays null.
            if (score != null) {
                tvActivityScore.setText(score + "");
            } else {
                tvActivityScore.setText("0");//活动积分
            }
            memberStatus = userRecord.getMemberStatus();
            userStatus = userRecord.getUserStatus();
            // Member status 1 and 3 append a user status suffix only for 0, 1 or 2; a null user
            // status becomes 0 with no suffix. For example, member 3 with user status 1 gives
            // "学员/导师 · 毕业".
            if (memberStatus != null) {
                if(memberStatus == 1) {
                    identity = "学员";
                    if(userStatus != null) {
                        if (userStatus == 0) {
                            identity += " · " + "在籍";
                        } else if (userStatus == 1) {
                            identity += " · " + "毕业";
                        } else if (userStatus == 2) {
                            identity += " · " + "结业";
                        }
                    }else{
                        userStatus  = 0;
                    }
                }else if (memberStatus == 2) {
                    // Tutors always show 0 points, overwriting the score set above, and the alarm
                    // icon appears so that a tap explains why.
                    identity = "导师";
                    tvActivityScore.setText("0");//活动积分
                    tvAlarmIcon.setVisibility(View.VISIBLE);
                } else if (memberStatus == 3) {
                    identity = "学员/导师";
                    if(userStatus != null) {
                        if (userStatus == 0) {
                            identity += " · " + "在籍";
                        } else if (userStatus == 1) {
                            identity += " · " + "毕业";
                        } else if (userStatus == 2) {
                            identity += " · " + "结业";
                        }
                    }else{
                        userStatus  = 0;
                    }
                }
            }else{
                // With no member status the user is treated as a student with user status 0, but
                // no identity text is built on this path.
                memberStatus = 1;
                if (userStatus == null) {
                    userStatus = 0;
                }
            }
            tvUserIdentity.setText(identity);
            // Picks the background and icon. Students get one of three variants by user status;
            // tutors and student-plus-tutors get fixed ones. A student whose user status falls
            // outside 0 to 2 keeps the layout defaults.
            if (memberStatus == 1) {
                if (userStatus == 0) {
                    rlStudy.setBackgroundResource(R.drawable.shape_bg_report1);
                    tvStudyIcon.setText(getResources().getString(R.string.fonts_books));
                } else if (userStatus == 1) {
                    rlStudy.setBackgroundResource(R.drawable.shape_bg_report2);
                    tvStudyIcon.setText(getResources().getString(R.string.fonts_study));
                } else if (userStatus == 2) {
                    rlStudy.setBackgroundResource(R.drawable.shape_bg_report3);
                    tvStudyIcon.setText(getResources().getString(R.string.fonts_cert));
                }
            } else if (memberStatus == 2) {
                rlStudy.setBackgroundResource(R.drawable.shape_bg_report4);
                tvStudyIcon.setText(getResources().getString(R.string.fonts_tutor));
            } else if (memberStatus == 3) {
                rlStudy.setBackgroundResource(R.drawable.shape_bg_report5);
                tvStudyIcon.setText(getResources().getString(R.string.fonts_books));
            }
            // Each counter is read from the record and then replaced by 0 if it is null.
            finishCount = userRecord.getFinishCount();//完成课程
            if(finishCount == null){
                finishCount = 0;
            }
            compulsoryCount = userRecord.getCompulsoryCount();//必修课程
            if(compulsoryCount == null){
                compulsoryCount = 0;
            }
            electiveCount = userRecord.getElectiveCount();//选修课程
            if(electiveCount == null){
                electiveCount = 0;
            }
            userAvgScore = userRecord.getUserAvgScore();//活动平均分
            if(userAvgScore == null){
                userAvgScore = 0;
            }
            unFinishCompulsoryCount = userRecord.getUnFinishCompulsoryCount();//未完成的必修课程数
            if(unFinishCompulsoryCount == null){
                unFinishCompulsoryCount = 0;
            }
            unFinishElectiveCount = userRecord.getUnFinishElectiveCount();//未完成的选修课程数
            if(unFinishElectiveCount == null){
                unFinishElectiveCount = 0;
            }
            finishCompulsoryCount = userRecord.getFinishCompulsoryCount();//完成的必修课程数
            if(finishCompulsoryCount == null){
                finishCompulsoryCount = 0;
            }
            compulsoryScore = userRecord.getCompulsoryScore();//必修课程总分
            if(compulsoryScore == null){
                compulsoryScore = 0;
            }
            electiveScore = userRecord.getElectiveScore();//选修课程总分
            if(electiveScore == null){
                electiveScore = 0;
            }
            overTimeCompulsoryCourse = userRecord.getOverTimeCompulsoryCourse();//连续迟到
            if(overTimeCompulsoryCourse == null) {
                overTimeCompulsoryCourse = 0;
            }
            onceOverTimeCompulsoryCourse = userRecord.getOnceOverTimeCompulsoryCourse();//累计迟到
            if(onceOverTimeCompulsoryCourse == null){
                onceOverTimeCompulsoryCourse = 0;
            }
            // Counts are turned into text by concatenating them with an empty string.
            tvMyRequiredTotal.setText(compulsoryCount+"");//课程总数
            tvCompleteRequiredTotal.setText(finishCompulsoryCount+"");//已完成
            tvStayRequiredTotal.setText(unFinishCompulsoryCount+"");//未完成
            tvOverTimeTotal.setText(onceOverTimeCompulsoryCourse+"");//累计迟到
            tvOnceOverTimeTotal.setText(overTimeCompulsoryCourse+"");//连续迟到/升班错过
            tvAverageScore.setText(userAvgScore + "");//平均分

            // The stroke width comes from the 15dp dimension, converted to pixels.
            progressRequired.setStrokeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
            progressRequired.setOrientation(1);//设置进度条方向
            // With no compulsory courses, the bar gets max 1 and progress 0, so it draws empty
            // instead of using a zero maximum. Otherwise it shows finished over total, for example
            // 3 of 4.
            if(compulsoryCount == 0 && unFinishCompulsoryCount == 0) {
                progressRequired.setMax(1);//设置最大进度
                progressRequired.setProgress(0);//设置当前进度
            }else {
                progressRequired.setMax(compulsoryCount);//设置最大进度
                progressRequired.setProgress(finishCompulsoryCount);//设置当前进度
            }
            // The rate is 100 times finished divided by total, computed in float and rounded to
            // the nearest int. For example, 7 of 9 gives 700/9 = 77.78, shown as "78%". A zero
            // total shows "0%" without dividing.
            if(compulsoryCount == 0){
                tvAttendanceRate.setText(0 +"%");//到课率完成
            }else{
                //四舍五入法
                tvAttendanceRate.setText(Math.round(Float.parseFloat(100*finishCompulsoryCount + "") / Float.parseFloat(compulsoryCount + "")) + "%");//到课率完成
            }
            // The electives total is completed plus unfinished; for example, 2 done and 3 open
            // shows 5.
            tvElectivesTotal.setText((unFinishElectiveCount+electiveCount) + "");//要完成课程
            tvElectivesComplete.setText(electiveCount + "");//已完成选修
            tvElectivesUnComplete.setText(unFinishElectiveCount + "");//未完成选修
        }
    }
}
