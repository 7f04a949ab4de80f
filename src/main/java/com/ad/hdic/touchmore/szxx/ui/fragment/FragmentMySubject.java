/*
 * Shows a paged, filterable list of courses. Each request goes to CourseUserPresenter, which
 * receives this fragment as its ICourseView; page results come back through onCourseSuccess or
 * onCourseError and fill learnList, the same list LearnAdapter draws. Loading waits until
 * onCreateView has bound the views (isInit) and the fragment is visible, and setParam is the gate
 * that checks both before setDates requests page one. Every request reads the shared fields item,
 * completion, finishType, compulsory and pageNum. The chip listeners only change these fields,
 * while the search and all buttons, the horizontal strip, setDates and the two pull gestures send
 * requests. Pull-down reloads page one; pull-up asks for the next page until the reported page
 * count is reached.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsBeam;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseUserPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CompleteAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.SubjectAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TimeAdapter;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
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

@SuppressLint("ValidFragment")
public class FragmentMySubject extends Fragment implements ICourseView,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Every branch of onClick hides this panel; it is public, so code outside the class can also
     * reach it.
     */
    @BindView(R.id.rl_show)
    public RelativeLayout rlShow;
    /**
     * Holds the binding made in onCreateView and released in onDestroyView; the bound view fields
     * are null after that, which is why setDates and onCourseSuccess check them for null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.flow_project)
    FlowTagLayout flowProject;
    @BindView(R.id.flow_complete)
    FlowTagLayout flowComplete;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.flow_time)
    FlowTagLayout flowTime;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rl_top_page)
    RelativeLayout rlTopPage;
    private View view;
    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read from SharedPreferences in initView, 0 when nothing is stored, and passed unchanged to
     * every course request.
     */
    private Long userId;
    private HorizontalListViewAdapter listViewAdapter;
    private LearnAdapter learnAdapter;
    private CourseUserPresenter coursePresenter;
    private String name;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;


    /**
     * isVisible follows the user-visible hint and setCompulsory can also force it true; isInit
     * turns true once onCreateView has finished initView; setParam loads only when both are true
     * and isLoadOver is false.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    /**
     * Status of the most recently tapped course; 4 blocks opening the detail screen.
     */
    private Integer courseStatus;

    /**
     * Page of the latest request, starting at 1; each reset path sets it to 1 before requesting,
     * and onCourseSuccess replaces the list when it is 1 and appends otherwise.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest successful response. Starting at 1 means a pull-up before any
     * result moves pageNum to 2, which is past 1, so no request is sent.
     */
    private int pages = 1;
    /**
     * Wait before a pull-up acts; onCourseSuccess sets 0 once the last page has loaded and 1000
     * otherwise.
     */
    private int delayMillis = 1000;
    /**
     * LearnAdapter receives this same instance, so the list must only be cleared or appended to;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private List<CourseBean> learnList = new ArrayList<>();
    /**
     * Selected category id, where 0 stands for none and is sent as null; it stays null until
     * onCreateView reads it from the arguments.
     */
    private Integer item = null;
    private Integer recommend = null;
    /**
     * Compulsory filter sent with each request; the value 1 also makes setDates hide the
     * finish-time filter.
     */
    private int compulsory = 0;
    /**
     * Index of the selected category, shared by the strip highlight in HorizontalListViewAdapter
     * and the preselected subject chip.
     */
    private Integer clickPosition = 0;
    /**
     * Same instance as the strip adapter's data; setDates rebuilds it with a leading entry for the
     * parent item, and initOnline turns it into chips.
     */
    private List<CourseItemsEntity> itemsList = new ArrayList<>();
    private CourseItemsBeam courseItems;
    /**
     * Position of the course opened for a result, so onActivityResult can mark that row complete;
     * -1 until a course has been opened.
     */
    private int currentPotion = -1;

    /**
     * Chip entries built by initOnline from itemsList; an entry with a missing id gets the empty
     * flowId.
     */
    private List<FlowBean> subjectList = new ArrayList<>();
    private SubjectAdapter subjectAdapter;




    private List<FlowBean> completeList = new ArrayList<>();
    private CompleteAdapter completeAdapter;
    /**
     * Completion filter: null for all, otherwise the flowId of the picked completion chip parsed
     * to 1 or 0.
     */
    private Integer completion = null;

    private List<FlowBean> timeList = new ArrayList<>();
    private TimeAdapter timeAdapter;
    /**
     * Deadline filter: null for all, otherwise the flowId of the picked time chip parsed to 0, 1,
     * 3, 7 or 14.
     */
    private Integer finishType = null;


    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    public FragmentMySubject() {
    }

    public Integer getCompulsory() {
        return compulsory;
    }

    /**
     * Only stores the value; a change also sets isVisible, so the next setParam call passes its
     * visibility check and reloads with the new filter.
     */
    public void setCompulsory(int compulsory) {
        if (this.compulsory != compulsory) {
            isVisible = true;
        }
        this.compulsory = compulsory;
    }

    public Integer getCompletion() {
        return completion;
    }

    /**
     * Only stores the value; initComplete derives the chip selection from it when the views are
     * built, and no request is sent from here.
     */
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
     * The Long id goes through its decimal text into an int, so a null value or one outside the
     * int range makes parseInt throw NumberFormatException; only item and courseItems are put into
     * the Bundle.
     */
    public static FragmentMySubject newInstance(Long item, Integer recommend, CourseItemsBeam courseItems) {
        FragmentMySubject fragment = new FragmentMySubject();
        Bundle bundle = new Bundle();
        bundle.putInt("item", Integer.parseInt("" + item));
        bundle.putSerializable("courseItems", courseItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // This can run before onCreateView; setParam then does nothing because isInit is still
        // false, and onCreateView repeats the check once the views exist.
        this.isVisible = isVisible;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_subject, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();

        // The arguments must be read before initView and setParam, because setDates compares item
        // with 0 and reads courseItems.
        item = getArguments().getInt("item");
        courseItems = (CourseItemsBeam) getArguments().getSerializable("courseItems");

        initView();
        // isInit is set only after initView has created the presenter and the adapters that
        // setDates and the request paths use.
        isInit = true;
        setParam();
        return view;
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // These create completeAdapter and timeAdapter, which onClick and the time chip listener
        // use, before any request can be made.
        initComplete();
        initTime();

        coursePresenter = new CourseUserPresenter(this, mContext);
        listViewAdapter = new HorizontalListViewAdapter(mContext, itemsList);
        hlv.setAdapter(listViewAdapter);
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A strip tap, unlike a chip pick, requests page one right away with the tapped
                // category and copies the selection into subjectAdapter. subjectAdapter exists at
                // this point because itemsList gains entries only in setDates, just before
                // initOnline creates it.
                pageNum = 1;
                clickPosition = position;
                listViewAdapter.notifyDataSetChanged();
                subjectAdapter.setSelected(clickPosition);
                subjectAdapter.notifyDataSetChanged();//设置或更改选定与否
                // An entry without an id maps to 0, which the request sends as a null category.
                if (itemsList.get(position).getId() == null) {
                    item = 0;
                } else {
                    item = Integer.parseInt("" + itemsList.get(position).getId());
                }
                if (item != 0) {
                    coursePresenter.getCourseList(pageNum, pageSize, item,
                            recommend, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, null,
                            recommend, userId, compulsory, completion, finishType, name, false);
                }
            }
        });

        // The adapter shares learnList, so the presenter callbacks update the visible rows through
        // notifyDataSetChanged.
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored unless Util.isNotFastClick returns true.
                if (Util.isNotFastClick()) {
                    courseStatus = learnList.get(position).getCourseStatus();
                    // A course with status 4 only shows a toast; any other status opens
                    // ProjectDetailActivity with request code 2 and remembers the position for
                    // onActivityResult.
                    if (courseStatus == 4) {
                        Util.showToast(mContext, "该课程已下线！");
                    } else {
                        currentPotion = position;
                        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(position).getId());
                        startActivityForResult(intent,2);
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request code 2 with result code 2 marks the remembered course complete. The row
        // object is changed in place and redrawn without a reload, using the position stored when
        // the detail screen was opened.
        if(requestCode==2 && resultCode==2){
            learnList.get(currentPotion).setMeComplement(true);
            learnAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_all, R.id.rl_search, R.id.rl_click, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets every filter to all. The category returns to the first strip entry, which
            // setDates made the parent item, both chip groups go back to index 0, completion and
            // finishType become null, and page one is requested.
            case R.id.rl_all:
                rlShow.setVisibility(View.GONE);
                if (itemsList.size() > 0) {
                    if (itemsList.get(0).getId() == null) {
                        item = 0;
                    } else {
                        item = Integer.parseInt("" + itemsList.get(0).getId());


                        // Reached only when itemsList is non-empty, which means initOnline has
                        // already created subjectAdapter.
                        subjectAdapter.setSelected(0);
                        subjectAdapter.notifyDataSetChanged();//设置或更改选定与否
                    }
                }
                // These adapters exist from initView onward, so this branch does not depend on a
                // result having arrived.
                completeAdapter.setSelected(0);
                completeAdapter.notifyDataSetChanged();
                timeAdapter.setSelected(0);
                timeAdapter.notifyDataSetChanged();
                clickPosition = 0;
                completion = null;
                finishType = null;
                listViewAdapter.notifyDataSetChanged();
                pageNum = 1;

                if (item != 0) {
                    coursePresenter.getCourseList(pageNum, pageSize, item,
                            recommend, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, null,
                            recommend, userId, compulsory, completion, finishType, name, false);
                }
                break;
            case R.id.rl_search:
                // Applies whatever the chip listeners last stored; those listeners never request
                // on their own, so this is where chip choices take effect and the strip highlight
                // is redrawn for clickPosition.
                rlShow.setVisibility(View.GONE);
                pageNum = 1;
                listViewAdapter.notifyDataSetChanged();
                if (item != 0) {
                    coursePresenter.getCourseList(pageNum, pageSize, item,
                            recommend, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, null,
                            recommend, userId, compulsory, completion, finishType, name, false);
                }
                break;
            case R.id.rl_click:
                // This and the next case only close the panel without requesting anything.
                rlShow.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom:
                rlShow.setVisibility(View.GONE);
                break;
        }
    }

    private void initOnline(List<CourseItemsEntity> list) {
        // Each category becomes a chip whose flowId is its id as text, or empty when the id is
        // null; each call replaces subjectAdapter and its listener. Example: entries with ids 5, 8
        // and 9 give flowIds "5", "8" and "9", and picking the first chip sets item back to 5.
        subjectList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == null) {
                FlowBean bean = new FlowBean(list.get(i).getCategoryName(), "");
                subjectList.add(bean);
            } else {
                FlowBean bean = new FlowBean(list.get(i).getCategoryName(), "" + list.get(i).getId());
                subjectList.add(bean);
            }
        }

        subjectAdapter = new SubjectAdapter(mContext);
        // The chip matching the strip's current selection is preselected.
        subjectAdapter.setSelected(clickPosition);
        flowProject = (FlowTagLayout) view.findViewById(R.id.flow_project);
        flowProject.setTagCheckedMode(1);
        flowProject.setAdapter(subjectAdapter);
        // layout 选中监听
        flowProject.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // A chip pick only updates clickPosition and item; the strip redraw and the
                // request wait for the search button.
                clickPosition = position;
                if ("".equals(subjectList.get(position).getFlowId())) {
                    item = 0;
                } else {
                    item = Integer.parseInt(subjectList.get(position).getFlowId());
                }
            }
        });
        subjectAdapter.onlyAddAll(subjectList);

    }


    private void initComplete() {
        // Three fixed chips at indices 0, 1 and 2 with flowIds "", "1" and "0". The preselected
        // index comes from completion, so completion 0 selects index 2 and completion 1 selects
        // index 1.
        completeList.clear();

        FlowBean bean0 = new FlowBean("全部", "");
        FlowBean bean1 = new FlowBean("未完成", "1");
        FlowBean bean2 = new FlowBean("完成", "0");

        completeList.add(bean0);
        completeList.add(bean1);
        completeList.add(bean2);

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
        // layout 选中监听
        flowComplete.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // The empty flowId of the first chip maps to null, meaning no completion filter.
                if (!"".equals(completeList.get(position).getFlowId())) {
                    completion = Integer.parseInt(completeList.get(position).getFlowId());
                } else {
                    completion = null;
                }
            }
        });
        completeAdapter.onlyAddAll(completeList);

    }

    private void initTime() {
        // Six fixed chips with flowIds "", "0", "1", "3", "7" and "14". The preselection handles
        // only null (index 0), 1 (index 2) and 0 (index 1), so finishType 3, 7 or 14 sets no
        // selection here.
        timeList.clear();

        FlowBean bean0 = new FlowBean("全部", "");
        FlowBean bean1 = new FlowBean("已超时", "0");
        FlowBean bean2 = new FlowBean("即将超时", "1");
        FlowBean bean3 = new FlowBean("3天内到期", "3");
        FlowBean bean4 = new FlowBean("7天内到期", "7");
        FlowBean bean5 = new FlowBean("14天内到期", "14");

        timeList.add(bean0);
        timeList.add(bean1);
        timeList.add(bean2);
        timeList.add(bean3);
        timeList.add(bean4);
        timeList.add(bean5);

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
        // layout 选中监听
        flowTime.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Picking any deadline chip other than the first also sets completion to 1 and
                // moves the completion chip to index 1, so the deadline filter goes out with
                // completion 1 unless the completion chip is changed afterwards. Picking the first
                // chip clears only finishType.
                if (!"".equals(timeList.get(position).getFlowId())) {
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
        // isLoadOver is only ever assigned false, so each call made while the views exist and the
        // fragment is visible reloads the data.
        if (isInit && !isLoadOver && isVisible) {
            //在这里进行网络数据的加载。
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates() {
        // Compulsory 1 hides the finish-time title and chips, and any other value shows them; the
        // null checks cover calls made after the views were unbound.
        if (compulsory == 1) {
            if (tvFinishTime != null && flowTime != null) {
                tvFinishTime.setVisibility(View.GONE);
                flowTime.setVisibility(View.GONE);
            }
        } else {
            if (tvFinishTime != null && flowTime != null) {
                tvFinishTime.setVisibility(View.VISIBLE);
                flowTime.setVisibility(View.VISIBLE);
            }
        }
        // Each load starts again at page one.
        pageNum = 1;
        if (item != 0) {
            coursePresenter.getCourseList(pageNum, pageSize, item,
                    recommend, userId, compulsory, completion, finishType, name, false);
            // With sub-categories, the top area is shown and the strip and chips are rebuilt;
            // without them, the top area is hidden and only the parent item is requested.
            if (courseItems.getCourseItemList() != null) {
                if (rlTopPage != null) {
                    rlTopPage.setVisibility(View.VISIBLE);
                }
                if (tvProjectTitle != null) {
                    tvProjectTitle.setVisibility(View.VISIBLE);
                }
                if (flowProject != null) {
                    flowProject.setVisibility(View.VISIBLE);
                }
                itemsList.clear();

                // The leading entry carries the parent id. Example: item 5 with sub-categories 8
                // and 9 gives itemsList [5, 8, 9], so choosing the first entry returns to the
                // whole parent.
                CourseItemsEntity itemsBean = new CourseItemsEntity();
                itemsBean.setCategoryName("全部");
                itemsBean.setId(Long.parseLong("" + item));

                itemsList.add(itemsBean);
                itemsList.addAll(courseItems.getCourseItemList());

                // The strip is redrawn before initOnline builds the chips from the same list.
                listViewAdapter.notifyDataSetChanged();
                initOnline(itemsList);
            } else {
                if (rlTopPage != null) {
                    rlTopPage.setVisibility(View.GONE);
                }
                if (tvProjectTitle != null) {
                    tvProjectTitle.setVisibility(View.GONE);
                }
                if (flowProject != null) {
                    flowProject.setVisibility(View.GONE);
                }
            }
        } else {
            // With no category, the whole top area is hidden and the request sends a null
            // category.
            if (rlTopPage != null) {
                rlTopPage.setVisibility(View.GONE);
            }
            if (tvProjectTitle != null) {
                tvProjectTitle.setVisibility(View.GONE);
            }
            if (flowProject != null) {
                flowProject.setVisibility(View.GONE);
            }
            coursePresenter.getCourseList(pageNum, pageSize, null,
                    recommend, userId, compulsory, completion, finishType, name, false);
        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After delayMillis (0 once the last page has loaded, otherwise 1000) the page counter
        // advances. A request goes out only while the new page is within pages, and the footer is
        // closed either way. Example: with pages 3 and pageNum 3, the counter becomes 4 and
        // nothing is sent.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum++;
                if (pageNum <= pages) {
                    if (item != 0) {
                        coursePresenter.getCourseList(pageNum, pageSize, item,
                                recommend, userId, compulsory, completion, finishType, name, false);
                    } else {
                        coursePresenter.getCourseList(pageNum, pageSize, null,
                                recommend, userId, compulsory, completion, finishType, name, false);
                    }
                }
                refreshView.onFooterRefreshComplete();
            }
        }, delayMillis);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a fixed one-second delay, the shown list is emptied and page one is requested with
        // the current filters.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                learnList.clear();
                learnAdapter.notifyDataSetChanged();
                pageNum = 1;
                if (item != 0) {
                    coursePresenter.getCourseList(pageNum, pageSize, item,
                            recommend, userId, compulsory, completion, finishType, name, false);
                } else {
                    coursePresenter.getCourseList(pageNum, pageSize, null,
                            recommend, userId, compulsory, completion, finishType, name, false);
                }
                refreshView.onHeaderRefreshComplete();
            }
        }, 1000);

    }

    @Override
    public void onCourseError(String msg) {
        // A failed first page empties the list, while a failed later page keeps the pages already
        // loaded; the empty message then depends only on whether any course is left.
        if (pageNum == 1) {
            learnList.clear();
            learnAdapter.notifyDataSetChanged();
        }
        if(learnList.size()==0){
            tvNoContent.setVisibility(View.VISIBLE);

        }else{
            tvNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCourseSuccess(CourseModel bean) {
        // A page-one result replaces learnList and later pages are appended, with pages refreshed
        // from each response. The tvNoContent check skips results that arrive after onDestroyView
        // has unbound the views.
        if (bean != null && tvNoContent != null) {
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = bean.getPages();
            learnList.addAll(bean.getList());
            learnAdapter.notifyDataSetChanged();
            // The empty message appears only when the first page is empty; an empty later page
            // keeps what was loaded.
            if (bean.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // Example: with pages 3, pageNum 1 or 2 calls setRefreshEnd(true) and keeps the 1000
            // ms delay, while pageNum 3 drops the delay to 0 and calls setRefreshEnd(false).
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            } else {
                delayMillis = 1000;
                refreshView.setRefreshEnd(true);
            }
        } else if (tvNoContent != null) {
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the null checks in setDates and
        // onCourseSuccess guard against.
        unbinder.unbind();
    }


    //课程列表adapter
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Same instance as the fragment's learnList; getView also reads learnList directly for the
         * course status.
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // iconfont.ttf is loaded from assets on each call and applied to the video and
            // deadline icon views.
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvVideoIcon.setTypeface(typeface);
            holder.tvDeadlineIcon.setTypeface(typeface);
            FontUtil.setOcticons(holder.tvVideoIcon);
            FontUtil.setOcticons(holder.tvVideoTime);
            // Only the first row shows the top header block.
            if (position == 0) {
                holder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                holder.rlCourseTop.setVisibility(View.GONE);
            }
            holder.tvLearnTitle.setText(datas.get(position).getName());
            boolean meCompulsory = datas.get(position).isMeCompulsory();
            String planFinishTime = datas.get(position).getPlanFinishTime();
            boolean meComplement = datas.get(position).isMeComplement();

            //是否需要显示应完成时间
            if (meCompulsory) {
                // Compulsory courses show the required tag and a deadline row; the deadline row is
                // hidden again when planFinishTime is null or empty, and non-compulsory courses
                // hide both.
                holder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                holder.llDeadlineTime.setVisibility(View.VISIBLE);
                if (meComplement) {
                    if (planFinishTime != null) {
                        if (!"".equals(planFinishTime)) {
                            holder.tvDeadlineTime.setText(planFinishTime);
                        } else {
                            holder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        holder.llDeadlineTime.setVisibility(View.GONE);
                    }
                    // A completed course shows its deadline in color_9b9b9b whatever the date.
                    holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                    holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    if (planFinishTime != null) {
                        if (!"".equals(planFinishTime)) {
                            holder.tvDeadlineTime.setText(planFinishTime);
                            // For an unfinished course the color comes from comparing the deadline
                            // with Util.getCurrentTime: equal strings use color_f5a623, a negative
                            // getCompareToDate result uses color_f46c6c and a positive one uses
                            // color_409eff.
                            if (planFinishTime.equals(Util.getCurrentTime())) {
                                holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                            } else {
                                Integer flag = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                if (flag < 0) {
                                    holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                } else if (flag > 0) {
                                    holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                    holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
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

            // The complete tag follows isMeComplement, which onActivityResult can switch on for
            // the opened row.
            if (meComplement) {
                holder.tvLearnComplete.setVisibility(View.VISIBLE);
            } else {
                holder.tvLearnComplete.setVisibility(View.GONE);
            }
            String itemName = datas.get(position).getItemName();
            // The type label is written only when itemName is present.
            if (itemName != null) {
                holder.tvLearnType.setText(itemName);
            }

            String titlePicture = datas.get(position).getTitlePicture();
            // With a title picture, the right pane loads it through Glide, center-cropped, with
            // icon_white as placeholder and error image and the decoded resource cached on disk;
            // without a picture, the pane is hidden.
            if (titlePicture != null) {
                holder.llRight.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext)
                        .load(titlePicture)
                        .apply(options)
                        .into(holder.ivLearn);
            } else {
                holder.llRight.setVisibility(View.GONE);
            }
            Integer videoNumbers = datas.get(position).getVideoNumbers();
            // The video badge appears only for more than one video. Example: 3 shows "3", while 1
            // or null hides the badge.
            if (videoNumbers != null) {
                if (videoNumbers > 1) {
                    holder.llVideo.setVisibility(View.VISIBLE);
                    holder.tvVideoTime.setText("" + videoNumbers);
                } else {
                    holder.llVideo.setVisibility(View.GONE);
                }
            } else {
                holder.llVideo.setVisibility(View.GONE);
            }

            // Any status other than 3 shows the shade with the gray bottom background; status 3
            // hides the shade and uses the white background.
            if (learnList.get(position).getCourseStatus() != 3) {
                holder.ivShade.setVisibility(View.VISIBLE);
                holder.rlShade.setVisibility(View.VISIBLE);
                holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_gray);
            } else {
                holder.ivShade.setVisibility(View.GONE);
                holder.rlShade.setVisibility(View.GONE);
                holder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_white);
            }
            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through
         * FragmentMySubject$LearnAdapter$ViewHolder_ViewBinding, which throws if the item_course
         * row lacks an id or the view has another type.
         */
        class ViewHolder {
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

    /**
     * Draws the category strip from the fragment's itemsList, the same instance. The entry at
     * clickPosition gets shape_course_blue with white text, and every other entry gets
     * shape_course_gary with color_2d73ba text.
     */
    public class HorizontalListViewAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseItemsEntity> datas;

        public HorizontalListViewAdapter(Context mContext, List<CourseItemsEntity> datas) {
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
            // The row position serves as the id, since the strip entries can have a null id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_items, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            // The highlight is recomputed for each row on each redraw, so a change to
            // clickPosition shows up only after notifyDataSetChanged.
            if (position == clickPosition) {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                holder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
            }
            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills tvSubjectTime through
         * FragmentMySubject$HorizontalListViewAdapter$ViewHolder_ViewBinding from the
         * item_course_items row.
         */
        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
