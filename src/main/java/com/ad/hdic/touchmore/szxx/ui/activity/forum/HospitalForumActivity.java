/*
 * Shows a hospital forum screen with a title bar and two tabs, each backed by a FragmentHospital
 * page in a ViewPager. onCreate sets the layout, binds the views, then sets up the title bar and
 * builds the pages. initView fills two SparseArrays keyed 0 and 1, one with tab titles and one
 * with fragments. initTab styles the TabLayout and hands both arrays to the inner PagerAdapter.
 * The adapter reads those same arrays to supply the page count, the fragments and the titles.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.forum;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentHospital;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class HospitalForumActivity extends BaseActivity {

    private Context  mContext;
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tl_tab)
    TabLayout                    mTabTl;

    /**
     * Keys here must match tabIndicators and run 0 to n-1 without gaps, because the adapter reads
     * fragments by index and titles by key.
     */
    private SparseArray<FragmentHospital> fragments;
    private SparseArray<String>              tabIndicators;

    private PagerAdapter mAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_forum);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView(){
        // 设置标题栏样式
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setHideEdit("作业标题");
        mTitleBarView.setMarginRight();
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
           }
        });

        mTitleBarView.setCenterOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initView(){
        AssetManager mgr=getResources().getAssets();//得到AssetManager
        Typeface tf=Typeface.createFromAsset(mgr,"iconfont.ttf");//根据路径得到Typeface

        tabIndicators= new SparseArray<>();
        fragments= new SparseArray<>();
        fragments.clear();

        // Each tab title and its page share a key, and the page argument equals that key, so tab 0
        // gets newInstance(0L) and tab 1 gets newInstance(1L).
        tabIndicators.put(0,"全部");
        fragments.put(0,FragmentHospital.newInstance(0L));
        tabIndicators.put(1,"未提交");
        fragments.put(1,FragmentHospital.newInstance(1L));
        initTab();



    }

    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        // TabLayout listens for the pager's adapter being set, so the tabs are built from
        // getPageTitle when setAdapter runs two lines below.
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // With two tabs the limit is 2, so both pages stay created while either one is shown.
        viewpager.setOffscreenPageLimit(tabIndicators.size());

    }




    public class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<FragmentHospital> fragments;
        private SparseArray<String> mDataList;
        private android.support.v4.app.FragmentManager fm;

        public PagerAdapter(FragmentManager fm, SparseArray<FragmentHospital> fragments, SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // The page count follows the title array, which holds one entry per fragment key.
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt reads by index, so position 1 returns the fragment stored under key 1 only
            // because the keys start at 0 and have no gaps.
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 返回 POSITION_NONE，数据变化时重新创建页面
            return POSITION_NONE;
        }

        /**
         * get looks up by key, not by index, so the title for position p is the one put under key
         * p; for example, position 1 gives the second tab's title.
         */
        @Override
        public
        @Nullable
        CharSequence getPageTitle(int position) {
            //   重写这个方法，将设置每个Tab的标题
            return mDataList.get(position);
        }
    }
}
