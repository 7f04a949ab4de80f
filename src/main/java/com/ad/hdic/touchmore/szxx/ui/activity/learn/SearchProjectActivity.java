/*
 * Lets the user search their course list by a name typed into the title bar and shows the results,
 * page by page, in a ListView. Submitting the search, clearing the text, pulling down and
 * returning from a detail screen each ask CoursePresenter.getCourseList for page 1, while pulling
 * up asks for the next page. The answer comes back through onCourseSuccess or onCourseError, which
 * share pageNum, pages and learnList with those callers, and learnList is the very list
 * LearnAdapter draws from. Tapping a row opens a project or topic detail screen, and once any of
 * them returns, leaving this screen sets result code 4.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's ICourseView and as both refresh listeners of refreshView; initView
 * registers it for all three roles.
 */
public class SearchProjectActivity extends BaseActivity implements ICourseView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;

    private Context mContext;
    private CoursePresenter coursePresenter;
    private LearnAdapter learnAdapter;
    private SharedPreferences sp;
    /**
     * Read once from shared preferences in initView, 0 when no id is stored, and sent with every
     * course request.
     */
    private Long userId;
    /**
     * One-based page last requested; fresh queries reset it to 1, pull-up raises it and a failed
     * request lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last successful response; pull-up only requests while pageNum
     * stays at or below it.
     */
    private int pages = 1;
    // 延迟时间
    private int delayMillis = 2000;
    /**
     * Passed to LearnAdapter as its data, so it is only ever cleared and refilled, never replaced.
     */
    private List<CourseBean> learnList = new ArrayList<>();
    private String articleType;
    /**
     * Search text sent as the name filter with every request; it stays empty until the user edits
     * the box.
     */
    private String name = "";
    /**
     * Passed unchanged with every request; nothing here changes it.
     */
    private Integer itemStatus = 1;
    /**
     * Becomes true once any detail screen returns and is never reset; the back button and back key
     * read it to choose whether to set result code 4.
     */
    private boolean isUpdate = false;
    // 当前点击的选项
    private int currentPotion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound ids exist, and mContext
        // must be set before initView, which hands it to the preferences, presenter and adapter.
        // The listeners set in initTitleView read coursePresenter and userId, which are only
        // assigned in initView afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_project);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setTitleCenter("");
        mTitleBarView.setHintEditText(R.string.hint_input_project);
        mTitleBarView.getEditTextPoint(this);
        // Same choice as onKeyDown: finish plainly, or first set result code 4 with an empty
        // Intent if a detail screen has returned.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUpdate) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    setResult(4, intent);
                    finish();
                }
            }
        });
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Searches on editor action id 4 or an Enter key. For a key event only the release
                // goes on, so one key press does not send two requests; the press itself is still
                // consumed by returning true.
                if (actionId == 4 || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_UP)
                        return true;
                    // Each submit starts over from page 1 with the box's current text as the name.
                    pageNum = 1;
                    learnList.clear();
                    name = mTitleBarView.getEditText();
                    coursePresenter.getCourseList(pageNum, pageSize, null, null, userId,
                            null, null, null, name, itemStatus, 0, true);
                    return true;
                }
                return false;
            }
        });
        mTitleBarView.setAddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // name follows every edit, but a request goes out only when the box becomes empty:
                // then page 1 is reloaded with an empty name, without the user having to submit.
                name = mTitleBarView.getEditText();
                if (name.length() == 0) {
                    pageNum = 1;
                    learnList.clear();
                    coursePresenter.getCourseList(pageNum, pageSize, null, null, userId,
                            null, null, null, name, itemStatus, 0, true);
                }
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // Pull-down lands in onHeaderRefresh and pull-up in onFooterRefresh.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        coursePresenter = new CoursePresenter(this, mContext);
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are ignored unless Util.isNotFastClick returns true.
                if (Util.isNotFastClick()) {
                    currentPotion = i;
                    // Routing: specialType null or "0" opens ProjectDetailActivity with just the
                    // course id; any other value opens TopicDetailActivity with the whole bean as
                    // a Serializable extra. Both use request code 2, which onActivityResult does
                    // not check.
                    String specialType = learnList.get(i).getSpecialType();
                    if (null != specialType) {
                        if ("0".equals(specialType)) {
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("courseId", learnList.get(i).getId());
                            startActivityForResult(intent, 2);
                        } else {
                            Intent intent = new Intent(mContext, TopicDetailActivity.class);
                            intent.putExtra("courseBean", (Serializable) learnList.get(i));
                            startActivityForResult(intent, 2);
                        }
                    } else {
                        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(i).getId());
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a detail screen, even without a result, marks the list as changed. It
        // then reloads from the first page with the current filter.
        isUpdate = true;
        pageNum = 1;
        // learnList is not cleared here: onCourseSuccess replaces it when page 1 arrives, and if
        // the request fails the old rows stay on screen.
        coursePresenter.getCourseList(pageNum, pageSize, null, null, userId,
                null, null, null, name, itemStatus, 0, true);
    }

    @Override
    public void onCourseError(String err) {
        // The empty message follows what is already in the list, so a failed refresh over existing
        // rows keeps them visible.
        if (learnList.size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
        // Undoes the pull-up increment so the same page is asked for again next time: pageNum 3
        // fails, becomes 2, and the next pull-up requests 3 again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are ended because this callback cannot tell which kind of refresh
        // started the request.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onCourseSuccess(CourseModel courseModel) {
        if (null != courseModel) {
            // Page 1 replaces the list and later pages append to it, so page 1 from any source
            // starts clean.
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = courseModel.getTotalPage();
            learnList.addAll(courseModel.getList());
            learnAdapter.notifyDataSetChanged();
            // The empty message shows only when page 1 itself came back with no rows; an empty
            // later page leaves the earlier rows.
            if (courseModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // Decides with the fresh total whether more pages remain. With totalPage 3, after page
            // 2 setRefreshEnd gets true and delayMillis 2000; after page 3 it gets false and
            // delayMillis 0.
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            } else {
                delayMillis = 2000;
                refreshView.setRefreshEnd(true);
            }
        } else {
            // A null model is treated as no results: the list is emptied and the empty message
            // shown.
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(final PullToRefreshView view) {
        // The page is raised before the check; with pages 2 and pageNum 2 it becomes 3 and no
        // request goes out.
        pageNum++;
        if (pageNum <= pages) {
            coursePresenter.getCourseList(pageNum, pageSize, null, null, userId,
                    null, null, null, name, itemStatus, 0, true);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads from page 1 with the current name; onCourseSuccess swaps the old rows out when
        // the answer arrives.
        pageNum = 1;
        coursePresenter.getCourseList(pageNum, pageSize, null, null, userId,
                null, null, null, name, itemStatus, 0, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and behaves like the title bar's back button: a plain
        // finish, or result code 4 with an empty Intent once isUpdate is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isUpdate) {
                finish();
            } else {
                Intent intent = new Intent();
                setResult(4, intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws rows straight from the list it was given, which is learnList, so the activity's
     * changes appear after notifyDataSetChanged; getItemId is simply the position.
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseBean> datas;

        public LearnAdapter(Context context, List<CourseBean> datas) {
            this.mContext = context;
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
        public long getItemId(int i) {
            return i;
        }

        /**
         * Holds the views of one item_course row, filled by ButterKnife from the row passed in;
         * getView stores it as the row's tag so recycled rows skip the lookups.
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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A null view means a new row: inflate it and attach a holder as its tag; otherwise
            // the recycled row's holder is reused.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Only the row at position 0 shows rlCourseTop; every other row hides it, including
            // recycled ones.
            if (i == 0) {
                viewHolder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlCourseTop.setVisibility(View.GONE);
            }
            String specialType = datas.get(i).getSpecialType();
            // Picks the layout: specialType null or "0" shows the course block rlSubject, "1"
            // shows the topic block llTopic, and any other value leaves both blocks as the
            // recycled row had them.
            if ("0".equals(specialType) || null == specialType) {
                viewHolder.llTopic.setVisibility(View.GONE);
                viewHolder.rlSubject.setVisibility(View.VISIBLE);
                // The typeface is read from the iconfont.ttf asset on each bind of a course row
                // and set on both icon text views.
                Typeface ateTypeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
                // 设置Octicons字体
                viewHolder.tvVideoIcon.setTypeface(ateTypeface);
                viewHolder.tvDeadlineIcon.setTypeface(ateTypeface);
                FontUtil.setOcticons(viewHolder.tvVideoIcon);
                FontUtil.setOcticons(viewHolder.tvVideoTime);
                viewHolder.tvLearnTitle.setText(datas.get(i).getName());
                String itemName = datas.get(i).getItemName();
                if (null != itemName) {
                    viewHolder.tvLearnType.setText(itemName);
                }
                boolean meCompulsory = datas.get(i).isMeCompulsory();
                String planFinishTime = datas.get(i).getPlanFinishTime();
                boolean meComplement = datas.get(i).isMeComplement();

                // Only rows with isMeCompulsory true show the compulsory tag and the deadline row,
                // and the deadline row is hidden again when planFinishTime is null or empty. When
                // isMeComplement is also true the deadline is drawn in color_9b9b9b.
                if (meCompulsory) {
                    viewHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                    viewHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                    if (meComplement) {
                        if (null != planFinishTime) {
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
                        // For rows not marked complete the deadline colour depends on today: a
                        // string equal to Util.getCurrentTime gets color_f5a623; otherwise
                        // Util.getCompareToDate decides, a negative result giving color_f46c6c, a
                        // positive one color_409eff and zero no change.
                        if (null != planFinishTime) {
                            if (!"".equals(planFinishTime)) {
                                viewHolder.tvDeadlineTime.setText(planFinishTime);

                                if (planFinishTime.equals(Util.getCurrentTime())) {
                                    viewHolder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                    viewHolder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                } else {
                                    Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                    if (compareToDate < 0) {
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
                    viewHolder.llDeadlineTime.setVisibility(View.GONE);
                }
                // The complete tag depends only on isMeComplement, whether or not the row is
                // compulsory.
                if (meComplement) {
                    viewHolder.tvLearnComplete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvLearnComplete.setVisibility(View.GONE);
                }

                String titlePicture = datas.get(i).getTitlePicture();

                // A non-null title picture shows llRight and is loaded by Glide, center-cropped,
                // with icon_white as placeholder and error image and the decoded resource kept in
                // the disk cache; null hides llRight.
                if (null != titlePicture) {
                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_white).
                            error(R.mipmap.icon_white).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(mContext).load(titlePicture).apply(options).into(viewHolder.ivLearn);
                } else {
                    viewHolder.llRight.setVisibility(View.GONE);
                }
                Integer videoNumbers = datas.get(i).getVideoNumbers();
                if (null != videoNumbers) {
                    // The video count shows only above 1: 3 videos show "3", while 1 or a null
                    // count hides llVideo.
                    if (videoNumbers > 1) {
                        viewHolder.llVideo.setVisibility(View.VISIBLE);
                        viewHolder.tvVideoTime.setText("" + videoNumbers);
                    } else {
                        viewHolder.llVideo.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                }
            } else if ("1".equals(specialType)) {
                viewHolder.llTopic.setVisibility(View.VISIBLE);
                viewHolder.rlSubject.setVisibility(View.GONE);
                String pictureUrl = datas.get(i).getPictureUrl();
                if (null != pictureUrl) {
                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    // Topic pictures load like course pictures but with 30-pixel rounded corners,
                    // into ivTopic.
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_white).
                            error(R.mipmap.icon_white).transform(new RoundedCorners(30)).
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(mContext).load(pictureUrl).apply(options).into(viewHolder.ivTopic);
                } else {
                    viewHolder.llRight.setVisibility(View.GONE);
                }
                String specialName = datas.get(i).getSpecialName();
                if (null != specialName) {
                    viewHolder.tvTopicTitle.setText(specialName);
                }
                Integer specialCount = datas.get(i).getSpecialCount();
                // Missing counts become 0, so a topic with 2 of 5 done shows "2" and "/5" and the
                // bar gets max 5 and progress 2, while an empty topic shows "0" and "/0".
                if (null == specialCount) {
                    specialCount = 0;
                }
                Integer meComplementCount = datas.get(i).getMeComplementCount();
                if (null == meComplementCount) {
                    meComplementCount = 0;
                }
                viewHolder.tvProgressComplete.setText("" + meComplementCount);
                viewHolder.tvProgressTotal.setText("/" + specialCount);
                viewHolder.progressComplete.setMax(specialCount);
                viewHolder.progressComplete.setProgress(meComplementCount);
            }
            return view;
        }
    }
}
