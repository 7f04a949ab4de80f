/*
 * Shows the signed-in user's course summary: counts of required and elective courses, scores, an
 * average score, a progress bar and a completion percentage for required courses. onCreate binds
 * the views, sets up the title bar and then asks UserRecordPresenter for the record of the userId
 * read from SharedPreferences. The presenter answers through onUserRecordSuccess or
 * onUserRecordError, with this class acting as its IUserRecordView. Tapping the title's right
 * button or any of the seven summary rows opens SubjectListActivity with a numeric "type" extra,
 * and every return through onActivityResult fetches the record again so the counts reflect what
 * changed there.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserRecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserRecordView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

//课程
public class SubjectActivity extends BaseActivity implements IUserRecordView {

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_complete_total)
    TextView tvCompleteTotal;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.tv_required_icon)
    TextView tvRequiredIcon;
    @BindView(R.id.tv_my_required_total)
    TextView tvMyRequiredTotal;
    @BindView(R.id.tv_complete_required_total)
    TextView tvCompleteRequiredTotal;
    @BindView(R.id.tv_stay_required_total)
    TextView tvStayRequiredTotal;
    @BindView(R.id.progress_required)
    CBProgressBar progressRequired;
    @BindView(R.id.tv_attendance_rate)
    TextView tvAttendanceRate;
    @BindView(R.id.tv_electives_icon)
    TextView tvElectivesIcon;
    @BindView(R.id.tv_complete_electives_total)
    TextView tvCompleteElectivesTotal;
    @BindView(R.id.tv_electives_score_total)
    TextView tvElectivesScoreTotal;
    @BindView(R.id.ll_required)
    LinearLayout llRequired;
    @BindView(R.id.ll_electives)
    LinearLayout llElectives;
    @BindView(R.id.tv_over_time_total)
    TextView tvOverTimeTotal;
    @BindView(R.id.tv_once_over_time_total)
    TextView tvOnceOverTimeTotal;
    @BindView(R.id.rl_my_required)
    RelativeLayout rlMyRequired;
    @BindView(R.id.rl_complete_required)
    RelativeLayout rlCompleteRequired;
    @BindView(R.id.rl_stay_required)
    RelativeLayout rlStayRequired;
    @BindView(R.id.rl_over_time)
    RelativeLayout rlOverTime;
    @BindView(R.id.rl_once_over_time)
    RelativeLayout rlOnceOverTime;
    @BindView(R.id.rl_complete_electives)
    RelativeLayout rlCompleteElectives;
    @BindView(R.id.tv_un_complete_electives_total)
    TextView tvUnCompleteElectivesTotal;
    @BindView(R.id.rl_un_complete_electives)
    RelativeLayout rlUnCompleteElectives;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    /**
     * Created in initView with this activity as its view; onActivityResult calls it, so it exists
     * before any list screen can be opened from this screen.
     */
    private UserRecordPresenter userRecordPresenter;
    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read once in initView; it is 0 when no id is stored, and that 0 is still sent to the
     * presenter.
     */
    private Long userId;
    /**
     * These Integer fields hold the latest record's values. Each is set to 0 when the record
     * leaves it null, so the later unboxing in comparisons and arithmetic cannot throw. They are
     * read only inside onUserRecordSuccess.
     */
    private Integer finishCount;
    private Integer score;

    private Integer compulsoryCount;
    private Integer unFinishCompulsoryCount;
    private Integer finishCompulsoryCount;
    private Integer overTimeCompulsoryCourse;
    private Integer onceOverTimeCompulsoryCourse;
    private Integer compulsoryScore;

    private Integer electiveCount;
    private Integer unFinishElectiveCount;
    private Integer electiveScore;
    private Integer userAvgScore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        // Binding has to come before initTitleView and initView, because both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();

        initView();
    }
    private void initTitleView() {

        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        mTitleBarView.setTitleCenter("我的课程");
        mTitleBarView.setBtnToRight("课程详情");
        mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);

        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Opens the same list as the my-required row (type 0), but with request code 1. The launch
        // is gated by Util.isNotFastClick, while the row clicks rely on the binding's debouncing
        // instead.
        mTitleBarView.setBtnToRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, SubjectListActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1);
                }
            }
        });

    }
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // The two icon TextViews show glyphs from the bundled iconfont.ttf asset, so their text
        // renders as icons only once this typeface is set.
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvElectivesIcon.setTypeface(iconFont);
        tvRequiredIcon.setTypeface(iconFont);
        userRecordPresenter = new UserRecordPresenter(this, mContext);

        // The answer comes back through onUserRecordSuccess or onUserRecordError.
        userRecordPresenter.getUserRecord(userId,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code, a cancelled return included, so both
        // launch paths (codes 1 and 2) refresh the summary.
        userRecordPresenter.getUserRecord(userId,false);
    }

    @Override
    public void onUserRecordError(String msg) {
        // Only the presenter's message is shown; the views keep whatever they displayed before.
        Util.showToast(mContext, msg);
    }

    @Override
    public void onUserRecordSuccess(UserRecord userRecord) {
        // A null record leaves every view showing its previous text.
        if (userRecord != null) {
            finishCount = userRecord.getFinishCount();
            //防止空指针
            if (finishCount == null) {
                finishCount = 0;
            }

            compulsoryCount = userRecord.getCompulsoryCount();
            //防止空指针
            if (compulsoryCount == null) {
                compulsoryCount = 0;
            }

            electiveCount = userRecord.getElectiveCount();
            //防止空指针
            if (electiveCount == null) {
                electiveCount = 0;
            }

            userAvgScore = userRecord.getUserAvgScore();
            //防止空指针
            if (userAvgScore == null) {
                userAvgScore = 0;
            }

            tvCompleteTotal.setText(finishCount + "");
            score = userRecord.getScore();
            //防止空指针
            if (score == null) {
                score = 0;
            }
            unFinishCompulsoryCount = userRecord.getUnFinishCompulsoryCount();
            //防止空指针
            if (unFinishCompulsoryCount == null) {
                unFinishCompulsoryCount = 0;
            }

            unFinishElectiveCount = userRecord.getUnFinishElectiveCount();
            //防止空指针
            if (unFinishElectiveCount == null) {
                unFinishElectiveCount = 0;
            }

            finishCompulsoryCount = userRecord.getFinishCompulsoryCount();
            //防止空指针
            if (finishCompulsoryCount == null) {
                finishCompulsoryCount = 0;
            }

            compulsoryScore = userRecord.getCompulsoryScore();
            //防止空指针
            if (compulsoryScore == null) {
                compulsoryScore = 0;
            }

            electiveScore = userRecord.getElectiveScore();
            //防止空指针
            if (electiveScore == null) {
                electiveScore = 0;
            }
            overTimeCompulsoryCourse = userRecord.getOverTimeCompulsoryCourse();
            //防止空指针
            if (overTimeCompulsoryCourse == null) {
                overTimeCompulsoryCourse = 0;
            }

            onceOverTimeCompulsoryCourse = userRecord.getOnceOverTimeCompulsoryCourse();
            //防止空指针
            if (onceOverTimeCompulsoryCourse == null) {
                onceOverTimeCompulsoryCourse = 0;
            }

            // Counts are turned into text by string concatenation, so a value defaulted from null
            // shows as 0.
            tvMyRequiredTotal.setText(compulsoryCount + "");
            tvCompleteRequiredTotal.setText(finishCompulsoryCount + "");
            tvStayRequiredTotal.setText(unFinishCompulsoryCount + "");
            tvOverTimeTotal.setText(onceOverTimeCompulsoryCourse + "");
            tvOnceOverTimeTotal.setText(overTimeCompulsoryCourse + "");
            tvAverageScore.setText(userAvgScore + "");

            // The stroke width comes from the dp_15 dimension resource, converted to pixels for
            // the current screen density.
            progressRequired.setStrokeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
            progressRequired.setOrientation(1);
            // With no required and no unfinished courses the bar gets max 1 and progress 0, so it
            // draws empty instead of working with a zero maximum. Otherwise progress is finished
            // over total; for example, 3 finished of 7 fills 3/7 of the bar.
            if (compulsoryCount == 0 && unFinishCompulsoryCount == 0) {
                progressRequired.setMax( 1);
                progressRequired.setProgress(0);
            } else {
                progressRequired.setMax(compulsoryCount);
                progressRequired.setProgress(finishCompulsoryCount);
            }

            // A zero total shows 0% and so avoids dividing by zero.
            if (compulsoryCount == 0) {
                tvAttendanceRate.setText("0%");
            } else {
                // The rate is finished*100 divided by total in float, rounded to the nearest whole
                // number: 3 finished of 7 gives 300/7 = 42.857, shown as 43%.
                tvAttendanceRate.setText(Math.round(Float.parseFloat((finishCompulsoryCount * 100 + "")) / Float.parseFloat((compulsoryCount + ""))) + "%");
            }
            tvCompleteElectivesTotal.setText(electiveCount + "");
            tvElectivesScoreTotal.setText(electiveScore + "");
            tvScoreTotal.setText(score + "");

            tvUnCompleteElectivesTotal.setText(unFinishElectiveCount + "");

        }

    }
    /**
     * Each row opens SubjectListActivity with its own type code: 0 for all required, 1 for
     * completed required, 2 for unfinished required, 3 and 4 for the two overdue rows, 5 for
     * completed electives and 6 for unfinished electives. All of them use request code 2, and
     * onActivityResult reloads on return whatever the code.
     */
    @OnClick({R.id.rl_my_required, R.id.rl_complete_required, R.id.rl_stay_required, R.id.rl_over_time, R.id.rl_once_over_time, R.id.rl_complete_electives,R.id.rl_un_complete_electives})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_required: {//我的必修
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.rl_complete_required: {//必修已完成
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.rl_stay_required: {//必修未完成
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);

                break;
            }
            case R.id.rl_over_time: {//超期
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 2);

                break;
            }
            case R.id.rl_once_over_time: {//超期一次
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 4);
                startActivityForResult(intent, 2);

                break;
            }
            case R.id.rl_complete_electives: {//选修已完成
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 5);
                startActivityForResult(intent, 2);
                break;

            }
            case R.id.rl_un_complete_electives: {//选修未完成
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                intent.putExtra("type", 6);
                startActivityForResult(intent, 2);
                break;

            }
        }
    }
}
