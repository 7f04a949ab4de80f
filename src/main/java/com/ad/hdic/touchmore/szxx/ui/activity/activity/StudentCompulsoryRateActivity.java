/*
 * Shows a ranking of course completion rates for one activity. A header holds the current user's
 * avatar, name, identity, rank, own rate and the average rate, and a list below holds every ranked
 * user. On create, the screen binds its views, reads activity data from the launching intent and
 * user data from shared preferences, then asks the presenter for page 1 with a page size of 30000.
 * The presenter answers through onCourseRateSuccess or onCourseRateError. These fill the header
 * and the shared rateList that the inner RankAdapter draws, and then end the footer refresh state.
 * The adapter reads the activity's rank field to highlight the user's own row.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityCourseRatePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseRateView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class StudentCompulsoryRateActivity extends BaseActivity implements ICourseRateView,
        PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_compulsory_icon)
    TextView tvCompulsoryIcon;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_complete_rate)
    TextView tvCompleteRate;
    @BindView(R.id.tv_average_total)
    TextView tvAverageTotal;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lv_course)
    ListView lvCourse;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.tv_rank_total)
    TextView tvRankTotal;
    @BindView(R.id.rl_rank_total)
    RelativeLayout rlRankTotal;
    @BindView(R.id.rl_my_rate)
    RelativeLayout rlMyRate;
    private Context mContext;
    private RankAdapter rankAdapter;
    private SharedPreferences sp;
    private Long activityId, userId;
    private String identity, userName, avatar;
    private Integer memberStatus;
    /**
     * pageNum stays 1 throughout the code here, so every success clears the list first. The large
     * pageSize fetches the list in one request, and pull-to-load-more is disabled in initView.
     */
    private int pageNum = 1, pageSize = 30000, total = 0;
    private Integer completeRate = 0;
    private double avgCompleteRate = 0;
    /**
     * The current user's rank from the last successful response. RankAdapter.getView highlights
     * the row at position rank - 1. The value 0 matches no row, because positions are compared as
     * i + 1.
     */
    private Integer rank = 0;
    private ActivityCourseRatePresenter courseRatePresenter;
    /**
     * This same list instance is handed to RankAdapter. Change it in place and call
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<CourseRateBean> rateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_compulsory_rate);
        // Binding must come after setContentView so the ids exist, and before initTitleView and
        // initView, which use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        // Of the five visibility flags passed to the title bar, only the first two are VISIBLE.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTextColor(R.color.color_4a4a4a);
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        mTitleBarView.setTitleCenter("学员积分排名");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back acts only when Util.isNotFastClick returns true. It then returns result
                // code 2 with an empty intent to the caller and closes the screen.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 配置界面
     */
    private void initView() {
        // A missing activityId extra gives 0L and a missing memberStatus gives 0.
        activityId = getIntent().getLongExtra("activityId", 0L);
        identity = getIntent().getStringExtra("identity");
        // getIntExtra returns a primitive int, which is autoboxed, so memberStatus is never null
        // and the intValue call below cannot throw.
        memberStatus = getIntent().getIntExtra("memberStatus", 0);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // userId, userName and avatar come from the app's shared preferences. Missing keys yield 0
        // and empty strings.
        userId = sp.getLong("userId", 0L);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvCompulsoryIcon.setTypeface(iconFont);

        // Load-more is switched off, but the listener is still registered so onFooterRefresh can
        // close any footer state.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);

        // A memberStatus of 2 hides the user's own rate block. Any other value, including the
        // default 0, shows it.
        if (memberStatus.intValue() == 2) {
            rlMyRate.setVisibility(View.GONE);
        } else {
            rlMyRate.setVisibility(View.VISIBLE);
        }

        tvUserName.setText(userName);
        tvUserIdentity.setText(identity);
        // The avatar URL is Constants.IMG_URL plus the stored path. icon_user shows while the
        // image loads and if the load fails.
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(2000000)
                                .centerCrop()
                                .error(R.mipmap.icon_user)
                                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar)
                .into(ivUser);

        // The adapter is created before the request is sent so the success callback can notify it.
        rankAdapter = new RankAdapter(mContext, rateList);
        lvCourse.setAdapter(rankAdapter);

        courseRatePresenter = new ActivityCourseRatePresenter(this, mContext);
        // Results come back through onCourseRateSuccess or onCourseRateError.
        courseRatePresenter.getCourseRateList(pageNum, pageSize, userId, activityId, true);

        lvCourse.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The total-count bar is hidden while the list is dragged or flinging and shown
                // again once scrolling stops.
                switch (i) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        rlRankTotal.setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Nothing more is loaded here; this only ends the footer refresh state.
        refreshView.onFooterRefreshComplete();
    }

    /**
     * 网络请求，数据错误
     */
    @Override
    public void onCourseRateError(String errMsg) {
        // The header and list keep their previous contents on error.
        Util.showToast(mContext, errMsg);
        refreshView.onFooterRefreshComplete();
    }

    /**
     * 请求数据，成功
     */
    @Override
    public void onCourseRateSuccess(CourseRateModel courseRateModel) {
        // A null model clears the list and shows the empty text, while the header keeps its
        // earlier values.
        if (courseRateModel != null) {
            if (pageNum == 1) {
                rateList.clear();
            }
            // courseRate keeps the fractional rate for display, while completeRate stores it
            // truncated by the int cast. For example, 87.6 shows as "87.6%" and is stored as 87.
            // getSelfCourse must return non-null or this line throws.
            double courseRate = courseRateModel.getSelfCourse().getCompleteRate();
            completeRate = (int) courseRateModel.getSelfCourse().getCompleteRate();
            rank = courseRateModel.getSelfCourse().getRank();
            if (completeRate == null) {
                completeRate = 0;
            }
            // rank is set to 0 when null so the Integer-to-int comparison in getView cannot throw.
            if (rank == null) {
                rank = 0;
            }
            // The average is a double appended as is, so 75 shows as "75.0%".
            avgCompleteRate = courseRateModel.getAvgCompleteRate();
            tvAverageTotal.setText(avgCompleteRate + "%");
            //我的排名
            tvMyRank.setText(rank + "");
            tvCompleteRate.setText(courseRate + "%");

            total = courseRateModel.getRateBeanList().getTotal();
            // Because pageNum is 1, the list was cleared just above, so this append replaces the
            // whole contents. getList must not return null.
            rateList.addAll(courseRateModel.getRateBeanList().getList());
            rankAdapter.notifyDataSetChanged();
            tvRankTotal.setText("共 " + total + " 人");
            rlRankTotal.setVisibility(View.VISIBLE);
            // The empty text appears only when the first page returns no rows.
            if (courseRateModel.getRateBeanList().getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            refreshView.setRefreshEnd(false);
        } else {
            rateList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            rankAdapter.notifyDataSetChanged();
        }
        // The footer state ends on both the null and the non-null branch.
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Draws rateList rows using recycled views. A row's position i is shown as rank i + 1 in list
     * order. The top three rows get rank icons and every later row shows its number as text.
     */
    public class RankAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseRateBean> datas;

        public RankAdapter(Context context, List<CourseRateBean> listBeans) {
            mContext = context;
            datas = listBeans;
        }

        @Override
        public int getCount() {
            // Reads the activity's list directly, so the count follows rateList once
            // notifyDataSetChanged is called.
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids are not stable when the data changes.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (convertView == null) {
                // New rows are inflated with no parent, and the holder is stored in the view's tag
                // so recycled rows skip the lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score_rank, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //设置排名背景色
            if (rank == i + 1) {
                holder.rlBank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eefaf3));
            } else {
                holder.rlBank.setBackgroundResource(R.drawable.shape_bottom_white);
            }

            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(2000000)
                                    .centerCrop()
                                    .error(R.mipmap.icon_user)
                                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(i).getAvatar())
                    .into(holder.ivUser);
            // A null name or institution falls back to empty text so a recycled row does not keep
            // the previous user's text.
            String strUserName = datas.get(i).getUserName();
            if (strUserName != null) {
                holder.tvUserName.setText(strUserName);
            } else {
                holder.tvUserName.setText("");
            }
            String strIdentity = datas.get(i).getInsName();
            if (strIdentity != null) {
                holder.tvUserPhone.setText(strIdentity);
            } else {
                holder.tvUserPhone.setText("");
            }
            // A null rate shows as "0%".
            Integer totalRate = datas.get(i).getCompleteRate();
            if (totalRate != null) {
                holder.tvScoreTotal.setText(totalRate + "%");
            } else {
                holder.tvScoreTotal.setText("0%");
            }

            // The row is reset to show the icon before branching, because a recycled row may still
            // show the rank text.
            holder.ivScoreRank.setVisibility(View.VISIBLE);
            holder.tvScoreRank.setVisibility(View.GONE);
            // Position 0 also shows rlBk, and positions 1 and 2 get the second and third icons.
            // From position 3 on, the icon is hidden and the text shows i + 1, so position 3 shows
            // "4".
            if (i == 0) {
                holder.rlBk.setVisibility(View.VISIBLE);
                holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_first));
            } else {
                holder.rlBk.setVisibility(View.GONE);
                if (i == 1) {
                    holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_second));
                } else {
                    if (i == 2) {
                        holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_third));
                    } else {
                        holder.ivScoreRank.setVisibility(View.GONE);
                        holder.tvScoreRank.setVisibility(View.VISIBLE);
                        holder.tvScoreRank.setText((i + 1) + "");
                    }
                }
            }
            return convertView;
        }

        /**
         * These fields are filled by ButterKnife.bind from the inflated row view.
         */
        class ViewHolder {
            @BindView(R.id.rl_bk)
            RelativeLayout rlBk;
            @BindView(R.id.rl_rank)
            RelativeLayout rlBank;
            @BindView(R.id.iv_score_rank)
            ImageView ivScoreRank;
            @BindView(R.id.tv_score_rank)
            TextView tvScoreRank;
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_user_phone)
            TextView tvUserPhone;
            @BindView(R.id.tv_score_total)
            TextView tvScoreTotal;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
