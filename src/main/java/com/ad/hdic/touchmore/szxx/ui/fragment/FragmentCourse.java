/*
 * Shows the courses of one activity in one of two modes, chosen by the status argument. The "全部课程"
 * mode pages a course list through ActivityCoursePresenter into learnList, and any other status
 * fetches a collected list through ActivityCourseCollectPresenter into collectList. Loading waits
 * until the view exists and the page is visible: setUserVisibleHint and onCreateView both call
 * setParam, which posts loadData, which runs setDates. The presenters answer through the
 * ICourseView and ICourseCollectView callbacks, which refill the lists the adapters hold by
 * reference. Tapping a row opens CourseDetailActivity for a result, and a matching result marks
 * that row complete.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityCourseCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityCoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.CourseDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as both presenters' view and as header and footer refresh listener. The status
 * argument read in onCreateView decides which of those roles is active.
 */
@SuppressLint("ValidFragment")
public class FragmentCourse extends Fragment implements ICourseView, ICourseCollectView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * lvLearn shows learnList in the paged mode and lvCourse shows collectList in the other mode.
     * ButterKnife.bind in onCreateView sets these bound views, so they are usable only after it
     * runs.
     */
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_course)
    ListView lvCourse;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    /**
     * Root of the inflated layout. onCourseSuccess looks up tv_no_content in it, and onDestroyView
     * detaches it from its parent.
     */
    private View view;
    /**
     * setParam checks these three flags together. isVisible comes from setUserVisibleHint, isInit
     * is set at the end of onCreateView, and a load is posted only while isLoadOver is false.
     * Either of the two calls can therefore be the one that starts the load.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    /**
     * Mode string from the arguments. Only the exact value "全部课程" selects the paged course list;
     * any other value, including null, selects the collected list in setDates and
     * onActivityResult.
     */
    private String status;
    /**
     * Read from the arguments with default 0 and sent to both presenters and to
     * CourseDetailActivity.
     */
    private Long activityId;
    /**
     * Taken from the app's shared preferences in initView, defaulting to 0 when no "userId" entry
     * exists.
     */
    private Long userId;
    /**
     * Read with default 0. A value of 2 makes row taps show a toast instead of opening details,
     * and gives every row the gray bottom background.
     */
    private Integer activityStatus;
    /**
     * Created in initView over learnList, so it always reads the current contents of that list.
     */
    private LearnAdapter learnAdapter;
    /**
     * pageNum is the page last requested, pageSize the fixed request size, and pages the total
     * count from the last successful response. For example, with pages 3, two footer pulls request
     * pages 2 and 3; a third pull raises pageNum to 4, skips the request and just closes the
     * footer.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Shared by reference with learnAdapter, so it is changed in place with clear and addAll, each
     * time followed by notifyDataSetChanged.
     */
    private List<CourseBean> learnList = new ArrayList<>();
    /**
     * Forwarded to the presenter and checked by LearnAdapter. setDates resets it to null, and
     * while it is null no row shows the top or topic badge.
     */
    private Integer item;
    private ActivityCoursePresenter coursePresenter;
    private Context mContext;
    private Long type;
    /**
     * These optional filters start as null and are forwarded unchanged to getActivityCourseList.
     * compulsory, completion and finishType can be set through their setters before the next load
     * or refresh.
     */
    private Integer recommend = null;
    private Integer compulsory = null;
    private Integer completion = null;
    private Integer finishType = null;
    /**
     * Index of the highlighted chip in HorizontalListViewAdapter. The row at this position gets
     * the blue background and white text.
     */
    private Integer clickPosition = 0;
    /**
     * Forwarded to the presenter. LearnAdapter shows top and topic badges only while it is 0.
     */
    private Integer itemStatus = 0;
    private Integer flag = 0;
    private String typeName;
    /**
     * Extra filter passed to getActivityCourseList; setName changes it for the next request.
     */
    private String name;
    /**
     * Both course callbacks reset it to false. Outside code sets it through setUpdate.
     */
    private boolean isUpdate = false;
    private SharedPreferences sp;
    private boolean isShow = false;
    /**
     * Created in initView over collectList, the same list the collect callbacks refill.
     */
    private CollectAdapter collectAdapter;
    private List<CourseBean> collectList = new ArrayList<>();
    private ActivityCourseCollectPresenter courseCollectPresenter;
    /**
     * Row index of the last tapped item in whichever list is showing. onActivityResult uses it to
     * mark that row; it stays -1 until a tap happens.
     */
    private int currentPotion = -1;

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

    public Integer getCompulsory() {
        return compulsory;
    }

    public void setCompulsory(Integer compulsory) {
        this.compulsory = compulsory;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The arguments come from newInstance rather than this constructor, so they live in the
     * fragment's arguments Bundle.
     */
    public FragmentCourse() {
    }

    /**
     * Stores the three values under the keys onCreateView reads back. putLong and putInt take
     * primitives, so activityId and activityStatus must be non-null or unboxing throws
     * NullPointerException.
     */
    public static FragmentCourse newInstance(String status, Long activityId, Integer activityStatus) {
        FragmentCourse f = new FragmentCourse();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putLong("activityId", activityId);
        bundle.putInt("activityStatus", activityStatus);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Records visibility and defers to setParam. If this runs before onCreateView, isInit is still
     * false and no load starts; the one in onCreateView then starts it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * The order matters. Views are bound first, then the arguments are read, then initView creates
     * the presenters and adapters. Only after that is isInit set and setParam called, so a posted
     * load finds everything ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // These keys must match the ones written in newInstance. The missing-key defaults apply
        // only to activityId and activityStatus.
        status = getArguments().getString("status");
        activityId = getArguments().getLong("activityId", 0);
        activityStatus = getArguments().getInt("activityStatus", 0);
        initView();
        isInit = true;
        setParam();
        return view;
    }

    /**
     * Creates one presenter and adapter pair per mode regardless of status; only the pair matching
     * status is ever loaded by setDates. The refresh listeners are registered for the paged mode.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        coursePresenter = new ActivityCoursePresenter(this, mContext);
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        // A tap goes through only if Util.isNotFastClick allows it and activityStatus is not 2.
        // The position is saved before launching so onActivityResult can find the row, and request
        // code 2 is the one onActivityResult checks.
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    if (activityStatus != 2) {
                        currentPotion = position;
                        Intent intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(position).getId());
                        intent.putExtra("activityId", activityId);
                        startActivityForResult(intent, 2);
                    } else {
                        Util.showToast(mContext, "该活动已结束!");
                    }

                }
            }
        });

        courseCollectPresenter = new ActivityCourseCollectPresenter(this, mContext);
        collectAdapter = new CollectAdapter(mContext, collectList);
        lvCourse.setAdapter(collectAdapter);
        // Same flow as the learn list, except the course id is read from collectList. Both
        // listeners share currentPotion because only one list is shown at a time.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    if (activityStatus != 2) {
                        currentPotion = position;
                        Intent intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra("courseId", collectList.get(position).getId());
                        intent.putExtra("activityId", activityId);
                        startActivityForResult(intent, 2);
                    } else {
                        Util.showToast(mContext, "该活动已结束!");
                    }
                }
            }
        });
    }

    /**
     * Acts only when both the request code and the result code are 2. The row at currentPotion in
     * the list picked by status is marked complete and its adapter is refreshed, so the complete
     * label appears without reloading. This relies on currentPotion still indexing the tapped row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            if ("全部课程".equals(status)) {
                learnList.get(currentPotion).setMeComplement(true);
                learnAdapter.notifyDataSetChanged();
            } else {
                collectList.get(currentPotion).setMeComplement(true);
                collectAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Posts loadData to run 200 ms later. Every call that passes the check posts its own run, so
     * two qualifying calls close together queue two loads.
     */
    private void setParam() {
        // 视图已初始化且可见时延迟加载数据
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            handler.postDelayed(loadData, 200);
        }
    }

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * fragment, and loadData runs there.
     */
    private Handler handler = new Handler();
    private Runnable loadData = new Runnable() {
        @Override
        public void run() {
            setDates();
        }
    };

    /**
     * Switches the visible list to match status and reports the mode to the host activity: 0 for
     * the paged list, 1 for the collected list. Then it starts the first request. The paged mode
     * restarts at page 1 with item cleared; the collected mode asks for its list in one call with
     * no page arguments.
     */
    private void setDates() {
        if ("全部课程".equals(status)) {
            refreshView.setVisibility(View.VISIBLE);
            lvCourse.setVisibility(View.GONE);
            lvLearn.setVisibility(View.VISIBLE);
            ((ChoosePositionEvent) mContext).setPositionStatus(0);
            pageNum = 1;
            item = null;
            coursePresenter.getActivityCourseList(pageNum, pageSize, activityId, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, false);
        } else {
            refreshView.setVisibility(View.GONE);
            lvCourse.setVisibility(View.VISIBLE);
            ((ChoosePositionEvent) mContext).setPositionStatus(1);
            courseCollectPresenter.getCollectList(userId, activityId, false);
        }
    }

    /**
     * pageNum is raised before the bound check. For example, with pages 2 and pageNum 2, a pull
     * makes pageNum 3, sends no request and just closes the footer spinner.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if (pageNum <= pages) {
            coursePresenter.getActivityCourseList(pageNum, pageSize, activityId, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Empties the list at once, so nothing shows while page 1 reloads with the current filters.
     * Unlike setDates, this keeps the current item value.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        pageNum = 1;
        coursePresenter.getActivityCourseList(pageNum, pageSize, activityId, item, recommend, userId, compulsory, completion, finishType, name, itemStatus, false);
    }

    /**
     * Any failure clears the whole list, not only the failed page. It then shows the empty text
     * and ends both refresh indicators so neither stays spinning.
     */
    @Override
    public void onCourseError(String msg) {
        isUpdate = false;
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        if (learnList.size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Page 1 replaces the list and later pages append to it. pages is updated from every response.
     * setRefreshEnd receives false once pageNum reaches pages and true otherwise: page 2 of 3
     * passes true, page 3 of 3 passes false. A null model clears the list and shows the empty
     * text.
     */
    @Override
    public void onCourseSuccess(CourseModel courseModel) {
        isUpdate = false;
        if (courseModel != null) {
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = courseModel.getPages();
            learnList.addAll(courseModel.getList());
            learnAdapter.notifyDataSetChanged();
            tvNoContent = view.findViewById(R.id.tv_no_content);
            // The empty text appears only when page 1 itself returns nothing. An empty later page
            // keeps the rows already loaded and hides the text.
            if (courseModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        } else {
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }
        // Both indicators are closed on every path, whether the call came from a header pull, a
        // footer pull or the first load.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Hides the collected list and shows the empty text. collectList keeps whatever entries it had
     * before.
     */
    @Override
    public void onCourseCollectError(String msg) {
        tvNoContent.setVisibility(View.VISIBLE);
        lvCourse.setVisibility(View.GONE);
    }

    /**
     * Clears collectList before checking the result, so a null courseBeans leaves it empty and
     * shows the empty text. A non-empty result hides the text.
     */
    @Override
    public void onCourseCollectSuccess(List<CourseBean> courseBeans) {
        collectList.clear();
        lvCourse.setVisibility(View.VISIBLE);
        if (courseBeans != null) {
            collectList.addAll(courseBeans);
            collectAdapter.notifyDataSetChanged();
            if (collectList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds rows from the list it is given, which is learnList. While binding it also reads
     * fragment state (item, itemStatus, activityStatus) and fragment resources, so it only works
     * inside this fragment.
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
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

        /**
         * Reuses convertView and its tagged ViewHolder when one is given. Rows are recycled, so
         * any view property not set for the current item keeps the value left by the item that
         * used the row before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //课程Top
            if (position == 0) {
                viewHolder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlCourseTop.setVisibility(View.GONE);
            }

            //1专题
            String specialType = datas.get(position).getSpecialType();
            // Null or "0" gives a plain course row and "1" gives a topic row. Any other value sets
            // neither layout, so a recycled row keeps the layout it already had.
            if (specialType == null || "0".equals(specialType)) {
                viewHolder.llTopic.setVisibility(View.GONE);
                viewHolder.rlSubject.setVisibility(View.VISIBLE);

                // Loads the icon font from assets on every course-row bind and applies it to the
                // video and deadline icon views.
                Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
                viewHolder.tvVideoIcon.setTypeface(iconfont);
                viewHolder.tvDeadlineIcon.setTypeface(iconfont);
                FontUtil.setOcticons(viewHolder.tvVideoIcon);
                FontUtil.setOcticons(viewHolder.tvVideoTime);

                viewHolder.tvLearnTitle.setText(datas.get(position).getName());
                String itemName = datas.get(position).getItemName();
                if (itemName != null) {
                    viewHolder.tvLearnType.setText(itemName);
                }
                boolean meCompulsory = datas.get(position).isMeCompulsory();
                String planFinishTime = datas.get(position).getPlanFinishTime();
                boolean meComplement = datas.get(position).isMeComplement();
                // A compulsory course shows the required label and the deadline row. The branches
                // below decide the deadline colour, or hide the row when planFinishTime is null or
                // empty.
                if (meCompulsory) {
                    //您有必修课
                    viewHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                    viewHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                    //完成时间
                    if (meComplement) {//是否学习过
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                viewHolder.tvDeadlineTime.setText(planFinishTime);
                            } else {
                                viewHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                    } else {
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                viewHolder.tvDeadlineTime.setText(planFinishTime);
                                //完成时间颜色
                                if (planFinishTime.equals(Util.getCurrentTime())) {//完成时间是本天
                                    viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                    viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                } else {
                                    // Otherwise Util.getCompareToDate decides: below zero gives
                                    // the overdue colour and above zero the upcoming colour. Zero
                                    // sets no colour here, so the view keeps its previous colour.
                                    Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                    if (compareToDate < 0) {//是否逾期
                                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    } else if (compareToDate > 0) {
                                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                    }
                                }
                            } else {
                                viewHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    viewHolder.tvLearnCompulsory.setVisibility(View.GONE);
                    viewHolder.llDeadlineTime.setVisibility(View.GONE);//完成时间
                }

                //是否是推荐课程
                Integer topOne = datas.get(position).getTopOne();
                // The top badge needs topOne non-null, item non-null and itemStatus 0, and then
                // appears only when topOne equals 1. For example, topOne 1 with item null hides
                // it.
                if (topOne != null && item != null && itemStatus == 0) {
                    if (topOne == 1) {
                        viewHolder.tvLearnTop.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvLearnTop.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tvLearnTop.setVisibility(View.GONE);
                }

                if (meComplement) {
                    viewHolder.tvLearnComplete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvLearnComplete.setVisibility(View.GONE);
                }

                //图片不为空
                String titlePicture = datas.get(position).getTitlePicture();
                // Only a null titlePicture hides the image column. An empty string is still passed
                // to Glide, which shows the icon_white error image if loading fails.
                if (titlePicture != null) {
                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white) //异常时候显示的图片
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片

                    Glide.with(mContext)
                            .load(titlePicture)
                            .apply(options)
                            .into(viewHolder.ivLearn);

                } else {
                    viewHolder.llRight.setVisibility(View.GONE);
                }

                //1 视频 大于1 显示图标
                Integer videoNumbers = datas.get(position).getVideoNumbers();
                // The video counter appears only for more than one video. Null, 0 and 1 hide it,
                // and 3 shows "3".
                if (videoNumbers != null) {
                    if (videoNumbers > 1) {
                        viewHolder.llVideo.setVisibility(View.VISIBLE);
                        viewHolder.tvVideoTime.setText(videoNumbers + "");
                    } else {
                        viewHolder.llVideo.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                }
            } else {
                specialType = datas.get(position).getSpecialType();
                // A topic row hides the course block and shows the topic block with a rounded
                // image, the topic title, a badge and completed/total progress.
                if ("1".equals(specialType)) {
                    //专题
                    viewHolder.llTopic.setVisibility(View.VISIBLE);
                    viewHolder.rlSubject.setVisibility(View.GONE);
                    String pictureUrl = datas.get(position).getPictureUrl();
                    //图片不为空
                    if (pictureUrl != null) {
                        viewHolder.llRight.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.icon_white)
                                .error(R.mipmap.icon_white) //异常时候显示的图片
                                .transform(new RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
                        Glide.with(mContext)
                                .load(pictureUrl)
                                .apply(options)
                                .into(viewHolder.ivTopic);
                    } else {
                        viewHolder.llRight.setVisibility(View.GONE);
                    }
                    //专题
                    String specialTopOne = datas.get(position).getSpecialTopOne();
                    // The same gate as the course top badge, except specialTopOne is a String, so
                    // it must equal "1" exactly.
                    if (specialTopOne != null && item != null && itemStatus == 0) {
                        //是否是推荐课程
                        if ("1".equals(specialTopOne)) {
                            viewHolder.tvLearnTopic.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvLearnTopic.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.tvLearnTopic.setVisibility(View.GONE);
                    }

                    String specialName = datas.get(position).getSpecialName();
                    if (specialName != null) {
                        viewHolder.tvTopicTitle.setText(specialName);
                    }
                    //专题数量
                    Integer specialCount = datas.get(position).getSpecialCount();
                    // A missing count becomes 0 before unboxing, so the bar can get max 0 and
                    // progress 0. For example, 2 done of 5 shows "2" and "/5" with the bar at 2 of
                    // 5.
                    if (specialCount == null) {
                        specialCount = 0;
                    }
                    //完成数量
                    Integer meComplementCount = datas.get(position).getMeComplementCount();
                    if (meComplementCount == null) {
                        meComplementCount = 0;
                    }
                    viewHolder.tvProgressComplete.setText(meComplementCount + "");
                    viewHolder.tvProgressTotal.setText("/" + specialCount);
                    viewHolder.progressComplete.setMax(specialCount);
                    viewHolder.progressComplete.setProgress(meComplementCount);
                }
            }

            // Runs after both branches, so every row, course or topic, gets the background for
            // activityStatus, and 2 selects the gray shape.
            if (activityStatus != 2) {
                viewHolder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_white);
            } else {
                viewHolder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_gray);
            }
            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields in the constructor through the matching ViewBinding
         * class. The returned Unbinder is not kept, so the fields stay set for as long as the row
         * view exists.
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

            @BindView(R.id.iv_topic)
            NiceImageView ivTopic;
            @BindView(R.id.tv_learn_topic)
            TextView tvLearnTopic;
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Chip adapter over category entries. The highlighted chip follows the fragment's
     * clickPosition, so a change to clickPosition shows only after notifyDataSetChanged.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its tagged holder when possible, so the background and
            // colour are set on every call for both cases.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_items, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            // Only the chip whose index equals clickPosition is blue with white text; with
            // clickPosition 0, that is the first chip.
            if (position == clickPosition) {
                viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                viewHolder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                viewHolder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Releases the ButterKnife bindings, detaches the root view from its parent, and then closes
     * any refresh indicators if refreshView is still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Uses the same row layout and mostly the same binding as LearnAdapter, over collectList. It
     * never touches tvLearnTop and has no topic badge field, so those views keep their layout
     * defaults.
     */
    public class CollectAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseBean> datas;

        public CollectAdapter(Context mContext, List<CourseBean> datas) {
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

        /**
         * As in LearnAdapter, any property not set for the current item keeps the value from the
         * item that last used this recycled row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //课程Top
            if (position == 0) {
                viewHolder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlCourseTop.setVisibility(View.GONE);
            }

            //专题类型：1专题，0或空为课程
            String specialType = datas.get(position).getSpecialType();
            if (specialType == null || "0".equals(specialType)) {
                //课程
                viewHolder.llTopic.setVisibility(View.GONE);
                viewHolder.rlSubject.setVisibility(View.VISIBLE);

                Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
                viewHolder.tvVideoIcon.setTypeface(iconfont);
                viewHolder.tvDeadlineIcon.setTypeface(iconfont);
                FontUtil.setOcticons(viewHolder.tvVideoIcon);
                FontUtil.setOcticons(viewHolder.tvVideoTime);

                viewHolder.tvLearnTitle.setText(datas.get(position).getName());
                String itemName = datas.get(position).getItemName();
                if (itemName != null) {
                    viewHolder.tvLearnType.setText(itemName);
                }
                boolean meCompulsory = datas.get(position).isMeCompulsory();
                String planFinishTime = datas.get(position).getPlanFinishTime();
                boolean meComplement = datas.get(position).isMeComplement();
                // The deadline logic matches LearnAdapter's. A completed course shows gray,
                // otherwise the colour follows the date comparison, and a null or empty
                // planFinishTime hides the deadline row.
                if (meCompulsory) {
                    //您有必修课
                    viewHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                    //完成时间
                    viewHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                    if (meComplement) {//是否学习过
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                viewHolder.tvDeadlineTime.setText(planFinishTime);
                            } else {
                                viewHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                    } else {
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                viewHolder.tvDeadlineTime.setText(planFinishTime);
                                //完成时间颜色
                                if (planFinishTime.equals(Util.getCurrentTime())) {//完成时间是本天
                                    viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                    viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                } else {
                                    // Below zero gives the overdue colour and above zero the
                                    // upcoming colour. Zero leaves the previous colour in place.
                                    Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                    if (compareToDate < 0) {//是否逾期
                                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    } else if (compareToDate > 0) {
                                        viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                        viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                    }
                                }
                            } else {
                                viewHolder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    viewHolder.tvLearnCompulsory.setVisibility(View.GONE);
                    viewHolder.llDeadlineTime.setVisibility(View.GONE);//完成时间
                }

                if (meComplement) {
                    viewHolder.tvLearnComplete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvLearnComplete.setVisibility(View.GONE);
                }
                //图片
                //图片不为空
                String titlePicture = datas.get(position).getTitlePicture();
                if (titlePicture != null) {
                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
                    Glide.with(mContext)
                            .load(titlePicture)
                            .apply(options)
                            .into(viewHolder.ivLearn);

                } else {
                    viewHolder.llRight.setVisibility(View.GONE);
                }

                //1 视频 大于1 显示图标
                Integer videoNumbers = datas.get(position).getVideoNumbers();
                // Shows the counter only for more than one video; null, 0 and 1 hide it.
                if (videoNumbers != null) {
                    if (videoNumbers > 1) {
                        viewHolder.llVideo.setVisibility(View.VISIBLE);
                        viewHolder.tvVideoTime.setText(videoNumbers + "");
                    } else {
                        viewHolder.llVideo.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                }
            } else {
                specialType = datas.get(position).getSpecialType();
                // Topic rows here show the image, title and progress but no badge. Other non-"0"
                // values set neither layout.
                if ("1".equals(specialType)) {
                    //专题
                    viewHolder.llTopic.setVisibility(View.VISIBLE);
                    viewHolder.rlSubject.setVisibility(View.GONE);
                    String pictureUrl = datas.get(position).getPictureUrl();
                    if (pictureUrl != null) {
                        //图片不为空
                        viewHolder.llRight.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.icon_white)
                                .error(R.mipmap.icon_white) //异常时候显示的图片
                                .transform(new RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
                        Glide.with(mContext)
                                .load(pictureUrl)
                                .apply(options)
                                .into(viewHolder.ivTopic);
                    } else {
                        viewHolder.llRight.setVisibility(View.GONE);
                    }

                    String specialName = datas.get(position).getSpecialName();
                    if (specialName != null) {
                        viewHolder.tvTopicTitle.setText(specialName);
                    }
                    //专题数量
                    Integer specialCount = datas.get(position).getSpecialCount();
                    // A missing count becomes 0 before unboxing. For example, 0 done of null total
                    // shows "0" and "/0".
                    if (specialCount == null) {
                        specialCount = 0;
                    }
                    //完成数量
                    Integer meComplementCount = datas.get(position).getMeComplementCount();
                    if (meComplementCount == null) {
                        meComplementCount = 0;
                    }
                    viewHolder.tvProgressComplete.setText(meComplementCount + "");
                    viewHolder.tvProgressTotal.setText("/" + specialCount);
                    viewHolder.progressComplete.setMax(specialCount);
                    viewHolder.progressComplete.setProgress(meComplementCount);
                }

            }
            // Applied to every row after both branches, so the background always follows
            // activityStatus, and 2 selects the gray shape.
            if (activityStatus != 2) {
                viewHolder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_white);
            } else {
                viewHolder.rlSubject.setBackgroundResource(R.drawable.shape_bottom_gray);
            }
            return convertView;
        }

        /**
         * Same fields as LearnAdapter's holder except tvLearnTopic. It is filled through
         * FragmentCourse$CollectAdapter$ViewHolder_ViewBinding.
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Contract the host activity must implement. setDates casts the fragment's context to it and
     * passes 0 for the paged course list or 1 for the collected list.
     */
    public interface ChoosePositionEvent {
        void setPositionStatus(int position);
    }
}
