/*
 * Home screen fragment that shows news categories as scrollable tabs over a pager, shows the
 * user's score on the title bar, and offers app updates. Loading is chained through presenter
 * callbacks: the category request ends in onCategorySuccess or onCategoryError, both of which ask
 * for version info; both version callbacks then ask for the score, and onScoreSuccess writes it
 * onto the right title button. Showing the fragment again restarts the chain, and returning from a
 * started activity refreshes only the score. The tab and page SparseArrays are shared with the
 * inner PagerAdapter, so rebuilding them changes what the pager shows.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.Category;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CategoryPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VersionPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICategoryView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVersionView;
import com.ad.hdic.touchmore.szxx.ui.activity.common.NoticeDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.news.SearchLearningActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;
import com.ad.hdic.touchmore.szxx.utils.UpdateManager;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.List;

/**
 * function : 首页
 */
public class FragmentRead extends Fragment implements ICategoryView, IScoreView, IVersionView {
    /**
     * Filled in by ButterKnife in onCreateView and set back to null on unbind, which is why the
     * callbacks check rlTab and mTitleBarView for null.
     */
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    private CategoryPresenter categoryPresenter;
    /**
     * Tab titles keyed by position 0..n-1, so keyAt(i) equals i and get(position) and
     * valueAt(position) pick the same entry.
     */
    private SparseArray<String> tabIndicators;
    private SparseArray<FragmentNews> fragments;
    private String articleTitle = "";
    private PagerAdapter mAdapter;
    private Context mContext;
    Unbinder unbinder;
    private View mBaseView;
    private Long userId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private ScorePresenter scorePresenter;
    private Integer originType;
    private VersionPresenter versionPresenter;
    private String versionNo, version, path, versionMessage;
    private Integer upgrade;
    private DialogCenter dialogCenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The system UI flags let the layout draw behind the status bar and ask for dark status
        // bar icons.
        mBaseView = inflater.inflate(R.layout.fragment_read, container, false);
        //在当期fragment中设置标题颜色控件颜色改变，局部变量
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = getActivity();
        // Binding must come before initTitleView and initView, which use the bound views, and the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mBaseView);
        initTitleView();
        initView();
        return mBaseView;
    }

    private void initTitleView() {
        //显示搜索框和右侧按钮
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        mTitleBarView.setHideEdit("标题");

        mTitleBarView.setCenterOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(mContext, SearchLearningActivity.class);
                // Request code 2; onActivityResult refreshes the score whatever the result is.
                startActivityForResult(intent3, 2);
            }
        });

        mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNotFastClick()) {
                    // The score manager opens only when originType is 1, which is also the value
                    // read when the preference is missing.
                    if (originType == 1) {
                        Intent intent3 = new Intent(mContext, ScoreMangerActivity.class);
                        startActivityForResult(intent3, 5);
                    }
                }

            }
        });


    }

    private void initView() {

        sp = ApplicationExtension.getInstance().getSp(mContext);
        //SharedPreferences获取权限Editor
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        //获取user
        userId = sp.getLong("userId", 0);
        //获取积分
        originType = sp.getInt("originType", 1);
        //获取版本信息
        versionNo = Util.getVersionName(mContext);
        //获取字体包
        Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        //获取目录
        categoryPresenter = new CategoryPresenter(this, mContext);

        //添加标题集合
        tabIndicators = new SparseArray<>();
        //添加fragment集合
        fragments = new SparseArray<>();
        // The notice dialog shows at most once: the "number" flag is set and committed before the
        // dialog opens, so later calls inside the hard-coded date window see 1 and skip it.
        fragments.clear();

        //判断加分时间
        boolean timeInNow = Util.isTimeInNow("2020-12-22", "2020-12-31");
        int number = sp.getInt("number", 0);
        if (timeInNow && number == 0) {
            editor.putInt("number", 1);
            editor.commit();
            NoticeDialog noticeDialog = new NoticeDialog(mContext);
            noticeDialog.builder().setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setNoticeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setCloseButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();


        }
        //获取积分
        scorePresenter = new ScorePresenter(this, mContext);
        //获取版本
        versionPresenter = new VersionPresenter(this);
        // Starts the load chain; the reply arrives in onCategorySuccess or onCategoryError.
        categoryPresenter.getCategoryList(9, false);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when the fragment becomes visible again, reloading categories, which also
        // refreshes version info and the score through the callbacks.
        if (!hidden) {
            //显示到最前端 相当于调用了onResume();
            categoryPresenter.getCategoryList(9, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, including a cancelled return.
        scorePresenter.getScore(userId, false);
    }

    /**
     * 初始化tab和viewpager
     */
    private void initTab() {

        //设置模式
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);

        //设置tab文字颜色
        mTabTl.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_4a4a4a), ContextCompat.getColor(getActivity(), R.color.color_409eff));
        //设置下划线
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_409eff));
        //设置阴影
        ViewCompat.setElevation(mTabTl, 10);
        //给tab绑定viewpager
        mTabTl.setupWithViewPager(viewpager);
        //联系page和联系viewpager，实现滑动
        mAdapter = new PagerAdapter(getChildFragmentManager(), fragments, tabIndicators);

        // A new adapter is set on every rebuild, so the pager drops the old one and its pages.
        viewpager.setAdapter(mAdapter);
        //预加载全部页面
        viewpager.setOffscreenPageLimit(tabIndicators.size());

        // Gives each tab's private view a listener that selects its page. The view is read by
        // reflection from the Tab field named "view", and the tag holds the tab's index.
        for (int i = 0; i < mTabTl.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabTl.getTabAt(i);
            if (tabAt == null) {
                // A null tab or tab view ends the loop, so later tabs get no listener; a
                // reflection failure is only printed and the loop goes on to the next tab.
                return;
            }
            Class tabLayoutClass = tabAt.getClass();
            try {
                Field viewField = tabLayoutClass.getDeclaredField("view");
                viewField.setAccessible(true);
                View tabView = (View) viewField.get(tabAt);
                if (tabView == null) {
                    return;
                }

                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) tabView.getTag();
                        viewpager.setCurrentItem(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 目录出错
     */

    @Override
    public void onCategoryError(String error) {
        // Even when categories fail, the version check and then the score refresh still run.
        versionPresenter.getVersionMsg();
    }

    /**
     * 目录成功
     */
    @Override
    public void onCategorySuccess(List<Category> data) {
        //版本更新
        versionPresenter.getVersionMsg();
        if (data != null && rlTab != null) {
            rlTab.setVisibility(View.VISIBLE);
            //若目录个数等于已有个数，不需要更新data
            if (data.size() != tabIndicators.size()) {
                //清除目录名集合，以便更新目录
                tabIndicators.clear();
                //清除相应fragment集合，以便更新
                fragments.clear();
                if (data != null) {
                    //添加标题
                    for (int i = 0; i < data.size(); i++) {
                        tabIndicators.put(i, data.get(i).getCategoryName());
                        // Each page gets its category id, its index and the whole Category object.
                        fragments.put(i, FragmentNews.newInstance(data.get(i).getId(), i, data.get(i)));
                    }
                }
                //重新设置并联view
                initTab();
            }
        }
    }

    @Override
    public void onScoreSuccess(ScoreBean data) {
        if (data != null) {
            if (data.getScore() != null) {
                if (mTitleBarView != null) {
                    // Shows the score as text on the right button; a null bean, null score or
                    // unbound view leaves the button unchanged.
                    mTitleBarView.setBtnRight("" + data.getScore());
                }
            }
        }
    }

    @Override
    public void onScoreError(String error) {


    }

    @Override
    public void onVersionError(String error) {
        scorePresenter.getScore(userId, false);
    }

    @Override
    public void onVersionSuccess(VersionBean data) {
        // The score refresh runs before the version is checked, so it runs whether or not an
        // update dialog follows.
        scorePresenter.getScore(userId, false);
        if (data != null) {
            version = data.getVersion();
            path = data.getUrl();
            versionMessage = data.getMessage();
            upgrade = data.getUpgrade();
            // An update is offered when the server version string differs from the installed
            // version name and an upgrade flag is present; storage permission must be granted
            // first, otherwise the dialog waits for onRequestPermissionsResult with code 100.
            if (!version.equals(versionNo) && upgrade != null) {
                //没有存储权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请权限，弹窗，100为请求码
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    changeVersion();
                }

            }
        }
    }

    private void changeVersion() {
        // An upgrade value of 1 shows a non-cancellable dialog with only an update button; any
        // other value adds a decline button that just dismisses the dialog.
        if (upgrade == 1) {
            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER)
                    .setTitle("新版本" + version, ContextCompat.getColor(mContext, R.color.color_000000))
                    .setOtherTitle(versionMessage, ContextCompat.getColor(mContext, R.color.color_000000))
                    .setCancelable(false)
                    .setCenterButton("立即更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog stays open after this click, unlike the optional dialog,
                            // which is dismissed after the download starts.
                            new UpdateManager(mContext).checkUpdateInfo(path, version);
                        }
                    });
            dialogCenter.show();
        } else {
            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER)
                    .setTitle("新版本" + version, ContextCompat.getColor(mContext, R.color.color_000000))
                    .setOtherTitle(versionMessage, ContextCompat.getColor(mContext, R.color.color_000000))
                    .setCancelable(false)
                    .setNegativeButton("暂不更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogCenter.dismiss();
                        }
                    })
                    .setPositiveButton("确认",
                            ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new UpdateManager(mContext).checkUpdateInfo(path, version);
                                    dialogCenter.dismiss();
                                }
                            });
            dialogCenter.show();
        }
    }


    /**
     * Pager adapter over the same arrays the fragment fills, so clearing and refilling them before
     * a new adapter is set changes the count, titles and pages.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<FragmentNews> fragments;
        private SparseArray<String> mDataList;
        private FragmentManager fm;

        public PagerAdapter(FragmentManager fm, SparseArray<FragmentNews> fragments, SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment restored from saved state instead of calling getItem, so
            // the article title is applied here to cover both cases.
            FragmentNews fragment = (FragmentNews) super.instantiateItem(container, position);
            fragment.setArticleTitle(articleTitle);
            return fragment;

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as no longer present makes the pager rebuild all pages whenever
            // it checks positions after a data change.
            return POSITION_NONE;
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that presenter callbacks arriving after the view is gone find
        // nulls.
        unbinder.unbind();
    }


    /**
     * Hides the keyboard for the given window token; a null token does nothing.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // The update dialog opens only if the first requested permission was granted; a denial
            // or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                changeVersion();
            }
        }
    }
}
