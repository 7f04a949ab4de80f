/*
 * Shows the answer screen: the user's total score and answer count, plus entries to a record list,
 * a special-topic screen and a challenge screen. onCreateView inflates and binds the layout, sizes
 * the status-bar spacer, reads the stored userId and asks TitleInfoPresenter for the totals, which
 * come back through onTitleInfoSuccess. A "type" argument of 1 or 2 opens the special or challenge
 * screen straight away, both on creation and each time the fragment is shown again. Every screen
 * is started with request code 2, so onActivityResult can refresh the totals or open the answer
 * screen when it returns.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleInfo;
import com.ad.hdic.touchmore.szxx.mvp.presenter.TitleInfoPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ITitleInfoView;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.RecordListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 答题
 */
public class FragmentAnswer extends Fragment implements ITitleInfoView {
    Unbinder unbinder;
    private View mBaseView;
    private Context mContext;
    @BindView(R.id.tv_answer_recode)
    TextView tvAnswerRecode;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.rl_answer_total)
    RelativeLayout rlAnswerTotal;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.rl_score_total)
    RelativeLayout rlScoreTotal;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_special_icon)
    TextView tvSpecialIcon;
    @BindView(R.id.rl_special)
    RelativeLayout rlSpecial;
    @BindView(R.id.tv_challenge_icon)
    TextView tvChallengeIcon;
    @BindView(R.id.rl_challenge)
    RelativeLayout rlChallenge;
    /**
     * Last score received from the presenter; starts at 0 and is overwritten, possibly with null,
     * on each successful load.
     */
    private Long scoreTotal = 0l;
    private SharedPreferences sp;
    private Long userId;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    private TitleInfoPresenter titleInfoPresenter;
    @BindView(R.id.rl_start_answer)
    RelativeLayout rlStartAnswer;
    /**
     * Holds the "type" argument read in onCreateView and onHiddenChanged; only 1 and 2 trigger a
     * launch.
     */
    private Integer type;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_answer, container, false);
        mContext = getActivity();
        // Binding must come before initTitleView and initView, which read llBar and the two icon
        // TextViews.
        unbinder = ButterKnife.bind(this, mBaseView);
        initTitleView();
        initView();

        Bundle arguments = getArguments();
        if (arguments != null){
          // getInt returns 0 when the key is missing, so a Bundle without "type" opens nothing.
          type = arguments.getInt("type");
          if (type == 1){
              Intent intent = new Intent(mContext, SpecialActivity.class);
              FragmentAnswer.this.startActivityForResult(intent, 2);
          }else if (type == 2){
              Intent intent = new Intent(mContext, AnswerContentActivity.class);
              // answerId 0 with type 5 are the same extras the challenge button sends.
              intent.putExtra("answerId" , 0);
              intent.putExtra("type" , 5);
              FragmentAnswer.this.startActivityForResult(intent, 2);
          }
       }

        return mBaseView;
    }

    private void initTitleView() {
        // Only from API 19 upward is the spacer resized; on older versions it keeps the height
        // from the layout XML.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the platform dimension cannot be found the height stays 0 and the spacer
            // collapses.
            int statusBarHeight = 0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast holds only while llBar's parent in the layout is a LinearLayout; another
            // parent type would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // With no stored userId the default 0 is what gets sent to the presenter.
        userId = sp.getLong("userId", 0);
        // The icon font is loaded from assets on every view creation and shared by both icon
        // TextViews.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvSpecialIcon.setTypeface(iconfont);
        tvChallengeIcon.setTypeface(iconfont);

        // Passing this fragment as the view makes the presenter report back through
        // onTitleInfoSuccess or onTitleInfoError.
        titleInfoPresenter=new TitleInfoPresenter(this,mContext);
        titleInfoPresenter.getTitleInfo(userId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again the totals are refetched and the arguments
        // re-checked; nothing here clears "type", so the same screen reopens on every show.
        if (!hidden) {
            titleInfoPresenter.getTitleInfo(userId);

            Bundle arguments = getArguments();
            if (arguments != null){
                type = arguments.getInt("type");
                if (type == 1){
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    FragmentAnswer.this.startActivityForResult(intent, 2);
                }else if (type == 2){
                    Intent intent = new Intent(mContext, AnswerContentActivity.class);
                    intent.putExtra("answerId" , 0);
                    intent.putExtra("type" , 5);
                    FragmentAnswer.this.startActivityForResult(intent, 2);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, for example after pressing back, so both it
        // and 2 refresh the totals. Code 3 opens AnswerContentActivity without the answerId and
        // type extras, again under request 2 so its return comes back here.
        if (requestCode == 2 && (resultCode == 2||resultCode == 0)) {
            titleInfoPresenter.getTitleInfo(userId);
        }else if (requestCode == 2 && resultCode == 3){
            Intent intent = new Intent(mContext, AnswerContentActivity.class);
            FragmentAnswer.this.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views for this view instance; the binding throws if unbound twice, so
        // this must run once per onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_answer_recode, R.id.rl_answer_total, R.id.rl_score_total, R.id.rl_special, R.id.rl_challenge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_recode:
                // Each launch is gated by Util.isNotFastClick; when it returns false the tap is
                // ignored.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, RecordListActivity.class);
                        FragmentAnswer.this.startActivityForResult(intent, 2);
                }
                break;
            // Both total areas receive click listeners from the binding, but a tap on them does
            // nothing.
            case R.id.rl_answer_total:
                break;
            case R.id.rl_score_total:
                break;
            case R.id.rl_special:
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                        FragmentAnswer.this.startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_challenge:
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, AnswerContentActivity.class);
                    intent.putExtra("answerId" , 0);
                    intent.putExtra("type" , 5);
                        FragmentAnswer.this.startActivityForResult(intent, 2);
                }
                break;
        }
    }

    @Override
    public void onTitleInfoSuccess(TitleInfo titleInfo) {
        // A null result or a null field leaves the text already on screen unchanged.
        if (titleInfo != null) {
            scoreTotal = titleInfo.getScore();
            if (scoreTotal != null) {
                // Concatenating with "" turns the Long into its decimal text, e.g. 120 becomes
                // "120".
                tvScoreTotal.setText(scoreTotal + "");// 学习总积分
            }
            if (titleInfo.getCount() != null) {
                tvAnswerTotal.setText(titleInfo.getCount() + "");
            }
        }
    }

    /**
     * Load errors are ignored, so the counters keep their previous values.
     */
    @Override
    public void onTitleInfoError(String msg) {

    }
}
