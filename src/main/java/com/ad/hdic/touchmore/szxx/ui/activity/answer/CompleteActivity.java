/*
 * Shows the summary after an answering session: how many were answered, the completion percentage,
 * the points gained and the time taken, all read from intent extras. onCreate binds the views,
 * sizes the status bar spacer, then initView fills in the text. Every way out finishes with a
 * result code for the caller: the back key, the left icon and cancel send 3, complete sends 4,
 * each with an empty Intent.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

public class CompleteActivity extends BaseActivity {
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.tv_score_add)
    TextView tvScoreAdd;
    @BindView(R.id.tv_score_more)
    TextView tvScoreMore;
    @BindView(R.id.tv_complete_rate)
    TextView tvCompleteRate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;

    /**
     * Defaults in place until initView overwrites them from the intent.
     */
    private int total = 0, integral = 0, second = 0;
    private String flag;
    private boolean isUpper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);

        initTitleView();
        initView();
    }

    private void initTitleView() {
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(),"iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        // On API 19 and above llBar is stretched to the platform status bar height, or 0 if that
        // dimension is missing; its parent must use LinearLayout params for the cast to succeed.
        if(Build.VERSION.SDK_INT > 18){
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
    }

    private void initView() {
        total = getIntent().getIntExtra("total", 0);
        integral = getIntent().getIntExtra("integral", 0);
        second = getIntent().getIntExtra("second", 0);
        flag = getIntent().getStringExtra("flag");
        isUpper = getIntent().getBooleanExtra("isUpper",false);

        // The extra score line shows only when flag is the string 0; a null flag takes the else
        // branch. When isUpper is set the line's text is replaced, otherwise the layout's own text
        // stays.
        if ("0".equals(flag)) {
            tvScoreMore.setVisibility(View.VISIBLE);

            if (isUpper) {
                tvScoreMore.setText("超过积分次数上限");
            }
        } else {
            tvScoreMore.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns the int into text; setText given a bare int
        // would treat it as a resource id.
        tvAnswerTotal.setText("" + total);
        // Integer arithmetic: a total of 3 gives 300 / 5 = 60, shown as 60%.
        tvCompleteRate.setText(total * 100 / 5 + "%");
        tvScoreAdd.setText("+" + integral);
        // The seconds extra is turned into display text by Util.getUserTime.
        tvTime.setText(Util.getUserTime(second));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends result 3 and finishes here instead of the default handling, so the
        // caller still receives a result code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached through the binding class's debouncing listeners; any other id falls to default and
     * does nothing.
     */
    @OnClick({R.id.tv_left_icon, R.id.rl_cancel, R.id.rl_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancel:
                setResult(3, new Intent());
                finish();
                break;
            case R.id.rl_complete:
                setResult(4, new Intent());
                finish();
                break;
            case R.id.tv_left_icon:
                setResult(3, new Intent());
                finish();
                break;
            default:
                break;
        }
    }
}
