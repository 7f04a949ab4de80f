/*
 * Shows a fixed privacy policy screen: onCreate sets the layout, binds the title bar through
 * ButterKnife, then sets up the title bar.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * 隐私权政策（静态页面）
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        // This call must come after ButterKnife.bind, because mTitleBarView is null until binding
        // runs.
        initTitleView();
    }

    private void initTitleView() {
        // Only the first two title-bar items are visible. The bar gets a centered title and black
        // text on a white background, and its left button closes the screen.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("隐私权政策");
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        mTitleBarView.setTextColor(R.color.color_000000);
        mTitleBarView.setTextLeftColor(R.color.color_000000);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.this.finish();
            }
        });
    }
}
