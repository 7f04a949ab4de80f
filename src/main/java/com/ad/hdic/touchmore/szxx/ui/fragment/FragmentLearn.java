/*
 * Shows one tab's paged, filterable list of courses and topics: a hot list when status is 0,
 * otherwise the category given by type and courseItems. newInstance stores the arguments, and
 * onCreateView reads them and builds the tag rows, presenters and adapters. The first load waits
 * until the view exists and the tab is visible. Every request reads the shared filter fields and
 * pageNum, and its answer comes back through onCourseSuccess or onCourseError, which fill
 * learnList for LearnAdapter. Tag taps only change filter fields; requests are sent by rl_search,
 * rl_all, the category strip, refresh and load-more.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.greenDao.db.CourseBeanDao;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsBeam;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseHotPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.TopicDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CompleteAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.SubjectAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TimeAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TopicAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TypeAdapter;
import com.ad.hdic.touchmore.szxx.utils.GlideUtil;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.flow.OnTagSelectListener;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenters report back through the ICourseView methods, and RefreshLoadMoreLayout calls
 * onRefresh and onLoadMore.
 */
@SuppressLint("ValidFragment")
public class FragmentLearn extends Fragment implements ICourseView, RefreshLoadMoreLayout.CallBack {

    /**
     * Packs the arguments that onCreateView reads back under the same keys. putLong unboxes type,
     * so a null type throws NullPointerException here. status 0 selects the hot list, and flag 1
     * makes setDates preset the due-date filters.
     */
    public static FragmentLearn newInstance(Long type, CourseItemsBeam courseItems, int status, int flag) {
        Bundle bundle = new Bundle();
        bundle.putLong("type", type);
        bundle.putSerializable("courseItems", courseItems);
        bundle.putInt("status", status);
        bundle.putInt("flag", flag);
        FragmentLearn fragment = new FragmentLearn();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These flags drive lazy loading. isInit is set once the views exist, isVisible mirrors the
     * visibility hint, and isLoadOver keeps a load from running twice until isUpdate asks for a
     * new one.
     */
    public boolean isVisible = false, isInit = false;
    public boolean isLoadOver = false;

    /**
     * Root of the inflated layout; onCourseSuccess looks tvNoContent up in it again, and
     * onDestroyView detaches it from its parent.
     */
    private View view;
    /**
     * type becomes the category item for non-hot lists; userId comes from shared preferences and
     * is 0 when none is stored.
     */
    private Long type, userId;
    /**
     * pages is the page count from the last successful response and starts at 1, so a load-more
     * before any answer stops at once: pageNum 1 becomes 2, which exceeds 1.
     */
    private int pageNum = 1, pageSize = 10, pages = 1;
    private int status;
    /**
     * Index in learnList of the row last opened; onActivityResult writes the returned state back
     * into that row. It stays -1 until a row is clicked.
     */
    private int currentPotion = -1;
    private String typeName;
    private String name;
    private Context mContext;
    /**
     * coursePresenter serves category lists and courseHotPresenter the hot list (status 0); both
     * report back through this fragment's ICourseView methods.
     */
    private CoursePresenter coursePresenter;
    private CourseHotPresenter courseHotPresenter;
    private CourseItemsBeam courseItems;
    /**
     * Rows shown by LearnAdapter, which holds this same list object; it is cleared on page 1, on
     * errors and on refresh.
     */
    private List<CourseBean> learnList = new ArrayList<>();
    private LearnAdapter learnAdapter;
    private SubjectAdapter subjectAdapter;
    private TopicAdapter topicAdapter;
    private TypeAdapter typeAdapter;
    private CompleteAdapter completeAdapter;
    private TimeAdapter timeAdapter;
    /**
     * A null filter value stands for the "全部" tag of its row. clickPosition is shared by the
     * horizontal list and the subject tags; the topic tags start on their first tag.
     */
    private Integer item, learningType = 0, recommend = null, compulsory = null, completion = null, finishType = null, clickPosition = 0, itemStatus = 0;
    /**
     * itemsList backs the horizontal strip through listViewAdapter by reference; the FlowBean
     * lists hold the tag labels and the text ids that each tag listener parses.
     */
    private List<CourseItemsEntity> itemsList = new ArrayList<>();
    private List<FlowBean> subjectList = new ArrayList<>();
    private List<FlowBean> topicList = new ArrayList<>();
    private List<FlowBean> typeList = new ArrayList<>();
    private List<FlowBean> completeList = new ArrayList<>();
    private List<FlowBean> timeList = new ArrayList<>();
    /**
     * Copied from the flag argument; only the value 1 changes behaviour, in setDates.
     */
    private Integer flag = 0;
    private SharedPreferences sp;
    /**
     * isUpdate is cleared by every response. When it is set before onCreateView, it resets
     * isLoadOver so the recreated view loads again. isShow is only read and written through its
     * accessors.
     */
    private boolean isUpdate = false, isShow = false;
    private HorizontalListViewAdapter listViewAdapter;
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refresh_view)
    RefreshLoadMoreLayout refreshView;
    @BindView(R.id.flow_project)
    FlowTagLayout flowProject;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.lv_learn)
    RecyclerView lvLearn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.rl_top_page)
    RelativeLayout rlTopPage;
    @BindView(R.id.flow_topic)
    FlowTagLayout flowTopic;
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
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    Unbinder unbinder;
    private CourseBeanDao courseBeanDao;
    /**
     * A Handler bound to the thread that creates the fragment; setParam posts loadData on it.
     */
    private Handler handler = new Handler();
    private Runnable loadData = new Runnable() {
        @Override
        public void run() {
            setDates();
        }
    };

    /**
     * May arrive before onCreateView. setParam then does nothing until isInit is set, and
     * onCreateView calls it again with the stored isVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * Arguments must come from newInstance; otherwise getArguments() returns null and the reads
     * below throw. initView runs before isInit is set, and setParam runs last, so the posted load
     * finds the adapters and presenters in place. A view recreated for the same fragment instance
     * keeps isLoadOver true, so it reloads only when isUpdate was set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_learn, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getLong("type");
        courseItems = (CourseItemsBeam) getArguments().getSerializable("courseItems");
        status = getArguments().getInt("status");
        flag = getArguments().getInt("flag");
        initView();
        isInit = true;
        if (isUpdate) {
            isLoadOver = false;
        }
        setParam();
        return view;
    }

    /**
     * Sets up the refresh layout, the four fixed tag rows, both presenters and the two list
     * adapters. Each adapter shares a list field (itemsList, learnList) by reference, so later
     * changes to those lists show after notifyDataSetChanged.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        //上拉加载下拉刷新初始化
        refreshView.init(new RefreshLoadMoreLayout.Config(this).autoLoadMore());
        courseBeanDao = GreenDaoManager.getDaoSession().getCourseBeanDao();
        initType();
        initTopic();
        initComplete();
        initTime();
        coursePresenter = new CoursePresenter(this, mContext);
        courseHotPresenter = new CourseHotPresenter(this, mContext);

        listViewAdapter = new HorizontalListViewAdapter(mContext, itemsList);
        hlv.setAdapter(listViewAdapter);
        //添加item点击事件
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A strip tap reloads page 1 at once. clickPosition drives both the strip
                // highlight in getView and the subject tag selection, so both are redrawn.
                // subjectAdapter exists here because the strip has rows only after setDates has
                // run initOnline.
                pageNum = 1;
                clickPosition = i;
                listViewAdapter.notifyDataSetChanged();
                subjectAdapter.setSelected(clickPosition);
                subjectAdapter.notifyDataSetChanged();
                // Position 0 is the "全部" entry whose id is the category type, so it gives
                // itemStatus 0 for the whole category; any other position gives 1. The Long id
                // passes through its decimal text into an Integer, so an id outside the int range
                // throws NumberFormatException.
                item = Integer.parseInt(itemsList.get(i).getId() + "");
                if (i == 0) {
                    itemStatus = 0;
                } else {
                    itemStatus = 1;
                }
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
            }
        });
        lvLearn.setLayoutManager(new LinearLayoutManager(mContext));
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        learnAdapter.setRecyclerItemClickListener(new FragmentLearn.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<CourseBean> data) {
                // Rows with a null or "0" specialType open the project screen with only the course
                // id; other rows open the topic screen with the whole bean. This is the same test
                // getItemViewType uses, so the row layout and the destination agree. NO_POSITION
                // comes from getAdapterPosition when the holder is no longer bound. Both starts
                // use request code 2, and because they go through the fragment, the result returns
                // to this fragment's onActivityResult.
                if (Util.isNotFastClick() && position != RecyclerView.NO_POSITION) {
                    currentPotion = position;
                    String specialType = learnList.get(position).getSpecialType();
                    if ("0".equals(specialType) || specialType == null) {
                        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(position).getId());
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(mContext, TopicDetailActivity.class);
                        intent.putExtra("courseBean", (Serializable) learnList.get(position));
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 2 changes anything, and only the row at
        // currentPotion, which assumes learnList has not been reloaded since the click. Project
        // rows (specialType null or "0") are marked complete. Topic rows copy the praise, collect
        // and count values from the extras, using false or 0 for any missing extra; for example, a
        // missing praiseNumber sets 0.
        if (requestCode == 2 && resultCode == 2) {
            String specialType = learnList.get(currentPotion).getSpecialType();
            if (specialType != null) {
                if ("0".equals(specialType)) {
                    learnList.get(currentPotion).setMeComplement(true);
                } else {
                    boolean praised = data.getBooleanExtra("praised", false);
                    boolean collected = data.getBooleanExtra("collected", false);
                    Integer praiseNumber = data.getIntExtra("praiseNumber", 0);
                    Integer specialCount = data.getIntExtra("specialCount", 0);
                    Integer meComplementCount = data.getIntExtra("meComplementCount", 0);
                    learnList.get(currentPotion).setPraised(praised);
                    learnList.get(currentPotion).setCollected(collected);
                    learnList.get(currentPotion).setPraiseNumber(praiseNumber);
                    learnList.get(currentPotion).setSpecialCount(specialCount);
                    learnList.get(currentPotion).setMeComplementCount(meComplementCount);
                }
            } else {
                learnList.get(currentPotion).setMeComplement(true);
            }
            learnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * rl_click and rl_bottom only close the filter panel rlShow; rl_all resets the filters and
     * reloads, and rl_search reloads with the filters picked so far.
     */
    @OnClick({R.id.rl_all, R.id.rl_click, R.id.rl_bottom, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                // Clears the three filter fields and puts their tag rows back on "全部" (index 0).
                // For a category with sub-items, item returns to the first strip entry, which is
                // the whole category. learningType and the topic tag row are left as they are, and
                // recommend is cleared only for the hot list.
                pageNum = 1;
                compulsory = null;
                completion = null;
                finishType = null;
                if (status != 0) {
                    if (courseItems.getCourseItemList() != null) {
                        item = Integer.parseInt(itemsList.get(0).getId() + "");
                        itemStatus = 0;
                        subjectAdapter.setSelected(0);
                        subjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    recommend = null;
                }
                typeAdapter.setSelected(0);
                typeAdapter.notifyDataSetChanged();
                completeAdapter.setSelected(0);
                completeAdapter.notifyDataSetChanged();
                timeAdapter.setSelected(0);
                timeAdapter.notifyDataSetChanged();
                rlShow.setVisibility(View.GONE);
                // Resetting clickPosition before the strip is redrawn moves its highlight back to
                // the first entry.
                clickPosition = 0;
                listViewAdapter.notifyDataSetChanged();
                if (status == 0) {
                    courseHotPresenter.getCourseHotList(pageNum, pageSize, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
                }
                break;
            case R.id.rl_click:
                rlShow.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom:
                rlShow.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                // The two checks run in this order so that an elective choice wins over a due-date
                // filter. With compulsory 1 and finishType 3, finishType becomes null and the
                // second check is skipped, leaving compulsory 1. With compulsory null and
                // finishType 7, compulsory becomes 0 and the type row shows 必修 at index 1.
                pageNum = 1;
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
                listViewAdapter.notifyDataSetChanged();
                if (status == 0) {
                    courseHotPresenter.getCourseHotList(pageNum, pageSize, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
                }
                break;
        }
    }

    /**
     * Turns every strip entry, including the leading "全部" one, into a subject tag whose flow id is
     * the entity id as text. The tag listener only updates item, itemStatus and clickPosition. The
     * list reloads when rl_search is pressed, which also redraws the strip with the shared
     * clickPosition. Each call builds a new subjectAdapter that starts on the current
     * clickPosition.
     */
    private void initOnline(final List<CourseItemsEntity> itemsList) {
        subjectList.clear();
        for (int i = 0; i < itemsList.size(); i++) {
            FlowBean flowBean = new FlowBean(itemsList.get(i).getCategoryName(), itemsList.get(i).getId() + "");
            subjectList.add(flowBean);
        }
        subjectAdapter = new SubjectAdapter(mContext);
        subjectAdapter.setSelected(clickPosition);
        flowProject.setTagCheckedMode(1);
        flowProject.setAdapter(subjectAdapter);
        flowProject.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                clickPosition = position;
                // The stored id text is parsed back to an Integer, so the same int-range limit
                // applies as for strip taps.
                item = Integer.parseInt(subjectList.get(position).getFlowId());
                if (position == 0) {
                    itemStatus = 0;
                } else {
                    itemStatus = 1;
                }
            }
        });
        subjectAdapter.onlyAddAll(subjectList);
    }

    /**
     * The topic row sets learningType to 0, 1 or 2 from its tag ids. Choosing 2 (专题) clears
     * compulsory, completion and finishType, selects "全部" in their rows and hides those three
     * rows; any other choice shows them again. Nothing is requested until rl_search is pressed.
     */
    private void initTopic() {
        topicList.clear();
        FlowBean all = new FlowBean("全部", "0");
        FlowBean course = new FlowBean("课程", "1");
        FlowBean specialTopic = new FlowBean("专题", "2");
        topicList.add(all);
        topicList.add(course);
        topicList.add(specialTopic);
        topicAdapter = new TopicAdapter(mContext);
        // The row starts on index 0, matching the initial learningType of 0.
        topicAdapter.setSelected(0);
        // mFlowTagLayout add tags by adapter
        flowTopic.setTagCheckedMode(1);
        flowTopic.setAdapter(topicAdapter);
        flowTopic.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                learningType = Integer.parseInt(topicList.get(position).getFlowId());
                if (learningType == 2) {
                    compulsory = null;
                    typeAdapter.setSelected(0);
                    completion = null;
                    completeAdapter.setSelected(0);
                    finishType = null;
                    timeAdapter.setSelected(0);
                    tvProjectType.setVisibility(View.GONE);
                    flowType.setVisibility(View.GONE);
                    tvCompleteDetail.setVisibility(View.GONE);
                    flowComplete.setVisibility(View.GONE);
                    tvCompleteTime.setVisibility(View.GONE);
                    flowTime.setVisibility(View.GONE);
                } else {
                    tvProjectType.setVisibility(View.VISIBLE);
                    flowType.setVisibility(View.VISIBLE);
                    tvCompleteDetail.setVisibility(View.VISIBLE);
                    flowComplete.setVisibility(View.VISIBLE);
                    tvCompleteTime.setVisibility(View.VISIBLE);
                    flowTime.setVisibility(View.VISIBLE);
                }
            }
        });
        topicAdapter.onlyAddAll(topicList);
    }

    /**
     * The type row maps "全部" to compulsory null, 必修 to 0 and 选修 to 1. Choosing 1 only hides the
     * time row; finishType keeps its value until rl_search clears it. Any other choice shows the
     * completion and time rows.
     */
    private void initType() {
        typeList.clear();
        FlowBean all = new FlowBean("全部", "");
        FlowBean obligatory = new FlowBean("必修", "0");
        FlowBean elective = new FlowBean("选修", "1");
        typeList.add(all);
        typeList.add(obligatory);
        typeList.add(elective);
        typeAdapter = new TypeAdapter(mContext);
        typeAdapter.setSelected(0);
        // mFlowTagLayout add tags by adapter
        flowType.setTagCheckedMode(1);
        flowType.setAdapter(typeAdapter);
        flowType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // The "全部" tag's id is not a number, so it is tested before parsing and mapped to
                // null.
                if (!"".equals(typeList.get(position).getFlowId())) {
                    compulsory = Integer.parseInt(typeList.get(position).getFlowId());
                } else {
                    compulsory = null;
                }
                if (compulsory != null) {
                    if (compulsory == 1) {
                        tvCompleteTime.setVisibility(View.GONE);
                        flowTime.setVisibility(View.GONE);
                    } else {
                        tvCompleteDetail.setVisibility(View.VISIBLE);
                        flowComplete.setVisibility(View.VISIBLE);
                        tvCompleteTime.setVisibility(View.VISIBLE);
                        flowTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCompleteDetail.setVisibility(View.VISIBLE);
                    flowComplete.setVisibility(View.VISIBLE);
                    tvCompleteTime.setVisibility(View.VISIBLE);
                    flowTime.setVisibility(View.VISIBLE);
                }
            }
        });
        typeAdapter.onlyAddAll(typeList);
    }

    /**
     * The ids run against the tag order: 未完成 at index 1 gives completion 1, and 完成 at index 2
     * gives 0. That is why initTime and setDates select index 1 when they set completion to 1.
     * Choosing 完成 or "全部" shows the type row; choosing 未完成 leaves the rows as they are.
     */
    private void initComplete() {
        completeList.clear();
        FlowBean all = new FlowBean("全部", "");
        FlowBean undone = new FlowBean("未完成", "1");
        FlowBean complete = new FlowBean("完成", "0");
        completeList.add(all);
        completeList.add(undone);
        completeList.add(complete);
        completeAdapter = new CompleteAdapter(mContext);
        completeAdapter.setSelected(0);
        // mFlowTagLayout add tags by adapter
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
                if (completion != null) {
                    if (completion != 1) {
                        tvProjectType.setVisibility(View.VISIBLE);
                        flowType.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvProjectType.setVisibility(View.VISIBLE);
                    flowType.setVisibility(View.VISIBLE);
                }
            }
        });
        completeAdapter.onlyAddAll(completeList);
    }

    /**
     * The time tags carry the ids 0, 1, 3, 7 and 14 in tag order after "全部". Choosing any of them
     * also sets compulsory 0 and completion 1 and moves the type and completion rows to index 1
     * (必修, 未完成). For example, 7天内到期 gives finishType 7, compulsory 0 and completion 1. Choosing
     * "全部" clears only finishType.
     */
    private void initTime() {
        timeList.clear();
        FlowBean all = new FlowBean("全部", "");
        FlowBean timeOut = new FlowBean("已超时", "0");
        FlowBean willTimeOut = new FlowBean("即将超时", "1");
        FlowBean lockWell = new FlowBean("3天内到期", "3");
        FlowBean sevenDay = new FlowBean("7天内到期", "7");
        FlowBean fourteenDay = new FlowBean("14天内到期", "14");
        timeList.add(all);
        timeList.add(timeOut);
        timeList.add(willTimeOut);
        timeList.add(lockWell);
        timeList.add(sevenDay);
        timeList.add(fourteenDay);
        timeAdapter = new TimeAdapter(mContext);
        timeAdapter.setSelected(0);
        // mFlowTagLayout add tags by adapter
        flowTime.setTagCheckedMode(1);
        flowTime.setAdapter(timeAdapter);
        flowTime.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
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
     * Posts a load once per isLoadOver reset, and only after both onCreateView and a visible hint.
     * The delay is 20 ms, on the main-thread handler.
     */
    private void setParam() {
        if (isInit) {
            if (!isLoadOver) {
                if (isVisible) {//延迟加载进行懒加载
                    // Set before posting, so a second visible hint within the 20 ms delay finds it
                    // true and posts nothing more.
                    isLoadOver = true;
                    handler.postDelayed(loadData, 20);
                }
            }
        }
    }

    /**
     * For the hot list it hides the category header and requests page 1 with recommend 0 and no
     * item. For a category it requests page 1 with item set to type and itemStatus 0. Then, if the
     * category has sub-items, it rebuilds the strip as a "全部" entry carrying the category id
     * followed by the sub-items, and builds the subject tags from the same list. Filters the user
     * has already set are kept, so a reload after isUpdate uses them.
     */
    private void setDates() {
        if (status == 0) {
            rlTopPage.setVisibility(View.GONE);
            tvProjectTitle.setVisibility(View.GONE);
            flowProject.setVisibility(View.GONE);
            lvLearn.setVisibility(View.VISIBLE);
            recommend = 0;
            pageNum = 1;
            item = null;
            rlTopPage.setVisibility(View.GONE);
            courseHotPresenter.getCourseHotList(pageNum, pageSize, userId, compulsory, completion, finishType, name, false);
        } else {
            itemStatus = 0;
            rlShow.setVisibility(View.GONE);
            lvLearn.setVisibility(View.VISIBLE);
            typeName = courseItems.getCategoryName();
            recommend = null;
            pageNum = 1;
            // type passes through its decimal text into an Integer, so it must fit in an int.
            item = Integer.parseInt(type + "");
            // flag 1 presets the due-date filters before the first request: finishType 1,
            // compulsory 0 and completion 1, with each of the three rows moved to its index-1 tag.
            if (flag == 1) {
                finishType = 1;
                timeAdapter.setSelected(1);
                timeAdapter.notifyDataSetChanged();
                compulsory = 0;
                typeAdapter.setSelected(1);
                typeAdapter.notifyDataSetChanged();
                completion = 1;
                completeAdapter.setSelected(1);
                completeAdapter.notifyDataSetChanged();
            }
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
            // The request above has already been sent; building the strip afterwards does not
            // change it.
            if (courseItems.getCourseItemList() != null) {
                rlTopPage.setVisibility(View.VISIBLE);
                tvProjectTitle.setVisibility(View.VISIBLE);
                flowProject.setVisibility(View.VISIBLE);
                itemsList.clear();
                CourseItemsEntity itemsEntity = new CourseItemsEntity();
                itemsEntity.setCategoryName("全部");
                itemsEntity.setId(Long.parseLong(item + ""));
                itemsList.add(itemsEntity);
                itemsList.addAll(courseItems.getCourseItemList());
                listViewAdapter.notifyDataSetChanged();
                initOnline(itemsList);
            } else {
                tvProjectTitle.setVisibility(View.GONE);
                flowProject.setVisibility(View.GONE);
                rlTopPage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties the list at once and requests page 1 with the current filters; onCourseSuccess then
     * refills it.
     */
    @Override
    public void onRefresh() {
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        pageNum = 1;
        if (status == 0) {
            courseHotPresenter.getCourseHotList(pageNum, pageSize, userId, compulsory, completion, finishType, name, false);
        } else {
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
        }
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check, so with pages 3 a call on page 3 makes it 4 and
        // stops the loader without a request. pageNum then stays above pages until a refresh or a
        // filter action sets it back to 1, so later calls also stop at once.
        pageNum++;
        if (pageNum <= pages) {
            if (status == 0) {
                courseHotPresenter.getCourseHotList(pageNum, pageSize, userId, compulsory, completion, finishType, name, false);
            } else {
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, learningType, false);
            }
        } else {
            refreshView.stopLoadMore();
        }
    }

    @Override
    public void onCourseError(String info) {
        // Any failure empties the list, shows the no-content text and ends both the refresh and
        // load-more indicators; pageNum is left where it was, including after a failed load-more.
        isUpdate = false;
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        if (learnList.size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
        refreshView.stopLoadMore();
        refreshView.stopRefresh();
    }

    /**
     * Only getItemViewType writes this field, with the type of the last row it was asked about.
     */
    private String specialType;

    @Override
    public void onCourseSuccess(final CourseModel model) {
        // Page 1 replaces the rows, and later pages append. Hot responses give their page count
        // through getPages, and category responses through getTotalPage. The append runs in a
        // posted task after this method returns, so the no-content check uses model.getList()
        // rather than learnList: an empty first page shows the text, and an empty later page hides
        // it.
        isUpdate = false;
        if (model != null) {
            if (pageNum == 1) {
                learnList.clear();
            }
            if (status == 0) {
                pages = model.getPages();
            } else {
                pages = model.getTotalPage();
            }
            refreshView.stopLoadMore();
            refreshView.stopRefresh();
            myhandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    learnList.addAll(model.getList());
                    //刷新
                    learnAdapter.notifyDataSetChanged();
                }
            }, 0);
            tvNoContent = (TextView) view.findViewById(R.id.tv_no_content);
            if (model.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // The layout is told whether the last page has been reached; for example, page 2 of 2
            // takes the first call and page 1 of 2 the second.
            if (pageNum >= pages) {
                refreshView.stopRefresh(true, true, 100);
            } else {
                //停止刷新
                refreshView.stopRefresh(false, false, 0);
            }
        } else {
            // A null model empties the list and shows the no-content text.
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }
        refreshView.stopLoadMore();
        refreshView.stopRefresh();
    }

    /**
     * A separate handler used only for appending response rows; like handler, it is bound to the
     * thread that creates the fragment.
     */
    private Handler myhandle = new Handler();

    @Override
    public void onDestroyView() {
        // unbind sets every @BindView field of the fragment to null, so none of them may be used
        // until onCreateView binds again; the inflated view is then detached from its parent.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (view != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
        if (refreshView != null) {
            refreshView.stopLoadMore();
            refreshView.stopRefresh();
        }
    }

    //项目顶部adpater
    public class HorizontalListViewAdapter extends BaseAdapter {
        private List<CourseItemsEntity> datas;
        private Context mContext;

        public HorizontalListViewAdapter(Context context, List<CourseItemsEntity> datas) {
            this.mContext = context;
            this.datas = datas;
        }


        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse the holder kept in the view's tag. Both branches of the
            // highlight test set the background and the text color, so a reused row never keeps an
            // old highlight. Rows are inflated with no parent, so the root's layout params from
            // XML are not applied.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_course_items, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            if (position == clickPosition) {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
            }
            return view;
        }

        /**
         * ButterKnife.bind fills tvSubjectTime through
         * FragmentLearn$HorizontalListViewAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Draws learnList with two row kinds: course rows in item_course_learn and topic rows in
     * item_course_hotpic. Binding reads fragment state (status, item, itemStatus) to decide the
     * pinned label, so changing those fields without notifyDataSetChanged leaves drawn rows stale.
     */
    public class LearnAdapter extends RecyclerView.Adapter {
        private static final int VIEW_TYPE_ONE = 1;
        private static final int VIEW_TYPE_TWO = 2;
        private List<CourseBean> datas;
        private Context mContext;
        private LayoutInflater inflater;

        //item的点击事件回调处理
        private OnRecyclerItemClickListener monItemClickListener;

        public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
            this.monItemClickListener = listener;
        }

        public LearnAdapter(Context context, List<CourseBean> datas) {
            this.datas = datas;
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * A null or "0" specialType gives VIEW_TYPE_ONE; any other value, for example "1", gives
         * VIEW_TYPE_TWO.
         */
        @Override
        public int getItemViewType(int position) {
            specialType = datas.get(position).getSpecialType();
            if (specialType == null || "0".equals(specialType)) {
                return VIEW_TYPE_ONE;
            } else {
                return VIEW_TYPE_TWO;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns only 1 or 2, so the default branch with its null holder is
            // never reached.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case VIEW_TYPE_ONE:
                    holder = new ViewHolderOne(inflater.inflate(R.layout.item_course_learn, parent, false));
                    break;
                case VIEW_TYPE_TWO:
                    holder = new ViewHolderTwo(inflater.inflate(R.layout.item_course_hotpic, parent, false));
                    break;
                default:
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_ONE:
                    ViewHolderOne oneHolder = (ViewHolderOne) holder;
                    // Only the first row shows the rlCourseTop header. Other rows hide it, which
                    // matters when a holder bound at position 0 is reused further down.
                    if (position == 0) {
                        oneHolder.rlCourseTop.setVisibility(View.VISIBLE);
                    } else {
                        oneHolder.rlCourseTop.setVisibility(View.GONE);
                    }
                    // The icon glyphs in tvVideoIcon and tvDeadlineIcon depend on the iconfont.ttf
                    // asset, which is read from assets on every bind.
                    Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");//设置字体
                    oneHolder.tvVideoIcon.setTypeface(typeface);//设置字体
                    oneHolder.tvDeadlineIcon.setTypeface(typeface);//设置字体
                    oneHolder.tvLearnTitle.setText(datas.get(position).getName());

                    //课程类型
                    String itemName = datas.get(position).getItemName();
                    if (itemName != null) {
                        oneHolder.tvLearnType.setText(itemName);
                    }
                    //是否是必修
                    boolean meCompulsory = datas.get(position).isMeCompulsory();
                    String planFinishTime = datas.get(position).getPlanFinishTime();
                    //是否完成
                    boolean meComplement = datas.get(position).isMeComplement();
                    // Non-compulsory rows hide both the required label and the deadline box.
                    // Compulsory rows show the box first and hide it again when planFinishTime is
                    // null or empty, because a recycled holder may arrive either hidden or shown.
                    // Completed rows use color_9b9b9b. Open rows whose date text exactly equals
                    // Util.getCurrentTime() use color_f5a623. Otherwise Util.getCompareToDate
                    // below 0 gives color_f46c6c and above 0 gives color_409eff, so both date
                    // strings must share one format.
                    if (meCompulsory) {
                        oneHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                        oneHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                        if (meComplement) {
                            if (planFinishTime != null) {
                                if (!"".equals(planFinishTime)) {
                                    oneHolder.tvDeadlineTime.setText(planFinishTime);
                                } else {
                                    oneHolder.llDeadlineTime.setVisibility(View.GONE);
                                }
                            } else {
                                oneHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                            oneHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                            oneHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                        } else {
                            if (planFinishTime != null) {
                                if (!"".equals(planFinishTime)) {
                                    oneHolder.tvDeadlineTime.setText(planFinishTime);
                                    if (planFinishTime.equals(Util.getCurrentTime())) {
                                        oneHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                        oneHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                    } else {
                                        Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                        if (compareToDate < 0) {
                                            oneHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                            oneHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                        } else if (compareToDate > 0) {
                                            oneHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                            oneHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                        }
                                    }
                                } else {
                                    oneHolder.llDeadlineTime.setVisibility(View.GONE);
                                }
                            } else {
                                oneHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        oneHolder.tvLearnCompulsory.setVisibility(View.GONE);
                        oneHolder.llDeadlineTime.setVisibility(View.GONE);
                    }

                    //是否置顶
                    Integer topOne = datas.get(position).getTopOne();
                    // The pinned label shows only on category lists (status not 0) with an item
                    // set, while the whole category is shown (itemStatus 0), and only when topOne
                    // is 1. Hot lists and sub-item views always hide it.
                    if (status == 0) {
                        oneHolder.tvLearnTop.setVisibility(View.GONE);
                    } else {
                        //请求非热门数据时，判断是否置顶
                        if (topOne != null && item != null) {
                            if (itemStatus == 0) {
                                if (topOne == 1) {
                                    oneHolder.tvLearnTop.setVisibility(View.VISIBLE);
                                } else {
                                    oneHolder.tvLearnTop.setVisibility(View.GONE);
                                }
                            } else {
                                oneHolder.tvLearnTop.setVisibility(View.GONE);
                            }
                        } else {
                            oneHolder.tvLearnTop.setVisibility(View.GONE);
                        }
                    }
                    if (meComplement) {
                        oneHolder.tvLearnComplete.setVisibility(View.VISIBLE);
                    } else {
                        oneHolder.tvLearnComplete.setVisibility(View.GONE);
                    }
                    // Rows without a title picture hide llRight together with the image.
                    String titlePicture = datas.get(position).getTitlePicture();
                    if (titlePicture != null) {
                        oneHolder.llRight.setVisibility(View.VISIBLE);
                        GlideUtil.GlideWithPlaceHolder(mContext,titlePicture).into(oneHolder.ivLearn);
                    } else {
                        oneHolder.llRight.setVisibility(View.GONE);
                    }
                    // The video count shows only when it is above 1: 3 videos show "3", while
                    // null, 0 or 1 hide llVideo.
                    Integer videoNumbers = datas.get(position).getVideoNumbers();
                    if (videoNumbers != null) {
                        if (videoNumbers > 1) {
                            oneHolder.llVideo.setVisibility(View.VISIBLE);
                            oneHolder.tvVideoTime.setText(videoNumbers + "");
                        } else {
                            oneHolder.llVideo.setVisibility(View.GONE);
                        }
                    } else {
                        oneHolder.llVideo.setVisibility(View.GONE);
                    }
                    break;
                case VIEW_TYPE_TWO:
                    ViewHolderTwo twoHolder = (ViewHolderTwo) holder;
                    if (position == 0) {
                        twoHolder.rlCourseTop.setVisibility(View.VISIBLE);
                    } else {
                        twoHolder.rlCourseTop.setVisibility(View.GONE);
                    }
                    //标题图片
                    String pictureUrl = datas.get(position).getPictureUrl();
                    if (pictureUrl != null) {
                        RequestOptions options = new RequestOptions();
                        options.centerCrop()
                                .placeholder(R.mipmap.icon_white)
                                .error(R.mipmap.icon_white)
                                .transform(new RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(mContext).load(pictureUrl).into(twoHolder.ivTopic);
                    }
                    //是否置顶
                    String specialTopOne = datas.get(position).getSpecialTopOne();
                    if (status == 0) {
                        twoHolder.tvLearnTopic.setVisibility(View.GONE);
                    } else {
                        //请求非热门数据时，判断是否置顶
                        if (specialTopOne != null && item != null) {
                            if (itemStatus == 0) {
                                if ("1".equals(specialTopOne)) {
                                    twoHolder.tvLearnTopic.setVisibility(View.VISIBLE);
                                } else {
                                    twoHolder.tvLearnTopic.setVisibility(View.GONE);
                                }
                            } else {
                                twoHolder.tvLearnTopic.setVisibility(View.GONE);
                            }
                        } else {
                            twoHolder.tvLearnTopic.setVisibility(View.GONE);
                        }
                    }
                    //标题
                    String specialName = datas.get(position).getSpecialName();
                    if (specialName != null) {
                        twoHolder.tvTopicTitle.setText(specialName);
                    }
                    //课程总数
                    Integer specialCount = datas.get(position).getSpecialCount();
                    if (specialCount == null) {
                        specialCount = 0;
                    }
                    //已完成课程数
                    Integer meComplementCount = datas.get(position).getMeComplementCount();
                    if (meComplementCount == null) {
                        meComplementCount = 0;
                    }
                    twoHolder.tvProgressComplete.setText(meComplementCount + "");
                    twoHolder.tvProgressTotal.setText("/" + specialCount);
                    twoHolder.progressComplete.setMax(specialCount);
                    twoHolder.progressComplete.setProgress(meComplementCount);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Clicks report getAdapterPosition() and the shared list, and the fragment's listener
         * rejects NO_POSITION. The listener field is read at click time, so setting it after
         * holders exist still works.
         */
        class ViewHolderOne extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_course_top)
            RelativeLayout rlCourseTop;
            @BindView(R.id.rl_shade)
            RelativeLayout rlShade;
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.ll_right)
            LinearLayout llRight;
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_learn_compulsory)
            TextView tvLearnCompulsory;
            @BindView(R.id.tv_learn_complete)
            TextView tvLearnComplete;
            @BindView(R.id.tv_learn_top)
            TextView tvLearnTop;
            @BindView(R.id.tv_learn_type)
            TextView tvLearnType;
            @BindView(R.id.tv_deadline_icon)
            TextView tvDeadlineIcon;
            @BindView(R.id.tv_deadline_time)
            TextView tvDeadlineTime;
            @BindView(R.id.ll_deadline_time)
            LinearLayout llDeadlineTime;
            @BindView(R.id.iv_shade)
            ImageView ivShade;
            @BindView(R.id.rl_subject)
            RelativeLayout rlSubject;

            public ViewHolderOne(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (monItemClickListener != null) {
                            monItemClickListener.onItemClick(getAdapterPosition(), datas);
                        }
                    }
                });
            }
        }

        /**
         * Topic rows report clicks the same way as course rows.
         */
        class ViewHolderTwo extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_course_top)
            RelativeLayout rlCourseTop;
            @BindView(R.id.iv_topic)
            NiceImageView ivTopic;
            @BindView(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @BindView(R.id.progress_complete)
            CBProgressBar progressComplete;
            @BindView(R.id.tv_progress_complete)
            TextView tvProgressComplete;
            @BindView(R.id.tv_progress_total)
            TextView tvProgressTotal;
            @BindView(R.id.ll_topic)
            LinearLayout llTopic;
            @BindView(R.id.tv_learn_topic)
            TextView tvLearnTopic;

            public ViewHolderTwo(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (monItemClickListener != null) {
                            monItemClickListener.onItemClick(getAdapterPosition(), datas);
                        }
                    }
                });
            }
        }
    }

    /**
     * position is an index into data, which is the adapter's list and so learnList itself; it can
     * be RecyclerView.NO_POSITION.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CourseBean> data);
    }

}
