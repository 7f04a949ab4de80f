/*
 * Shows a rules screen with a title bar whose left button closes it and a next button that opens
 * MainActivity with extra "type" set to 0 and then closes this screen. ButterKnife.bind in
 * onCreate must run before initTitleView, because that method uses the bound title bar.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class BehaviorRuleActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    private Context mContext;
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_behavior_rule);
        // Binding precedes initTitleView because mTitleBarView stays null until this call fills
        // it.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * 动态修改头部标题
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("学习行为规则要求");
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);//背景
        mTitleBarView.setTextColor(R.color.color_000000);//中间字体的颜色
        mTitleBarView.setTextLeftColor(R.color.color_000000);//左边字体的颜色

        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {

    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // MainActivity is started only when Util.isNotFastClick returns true; otherwise
                // the tap does nothing.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    // finish() removes this screen, so going back from MainActivity does not
                    // return to the rules.
                    finish();
                }
                break;

        }
    }

}
