/*
 * Shows the quiz home screen: it fills two counters with the user's record count and summed
 * points, and opens the special-practice and challenge screens. onCreateView binds views with
 * ButterKnife, sizes the status-bar strip, then asks RecordPresenter for the record list. The list
 * comes back through onRecordSuccess. Every screen is started with request code 2, so
 * onActivityResult can refresh the counters when one returns. A "type" argument of 1 or 2 opens
 * the matching screen straight away on creation, and again each time the fragment is shown.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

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
import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecord;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordView;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.RecordListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

import java.util.List;

/*
答题界面
 */
public class FragmentAnswer extends Fragment implements IRecordView {
    private View mBaseView;
    private Context mContext;

    private RecordPresenter recordPresenter;
    private SharedPreferences sp;
    /**
     * Read from shared preferences in initView; it is 0 when no user id was ever stored.
     */
    private Long userId;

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
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.rl_start_answer)
    RelativeLayout rlStartAnswer;

    Unbinder unbinder;

    /**
     * Null until the arguments are read. If the arguments lack the key, it becomes 0 and nothing
     * is opened.
     */
    private Integer type; //1为专项练习，2为挑战赛
    /**
     * Rebuilt from zero on every record result, so it only ever holds the sum of the latest list.
     */
    private int scoreTotal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_answer, container, false);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mBaseView);

        // initTitleView must follow bind because it reads llBar. initView sends the first record
        // request.
        initTitleView();
        initView();
        Bundle bundle = this.getArguments();
       if (bundle != null){
           // getInt returns 0 for a missing key, which matches neither branch below.
           type = bundle.getInt("type");
           if(type == 1) {
               Intent intent = new Intent(mContext, SpecialActivity.class);
               startActivityForResult(intent, 2);
           }else if(type == 2){
               // Same extras as the challenge button in onClick, so both routes open the screen
               // the same way.
               Intent intent = new Intent(mContext, AnswerContentActivity.class);
               intent.putExtra("answerId",0);
               intent.putExtra("type",5);
               startActivityForResult(intent, 2);
           }
       }
        return mBaseView;
    }
    private void initTitleView() {
        //4.4以上修改状态栏
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            // getIdentifier returns 0 when no such resource exists. The height then stays 0 and
            // the strip collapses.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                height = getResources().getDimensionPixelSize(resourceId);
            }
            // This cast holds only while llBar's parent is a LinearLayout, because layout params
            // take their type from the parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = height;
            llBar.setLayoutParams(layoutParams);
        }
    }
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        //设置字体文件
        Typeface iconFont3 = Typeface.createFromAsset(getResources().getAssets(),"iconfont.ttf");
        // Both icon TextViews draw their text with this asset font, loaded each time initView
        // runs.
        tvSpecialIcon.setTypeface(iconFont3);
        tvChallengeIcon.setTypeface(iconFont3);

        recordPresenter = new RecordPresenter(this, mContext);
        // The result arrives later through onRecordSuccess or onRecordError below.
        recordPresenter.getRecordList(userId, true);

    }

    @Override
    public void onHiddenChanged(boolean isShow) {
        super.onHiddenChanged(isShow);
        // The framework passes true when the fragment becomes hidden, so this branch runs when it
        // is shown again. It refreshes the counters and repeats the argument-driven launch from
        // onCreateView.
        if (!(isShow)) {
            recordPresenter.getRecordList(userId, true);
            Bundle bundle = this.getArguments();
            if (bundle != null){
                type = bundle.getInt("type");
                if(type == 1) {
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    startActivityForResult(intent, 2);
                }else if(type == 2){
                    Intent intent = new Intent(mContext, AnswerContentActivity.class);
                    intent.putExtra("answerId",0);
                    intent.putExtra("type",5);
                    startActivityForResult(intent, 2);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, so backing out of a launched screen refreshes
        // the counters just as code 2 does.
        if (requestCode == 2 && (resultCode == 2 || resultCode == 0)) {
            recordPresenter.getRecordList(userId, true);
        } else if (requestCode == 2 && resultCode == 3) {
            // Result code 3 reopens AnswerContentActivity with no extras, again under request code
            // 2, so its result comes back here.
            Intent intent = new Intent(mContext, AnswerContentActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. The view fields stay null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_answer_recode, R.id.rl_answer_total, R.id.rl_score_total, R.id.rl_special, R.id.rl_challenge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_recode:
                // Each launch here goes ahead only when Util.isNotFastClick returns true.
                if (Util.isNotFastClick()) {
                    Intent recodeIntent = new Intent(mContext, RecordListActivity.class);
                    startActivityForResult(recodeIntent, 2);
                }
                break;
            case R.id.rl_special:
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_challenge:
                if (Util.isNotFastClick()) {
                    //挑战赛
                    Intent intent = new Intent(mContext, AnswerContentActivity.class);
                    intent.putExtra("answerId",0);
                    intent.putExtra("type",5);
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }


    @Override
    public void onRecordSuccess(List<TitleRecord> titleRecordList) {
        // A null list leaves both counters showing their previous values.
        if (titleRecordList != null) {
            // For example, records with integral 5, null and 10 show a count of 3 and a score of
            // 15. The reset stops repeated refreshes from adding up.
            scoreTotal = 0;
            tvAnswerTotal.setText("" + titleRecordList.size());
            for (int i = 0; i < titleRecordList.size(); i++) {
                if(titleRecordList.get(i).getIntegral() != null){
                    scoreTotal += titleRecordList.get(i).getIntegral();
                }
            }
            tvScoreTotal.setText("" + scoreTotal);
        }

    }

    @Override
    public void onRecordError(String error) {

    }

}
