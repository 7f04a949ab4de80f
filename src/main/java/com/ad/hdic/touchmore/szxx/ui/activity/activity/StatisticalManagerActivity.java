/*
 * Menu screen that opens learning, sign-in and voting statistics for one activity. initView reads
 * activityId and memberStatus from the launching intent and applies the iconfont.ttf asset
 * typeface to six icon text views. Taps on the three rows are wired through @OnClick and all land
 * in onViewClicked. That method forwards activityId to the chosen screen, and memberStatus as well
 * for voting.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * 描述：统计管理界面
 */
public class StatisticalManagerActivity extends BaseActivity {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_study_icon)
    TextView tvStudyIcon;
    @BindView(R.id.tv_study_situation_icon)
    TextView tvStudySituationIcon;
    @BindView(R.id.rl_study_situation)
    RelativeLayout rlStudySituation;
    @BindView(R.id.tv_sign_icon)
    TextView tvSignIcon;
    @BindView(R.id.tv_sign_situation_icon)
    TextView tvSignSituationIcon;
    @BindView(R.id.rl_sign_situation)
    RelativeLayout rlSignSituation;
    @BindView(R.id.tv_vote_icon)
    TextView tvVoteIcon;
    @BindView(R.id.tv_vote_situation_icon)
    TextView tvVoteSituationIcon;
    @BindView(R.id.rl_vote_situation)
    RelativeLayout rlVoteSituation;

    private Context mContext;
    /**
     * Taken from the launching intent, 0 when the extra is absent, and passed unchanged to each
     * statistics screen.
     */
    private Long activityId;
    /**
     * Read with a default of 0 and forwarded only to the voting screen.
     */
    private Integer memberStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_manager);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("统计管理");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticalManagerActivity.this.finish();
            }
        });
    }

    private void initView() {
        activityId = getIntent().getLongExtra("activityId",0L);
        memberStatus = getIntent().getIntExtra("memberStatus",0);
        // One typeface is created and shared by all six icon views instead of being loaded once
        // per view.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvStudyIcon.setTypeface(iconfont);
        tvStudySituationIcon.setTypeface(iconfont);
        tvSignIcon.setTypeface(iconfont);
        tvSignSituationIcon.setTypeface(iconfont);
        tvVoteIcon.setTypeface(iconfont);
        tvVoteSituationIcon.setTypeface(iconfont);
    }



    @OnClick({R.id.rl_study_situation, R.id.rl_sign_situation,R.id.rl_vote_situation})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Each branch starts its screen only when
        // Util.isNotFastClick returns true, a check on top of the debouncing listener the binding
        // already installs.
        switch (view.getId()) {
            case R.id.rl_study_situation:
                //学习情况
                if (Util.isNotFastClick()){
                    Intent intent = new Intent(mContext,LearningSituationActivity.class);
                    intent.putExtra("activityId",activityId);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sign_situation:
                //签到情况
                if (Util.isNotFastClick()){
                    Intent intent = new Intent(mContext,SignSituationActivity.class);
                    intent.putExtra("activityId",activityId);
                    startActivity(intent);
                }
                break;
            case R.id.rl_vote_situation:
                //投票情况
                if (Util.isNotFastClick()){
                    // Voting is the only target that also receives memberStatus.
                    Intent intent = new Intent(mContext,VoteSituationActivity.class);
                    intent.putExtra("activityId",activityId);
                    intent.putExtra("memberStatus",memberStatus);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
