/*
 * Shows a paged, filterable list of courses. onCreateView reads the arguments set by newInstance,
 * binds the views, builds the filter tag groups, the presenter and both adapters, then calls
 * setParam. The first time the fragment is both created and visible, a delayed runnable calls
 * setDates, which sets up the status mode and requests page 1 from CoursePresenter. Filter taps,
 * the category strip and pull-to-refresh change the shared fields pageNum, item, compulsory,
 * completion and finishType and request again with them. onCourseSuccess and onCourseError fill or
 * reset learnList, which LearnAdapter renders.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import com.ad.hdic.touchmore.szxx.greenDao.db.CourseBeanDao;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItems;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsBeam;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.FlowBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CompleteAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.SubjectAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TimeAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.TypeAdapter;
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
 * 课程
 */
@SuppressLint("ValidFragment")
public class FragmentLearn extends Fragment implements ICourseView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * These views are usable only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView.
     */
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.flow_project)
    FlowTagLayout flowProject;
    @BindView(R.id.rl_top_page)
    RelativeLayout rlTopPage;
    @BindView(R.id.tv_choose_icon)
    TextView tvChooseIcon;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_news)
    MyListView lvNews;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    /**
     * Shown when the list ends up empty; onCourseSuccess looks it up again from the root view
     * before toggling it.
     */
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.flow_type)
    FlowTagLayout flowType;
    @BindView(R.id.flow_complete)
    FlowTagLayout flowComplete;
    @BindView(R.id.tv_complete_detail)
    TextView tvCompleteDetail;
    @BindView(R.id.flow_time)
    FlowTagLayout flowTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    /**
     * The filter panel, opened and closed through ll_choose_type, rl_bottom, rl_click, rl_search
     * and rl_all.
     */
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    /**
     * Root view inflated in onCreateView; onCourseSuccess searches it, and onDestroyView detaches
     * it from its parent.
     */
    private View view;
    /**
     * setParam schedules the first load only when isInit and isVisible are both true and
     * isLoadOver is still false. isLoadOver is set by the runnable and never cleared in this
     * class, so that load runs at most once per instance.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * pageNum is the 1-based page last requested and pageSize the rows asked per page. pages is
     * the total page count from the last successful response, which onFooterRefresh compares
     * against.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    private int delayMillis = 2000;
    private SharedPreferences sp;
    private Context mContext;

    /**
     * Index in learnList of the row last opened in the detail screen; onActivityResult marks that
     * row complete. It stays -1 until a row is tapped.
     */
    private int currentPotion = -1;
    private CoursePresenter coursePresenter;
    private CourseBeanDao courseBeanDao;
    private List<CourseBean> learnList = new ArrayList<>();
    private String typeName;

    /**
     * A null filter is passed to the presenter as null. setDates sets recommend to 0 for status 0
     * and to null for status 2.
     */
    private Integer recommend = null;   // 推荐
    private Integer compulsory = null;  // 必修   限制
    private Integer completion = null;  // 完成   限制
    /**
     * Category id sent as the item filter: null in status 0, the type argument in status 2, then
     * changed by the strip or the subject tags.
     */
    private Integer item;        //   公共课分类
    /**
     * Highlighted index shared by the horizontal strip and the subject tags;
     * HorizontalListViewAdapter compares each row position to it.
     */
    private Integer clickPosition = 0;
    /**
     * Read from SharedPreferences in initView, with 0 when no value is stored.
     */
    private Long userId;
    private Long type;
    private String name;

    private CompleteAdapter completeAdapter;
    private SubjectAdapter subjectAdapter;
    private TimeAdapter timeAdapter;
    private LearnAdapter learnAdapter;
    private HorizontalListViewAdapter listViewAdapter;
    private TypeAdapter typeAdapter;
    private CourseItems courseItems;

    /**
     * Backing list of listViewAdapter itself, so filling it in setDates changes the strip
     * directly. Index 0 is the 全部 entry added there.
     */
    private List<CourseItemsBeam> itemsList = new ArrayList<>();       //项目列表

    /**
     * Tag rows for each filter group. Each FlowBean id is text that the matching listener parses
     * into its filter, and an empty id means no filter.
     */
    private List<FlowBean> subjectList = new ArrayList<>();
    private List<FlowBean> typeList = new ArrayList<>();
    private List<FlowBean> completeList = new ArrayList<>();
    private List<FlowBean> timeList = new ArrayList<>();

    /**
     * Deadline filter taken from the time tags (0, 1, 3, 7 or 14), or null for all.
     */
    private Integer finishType = null;
    /**
     * Read from the arguments. setDates and LearnAdapter branch on it, and any value other than 0
     * or 2 makes setDates change and request nothing.
     */
    private int status;  //0.推荐  2.公共
    /**
     * Both response callbacks reset this to false.
     */
    private boolean isUpdate=false;//是否更新


    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * The only reader in this class is initView, so setting true has an effect only before
     * onCreateView runs; it then clears the rows and requests page 1 straight away.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Use newInstance instead, because onCreateView reads its arguments from getArguments(), which
     * is null without them.
     */
    public FragmentLearn(){}

    /**
     * Packs the arguments that onCreateView reads back. flag 1 makes setDates preselect finishType
     * 1, compulsory 0 and completion 1 in status 2. putLong takes a primitive, so a null type
     * throws while unboxing.
     */
    public static FragmentLearn newInstance(Long type,CourseItems courseItems,int status,int flag) {
        FragmentLearn fragmentLearn=new FragmentLearn();
        Bundle bundle =new Bundle();
        bundle.putLong("type",type);
        bundle.putSerializable("courseItems",courseItems);
        bundle.putInt("status",status);
        bundle.putInt("flag",flag);
        fragmentLearn.setArguments(bundle);
        return fragmentLearn;
    }

    /**
     * This may arrive before the view exists; setParam does nothing until onCreateView has set
     * isInit.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {   //访问设置
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_learn, container,  false);
        // Binding must come before initView, which uses the bound views straight away.
        unbinder=ButterKnife.bind(this,view);
        // The host activity serves as context for the adapters and for resource lookups below.
        mContext = getActivity();
        type=getArguments().getLong("type");
        courseItems= (CourseItems) getArguments().getSerializable("courseItems");
        status=getArguments().getInt("status");
        flag=getArguments().getInt("flag");
        // isInit is set only after initView, so a load scheduled by setParam finds the presenter
        // and adapters ready.
        initView();  //初始化
        isInit = true;
        setParam();
        return view;
    }


    private void initView() {
        sp= ApplicationExtension.getInstance().getSp(mContext);
        userId=sp.getLong("userId",0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvChooseIcon.setTypeface(iconfont);
        // The tag on llChooseType is true while the filter panel is closed, which means the next
        // tap opens it.
        llChooseType.setTag(true);
        courseBeanDao = GreenDaoManager.getDaoSession().getCourseBeanDao();
        // The type, completion and time tag groups are built here. The subject tags wait for
        // initOnline in setDates, which needs the category list.
        initType();
        initComplete();
        initTime();
        coursePresenter=new CoursePresenter(this,mContext);
        listViewAdapter=new HorizontalListViewAdapter(mContext,itemsList);
        hlv.setAdapter(listViewAdapter);
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a strip entry moves the highlight, switches item to that entry's id
                // and reloads page 1 with the other filters unchanged. The Long id is turned into
                // text and parsed, so it must fit in an int.
                clickPosition=position;
                listViewAdapter.notifyDataSetChanged();
                item=Integer.parseInt(""+itemsList.get(position).getId());
                pageNum = 1;
                // learnList is not cleared here; onCourseSuccess replaces the rows when the page-1
                // response arrives.
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
            }
        });
        learnAdapter=new LearnAdapter(mContext,learnList);
        lvLearn.setAdapter(learnAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(Util.isNotFastClick()){
                    // Remembers the tapped row so onActivityResult can update it, then opens the
                    // detail screen with request code 2. This happens only when
                    // Util.isNotFastClick() returns true.
                    currentPotion=position;
                    Intent intent=new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("courseId",learnList.get(position).getId());
                    startActivityForResult(intent,2);
                }
            }
        });
       //更新数据
        if(isUpdate){
            // The flag is reset before requesting, so this refresh happens once. The rows are
            // cleared so the list is empty while page 1 loads.
            isUpdate=false;
            learnList.clear();
            pageNum = 1;
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
        }
    }



    //子详情防护回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 2 counts. The row at currentPotion is marked complete
        // locally instead of reloading, which relies on learnList holding the same rows as when
        // the row was tapped.
        if(requestCode==2&&resultCode==2){
            learnList.get(currentPotion).setMeComplement(true);
            learnAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_all, R.id.rl_bottom, R.id.rl_click, R.id.rl_search, R.id.ll_choose_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_type:  //分类
                // Tag true opens the panel, colors the toggle and syncs the subject tag highlight
                // with the strip's clickPosition; tag false closes it. The tag is then flipped in
                // both branches.
                if (((boolean)view.getTag())) {
                    rlShow.setVisibility(View.VISIBLE);
                    tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_up));
                    tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                    tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                    subjectAdapter.setSelected(clickPosition);
                    subjectAdapter.notifyDataSetChanged();
                } else {
                    view.setTag(false);
                    tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                    tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                    tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                    rlShow.setVisibility(View.GONE);
                }
                view.setTag(!((boolean)view.getTag()));
                break;
            case R.id.rl_all: //重置
                // Resets every filter and tag group to index 0 and reloads page 1 for the first
                // strip entry. In status 2 that is the 全部 entry carrying the type argument.
                // recommend and name are left as they are.
                item=Integer.parseInt(""+itemsList.get(0).getId());
                compulsory=null;
                completion=null;
                finishType=null;
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                subjectAdapter.setSelected(0);
                subjectAdapter.notifyDataSetChanged();
                typeAdapter.setSelected(0);
                typeAdapter.notifyDataSetChanged();
                completeAdapter.setSelected(0);
                completeAdapter.notifyDataSetChanged();
                timeAdapter.setSelected(0);
                timeAdapter.notifyDataSetChanged();
                rlShow.setVisibility(View.GONE);
                clickPosition=0;
                listViewAdapter.notifyDataSetChanged();
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
                break;
            case R.id.rl_bottom:  //收起
                // This closes the panel and restores the toggle to its closed look without
                // reloading, and rl_click does the same.
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                break;
            case R.id.rl_click: //点击关闭
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                break;
            case R.id.rl_search: //查询
                // Conflicting choices are resolved before loading: compulsory 1 drops the deadline
                // filter and resets the time tags, and any remaining deadline forces compulsory 0
                // and its tag. Example: picking time tag 7 and then type tag 选修 leaves compulsory
                // 1 and finishType 7, so the search clears finishType and queries without a
                // deadline.
                if(compulsory!=null){
                    if(compulsory==1){
                        finishType=null;
                        timeAdapter.setSelected(0);
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                if(finishType!=null){
                    compulsory=0;
                    typeAdapter.setSelected(1);
                    typeAdapter.notifyDataSetChanged();
                }
                rlShow.setVisibility(View.GONE);
                llChooseType.setTag(true);
                tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
                // Redraws the strip so it highlights clickPosition, which a subject tag may have
                // changed.
                listViewAdapter.notifyDataSetChanged();
                pageNum = 1;
                coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
                break;

            default:
                break;
        }
    }

    //在线学习数据初始化
    private void initOnline(List<CourseItemsBeam> categoryList) {
        // Rebuilds the subject tags from the category list, each FlowBean id holding a category id
        // as text. Each call creates a new SubjectAdapter, which then replaces the one onClick
        // uses. Selecting a tag only updates clickPosition and item; nothing loads until
        // rl_search.
        subjectList.clear();
        for(int i=0 ;i<categoryList.size();i++){
            FlowBean flowBean=new FlowBean(categoryList.get(i).getCategoryName(),""+categoryList.get(i).getId());
            subjectList.add(flowBean);
        }
        subjectAdapter = new SubjectAdapter(mContext);
        subjectAdapter.setSelected(clickPosition);
        flowProject.setTagCheckedMode(1);
        flowProject.setAdapter(subjectAdapter);
        flowProject.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                clickPosition=position;
                item=Integer.parseInt(subjectList.get(position).getFlowId());
            }
        });
        subjectAdapter.onlyAddAll(subjectList);
    }

    //初始化分类
    private void initType() {
        // The ids are parsed into compulsory: empty gives null, 必修 gives 0 and 选修 gives 1.
        typeList.clear();
        FlowBean flowBean1 = new FlowBean(  "全部","");
        FlowBean flowBean2= new FlowBean(   "必修","0");
        FlowBean flowBean3 = new FlowBean( "选修", "1");
        typeList.add(flowBean1);
        typeList.add(flowBean2);
        typeList.add(flowBean3);
        typeAdapter = new TypeAdapter(mContext);
        typeAdapter.setSelected(0);
        flowType.setTagCheckedMode(1);
        flowType.setAdapter(typeAdapter);
        flowType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (!typeList.get(position).getFlowId().equals("")) {
                   compulsory = Integer.parseInt(typeList.get(position).getFlowId());
                }else{
                    compulsory=null;
                }
                // compulsory 1 hides only the deadline section. Any other choice, including all,
                // shows both the completion and deadline sections again.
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

    //初始化完成
    private void initComplete() {
        // The ids are parsed into completion, with 未完成 carrying 1 and 完成 carrying 0; empty gives
        // null.
        completeList.clear();
        FlowBean flowBean1 = new FlowBean(  "全部", "");
        FlowBean flowBean2= new FlowBean( "未完成", "1");
        FlowBean flowBean3 = new FlowBean("完成", "0");
        completeList.add(flowBean1);
        completeList.add(flowBean2);
        completeList.add(flowBean3);
        completeAdapter = new CompleteAdapter(mContext);
        completeAdapter.setSelected(0);
        flowComplete.setTagCheckedMode(1);
        flowComplete.setAdapter(completeAdapter);
        flowComplete.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                 if (!completeList.get(position).getFlowId().equals("")) {
                      completion = Integer.parseInt(completeList.get(position).getFlowId());
                 }else{
                    completion=null;
                 }
                // Any choice other than 1 shows the type section again, while choosing 1 leaves
                // visibility as it was.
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

    //初始化时间
    private void initTime() {
        // Each id is parsed into finishType, and empty means no deadline filter.
        timeList.clear();
        FlowBean flowBean1 = new FlowBean( "全部", "");
        FlowBean flowBean2= new FlowBean( "已超时","0");
        FlowBean flowBean3 = new FlowBean( "即将超时", "1");
        FlowBean flowBean4 = new FlowBean(  "3天内到期", "3");
        FlowBean flowBean5 = new FlowBean( "7天内到期", "7");
        FlowBean flowBean6 = new FlowBean( "14天内到期", "14");
        timeList.add(flowBean1);
        timeList.add(flowBean2);
        timeList.add(flowBean3);
        timeList.add(flowBean4);
        timeList.add(flowBean5);
        timeList.add(flowBean6);
        timeAdapter = new TimeAdapter(mContext);
        timeAdapter.setSelected(0);
        flowTime.setTagCheckedMode(1);
        flowTime.setAdapter(timeAdapter);
        flowTime.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Picking any deadline also forces compulsory 0 and completion 1 and moves those
                // tag highlights to index 1 to match. Picking 全部 clears only finishType and keeps
                // the forced values.
                if (!timeList.get(position).getFlowId().equals("")) {
                    finishType = Integer.parseInt(timeList.get(position).getFlowId());
                    compulsory = 0;
                    typeAdapter.setSelected(1);
                    typeAdapter.notifyDataSetChanged();
                    completion = 1;
                    completeAdapter.setSelected(1);
                    completeAdapter.notifyDataSetChanged();
                }else{
                    finishType=null;
                }
            }
        });
        timeAdapter.onlyAddAll(timeList);
    }

    /**
     * One-shot: isLoadOver is set when the load runs, and a pending post is replaced, so repeated
     * visibility hints do not queue a second load. The load runs 200 ms later.
     */
    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            handler.removeCallbacks(LOAD_DATA);
            handler.postDelayed(LOAD_DATA, 200);
        }
    }
    //刷新数据
    private Handler handler=new Handler();
    /**
     * The handler was created with the fragment, so this runs on that thread's looper.
     * onDestroyView removes it so it cannot run against unbound views.
     */
    private Runnable LOAD_DATA=new Runnable() {
        @Override
        public void run() {
            isLoadOver = true;
            setDates();
        }
    };


    /**
     * Stays 0 unless onCreateView reads another value; only 1 changes anything, in setDates.
     */
    private Integer flag=0;


    /**
     * Sets the screen up for status 0 or 2 and requests page 1, keeping filters already chosen
     * unless noted below.
     */
    private void setDates() {
      //加载课程
      if(status==0){//推荐
            // Status 0 hides the category strip, clears item and requests with recommend 0.
            rlTopPage.setVisibility(View.GONE);
            lvLearn.setVisibility(View.VISIBLE);
            lvNews.setVisibility(View.GONE);
            recommend = 0;
            pageNum = 1;
            item=null;
            rlTopPage.setVisibility(View.GONE);
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
        }else if(status==2){//公共
          // Status 2 closes the panel, restores the toggle look and requests by category with
          // recommend null.
          tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
          tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
          rlShow.setVisibility(View.GONE);
          llChooseType.setTag(true);
          lvLearn.setVisibility(View.VISIBLE);
          lvNews.setVisibility(View.GONE);
          typeName=courseItems.getCategoryName();
          recommend = null;
          pageNum = 1;
          llChooseType.setTag(true);
          tvChooseIcon.setText(mContext.getResources().getString(R.string.fonts_down));
          tvChooseIcon.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
          tvChooseTitle.setTextColor(mContext.getResources().getColor(R.color.color_7fa2bb));
          // item starts as the type argument, which must fit in an int.
          item=Integer.parseInt(""+type);
          // With sub-categories, the strip gets a leading 全部 entry whose id is the type argument,
          // followed by the sub-categories. Example: type 12 with sub-categories of ids 30 and 31
          // gives entries 12, 30 and 31, and tapping the last sets item to 31. Without
          // sub-categories the strip stays hidden and initOnline is not called.
          if(courseItems.getCourseItemList()!=null){
              rlTopPage.setVisibility(View.VISIBLE);
              itemsList.clear();
              CourseItemsBeam courseItemsBeam=new CourseItemsBeam();
              courseItemsBeam.setCategoryName("全部");
              courseItemsBeam.setId(Long.parseLong(""+item));
              itemsList.add(courseItemsBeam);
              itemsList.addAll(courseItems.getCourseItemList());
              listViewAdapter.notifyDataSetChanged();
              initOnline(itemsList);
          }else{
              rlTopPage.setVisibility(View.GONE);
          }
          //初次加载待完成的课程
          if(flag==1){
              // flag 1 preselects deadline 1, compulsory 0 and completion 1 with the tag
              // highlights at index 1, which is the same set a time tag choice forces.
              finishType=1;
              timeAdapter.setSelected(1);
              timeAdapter.notifyDataSetChanged();
              compulsory=0;
              typeAdapter.setSelected(1);
              typeAdapter.notifyDataSetChanged();
              completion=1;
              completeAdapter.setSelected(1);
              completeAdapter.notifyDataSetChanged();
          }
          coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
      }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is incremented before the check. Example: with pages 3 and page 3 loaded,
        // pageNum becomes 4, no request goes out and the footer just closes. It then stays past
        // pages until a page-1 reload.
        pageNum = pageNum + 1;
        if (pageNum<= pages) {
            coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clears the rows at once and reloads page 1 with the current filters.
        learnList.clear();
        pageNum = 1;
        coursePresenter.getCourseList(pageNum, pageSize, item, recommend,userId, compulsory, completion,  finishType, name, true );
    }
    //数据失败
    @Override
    public void onCourseError(String msg) {
        // A failed later page keeps the rows and steps pageNum back; otherwise the list is cleared.
        isUpdate=false;
      if (pageNum > 1) {
          pageNum = pageNum - 1;
      } else {
          learnList.clear();
      }
      learnAdapter.notifyDataSetChanged();
      if (learnList.size() == 0) {
          tvNoContent.setVisibility(View.VISIBLE);
      }else{
          tvNoContent.setVisibility(View.GONE);
      }
        // Both indicators are closed because either a header or a footer pull may have started the
        // request.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }
    //课程数据成功
    @Override
    public void onCourseSuccess(CourseModel courseModel) {
       isUpdate=false;
        if (courseModel != null) {
            // Page 1 replaces the rows and later pages append to them. pages is updated from every
            // response.
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = courseModel.getPages();
            learnList.addAll(courseModel.getList());
            learnAdapter.notifyDataSetChanged();
            tvNoContent = (TextView) view.findViewById(R.id.tv_no_content);
            // The empty text shows only when page 1 itself returns no rows; an empty later page
            // hides it.
            if (courseModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            }else{
                tvNoContent.setVisibility(View.GONE);
            }
            // setRefreshEnd gets false once the last page has arrived and true while more remain.
            // Example: with pages 3, responses for pages 1 and 2 pass true and page 3 passes
            // false.
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            }else{
                delayMillis = 2000;
                refreshView.setRefreshEnd(true);
            }
        }else{
            // A null model empties the list and shows the empty text.
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }
    //写在Activity或Fragment的onDestroyView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending first load. isInit false stops setParam until the view is created
        // again, and because isLoadOver stays true, a recreated view does not schedule that load
        // again.
        handler.removeCallbacks(LOAD_DATA);
        isInit = false;
        if (unbinder != null)
            unbinder.unbind();
        if(view!=null)
            ((ViewGroup)view.getParent()).removeView(view);
        // refreshView is checked because unbind may already have cleared the bound field.
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
    }


    /**
     * 课列表
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseBean> datas;

        /**
         * Keeps the given list by reference. The fragment passes learnList, so its adds and clears
         * show after notifyDataSetChanged.
         */
        public LearnAdapter(Context context,List<CourseBean> datas){
            this.mContext=context;
            this.datas=datas;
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
            // The id is just the position, not a course id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            LearnAdapter.ViewHolder viewHolder = null;
            // Reuses the holder stored in the row's tag when a recycled view is passed in. Each
            // visibility below is set on every path, so a reused row does not keep the previous
            // course's layout.
            if(view == null) {
                view= LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                viewHolder = new LearnAdapter.ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (LearnAdapter.ViewHolder) view.getTag();
            }
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvVideoIcon.setTypeface(iconfont);
            viewHolder.tvDeadlineIcon.setTypeface(iconfont);
            MDFontsUtils.setOcticons(viewHolder.tvVideoIcon);
            MDFontsUtils.setOcticons(viewHolder.tvVideoTime);
            //顶部时间显示
            if(position==0){
                // Only the first row shows the top block.
                viewHolder.rlCourseTop.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rlCourseTop.setVisibility(View.GONE);
            }
            //标题
            viewHolder.tvLearnTitle.setText(datas.get(position).getName());
            //分类
            String itemName=datas.get(position).getItemName();
            // The type text is replaced only when itemName is non-null.
            if(itemName!=null){
                viewHolder.tvLearnType.setText(itemName);
            }
            boolean meCompulsory=datas.get(position).isMeCompulsory();
            String time=datas.get(position).getPlanFinishTime();
            boolean meComplement=datas.get(position).isMeComplement();
            // Compulsory courses show the required badge and the deadline row, and a null or empty
            // planFinishTime hides the row. Completed courses show the date in color_9b9b9b.
            // Pending ones are colored by comparing the date with Util.getCurrentTime(): equal
            // text gives color_f5a623, a negative getCompareToDate result gives color_f46c6c and a
            // positive one color_409eff.
            if(meCompulsory){
                viewHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                viewHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                if(meComplement){
                   if(time!=null){
                       if(!time.equals("")){
                          viewHolder.tvDeadlineTime.setText(time);
                       }else{
                          viewHolder.llDeadlineTime.setVisibility(View.GONE);
                       }
                   }else{
                       viewHolder.llDeadlineTime.setVisibility(View.GONE);
                   }
                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                }else{
                    if(time!=null){
                        if(!time.equals("")){
                            viewHolder.tvDeadlineTime.setText(time);
                            // Equality is tested on the strings, so planFinishTime must use the
                            // same format as Util.getCurrentTime() to match.
                            if(time.equals(Util.getCurrentTime())){
                                viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                            }else{
                                Integer integer=Util.getCompareToDate(time,Util.getCurrentTime());
                                if(integer<0){
                                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                }else if(integer>0){
                                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                }
                            }
                        }else{
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    }else{
                        viewHolder.llDeadlineTime.setVisibility(View.GONE);
                    }
                }
            }else{
                viewHolder.tvLearnCompulsory.setVisibility(View.GONE);
                viewHolder.llDeadlineTime.setVisibility(View.GONE);
            }
            //推荐显示
            Integer recommendTopOne= datas.get(position).getRecommendTopOne();
            Integer topOne= datas.get(position).getTopOne();
            // In status 0 the top badge follows recommendTopOne == 1. Otherwise it follows topOne
            // == 1 unless item is 4 or 5, and item is unboxed there, so it must be non-null
            // whenever topOne is 1.
            if(status==0){  //推荐
                if(recommendTopOne!=null){
                    if(recommendTopOne==1){//1推荐
                        viewHolder.tvLearnTop.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.tvLearnTop.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.tvLearnTop.setVisibility(View.GONE);
                }
            }else{ //其他
                if(topOne!=null){
                    if(topOne==1&&(item!=4&&item!=5)){//1推荐
                        viewHolder.tvLearnTop.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.tvLearnTop.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.tvLearnTop.setVisibility(View.GONE);
                }
            }

            //完成
            if(meComplement){
                viewHolder.tvLearnComplete.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvLearnComplete.setVisibility(View.GONE);
            }
            //图片
            String data=datas.get(position).getTitlePicture();
            // A null picture hides the whole right column. Otherwise Glide loads it
            // center-cropped, shows icon_white while loading or on error, and caches the decoded
            // resource on disk.
            if(data!=null){
                viewHolder.llRight.setVisibility(View.VISIBLE);
                RequestOptions options=new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(data).apply(options).into(viewHolder.ivLearn);
            }else{
                viewHolder.llRight.setVisibility(View.GONE);
            }
            //大于1显示
            Integer integer= datas.get(position).getVideoNumbers();
            // The video count shows only above 1, so null, 0 or 1 hide it; a count of 3 shows "3".
            if(integer!=null){
                if(integer>1){
                    viewHolder.llVideo.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoTime.setText(""+integer);
                }else{
                    viewHolder.llVideo.setVisibility(View.GONE);
                }
            }else{
                viewHolder.llVideo.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * 内部类，用于缓存
         *
         */
        class ViewHolder {
            @BindView(R.id.rl_course_top)
            RelativeLayout rlCourseTop;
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
            RelativeLayout rlTop;  //置顶布局
            @BindView(R.id.tv_learn_compulsory)
            TextView tvLearnCompulsory;  //必修
            @BindView(R.id.tv_learn_complete)
            TextView tvLearnComplete;  //完成
            @BindView(R.id.tv_learn_type)
            TextView tvLearnType;  //类型
            @BindView(R.id.tv_deadline_icon)
            TextView tvDeadlineIcon;
            @BindView(R.id.tv_deadline_time)
            TextView tvDeadlineTime;
            @BindView(R.id.ll_deadline_time)
            LinearLayout llDeadlineTime;
            @BindView(R.id.tv_learn_top)
            TextView tvLearnTop;  //置顶
            /**
             * Binds the row's fields through ButterKnife, and the item_course layout must contain
             * every bound id.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }



    /**
     * 水平课程
     */
    public class  HorizontalListViewAdapter extends BaseAdapter {

        private Context context;
        private List<CourseItemsBeam> datas;

        /**
         * Keeps itemsList by reference, so entries added in setDates appear after
         * notifyDataSetChanged.
         */
        public HorizontalListViewAdapter(Context context,List<CourseItemsBeam> datas) {

            this.context = context;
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
            ViewHolder viewHolder = null;
            if(view == null) {
                view= LayoutInflater.from(context).inflate(R.layout.item_course_items, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            // The entry at the fragment's clickPosition gets the blue shape with white text and
            // every other entry the grey shape. Both properties are set on both paths so recycled
            // views are restyled.
            if(position ==clickPosition){
                    viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                    viewHolder.tvSubjectTime.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                    viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                    viewHolder.tvSubjectTime.setTextColor(context.getResources().getColor(R.color.color_2d73ba));
            }
            return view;
        }

        /**
         * 内部类，用于缓存
         *
         */
        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;
            /**
             * Binds tv_subject_time through ButterKnife, which item_course_items must contain.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
