/*
 * Hosts a learning screen made of a title bar with search and score buttons, a row of shortcut
 * tiles, and a scrollable tab strip backed by a ViewPager of FragmentLearn pages. On view creation
 * it binds the views, reads the user id from shared preferences and asks CourseItemsPresenter for
 * the course list. The success callback rebuilds the parallel tabIndicators/fragments arrays and
 * the adapter. Each course callback, success or error, then requests the score through
 * ScorePresenter, whose result fills the title bar's right button. Showing the fragment again or
 * returning from a launched activity repeats these requests, and a search result sets isUpdate,
 * which the adapter pushes into each page it instantiates.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseItemsPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseItemsView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.ui.activity.elegant.StudentElegantActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.forum.HospitalForumActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SearchProjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class FragmentProject extends Fragment implements ICourseItemsView, IScoreView {

    private View mBaseView;
    private Context mContext;
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_material_icon)
    TextView tvMaterialIcon;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.scrollview)
    ScrollableLayout scrollview;
    @BindView(R.id.tv_elegant_icon)
    TextView tvElegantIcon;
    @BindView(R.id.rl_elegant)
    RelativeLayout rlElegant;
    @BindView(R.id.tv_forum_icon)
    TextView tvForumIcon;
    @BindView(R.id.rl_forum)
    RelativeLayout rlForum;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    Unbinder unbinder;
    @BindView(R.id.tv_course_icon)
    TextView tvCourseIcon;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_hospital_icon)
    TextView tvHospitalIcon;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    /**
     * Null until the first successful course list builds the tabs; onActivityResult checks this
     * before notifying.
     */
    private PagerAdapter mAdapter;
    private CourseItemsPresenter categoryPresenter;
    /**
     * fragments and tabIndicators are always filled together under the same keys 0..n, so a pager
     * position maps to the same entry in both.
     */
    private SparseArray<FragmentLearn> fragments;
    private SparseArray<String> tabIndicators;
    private SharedPreferences sp;
    private String articleTitle = "";
    private ScorePresenter scorePresenter;
    /**
     * Read from preferences with 0 as the fallback when no id is stored, and passed to every score
     * request.
     */
    private Long userId;
    /**
     * Set when the search screen returns result code 4 and never reset in this class; pages
     * instantiated afterwards receive it via instantiateItem.
     */
    private boolean isUpdate = false;
    /**
     * Stays null when no arguments were passed; otherwise holds the int under "type", where getInt
     * gives 0 if the key is absent. It is forwarded to every FragmentLearn.
     */
    private Integer type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_project, container, false);
        // Lets the layout draw under the status bar and asks for dark status-bar icons; this
        // applies to the whole host activity window.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = getActivity();
        // Binding must come before initTitleView and initView, which touch the bound views; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mBaseView);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
        initTitleView();
        initView();
        return mBaseView;
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        mTitleBarView.setHideEdit("标题");
        mTitleBarView.setCenterOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchProjectActivity.class);
                // Request code 3 is matched in onActivityResult, together with result code 4, to
                // flag the pages for update.
                startActivityForResult(intent, 3);
            }
        });
        mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score screen opens only when Util.isNotFastClick returns true; its result
                // lands in the else branch of onActivityResult, which refreshes the score.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, ScoreMangerActivity.class);
                    startActivityForResult(intent, 5);
                }
            }
        });
    }

    private void initView() {
        // Preferences must be loaded before the course request, because userId feeds the score
        // request issued from the course callbacks.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // The icon font from assets is applied to the five tile icon labels.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvMaterialIcon.setTypeface(iconfont);
        tvElegantIcon.setTypeface(iconfont);
        tvForumIcon.setTypeface(iconfont);
        tvCourseIcon.setTypeface(iconfont);
        tvHospitalIcon.setTypeface(iconfont);
        scorePresenter = new ScorePresenter(this, mContext);
        categoryPresenter = new CourseItemsPresenter(this, mContext);
        tabIndicators = new SparseArray<>();
        // Both arrays start empty, so the first non-null course result (n+1 tabs versus 0) always
        // builds the tabs.
        fragments = new SparseArray<>();
        fragments.clear();
        // The course request drives the rest: its callbacks build the tabs and then request the
        // score.
        categoryPresenter.getCourseItemsList(0, false);
    }

    @OnClick({R.id.rl_material, R.id.rl_elegant, R.id.rl_forum, R.id.rl_course, R.id.rl_hospital})
    public void onClick(View view) {
        // The forum and elegant tiles each open their activity through Util.getIntent, but only
        // when Util.isNotFastClick allows it.
        switch (view.getId()) {
            case R.id.rl_forum:
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, HospitalForumActivity.class);
                }
                break;
            case R.id.rl_elegant:
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, StudentElegantActivity.class);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetches the course list each time the fragment is shown again; tabs are rebuilt only
        // if the tab count changed, but the score is refreshed every time through the callback.
        if (!hidden) {
            categoryPresenter.getCourseItemsList(0, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches refresh the score. Only a search result (request 3, result 4) also sets
        // isUpdate and notifies the adapter; because getItemPosition returns POSITION_NONE, the
        // pager then re-instantiates its pages, so each one receives the new flag.
        if (requestCode == 3 && resultCode == 4) {
            scorePresenter.getScore(userId, false);
            isUpdate = true;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            scorePresenter.getScore(userId, false);
        }
    }

    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);           //设置模式为标签可滚动
        mTabTl.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_4a4a4a),
                ContextCompat.getColor(getActivity(), R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_409eff));     //设置选中后标签底部指示器的颜色
        ViewCompat.setElevation(mTabTl, 10);
        // Tabs take their titles from the adapter's getPageTitle.
        mTabTl.setupWithViewPager(viewpager);                   //使用ViewPager的数据源自动创建Tab
        // A new adapter is built on every rebuild, but it holds the same SparseArray instances, so
        // it reads their current contents.
        mAdapter = new PagerAdapter(getChildFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // The limit equals the tab count, so every page stays alive off-screen; with 6 tabs the
        // limit is 6.
        viewpager.setOffscreenPageLimit(tabIndicators.size());
    }

    @Override
    public void onScoreError(String errMsg) {

    }

    @Override
    public void onCourseItemsError(String errMsg) {
        // Even when the course list fails, the score is still requested so the title bar button
        // gets filled.
        Util.showToast(mContext, errMsg);
        scorePresenter.getScore(userId, false);
    }

    @Override
    public void onCourseItemsSuccess(CourseItemsModel courseItemsBeans) {
        // The tab row is shown on any success callback, including one with a null model.
        rlTab.setVisibility(View.VISIBLE);
        scorePresenter.getScore(userId, false);
        if (null != courseItemsBeans) {
            // offside counts the server tabs as categories plus course items, treating a missing
            // list as zero. With 3 categories and 2 items it is 5, giving 6 tabs with the fixed
            // first tab. Tabs are rebuilt only when that total differs from the current count, so
            // a response with new names but the same count keeps the old tabs.
            int offside = (courseItemsBeans.getCategory() == null ? 0 : courseItemsBeans.getCategory().size())
                    + (courseItemsBeans.getCourseItem() == null ? 0 : courseItemsBeans.getCourseItem().size());
            if (offside + 1 != tabIndicators.size()) {
                tabIndicators.clear();
                fragments.clear();
                // Key 0 always holds the fixed recommended-courses tab, built with id 0, no bean
                // and mode 0.
                tabIndicators.put(0, "推荐课程");
                fragments.put(0, FragmentLearn.newInstance(0L, null, 0, type));
                // len shifts the course-item keys past the categories: with 3 categories, the
                // categories use keys 1-3 and the course items start at key 4.
                int len = 0;
                if (courseItemsBeans.getCategory() != null) {
                    len = courseItemsBeans.getCategory().size();
                    for (int i = 0; i < courseItemsBeans.getCategory().size(); i++) {
                        tabIndicators.put(i + 1, courseItemsBeans.getCategory().get(i).getCategoryName());
                        // Category pages are created with mode 1, and the course-item pages below
                        // with mode 2.
                        fragments.put(i + 1, FragmentLearn.newInstance(courseItemsBeans.getCategory().get(i).getId(),
                                courseItemsBeans.getCategory().get(i), 1, type));
                    }
                }
                if (courseItemsBeans.getCourseItem() != null) {
                    for (int i = 0; i < courseItemsBeans.getCourseItem().size(); i++) {
                        tabIndicators.put(i + len + 1, courseItemsBeans.getCourseItem().get(i).getCategoryName());
                        fragments.put(i + len + 1, FragmentLearn.newInstance(courseItemsBeans.getCourseItem().get(i).getId(),
                                courseItemsBeans.getCourseItem().get(i), 2, type));
                    }
                }
                initTab();
            }
        }
    }

    @Override
    public void onScoreSuccess(ScoreBean scoreBean) {
        // A null bean or null score leaves the previous button text in place.
        if (scoreBean != null) {
            if (scoreBean.getScore() != null) {
                mTitleBarView.setBtnRight(scoreBean.getScore() + "");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the tile click listeners once the view hierarchy is
        // destroyed.
        unbinder.unbind();
    }

    private void hideSoftInput(IBinder token) {
        // A null window token is ignored; otherwise the keyboard is hidden with HIDE_NOT_ALWAYS.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads the fragment's two SparseArrays by position. Because their keys run 0..n without gaps,
     * valueAt(position) and get(position) refer to the same entry.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private SparseArray<FragmentLearn> fragments;
        private SparseArray<String> mDataList;
        private FragmentManager fm;

        public PagerAdapter(FragmentManager fm, SparseArray<FragmentLearn> fragments, SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // The title array sets the page count, so both arrays must hold the same keys.
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.valueAt(position);
        }

        //把当前的更新标志传给每个页面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reuses a saved fragment or calls getItem; in both cases the
            // current isUpdate flag is pushed into the page before it is returned.
            FragmentLearn fragmentLearn = (FragmentLearn)super.instantiateItem(container, position);
            fragmentLearn.setUpdate(isUpdate);
            return fragmentLearn;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-create
            // all pages, which is how a changed isUpdate flag reaches them.
            return POSITION_NONE;
        }
    }
}
