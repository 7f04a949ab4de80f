/*
 * Shows the sign-in details of one training session. Ids read from the launching Intent drive two
 * things: a presenter request, whose statistics fill the header text views, and a one-tab
 * ViewPager of FragmentStudy pages. A ScrollableLayout holds the header above the tabs, and when
 * it reports the tabs stuck at the top, the title bar's search box appears. A keyword submitted
 * there, or the box being cleared, is stored in name and pushed to the pages by making the pager
 * adapter re-instantiate them. onCreate must bind the views and set mContext before initView,
 * because initTab and the presenter use both.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.PersonStatistics;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CheckManagePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IPersonStatisticsView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentStudy;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 调训详情-签到详情
 * </pre>
 */

public class SignDetailActivity extends BaseActivity implements IPersonStatisticsView, ViewPager.OnPageChangeListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_sign_address)
    TextView tvSignAddress;
    @BindView(R.id.tv_sign_total)
    TextView tvSignTotal;
    @BindView(R.id.tv_sign_rate)
    TextView tvSignRate;
    @BindView(R.id.tv_student_total)
    TextView tvStudentTotal;
    @BindView(R.id.tv_student_un_total)
    TextView tvStudentUnTotal;
    @BindView(R.id.tv_sign_result)
    TextView tvSignResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_sign_show)
    LinearLayout llSignShow;
    /**
     * The header container that scrolls away until the tabs stick. Its sticked state decides
     * whether the search box shows, and its helper is told which fragment's content scrolls.
     */
    @BindView(R.id.scrollview)
    ScrollableLayout mScrollableLayout;

    private String checkTitle;  // 签到标题
    private String startTime;   // 调训开始时间
    private String endTime; // 调训结束时间
    private String validStartTime;  // 签到开始时间
    private String validEndTime;    // 签到结束时间
    private String checkSite;   // 签到地点
    /**
     * These are boxed so that a value absent from the response stays null;
     * onPersonStatisticsSuccess then leaves the matching text view untouched.
     */
    private Integer checkCountNumber;   // 签到人数
    private Integer checkRate;   // 签到率
    private Integer activityCountNumber;    // 总人数
    private Integer notCheckNumber; // 未签到数

    /**
     * Holds one entry per tab. updateTab builds one FragmentStudy per title, so this length sets
     * both the page count and the preload limit.
     */
    private String[] titles = {"课程"};
    /**
     * Index of the selected page. It starts at 0, is updated in onPageSelected, and indexes
     * mFragments.
     */
    private int mCurrentIndex;
    private List<FragmentStudy> mFragments;
    /**
     * Created in initTab. The search listeners call notifyDataSetChanged on it, which relies on
     * initView having already run.
     */
    private PagerAdapter mAdapter;
    private Context mContext;
    private CheckManagePresenter checkManagePresenter;

    /**
     * Read from the Intent in initView, defaulting to 0 when the extra is absent. It is passed to
     * each fragment and to the presenter.
     */
    private Long activityId;//调训id
    private Long checkId;//签到管理id

    /**
     * Current search keyword. It starts empty, so the pages first receive "", and it is handed to
     * each page in PagerAdapter.instantiateItem.
     */
    private String name;//搜索关键词

    public SignDetailActivity() {
        this.mFragments = new ArrayList<>();
        name = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        // Fills the @BindView fields through SignDetailActivity_ViewBinding. It must run before
        // initTitleView and initView, which use those views.
        ButterKnife.bind(this);
        // Set before initView, because initTab reads colors through it and the presenter receives
        // it.
        mContext = this;

        initTitleView();

        initView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        //设置标题栏元素,设置标题栏元素可见性
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        //重置标题栏背景色
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        //重置文字与按钮的颜色
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        //重置输入框EditText属性
        mTitleBarView.setEditColor(R.color.color_9b9b9b, R.color.color_4a4a4a, R.drawable.shape_search_gray);
        //重置输入框和取消按钮的可见性
        mTitleBarView.setEditTextVisibility(View.GONE, View.GONE);
        //设置输入框提示文字
        mTitleBarView.setHintEditText(R.string.about_hint_sign);
        //设置左键监听——返回键
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Handles the keyboard's submit action, either an IME send action or an Enter key. The new
        // keyword reaches the pages through notifyDataSetChanged: getItemPosition returns
        // POSITION_NONE, so the pager re-runs instantiateItem, which calls setName.
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Consumes the key-down half of an Enter press without searching, so one press
                    // searches once, on key up.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    name = mTitleBarView.getEditText();
                    //搜索框输入完成操作
                    mAdapter.notifyDataSetChanged();
                    return true;
                }
                // Any other action is not consumed and falls through to default handling.
                return false;
            }
        });
        mTitleBarView.setAddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates name, but the pages are refreshed here only when the box
                // becomes empty, so clearing the text restores the "" keyword without pressing
                // send.
                name = mTitleBarView.getEditText();
                if (name.length() == 0) {
                    //搜索框中文字为空时的操作
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 界面初始化
     */
    private void initView() {
        //调训id
        activityId = this.getIntent().getLongExtra("activityId", 0);
        //签到管理id
        checkId = this.getIntent().getLongExtra("checkId", 0);

        // This must follow the two Intent reads above, because each FragmentStudy is created with
        // activityId and checkId.
        updateTab();        // 设置tab
        //当顶部可以一直隐藏或显示的监听
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                Log.e("Tag", "" + mScrollableLayout.isSticked());
                // Sticked means the tabs are pinned at the top. In that case the input box and its
                // cancel button are shown; otherwise both are hidden, matching the GONE state set
                // in initTitleView.
                if (mScrollableLayout.isSticked()) {
                    mTitleBarView.setEditTextVisibility(View.VISIBLE, View.VISIBLE);
                } else {
                    mTitleBarView.setEditTextVisibility(View.GONE, View.GONE);

                }
            }
        });

        // The presenter receives this activity, which implements IPersonStatisticsView. The
        // statistics are applied in onPersonStatisticsSuccess.
        checkManagePresenter = new CheckManagePresenter(this, mContext);

        //获取常用统计接口
        checkManagePresenter.getCompanyList(1, 1, activityId, checkId, "", null, false);


    }

    /**
     * 设置tab
     */
    private void updateTab() {
        // initTab must run first because it creates mAdapter, which is used below. With the single
        // title, the preload limit computed below is 0, which ViewPager raises to 1. mCurrentIndex
        // is 0 at this point, so the first fragment becomes the ScrollableLayout's scroll
        // container.
        initTab();
        //清空所有fragment
        mFragments.clear();
        //重新加fragment
        for(String name:titles){
            // The loop variable shadows the name field, so here it is the tab title, not the
            // search keyword. Because mFragments is cleared first, each call replaces the pages
            // with fresh instances.
            mFragments.add(FragmentStudy.newInstance(name,activityId,checkId));

        }
        //初始化adapter
        mAdapter.setTitles(titles, mFragments);
        //设置预加载
        viewpager.setOffscreenPageLimit(titles.length -1);
        //当前显示fragment
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragments.get(mCurrentIndex));
    }

    //初始化tab
    private void initTab() {
        //可滚动
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        //字体颜色
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        //下面的线条颜色
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        //悬浮高度
        ViewCompat.setElevation(mTabTl, 10);
        //初始化adapter
        mAdapter = new PagerAdapter(getSupportFragmentManager());
        // The adapter holds no titles until updateTab calls setTitles, so the pager starts with
        // zero pages.
        viewpager.setAdapter(mAdapter);
        //设置对应的tablayout和viewpager
        mTabTl.setupWithViewPager(viewpager);
        // setupWithViewPager above builds one tab per page title. The activity registers itself as
        // listener so onPageSelected can switch the scroll container.
        viewpager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the ScrollableLayout coupled to the visible page's scrolling content. position
        // indexes mFragments, which holds one entry per title.
        mCurrentIndex = position;
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragments.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPersonStatisticsSuccess(PersonStatistics personStatistics) {
        // A null response changes nothing. Each range below is shown as start and end joined with
        // " ~ ", so values A and B display as "A ~ B".
        if (personStatistics != null) {
            // 签到标题
            checkTitle = personStatistics.getCheckTitle();
            if (checkTitle != null) {
                tvSignTitle.setText(checkTitle);
            }
            // 调训开始时间
            startTime = personStatistics.getStartTime();
            //结束时间
            endTime = personStatistics.getEndTime();
            // 开始时间-结束时间
            tvActivityTime.setText(startTime + " ~ " + endTime);
            // 签到开始时间
            validStartTime = personStatistics.getValidStartTime();
            //签到结束时间
            validEndTime = personStatistics.getValidEndTime();
            // 签到开始时间-签到结束时间
            tvSignTime.setText(validStartTime + " ~ " + validEndTime);
            // 签到地点
            checkSite = personStatistics.getCheckSite();
            if (checkSite != null) {
                tvSignAddress.setText(checkSite);
            }
            // 签到人数
            checkCountNumber = personStatistics.getCheckCountNumber();
            if (checkCountNumber != null) {
                // Concatenating the Integer with "" gives its decimal text, so 12 shows as "12".
                tvSignTotal.setText(checkCountNumber + "");
            }
            // 签到率
            checkRate = personStatistics.getCheckRate();
            if (checkRate != null) {
                // The rate is shown with a percent sign appended, so 85 shows as "85%".
                tvSignRate.setText(checkRate + "%");
            }
            // 总人数
            activityCountNumber = personStatistics.getActivityCountNumber();
            if (activityCountNumber != null) {
                tvStudentTotal.setText(activityCountNumber + "");
            }
            // 未签到数
            notCheckNumber = personStatistics.getNotCheckNumber();
            if (notCheckNumber != null) {
                tvStudentUnTotal.setText(notCheckNumber + "");
            }

        }
    }

    @Override
    public void onPersonStatisticsError(String error) {

    }

    /**
     * ViewPagerAdapter
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Both stay null until setTitles. The list is the activity's own mFragments object, not a
         * copy, so it reflects the activity's clear and refill.
         */
        private String[] mTitles;
        private List<FragmentStudy> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 before setTitles, so the pager asks for no pages until the titles arrive.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // this position yet.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem either reuses the fragment the FragmentManager already holds
            // for this position or creates one through getItem. Either way, the current keyword is
            // set on it here, which is how a search reaches the pages.
            FragmentStudy fragment = (FragmentStudy) super.instantiateItem(container, position);
            fragment.setName(name);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles == null ? "" : mTitles[position];
        }

        public void setTitles(String[] titles, List<FragmentStudy> fragments) {
            this.mTitles = titles;
            this.fragments = fragments;
            // Refreshes the pager and, through setupWithViewPager, the linked TabLayout tabs.
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed. Each notifyDataSetChanged therefore
            // rebuilds the pages, which re-runs instantiateItem and setName with the latest
            // keyword.
            return POSITION_NONE;
        }
    }

    /**
     * List adapter for sign-in rows that uses the item_sign_detail layout and the ViewHolder
     * below. The row count comes from datas, which must not be null.
     */
    public class SignAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> datas;

        public SignAdapter(Context mContext, List<String> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A holder is inflated and bound only for a new row. A recycled row carries its holder
            // in the view tag, which avoids repeating the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_detail, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvUserName.setText("詹三");
            holder.tvSignTime.setText("2021-05-01 11:00:26");
            holder.tvUserCompany.setText("十一公司");
            return convertView;
        }

        /**
         * ButterKnife.bind finds SignDetailActivity$SignAdapter$ViewHolder_ViewBinding by this
         * class's name. Every id below must exist in item_sign_detail, or binding throws.
         */
        class ViewHolder {
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_user_company)
            TextView tvUserCompany;
            @BindView(R.id.tv_sign_status)
            TextView tvSignStatus;
            @BindView(R.id.tv_sign_time)
            TextView tvSignTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
