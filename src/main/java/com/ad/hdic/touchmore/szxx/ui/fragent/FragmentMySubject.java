/*
 * Shows a paged, filterable list of the user's courses, with a horizontal strip of category chips
 * and a drop-down panel of category, completion and deadline tags. Becoming visible runs setParam
 * and then setDates, which fetches categories first when none are loaded; the category callbacks
 * then request page one through CourseUserPresenter, whose callbacks fill learnList. Filter state
 * lives in item, completion, finishType and clickPosition. Tag listeners change these without
 * reloading, and rl_search, rl_all, chip taps and pull-to-refresh pass them to getCourseList.
 * Tapping a course opens ProjectDetailActivity, and a matching result marks that row complete.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsBeam;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseItemsPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseUserPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseItemsView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CompleteAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.SubjectAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TimeAdapter;
import com.ad.hdic.touchmore.szxx.utils.MDFontsUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.flow.FlowTagLayout;
import com.ad.hdic.touchmore.szxx.view.flow.OnTagSelectListener;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */

@SuppressLint("ValidFragment")
public class FragmentMySubject extends Fragment implements ICourseView, ICourseItemsView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.tv_choose_icon)
    TextView tvChooseIcon;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.flow_project)
    FlowTagLayout flowProject;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.flow_time)
    FlowTagLayout flowTime;
    @BindView(R.id.flow_complete)
    FlowTagLayout flowComplete;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top_page)
    RelativeLayout rlTopPage;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between the two.
     */
    Unbinder unbinder;

    /**
     * isVisible and isInit together gate setParam: data loads only once the view exists and the
     * page is shown to the user.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    /**
     * setParam only loads while this is false, and its own body keeps it false, so each time the
     * page becomes visible the list reloads from page one.
     */
    public boolean isLoadOver = false;
    /**
     * pageNum is the 1-based page most recently requested. pages is the total page count from the
     * last successful response, which onFooterRefresh uses to stop requesting past the end.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Delay before a footer refresh runs. onCourseSuccess drops it to 0 once the last page has
     * arrived, so a pull at the end finishes at once, and restores 1000 otherwise.
     */
    private int delayMillis = 1000;
    /**
     * Read from the fragment arguments. setDates copies it into compulsory, and the value 1 hides
     * the deadline filter.
     */
    private Integer type;
    private List<CourseBean> learnList = new ArrayList<CourseBean>();
    private String articleTitle = "";
    private Context mContext;
    /**
     * Selected category id for the course query, or null for the 全部 entry, which means no category
     * filter.
     */
    private Integer item = null;
    private Integer recommend = null;   //是否精品课程
    private Long userId;
    /**
     * Sent as the compulsory filter and overwritten with type on every setDates.
     */
    private Integer compulsory = 0;
    private LearnAdapter learnAdapter;
    private CourseUserPresenter coursePresenter;
    private CourseItemsPresenter categoryPresenter;
    private SharedPreferences sp;
    private String name;
    /**
     * Index of the selected category, shared by the chip strip highlight and the category tag
     * panel. Both lists are built from itemsList in the same order, so one index serves both.
     */
    private Integer clickPosition = 0;
    private List<CourseItemsBeam> itemsList = new ArrayList<CourseItemsBeam>();
    private HorizontalListViewAdapter listViewAdapter;
    /**
     * Row opened in ProjectDetailActivity, remembered so onActivityResult can update that row.
     */
    private int currentPotion = -1;
    private Integer courseStatus;
    private View view;
    private SubjectAdapter subjectAdapter;
    private List<FlowBean> subjectList = new ArrayList<FlowBean>();
    private CompleteAdapter completeAdapter;
    private List<FlowBean> completeList = new ArrayList<FlowBean>();
    /**
     * Completion filter: null for all, otherwise 1 or 0 from the tag ids set in initComplete.
     */
    private Integer completion = null;
    private TimeAdapter timeAdapter;
    private List<FlowBean> timeList = new ArrayList<FlowBean>();
    /**
     * Deadline filter: null for all, otherwise the id of the chosen time tag (0, 1, 3, 7 or 14).
     */
    private Integer finishType = null;

    public Integer getCompletion() {
        return completion;
    }

    public void setCompletion(Integer completion) {
        this.completion = completion;
    }

    public Integer getFinishType() {
        return finishType;
    }

    public void setFinishType(Integer finishType) {
        this.finishType = finishType;
    }

    /**
     * Stores type in the arguments under "type"; onCreateView reads it back with getInt.
     */
    public static FragmentMySubject newInstance(Integer type) {
        FragmentMySubject fragmentMySubject = new FragmentMySubject();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentMySubject.setArguments(bundle);
        return fragmentMySubject;
    }

    /**
     * This can be called before the view exists. setParam ignores the call until isInit is set,
     * and onCreateView repeats the check once it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView, which wires listeners onto the bound views. isInit
        // is set only after setup, so setParam cannot load into half-built views.
        view = inflater.inflate(R.layout.fragment_my_subject, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getInt("type");
        initView();
        isInit = true;
        setParam();
        return view;
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // userId falls back to 0 when no user id is stored.
        userId = sp.getLong("userId", 0L);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvChooseIcon.setTypeface(typeface);
        // The tag on llChooseType is a Boolean that tells the next click whether to open (true) or
        // close (false) the filter panel.
        llChooseType.setTag(true);

        // The completion and time tags are fixed, so they are built here; the category tags wait
        // for the category response in initOnline.
        initComplete();
        initTime();

        coursePresenter = new CourseUserPresenter(this, mContext);  //课程逻辑层
        categoryPresenter = new CourseItemsPresenter(this, mContext);

        listViewAdapter = new HorizontalListViewAdapter(mContext, itemsList);
        hlv.setAdapter(listViewAdapter);

        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Chip tap: highlight it, turn its id into the category filter (null for the 全部
                // entry) and reload from page one. The other filter fields keep their current
                // values.
                clickPosition = i;
                listViewAdapter.notifyDataSetChanged();
                if (itemsList.get(i).getId() == null) {
                    item = null;
                } else {
                    // Appending to an empty string turns the id into text that parseInt reads back
                    // as an Integer.
                    item = Integer.parseInt(itemsList.get(i).getId() + "");
                }
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
            }
        });

        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);

        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    courseStatus = learnList.get(position).getCourseStatus();
                    // Rows with status 4 show a toast and never open the detail screen.
                    if (courseStatus == 4) {
                        Util.showToast(mContext, "该课程已下线！");
                        return;
                    }
                    currentPotion = position;
                    Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("courseId", learnList.get(position).getId());
                    // Request code 2 is the one matched in onActivityResult.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 2 counts. The row at currentPotion is then marked
        // complete locally and redrawn, without a reload.
        if (requestCode == 2) {
            if (resultCode == 2) {
                learnList.get(currentPotion).setMeComplement(true);
                learnAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * rl_bottom and rl_click only close the panel. Tag choices made in it stay in the filter
     * fields and take effect with the next load.
     */
    @OnClick({R.id.rl_bottom, R.id.rl_all, R.id.rl_search, R.id.rl_click, R.id.ll_choose_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                break;

            case R.id.rl_click:
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                break;

            case R.id.rl_all:
                // Index 0 is always the "全部" entry added in onCourseItemsSuccess; with no
                // categories loaded, no category filter is used.
                if (itemsList.isEmpty() || itemsList.get(0).getId() == null) {
                    item = null;
                } else {
                    item = Integer.parseInt(itemsList.get(0).getId() + "");
                }
                // Every tag list is reset to its first entry, and completion and finishType are
                // cleared, so the reload below filters only by the index 0 category.
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                // subjectAdapter stays null until the first category response has built it.
                if (subjectAdapter != null) {
                    subjectAdapter.setSelected(0);
                    subjectAdapter.notifyDataSetChanged();
                }
                completeAdapter.setSelected(0);
                completeAdapter.notifyDataSetChanged();
                timeAdapter.setSelected(0);
                timeAdapter.notifyDataSetChanged();

                rlShow.setVisibility(View.GONE);
                clickPosition = 0;
                completion = null;
                finishType = null;
                listViewAdapter.notifyDataSetChanged();
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
                break;

            // Applies whatever filters the panel tags have set, keeps the current category, and
            // reloads page one.
            case R.id.rl_search:
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                listViewAdapter.notifyDataSetChanged();
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
                break;

            case R.id.ll_choose_type:
                // A true tag opens the panel and re-selects the current category tag; a false tag
                // closes it. The final line flips the tag, so opening leaves false and closing
                // leaves true, ready for the next click.
                if ((boolean) view.getTag()) {
                    rlShow.setVisibility(View.VISIBLE);
                    tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_up));
                    tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                    tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                    if (subjectAdapter != null) {
                        subjectAdapter.setSelected(clickPosition);
                        subjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    view.setTag(false);
                    tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                    tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                    tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                    rlShow.setVisibility(View.GONE);
                }
                view.setTag(!(boolean) view.getTag());
                break;
        }
    }

    /**
     * 课程分类标签
     */
    private void initOnline(List<CourseItemsBeam> itemList) {
        // Rebuilds the category tags from itemList in the same order and turns a null id (the 全部
        // entry) into an empty flow id. Each category response replaces any previous
        // SubjectAdapter with a new one.
        subjectList.clear();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == null) {
                FlowBean flowBean = new FlowBean(itemList.get(i).getCategoryName(), "");
                subjectList.add(flowBean);
            } else {
                FlowBean flowBean = new FlowBean(itemList.get(i).getCategoryName(), itemList.get(i).getId() + "");
                subjectList.add(flowBean);
            }
        }
        subjectAdapter = new SubjectAdapter(mContext);
        subjectAdapter.setSelected(clickPosition);
        flowProject.setTagCheckedMode(1);
        flowProject.setAdapter(subjectAdapter);
        flowProject.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Selecting a tag only updates clickPosition and item. The reload waits for
                // rl_search, and the chip strip shows the new highlight on its next redraw.
                clickPosition = position;
                if (subjectList.get(position).getFlowId().equals("")) {
                    item = null;
                } else {
                    item = Integer.parseInt(subjectList.get(position).getFlowId());
                }
            }
        });
        subjectAdapter.onlyAddAll(subjectList);
    }

    private void initComplete() {
        // The tag ids are the values sent as completion: 全部 is empty (null), 未完成 is 1 and 完成 is 0.
        // The selection below maps completion back to tag indexes: null to 0, 1 to 1 and 0 to 2.
        FlowBean flowBean = new FlowBean("全部", "");
        FlowBean flowBean1 = new FlowBean("未完成", "1");
        FlowBean flowBean2 = new FlowBean("完成", "0");
        completeList.add(flowBean);
        completeList.add(flowBean1);
        completeList.add(flowBean2);
        completeAdapter = new CompleteAdapter(mContext);
        if (completion == null) {
            completeAdapter.setSelected(0);
        } else if (completion == 0) {
            completeAdapter.setSelected(2);
        } else if (completion == 1) {
            completeAdapter.setSelected(1);
        }
        flowComplete.setTagCheckedMode(1);
        flowComplete.setAdapter(completeAdapter);
        flowComplete.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // An empty flow id means no completion filter.
                if (!completeList.get(position).getFlowId().equals("")) {
                    completion = Integer.parseInt(completeList.get(position).getFlowId());
                } else {
                    completion = null;
                }
            }
        });
        completeAdapter.onlyAddAll(completeList);
    }

    private void initTime() {
        // Time tag ids become finishType: empty for none, then 0, 1, 3, 7 and 14 in tag order. The
        // selection below maps null to index 0, 0 to 1 and 1 to 2; values 3, 7 and 14 set no
        // selection here.
        FlowBean flowBean = new FlowBean("全部", "");
        FlowBean flowBean1 = new FlowBean("已超时", "0");
        FlowBean flowBean2 = new FlowBean("即将超时", "1");
        FlowBean flowBean3 = new FlowBean("3天内到期", "3");
        FlowBean flowBean4 = new FlowBean("7天内到期", "7");
        FlowBean flowBean5 = new FlowBean("14天内到期", "14");
        timeList.add(flowBean);
        timeList.add(flowBean1);
        timeList.add(flowBean2);
        timeList.add(flowBean3);
        timeList.add(flowBean4);
        timeList.add(flowBean5);
        timeAdapter = new TimeAdapter(mContext);
        if (finishType == null) {
            timeAdapter.setSelected(0);
        } else if (finishType == 1) {
            timeAdapter.setSelected(2);
        } else if (finishType == 0) {
            timeAdapter.setSelected(1);
        }
        flowTime.setTagCheckedMode(1);
        flowTime.setAdapter(timeAdapter);
        flowTime.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Picking any dated tag also sets completion to 1 and selects index 1, which
                // carries id 1 in completeList, so the deadline filter is paired with that
                // completion filter at the moment of choice. Choosing 全部 clears finishType but
                // leaves completion as it is.
                if (!timeList.get(position).getFlowId().equals("")) {
                    finishType = Integer.parseInt(timeList.get(position).getFlowId());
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

    private void setParam() {
        if (isInit && (!isLoadOver) && isVisible) {
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates() {
        // compulsory mirrors type; type 1 hides the deadline tags and their heading.
        compulsory = type;
        if (compulsory == 1) {
            tvFinishTime.setVisibility(View.GONE);
            flowTime.setVisibility(View.GONE);
        } else {
            tvFinishTime.setVisibility(View.VISIBLE);
            flowTime.setVisibility(View.VISIBLE);
        }
        // Each load starts from page one and resets the drop-down button to its closed look.
        pageNum = 1;
        llChooseType.setTag(true);
        tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
        tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
        tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
        // Without categories, only the category request is made here. Each of its callbacks issues
        // the course request, so a course load follows whether it succeeds or fails.
        if (itemsList.size() == 0) {
            categoryPresenter.getCourseItemsList(0, false);
        } else {
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is advanced before the check. With pages = 3 and pageNum = 3, the next pull
        // makes it 4, requests nothing, and still ends the footer animation.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum++;
                if (pageNum <= pages) {
                    coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
                }
                refreshView.onFooterRefreshComplete();
            }
        }, delayMillis);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a fixed 1000 ms delay, clears the shown list at once and requests page one again.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                learnList.clear();
                learnAdapter.notifyDataSetChanged();
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
                refreshView.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onCourseError(String error) {
        // A failed first page empties the list, while a failed later page keeps the rows already
        // shown. The empty label follows whatever remains.
        if (pageNum == 1) {
            learnList.clear();
            learnAdapter.notifyDataSetChanged();
        }
        if (learnList.size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCourseSuccess(CourseModel course) {
        // A null model clears the list and shows the empty label.
        if (course != null) {
            // Page one replaces the rows; later pages append to them.
            if (pageNum == 1) {
                learnList.clear();

            }
            pages = course.getPages();
            learnList.addAll(course.getList());
            learnAdapter.notifyDataSetChanged();
            if (course.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // Example: with pages = 3, page 3 takes this branch, which removes the footer delay
            // and passes false to setRefreshEnd. Pages 1 and 2 keep the 1000 ms delay and pass
            // true.
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            } else {
                delayMillis = 1000;
                refreshView.setRefreshEnd(true);
            }
        } else {
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCourseItemsError(String error) {
        // When the categories fail, the course list is still requested with the current filters,
        // so courses show without chips.
        Util.showToast(mContext, error);
        coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
    }

    @Override
    public void onCourseItemsSuccess(CourseItemsModel courseItems) {
        // The course request goes out before the category list is rebuilt. It uses only the filter
        // fields, not itemsList.
        coursePresenter.getCourseList(pageNum, pageSize, item, recommend, userId, compulsory, completion, finishType, name, true);
        itemsList.clear();
        // Index 0 is an added 全部 entry with a null id, which the chip, tag and rl_all handlers
        // read as no category filter.
        CourseItemsBeam courseItemsBeam = new CourseItemsBeam();
        courseItemsBeam.setCategoryName("全部");
        courseItemsBeam.setId(null);
        itemsList.add(courseItemsBeam);
        // Only the first two groups of getCourseItem are merged, in order. The response must hold
        // at least two groups, or get(1) throws.
        itemsList.addAll(courseItems.getCourseItem().get(0).getCourseItemList());
        itemsList.addAll(courseItems.getCourseItem().get(1).getCourseItemList());
        listViewAdapter.notifyDataSetChanged();
        // initOnline builds the tag panel from the same list, which keeps its indexes aligned with
        // the chip strip.
        initOnline(itemsList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isInit first stops setParam from loading into unbound views; unbind then nulls
        // the bound fields.
        isInit = false;
        unbinder.unbind();
    }

    /**
     * 课程分类横向列表adapter
     */
    public class HorizontalListViewAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * datas is the fragment's itemsList itself, so changes to itemsList show after
         * notifyDataSetChanged.
         */
        private List<CourseItemsBeam> datas;

        public HorizontalListViewAdapter(Context mContext, List<CourseItemsBeam> datas) {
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
            // Rows are recycled through the ViewHolder kept in the view tag. The chip at
            // clickPosition, an outer fragment field, gets the blue background and white text. The
            // other chips are set back to gray, which matters for recycled views.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_items, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            if (position == clickPosition) {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                holder.tvSubjectTime.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                holder.tvSubjectTime.setTextColor(mContext.getResources().getColor(R.color.color_2d73ba));
            }
            return convertView;
        }

        /**
         * Binding in the constructor fills tvSubjectTime from the chip layout, and the holder is
         * then kept in the row's tag for reuse.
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
     * 课程专区adapter
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * datas is learnList itself, the same list the fragment clears and fills.
         */
        private List<CourseBean> datas;

        public LearnAdapter(Context mContext, List<CourseBean> datas) {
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
            // Rows are recycled, so the branches below set both the shown and hidden states of the
            // views they touch.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvVideoIcon.setTypeface(typeface);
            holder.tvDeadlineIcon.setTypeface(typeface);
            MDFontsUtils.setOcticons(holder.tvVideoIcon);
            MDFontsUtils.setOcticons(holder.tvVideoTime);
            // Only the first row shows the header block rlCourseTop.
            if (position == 0) {
                holder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                holder.rlCourseTop.setVisibility(View.GONE);
            }
            holder.tvLearnTitle.setText(datas.get(position).getName());
            boolean meCompulsory = datas.get(position).isMeCompulsory();
            String time = datas.get(position).getPlanFinishTime();
            boolean complement = datas.get(position).isMeComplement();
            // Deadlines appear only for compulsory courses. The deadline block is shown first,
            // then hidden again when the finish time is null or empty, and completed courses show
            // the date in gray.
            if (meCompulsory) {
                holder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                holder.llDeadlineTime.setVisibility(View.VISIBLE);
                if (complement) {
                    if (time != null) {
                        if (!time.equals("")) {
                            holder.tvDeadlineTime.setText(time);
                        } else {
                            holder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        holder.llDeadlineTime.setVisibility(View.GONE);
                    }
                    holder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                    holder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                } else {
                    if (time != null) {
                        if (!time.equals("")) {
                            holder.tvDeadlineTime.setText(time);
                            // For unfinished courses the date is colored by comparing it with
                            // Util.getCurrentTime. Equal strings give color_f5a623, and otherwise
                            // a negative Util.getCompareToDate result gives color_f46c6c and a
                            // positive one gives color_409eff.
                            if (time.equals(Util.getCurrentTime())) {
                                holder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                holder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                            } else {
                                Integer result = Util.getCompareToDate(time, Util.getCurrentTime());
                                if (result < 0) {
                                    holder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                    holder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                } else if (result > 0) {
                                    holder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                    holder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                }
                            }
                        } else {
                            holder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        holder.llDeadlineTime.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvLearnCompulsory.setVisibility(View.GONE);
                holder.llDeadlineTime.setVisibility(View.GONE);
            }
            if (complement) {
                holder.tvLearnComplete.setVisibility(View.VISIBLE);
            } else {
                holder.tvLearnComplete.setVisibility(View.GONE);
            }

            String itemName = datas.get(position).getItemName();
            if (itemName != null) {
                holder.tvLearnType.setText(itemName);
            }
            //用于加载网络图片的显示
            String titlePicture = datas.get(position).getTitlePicture();
            //RequestOptions是glide的请求相关的配置，包括动画，placeholder等等
            if (titlePicture != null) {
                holder.llRight.setVisibility(View.VISIBLE);
                // Glide caches the transformed image on disk, and the white icon stands in both
                // while loading and on failure.
                RequestOptions requestOptions =
                        new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.icon_white)
                                .error(R.mipmap.icon_white)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext)
                        .load(titlePicture)
                        .apply(requestOptions)
                        .into(holder.ivLearn);
            } else {
                holder.llRight.setVisibility(View.GONE);
            }
            Integer videoNumbers = datas.get(position).getVideoNumbers();
            if (videoNumbers != null) {
                // The video count appears only for more than one video; null, 0 or 1 hide it.
                if (videoNumbers > 1) {
                    holder.llVideo.setVisibility(View.VISIBLE);
                    holder.tvVideoTime.setText(videoNumbers + "");
                } else {
                    holder.llVideo.setVisibility(View.GONE);
                }
            } else {
                holder.llVideo.setVisibility(View.GONE);
            }

            // Reads status through learnList, the same list as datas. Status 3 shows the row plain
            // on a white background, and any other status adds the shade overlay and a gray
            // background.
            if (learnList.get(position).getCourseStatus() == 3) {
                holder.ivShade.setVisibility(View.GONE);
                holder.rlShade.setVisibility(View.GONE);
                holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_white);
            } else {
                holder.ivShade.setVisibility(View.VISIBLE);
                holder.rlShade.setVisibility(View.VISIBLE);
                holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_gray);
            }

            return convertView;
        }

        class ViewHolder {
            /**
             * Binding in the constructor fills these fields from the row layout, and the holder is
             * then kept in the row's tag for reuse.
             */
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
