/*
 * Shows the user's saved items on two swipeable pages with tabs. Two FragmentCollect instances are
 * created up front and served by index from a FragmentPagerAdapter, whose page titles come from
 * TITLES. setupWithViewPager then builds the tabs from those titles, so it must run after the
 * adapter is set.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentCollect;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * 我的收藏：资讯和课程两页
 */
public class CollectActivity extends BaseActivity {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Indexed in step with the fragments array, so both must keep the same length and order.
     */
    private static final String[] TITLES = {"资讯", "课程"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("我的收藏");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "left" 为收藏的资讯，其余为收藏的课程
        final Fragment[] fragments = {FragmentCollect.newInstance("left"), FragmentCollect.newInstance("right")};
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same prebuilt instance for each position instead of creating a new
                // one on every call.
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count comes from fragments, so position stays within TITLES only while
                // both arrays have two entries.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        mTabTl.setupWithViewPager(viewpager);
    }
}
