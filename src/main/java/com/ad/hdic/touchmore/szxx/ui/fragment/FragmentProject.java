/*
 * Runs a course-browsing screen. When its view is created it binds views, reads an optional "type"
 * argument, wires the title bar to the search and score screens, and asks a CourseItemsPresenter
 * for course categories. The presenter answers through onCourseItemsSuccess or onCourseItemsError,
 * and both then ask a ScorePresenter for the score, which onScoreSuccess writes into the title
 * bar's right button. On success, tab labels and FragmentLearn pages are rebuilt into two
 * SparseArrays keyed by tab position. initTab then attaches them to the ViewPager through the
 * inner PagerAdapter, which holds the same two arrays by reference.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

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
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsBeam;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsEntity;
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

import java.util.ArrayList;
import java.util.List;

public class FragmentProject extends Fragment implements ICourseItemsView, IScoreView {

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
    @BindView(R.id.tv_course_icon)
    TextView tvCourseIcon;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_hospital_icon)
    TextView tvHospitalIcon;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tv_course_more)
    TextView tvCourseMore;
    @BindView(R.id.rl_choose_type)
    RelativeLayout rlChooseType;
    /**
     * Tab labels keyed by page position: key 0 is the fixed hot-courses tab and keys 1..n are the
     * categories. Its size sets the page count and the offscreen page limit.
     */
    private SparseArray<String> tabIndicators;
    /**
     * Pages keyed by the same positions as tabIndicators. The adapter reads pages with valueAt but
     * titles with get, so the keys must run contiguously from 0 for a page and its title to match.
     */
    private SparseArray<FragmentLearn> fragments;
    private PagerAdapter mAdapter;


    private String articleTitle = "";
    /**
     * Set to true when the search screen returns result 4. Every page gets it as the adapter
     * instantiates it, and nothing in this class sets it back to false.
     */
    private boolean isUpdate = false;
    private int currentPosition = 0;

    private Context mContext;

    private List<CourseItemsBeam> courseItemList = new ArrayList<>();
    private List<CourseItemsEntity> itemsList = new ArrayList<>();
    /**
     * Passed to each page on instantiation; nothing in this class changes it from false.
     */
    private boolean isShow = false;
    private View mBaseView;
    private CourseItemsPresenter categoryPresenter;
    /**
     * Stays null when the fragment has no arguments. Otherwise it holds the "type" int, or 0 if
     * that key is absent. Every FragmentLearn page receives it.
     */
    private Integer type;
    private Long userId;
    private SharedPreferences sp;
    private ScorePresenter scorePresenter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching. Binding comes next because initTitleView and initView both
        // use the bound views.
        mBaseView = inflater.inflate(R.layout.fragment_project, container, false);
        // Applies to the whole activity window: dark status-bar icons, and a layout that extends
        // under the status bar.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mBaseView);

        Bundle extras = getArguments();
        if (extras != null) {
            type = extras.getInt("type");
        }
        initTitleView();
        initView();
        return mBaseView;
    }

    /**
     * Shows only two title elements. The centre opens the search screen with request code 3. The
     * right button opens the score screen with request code 5, but only when Util.isNotFastClick
     * allows it.
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        mTitleBarView.setHideEdit("标题");
        mTitleBarView.setCenterOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchProjectActivity.class);
                startActivityForResult(intent, 3);
            }
        });
        mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, ScoreMangerActivity.class);
                    startActivityForResult(intent, 5);
                }
            }
        });
    }

    /**
     * Loads the stored user id, or 0 if there is none, and applies the icon font from assets to
     * every icon label. It then creates both presenters and starts the first category request. The
     * SparseArrays must exist before that request, because its success callback fills them.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        Typeface fontAwesomeTypeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvMaterialIcon.setTypeface(fontAwesomeTypeface);
        tvElegantIcon.setTypeface(fontAwesomeTypeface);
        tvForumIcon.setTypeface(fontAwesomeTypeface);
        tvCourseIcon.setTypeface(fontAwesomeTypeface);
        tvHospitalIcon.setTypeface(fontAwesomeTypeface);
        tvCourseMore.setTypeface(fontAwesomeTypeface);
        rlChooseType.setTag(true);

        scorePresenter = new ScorePresenter(this, mContext);
        categoryPresenter = new CourseItemsPresenter(this, mContext);
        tabIndicators = new SparseArray<>();
        fragments = new SparseArray<>();
        fragments.clear();
        categoryPresenter.getCourseItemsList(0, false);
    }


    /**
     * The elegant and forum rows open their activities when the click passes the fast-click check.
     * The material, course and hospital rows do nothing. The choose-type row toggles rl_show
     * inside the page the adapter last made primary, so initTab must have run and a page must have
     * been shown.
     */
    @OnClick({R.id.rl_material, R.id.rl_elegant, R.id.rl_forum, R.id.rl_course, R.id.rl_hospital, R.id.rl_choose_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_material:
                break;
            case R.id.rl_elegant:
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, StudentElegantActivity.class);
                }
                break;
            case R.id.rl_forum:
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, HospitalForumActivity.class);
                }
                break;
            case R.id.rl_course:
                break;
            case R.id.rl_hospital:
                break;
            case R.id.rl_choose_type:
                RelativeLayout rlShow = (RelativeLayout) mAdapter.currentFragment.getView().findViewById(R.id.rl_show);
                if(rlShow.getVisibility()==View.VISIBLE){
                    rlShow.setVisibility(View.GONE);
                }else{
                    rlShow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Refetches categories each time the fragment becomes visible again; the tabs are rebuilt only
     * if the category count changed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            categoryPresenter.getCourseItemsList(0, false);
        }
    }

    /**
     * Result 4 for request 3 marks the pages for update and calls notifyDataSetChanged. Because
     * getItemPosition returns POSITION_NONE, every page is recreated with the new flag. Any other
     * result only refreshes the score.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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

    /**
     * Styles the tabs as scrollable, links the TabLayout to the ViewPager, then installs a fresh
     * adapter over the shared arrays. The offscreen limit equals the tab count, so with 5 tabs all
     * 5 pages stay alive and switching tabs does not recreate them.
     */
    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_4a4a4a),
                ContextCompat.getColor(getActivity(), R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getChildFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        viewpager.setOffscreenPageLimit(tabIndicators.size());

    }

    @Override
    public void onCourseItemsError(String error) {
        // Shows the error text, and the score is still refreshed.
        Util.showToast(mContext, error);
        scorePresenter.getScore(userId, false);
    }

    /**
     * Every success shows the tab strip and refreshes the score. It rebuilds only when the first
     * course item's category count plus one differs from the current tab count. With 4 categories
     * and 5 tabs nothing changes. With 4 categories and 6 tabs, both arrays are cleared and
     * refilled: hot courses at 0, categories at 1 to 4.
     */
    @Override
    public void onCourseItemsSuccess(CourseItemsModel data) {
        rlTab.setVisibility(View.VISIBLE);
        courseItemList.clear();
        scorePresenter.getScore(userId, false);
        // Tabs are rebuilt only when the category count (plus the hot-courses tab) has changed
        if (data != null && data.getCourseItem() != null && data.getCourseItem().get(0).getCourseItemList() != null && data.getCourseItem().get(0).getCourseItemList().size() + 1 != tabIndicators.size()) {

            courseItemList.addAll(data.getCourseItem().get(0).getCourseItemList());
            tabIndicators.clear();
            fragments.clear();
            tabIndicators.put(0, "热门课程");
            // The hot-courses page gets id 0 and no category item.
            fragments.put(0, FragmentLearn.newInstance(0L, null, 0, type));
            if (data != null && data.getCourseItem() != null && data.getCourseItem().get(0).getCourseItemList() != null) {
                for (int i = 0; i < data.getCourseItem().get(0).getCourseItemList().size(); i++) {
                    tabIndicators.put(i + 1, data.getCourseItem().get(0).getCourseItemList().get(i).getCategoryName());
                    // Each category page receives its category id, the category item itself and
                    // its tab position.
                    fragments.put(i + 1, FragmentLearn.newInstance(data.getCourseItem().get(0).getCourseItemList().get(i).getId(), data.getCourseItem().get(0).getCourseItemList().get(i), i + 1, type));
                }
            }
            // Each rebuild creates a new adapter in place of the previous one.
            initTab();
        }

    }


    /**
     * Pager over the same arrays as the fragment. As a FragmentStatePagerAdapter, it saves the
     * state of pages it removes and can restore them later.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;

        private SparseArray<String> mDataList;
        private SparseArray<FragmentLearn> fragments;
        private Fragment currentFragment;

        public PagerAdapter(FragmentManager fm, SparseArray<FragmentLearn> fragments, SparseArray<String> mDataList) {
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
            // valueAt counts entries in key order; it does not look up a key.
            return fragments.valueAt(position);
        }


        /**
         * Pushes the fragment's current isUpdate and isShow values into each page the superclass
         * returns, whether newly created or reused.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentLearn fragment = (FragmentLearn) super.instantiateItem(container, position);
            fragment.setUpdate(isUpdate);
            fragment.setShow(isShow);

            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page being shown so the choose-type click can reach its views.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up by key, which matches the position only while keys run from 0 to n-1.
            return mDataList.get(position);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop every page and rebuild it, so each page
         * goes back through instantiateItem and receives the current flags.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and their click listeners along with the fragment's view.
        unbinder.unbind();
    }

    /**
     * Hides the soft keyboard for the window behind the token; a null token is ignored.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onScoreSuccess(ScoreBean data) {
        // Shows the score as text on the title bar's right button; null data or a null score
        // leaves the button unchanged.
        if (data != null && data.getScore() != null) {
            mTitleBarView.setBtnRight(data.getScore() + "");
        }
    }

    @Override
    public void onScoreError(String msg) {

    }
}
