/*
 * Shows the first-run guide. The activity binds PageFrameLayout and passes it three page layouts
 * plus the drawables for the selected and unselected page dots. It holds no other logic.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.view.PageFrameLayout;

/**
 * 引导页：首次启动时展示，最后一页的按钮(id_ok)进入登录界面
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.page_frame_layout)
    PageFrameLayout pageFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // 各引导页布局，最后一页须含 R.id.id_ok
        pageFrameLayout.setUpViews(new int[]{R.layout.activity_guide_page1, R.layout.activity_guide_page2,
                R.layout.activity_guide_page3}, R.drawable.shape_guide_dot_on, R.drawable.shape_guide_dot_off);
    }
}
