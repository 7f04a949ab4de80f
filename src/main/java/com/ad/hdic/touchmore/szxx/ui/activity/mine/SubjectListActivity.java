/*
 * Shows one user's course list split into category tabs, with a required/elective switch and
 * completed/pending counters above it. onCreate binds views, sizes the header, reads the launch
 * "type" extra into the completion, finishType and compulsory filters, and starts two presenter
 * requests. onCourseItemsSuccess builds the tab titles and fragments and then calls initTab to
 * attach the pager. onUserRecordSuccess fills the counters. The radio group and
 * PagerAdapter.instantiateItem both depend on the shared compulsory field, so switching the radio
 * button changes what every re-created page is told to show.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;
import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseItemsPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserRecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseItemsView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserRecordView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentMySubject;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

/**
 * Serves as the view for both presenters, which report back through the onUserRecord* and
 * onCourseItems* callbacks.
 */
public class SubjectListActivity extends BaseActivity implements IUserRecordView, ICourseItemsView {

    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.rb_finish)
    RadioButton rbFinish;
    @BindView(R.id.rb_elective)
    RadioButton rbElective;
    @BindView(R.id.rg_course)
    RadioGroup rgCourse;
    @BindView(R.id.tv_course_more)
    TextView tvCourseMore;
    @BindView(R.id.rl_choose_type)
    RelativeLayout rlChooseType;
    @BindView(R.id.tv_complete_project)
    TextView tvCompleteProject;
    @BindView(R.id.tv_stay_complete_project)
    TextView tvStayCompleteProject;
    @BindView(R.id.tv_complete_total)
    TextView tvCompleteTotal;
    @BindView(R.id.tv_un_complete_total)
    TextView tvUnCompleteTotal;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.scrollview)
    ScrollableLayout scrollview;


    /**
     * Tab titles keyed 0..n, where key 0 is the "all" tab; kept key-for-key in step with
     * fragments.
     */
    private SparseArray<String> tabIndicators;
    /**
     * Handed to PagerAdapter by reference, so clearing it in onCourseItemsSuccess also empties
     * what an existing adapter sees.
     */
    private SparseArray<FragmentMySubject> fragments;
    private Context mContext;
    private PagerAdapter mAdapter;
    private SharedPreferences sp;
    private Integer completion = null;//	完成状态（0 未完成   1 已完成
    private Integer finishType = null;//完成类型（0代表未完成   1代表已完成  null代表全部
    private Integer compulsory = 0;//0 必修课程  1 选修课程
    /**
     * Launch mode from the intent; initView maps it onto completion, finishType and compulsory.
     */
    private int type;
    private UserRecordPresenter userRecordPresenter;
    private CourseItemsPresenter courseItemsPresenter;
    private Long userId;
    /**
     * Stay null until onUserRecordSuccess runs; from then on they are never null.
     */
    private Integer finishCompulsoryCount;//	已完成的必修课程数量
    private Integer unFinishCompulsoryCount;//	未完成的必修课程数量
    private Integer electiveCount;//	已完成的选修课程数量
    private Integer unFinishElectiveCount;//	未完成的选修课程数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        ButterKnife.bind(this);
        mContext = this;

        initTitleView();
        initView();
    }

    private void initTitleView() {
        // Only above API 18 does llBar act as a spacer the height of the system status bar; it
        // gets 0 when the platform dimen is not found.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int h = 0;

            if (id > 0) {
                h = getResources().getDimensionPixelSize(id);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = h;
            llBar.setLayoutParams(layoutParams);
        }
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toggles the rl_show panel inside whichever page setPrimaryItem last reported as current.
        rlChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the tabs exist or while the current page has no view yet.
                if (mAdapter == null || mAdapter.currentFragment == null || mAdapter.currentFragment.getView() == null) {
                    return;
                }
                RelativeLayout rl_show = mAdapter.currentFragment.getView().findViewById(R.id.rl_show);
                if (rl_show.getVisibility() == View.VISIBLE) {
                    rl_show.setVisibility(View.GONE);
                } else {
                    rl_show.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Falls back to 0 when no user id has been stored.
        userId = sp.getLong("userId", 0);
        type = getIntent().getIntExtra("type", 0);
        // For example, type 3 gives finishType 1, completion 1 and compulsory 0; types 5 and 6 are
        // the only ones that select electives, and any unmapped value leaves both filters null.
        if (type == 1) {
            completion = 0;
        } else if (type == 2) {
            completion = 1;
        } else if (type == 3) {
            finishType = 1;
            completion = 1;
        } else if (type == 4) {
            finishType = 0;
            completion = 1;
        } else if (type == 5) {
            completion = 0;
        } else if (type == 6) {
            completion = 1;
        }
        // The radio button is checked here, before the change listener is attached below, so this
        // does not fire the listener; the labels are filled later by onUserRecordSuccess using
        // compulsory.
        if (type == 5 || type == 6) {
            compulsory = 1;
            rbElective.setChecked(true);
        } else {
            compulsory = 0;
            rbFinish.setChecked(true);
        }
        // The header is the status bar height plus 160dp, and the scrolling area starts 50dp below
        // the status bar, so it overlaps the header.
        RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        top.height = Util.getStatusBarHeight(mContext) + Util.dip2px(mContext, 160);
        rlTop.setLayoutParams(top);
        RelativeLayout.LayoutParams scrollview1 = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
        scrollview1.topMargin = Util.getStatusBarHeight(mContext) + Util.dip2px(mContext, 50);
        scrollview.setLayoutParams(scrollview1);
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvCourseMore.setTypeface(iconfont);
        tabIndicators = new SparseArray<>();
        fragments = new SparseArray<>();
        fragments.clear();
        //课程列表
        courseItemsPresenter = new CourseItemsPresenter(this, mContext);
        // The tabs are only created once this request succeeds; until then mAdapter stays null.
        courseItemsPresenter.getCourseItemsList(0, false);
        //获取学习记录
        userRecordPresenter = new UserRecordPresenter(this, mContext);
        userRecordPresenter.getUserRecord(userId, false);
        // A switch updates compulsory and the counters, then notifyDataSetChanged makes the pager
        // re-create its pages through instantiateItem with the new value.
        rgCourse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_finish://必修
                        rbFinish.setChecked(true);
                        rbElective.setChecked(false);
                        compulsory = 0;
                        tvCompleteProject.setText("已完成必修课");
                        tvStayCompleteProject.setText("待完成必修课");
                        // Shows the counts last stored by onUserRecordSuccess.
                        tvCompleteTotal.setText(finishCompulsoryCount+"");
                        tvUnCompleteTotal.setText(unFinishCompulsoryCount+"");
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.rb_elective://选修
                        rbElective.setChecked(true);
                        rbFinish.setChecked(false);
                        compulsory = 1;
                        tvCompleteProject.setText("已完成选修课");
                        tvStayCompleteProject.setText("待完成选修课");
                        tvCompleteTotal.setText(electiveCount+"");
                        tvUnCompleteTotal.setText(unFinishElectiveCount+"");
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches the counters whenever any started activity returns, whatever its request or
        // result code.
        userRecordPresenter.getUserRecord(userId, false);
    }

    private void initTab() {
        // Scrollable mode lets any number of category tabs fit.
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat
                        .getColor(mContext, R.color.color_4a4a4a),
                ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        // The tab layout is linked before the adapter is set, so its titles come from getPageTitle
        // once the adapter is attached.
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    public void onUserRecordError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onUserRecordSuccess(UserRecord userRecord) {
        if (userRecord != null){
            finishCompulsoryCount = userRecord.getFinishCompulsoryCount();
           // Each missing count is replaced by 0, so the counters show "0" rather than empty
           // values.
           if (finishCompulsoryCount == null){
               finishCompulsoryCount = 0 ;
           }
            unFinishCompulsoryCount = userRecord.getUnFinishCompulsoryCount();
            if (unFinishCompulsoryCount == null){
                unFinishCompulsoryCount = 0 ;
            }
            electiveCount = userRecord.getElectiveCount();
            if (electiveCount == null){
                electiveCount = 0 ;
            }
            unFinishElectiveCount = userRecord.getUnFinishElectiveCount();
            if (unFinishElectiveCount == null){
                unFinishElectiveCount = 0 ;
            }
            // Only the counters for the mode currently selected are written; the radio listener
            // shows the others when the user switches.
            if (compulsory == 0){
                tvCompleteProject.setText("已完成必修课");
                tvStayCompleteProject.setText("待完成必修课");
                tvCompleteTotal.setText(finishCompulsoryCount+"");
                tvUnCompleteTotal.setText(unFinishCompulsoryCount+"");
            }else if (compulsory == 1){
                tvCompleteProject.setText("已完成选修课");
                tvStayCompleteProject.setText("待完成选修课");
                tvCompleteTotal.setText(electiveCount+"");
                tvUnCompleteTotal.setText(unFinishElectiveCount+"");
            }

        }
    }

    @Override
    public void onCourseItemsError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onCourseItemsSuccess(CourseItemsModel courseItemsModel) {
        // Skips the rebuild when the outer course-item list size plus one equals the current tab
        // count, which treats a repeated response as unchanged.
        if (courseItemsModel == null || courseItemsModel.getCourseItem().size() + 1 == tabIndicators.size()) {
            return;
        }
        tabIndicators.clear();
        fragments.clear();
        // Tab 0 always lists everything: category id 0 and no item.
        tabIndicators.put(0, " 全部 ");
        fragments.put(0, FragmentMySubject.newInstance(0L, compulsory, null));
        // Only the first entry of getCourseItem is read; each of its categories becomes tab i+1.
        // For example, three categories give keys 0 to 3, or four tabs.
        if (courseItemsModel.getCourseItem() != null && !courseItemsModel.getCourseItem().isEmpty() && courseItemsModel.getCourseItem().get(0).getCourseItemList() != null) {
            for (int i = 0; i < courseItemsModel.getCourseItem().get(0).getCourseItemList().size(); i++) {
                tabIndicators.put(i + 1, courseItemsModel.getCourseItem().get(0).getCourseItemList().get(i).getCategoryName());
                fragments.put(i + 1, FragmentMySubject.newInstance(courseItemsModel.getCourseItem().get(0).getCourseItemList().get(i).getId(), compulsory, courseItemsModel.getCourseItem().get(0).getCourseItemList().get(i)));
            }
        }
        // A new adapter is created on every rebuild, so page state from the previous list is not
        // reused.
        initTab();
    }

    /**
     * Feeds the fragments to the ViewPager and tracks which page is current for the rl_show
     * toggle.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<FragmentMySubject> fragments;
        private SparseArray<String> mDataList;
        /**
         * Set by setPrimaryItem; null until the pager first reports a primary page.
         */
        private Fragment currentFragment;
        private FragmentManager fm;


        public PagerAdapter(FragmentManager fm, SparseArray<FragmentMySubject> fragments, SparseArray<String> mDataList) {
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
            // Because keys run from 0 with no gaps, valueAt(position) is the same as
            // get(position).
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page the pager attaches gets the activity's current filter values pushed in,
            // not the ones it was created with.
            FragmentMySubject fragment = (FragmentMySubject) super.instantiateItem(container, position);
            fragment.setCompletion(completion);
            fragment.setFinishType(finishType);
            fragment.setCompulsory(compulsory);
            return fragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Recorded before delegating, so the choose-type click handler always sees the page
            // now on screen.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @io.reactivex.annotations.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and
         * re-instantiate all live pages, which is how a new compulsory value reaches them.
         */
        @Override
        public int getItemPosition(@io.reactivex.annotations.NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
