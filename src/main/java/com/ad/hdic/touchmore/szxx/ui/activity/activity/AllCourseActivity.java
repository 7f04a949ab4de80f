/*
 * Shows a two-page course list, all courses and favourites, in a ViewPager with a tab strip, plus
 * a drop-down filter panel and a search box that apply to the pages. The activity keeps the
 * current filter in four fields: compulsory, completion, finishType and name. The three
 * FlowTagLayout listeners and the click handler change those fields. Each refresh calls
 * mAdapter.notifyDataSetChanged, which makes the pager rebuild every page and push the current
 * values into its FragmentCourse through instantiateItem. Whether the panel is open is stored as a
 * Boolean tag on rlChooseType, and setPositionStatus hides search and filters on every page except
 * the first.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.ui.adapter.CompleteAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TimeAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TypeAdapter;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentCourse;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.flow.OnTagSelectListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives page-position callbacks from its FragmentCourse pages through setPositionStatus; the
 * bound fields below are filled by ButterKnife.bind in onCreate and are null before that call.
 */
public class AllCourseActivity extends BaseActivity implements FragmentCourse.ChoosePositionEvent {


    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.flow_type)
    FlowTagLayout flowType;
    @BindView(R.id.tv_complete_detail)
    TextView tvCompleteDetail;
    @BindView(R.id.flow_complete)
    FlowTagLayout flowComplete;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.flow_time)
    FlowTagLayout flowTime;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_search_icon)
    TextView tvSearchIcon;
    @BindView(R.id.et_search_shop)
    EditText etSearchShop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_course_more)
    TextView tvCourseMore;
    @BindView(R.id.rl_choose_type)
    RelativeLayout rlChooseType;

    private Context mContext;

    /**
     * One page per entry: updateTab builds one FragmentCourse per title, and the adapter takes its
     * page count and tab labels from this array.
     */
    private String[] titles = new String[]{"全部课程", "我的收藏"};

    /**
     * Created in initTab and null until updateTab runs, so the search box and click handlers
     * depend on initView having finished.
     */
    private PagerAdapter mAdapter;

    private List<FragmentCourse> mFragments = new ArrayList<>();

    /**
     * Current filter values, where null means no filter for that field; each holds the parsed flow
     * id of the chosen tag, so compulsory and completion are 0 or 1 and finishType is 0, 1, 3, 7
     * or 14.
     */
    private Integer compulsory = null;
    private Integer completion = null;
    private Integer finishType = null;
    /**
     * Trimmed search text, handed to every page on the next rebuild; starts empty.
     */
    private String name = "";

    /**
     * Tag lists for the three filter groups; a list index equals the tag position each listener
     * reports, and index 0 is the entry with an empty id that clears the filter.
     */
    private List<FlowBean> typeList = new ArrayList<>();
    private List<FlowBean> completeList = new ArrayList<>();
    private List<FlowBean> timeList = new ArrayList<>();
    private TypeAdapter typeAdapter;
    private CompleteAdapter completeAdapter;
    private TimeAdapter timeAdapter;
    /**
     * Read from the launching Intent in initView, defaulting to 0 when absent, and passed to each
     * page's newInstance.
     */
    private Long activityId;
    private Integer activityStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must follow setContentView so the views exist, and mContext must be
        // set before initView, whose adapters and colours use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // Only on API 19 and above, llBar is resized to the status bar's height so the bar
        // reserves that space at the top; if the platform dimen is not found the height stays 0
        // and the bar collapses.
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast requires llBar's parent to be a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llBar.getLayoutParams(); //取控件llBar当前的布局参数
            linearParams.height = statusBarHeight;// 控件的高设成状态栏高度
            llBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件llBar
        }
    }

    private void initView() {
        // Read before updateTab, since the pages are created with these values.
        activityId = getIntent().getLongExtra("activityId", 0);
        activityStatus = getIntent().getIntExtra("activityStatus", 0);
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvSearchIcon.setTypeface(iconfont);
        tvCourseMore.setTypeface(iconfont);
        rlShow.setTag(true);
        // Tag true means the filter panel is closed and the next tap on rlChooseType opens it.
        rlChooseType.setTag(true);
        // updateTab must run first because it creates mAdapter, which the listeners below call.
        updateTab();
        initType();
        initComplete();
        initTime();
        // Runs on any editor action: it stores the trimmed text and rebuilds the pages so each one
        // receives the new name. Returning false leaves the action unconsumed, so the default
        // handling still happens.
        etSearchShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                name = v.getText().toString().trim();
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }
    @OnClick({ R.id.rl_left,R.id.rl_choose_type, R.id.rl_all, R.id.rl_search, R.id.rl_bottom, R.id.rl_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
            // Toggles the panel: with tag true it opens and the tag flips to false, so the next
            // tap closes it.
            case R.id.rl_choose_type:
                if ((boolean) rlChooseType.getTag()) {
                    rlShow.setVisibility(View.VISIBLE);
                } else {
                    rlShow.setVisibility(View.GONE);
                }
                rlChooseType.setTag(!(boolean) rlChooseType.getTag());

                break;
            // Clears all three filters and moves each tag group back to position 0, the empty-id
            // entry, then closes the panel and rebuilds the pages; the search text in name is
            // kept.
            case R.id.rl_all:
                compulsory = null;
                completion = null;
                finishType = null;
                typeAdapter.setSelected(0);
                typeAdapter.notifyDataSetChanged();
                completeAdapter.setSelected(0);
                completeAdapter.notifyDataSetChanged();
                timeAdapter.setSelected(0);
                timeAdapter.notifyDataSetChanged();
                rlShow.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            // Applies the filters. A compulsory value of 1 is not combined with a deadline, so
            // finishType is dropped first, and any remaining deadline forces compulsory to 0.
            // Example: compulsory 1 with finishType 7 ends as compulsory 1 and finishType null;
            // compulsory null with finishType 3 ends as compulsory 0 with the second type tag
            // selected.
            case R.id.rl_search:
                if (compulsory != null && compulsory == 1) {
                    finishType = null;
                    timeAdapter.setSelected(0);
                    timeAdapter.notifyDataSetChanged();
                }
                if (finishType != null) {
                    compulsory = 0;
                    typeAdapter.setSelected(1);
                    typeAdapter.notifyDataSetChanged();
                }
                rlShow.setVisibility(View.GONE);
                rlChooseType.setTag(true);

                mAdapter.notifyDataSetChanged();
                break;
            // Taps on rlBottom or rlClick close the panel without touching the filters and reset
            // the tag so the next toggle opens it again.
            case R.id.rl_bottom:
                rlChooseType.setTag(true);
                rlShow.setVisibility(View.GONE);
                break;
            case R.id.rl_click:
                rlChooseType.setTag(true);
                rlShow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initType() {
        typeList.clear();
        // Ids are numeric strings that the listener parses with Integer.parseInt; the empty id
        // stands for no filter and maps to null.
        FlowBean flow0 = new FlowBean("全部", "");
        FlowBean flow1 = new FlowBean("必修", "0");
        FlowBean flow2 = new FlowBean("选修", "1");
        typeList.add(flow0);
        typeList.add(flow1);
        typeList.add(flow2);
        typeAdapter = new TypeAdapter(mContext);
        typeAdapter.setSelected(0);
        flowType.setTagCheckedMode(1);
        flowType.setAdapter(typeAdapter);
        flowType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Position indexes typeList, so this list must be filled in the same order as the
                // tags the adapter receives.
                if (!"".equals(typeList.get(position).getFlowId())) {
                    compulsory = Integer.parseInt(typeList.get(position).getFlowId());
                } else {
                    compulsory = null;
                }
                // Id 1 hides the deadline section, while id 0 or no filter shows both the
                // completion and deadline sections again. Nothing is refreshed here: the pages see
                // the new value only after a search, a reset or an editor action.
                if (compulsory != null){
                    if (compulsory == 1) {
                        tvCompleteTime.setVisibility(View.GONE);
                        flowTime.setVisibility(View.GONE);
                    }else {
                        tvCompleteDetail.setVisibility(View.VISIBLE);
                        flowComplete.setVisibility(View.VISIBLE);
                        tvCompleteTime.setVisibility(View.VISIBLE);
                        flowTime.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvCompleteDetail.setVisibility(View.VISIBLE);
                    flowComplete.setVisibility(View.VISIBLE);
                    tvCompleteTime.setVisibility(View.VISIBLE);
                    flowTime.setVisibility(View.VISIBLE);
                }

            }
        });
        // The adapter receives its tags only after the listener is attached.
        typeAdapter.onlyAddAll(typeList);

    }

    private void initComplete() {
        completeList.clear();
        FlowBean flow0 = new FlowBean("全部", "");
        // Ids run opposite to list order: position 1 gives completion 1 and position 2 gives
        // completion 0.
        FlowBean flow1 = new FlowBean("未完成", "1");
        FlowBean flow2 = new FlowBean("完成", "0");
        completeList.add(flow0);
        completeList.add(flow1);
        completeList.add(flow2);
        completeAdapter = new CompleteAdapter(mContext);
        completeAdapter.setSelected(0);
        flowComplete.setTagCheckedMode(1);
        flowComplete.setAdapter(completeAdapter);
        flowComplete.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (!"".equals(completeList.get(position).getFlowId())) {
                    completion = Integer.parseInt(completeList.get(position).getFlowId());
                } else {
                    completion = null;
                }
                // Completion 0 or no filter shows the type section again; completion 1 leaves its
                // visibility as it was.
                if (completion != null){
                    if (completion != 1) {
                        tvProjectType.setVisibility(View.VISIBLE);
                        flowType.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvProjectType.setVisibility(View.VISIBLE);
                    flowType.setVisibility(View.VISIBLE);
                }
            }
        });
        completeAdapter.onlyAddAll(completeList);

    }

    private void initTime() {
        timeList.clear();
        FlowBean flow0 = new FlowBean("全部", "");
        // Each non-empty id becomes finishType; for example, position 4 has id "7" and sets
        // finishType to 7.
        FlowBean flow0_1 = new FlowBean("已超时", "0");
        FlowBean flow1 = new FlowBean("即将超时", "1");
        FlowBean flow2 = new FlowBean("3天内到期", "3");
        FlowBean flow3 = new FlowBean("7天内到期", "7");
        FlowBean flow4 = new FlowBean("14天内到期", "14");
        timeList.add(flow0);
        timeList.add(flow0_1);
        timeList.add(flow1);
        timeList.add(flow2);
        timeList.add(flow3);
        timeList.add(flow4);
        timeAdapter = new TimeAdapter(mContext);
        timeAdapter.setSelected(0);
        flowTime.setTagCheckedMode(1);
        flowTime.setAdapter(timeAdapter);
        flowTime.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Choosing any deadline also forces compulsory to 0 and completion to 1 and moves
                // both other groups to position 1, whose ids are "0" and "1", so the three groups
                // agree. Choosing position 0 only clears finishType and leaves the other two
                // filters as they were.
                if (!"".equals(timeList.get(position).getFlowId())) {
                    finishType = Integer.parseInt(timeList.get(position).getFlowId());
                    compulsory = 0;
                    typeAdapter.setSelected(1);
                    typeAdapter.notifyDataSetChanged();
                    completion = 1;
                    completeAdapter.setSelected(1);
                    completeAdapter.notifyDataSetChanged();
                } else {
                    finishType = null;
                }
            }
        });
        timeAdapter.onlyAddAll(timeList);


    }

    /**
     * Creates the adapter first, then fills it with a fresh FragmentCourse per title; setTitles
     * calls notifyDataSetChanged so the pager and tabs pick up the pages.
     */
    private void updateTab() {
        initTab();

        mFragments.clear();
        for (String title : titles) {
            mFragments.add(FragmentCourse.newInstance(title, activityId,activityStatus));
        }
        mAdapter.setTitles(titles, mFragments);

        // With two titles this is 1, so both pages stay alive and a refresh reaches each of them.
        viewpager.setOffscreenPageLimit(titles.length - 1);
    }

    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);

        mAdapter = new PagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);

        // Linked after the adapter is set, so the tabs take their labels from getPageTitle.
        mTabTl.setupWithViewPager(viewpager);
    }

    /**
     * Feeds the pre-built FragmentCourse list to the pager and reapplies the activity's filter
     * fields whenever a page is instantiated.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private String[] mTitles;
        private List<FragmentCourse> fragments;


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero until setTitles supplies the titles.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page makes each notifyDataSetChanged destroy and
            // re-instantiate all pages, which is how filter changes reach the fragments.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager holds no fragment for this position yet;
            // otherwise FragmentPagerAdapter reuses the existing one.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the existing fragment if the FragmentManager already holds one, so the
            // setters below update the live page with the current name and filters on every
            // rebuild.
            FragmentCourse fragment = (FragmentCourse) super.instantiateItem(container, position);
            fragment.setName(name);
            fragment.setCompletion(completion);
            fragment.setCompulsory(compulsory);
            fragment.setFinishType(finishType);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Expects position to be inside mTitles; an index past its end throws.
            return mTitles == null ? "" : mTitles[position];
        }

        /**
         * The titles array and fragment list must have the same length, since getCount counts the
         * titles and getItem indexes the list.
         */
        public void setTitles(String[] titles, List<FragmentCourse> fragments) {
            mTitles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }


    /**
     * Position 0 shows search and the filter toggle; any other page hides them, closes the panel
     * and resets the tag so it opens on the next toggle.
     */
    @Override
    public void setPositionStatus(int position) {
        if (position == 0) {
            llSearch.setVisibility(View.VISIBLE);
            rlChooseType.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
            rlChooseType.setVisibility(View.GONE);
            rlShow.setVisibility(View.GONE);
            rlChooseType.setTag(true);
        }
    }
}
