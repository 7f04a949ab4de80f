/*
 * Shows users ranked by required-course completion rate. A header shows the signed-in user's
 * avatar, name, institution, rank and rate, and a ListView lists the ranked users. onCreate binds
 * the views and calls initView, which reads the user's details from shared preferences and starts
 * two presenter requests: one for the rate list and one for the user's own completion figures. The
 * answers come back through the ICourseRateView and ICourseCompleteView callbacks. Both callbacks
 * write the shared completeRate and rank fields and the same rate text and progress bar, so
 * whichever arrives last decides what is shown. RankAdapter reads rateList and rank directly from
 * the activity.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.ad.hdic.touchmore.szxx.mvp.model.CourseCompleteRate;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseCompletePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseRatePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseCompleteView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseRateView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CompulsoryRateActivity extends BaseActivity implements ICourseRateView, ICourseCompleteView, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_score_temp)
    TextView tvScoreTemp;
    @BindView(R.id.tv_score_temp_level)
    TextView tvScoreTempLevel;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.progress_rate)
    CBProgressBar progressRate;
    @BindView(R.id.tv_complete_rate)
    TextView tvCompleteRate;
    @BindView(R.id.tv_compulsory_icon)
    TextView tvCompulsoryIcon;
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
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_complete_rate_title)
    TextView tvCompleteRateTitle;

    private Context mContext;
    private SharedPreferences sp;
    private CourseRatePresenter courseRatePresenter;
    private CourseCompletePresenter courseCompletePresenter;
    private RankAdapter rankAdapter;
    /**
     * Read once from preferences with 0 as the default, then passed to both presenter requests.
     */
    private Long userId;
    private String avatar;
    private String userName;
    private String insName;
    /**
     * Nothing in this class changes pageNum, so each successful rate response clears rateList
     * before adding rows.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size of the single rate-list request; footer load-more is disabled in
     * initView, so no later page is asked for.
     */
    private int pageSize = 30000;
    private int total = 0;
    /**
     * Boxed so the callbacks can reset a null value to 0; it feeds the progress bar.
     */
    private Integer completeRate = 0;
    /**
     * The user's 1-based position in the ranking, with 0 meaning unknown. RankAdapter highlights
     * row rank - 1, and the rank button scrolls to that row.
     */
    private Integer rank = 0;
    /**
     * This same instance is handed to RankAdapter, so rows update by changing it and calling
     * notifyDataSetChanged. Reassigning the field would cut the adapter off from new data.
     */
    private List<CourseRateBean> rateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compulsory_rate);
        // Must come after setContentView, so the ids can be found, and before initTitleView and
        // initView, which use the bound fields.
        ButterKnife.bind(this);
        mContext = CompulsoryRateActivity.this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);

        mTitleBarView.setTitleCenter("必修课完成率排名");
        mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompulsoryRateActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Missing keys fall back to 0 or an empty string, and a userId of 0 is still sent to the
        // presenters.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        insName = sp.getString("insName", "");
        // The icon TextView draws its text with the bundled icon font, so its characters are
        // glyphs from that font.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvCompulsoryIcon.setTypeface(iconfont);
        // Footer pull-to-load is turned off, and onFooterRefresh only ends the footer refresh
        // state.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);

        // The avatar URL is the image base URL plus the stored path. The default user icon shows
        // while loading and on error.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .frame(2000000)
                .centerCrop()
                .error(R.mipmap.icon_user)
                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar)
                .into(ivUser);
        tvUserName.setText(userName);
        // Splits the institution text at slashes: "A/B" puts A and B in the two views, "A" alone
        // fills only the first, and "A/B/C" shows A and B and drops C.
        if (insName != null) {
            String[] s = insName.split("/");
            if (s.length > 1) {
                tvScoreTemp.setText(s[0]);
                tvScoreTempLevel.setText(s[1]);
            } else {
                tvScoreTemp.setText(insName);
            }
        }

        rankAdapter = new RankAdapter(mContext, rateList);
        lvCourse.setAdapter(rankAdapter);
        courseRatePresenter = new CourseRatePresenter(this, mContext);
        courseCompletePresenter = new CourseCompletePresenter(this, mContext);
        // The list result arrives in onCourseRateSuccess or onCourseRateError. The own-figures
        // result arrives in onCourseCompleteSuccess or onCourseCompleteError.
        courseRatePresenter.getCourseRateList(pageNum, pageSize, userId, true);
        courseCompletePresenter.getCourseCompleteList(userId);

        lvCourse.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The total-count bar hides while the list is dragged or flinging and reappears
                // once scrolling stops.
                switch (i) {
                    case OnScrollListener.SCROLL_STATE_FLING:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触摸后滚动
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        rlRankTotal.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        llRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rank is 1-based, so rank 5 scrolls to position 4. Rank 0 (unknown) and rank 1
                // (already the top row) do nothing.
                if (rank > 1) {
                    lvCourse.setSelection(rank - 1);
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Load-more is disabled, so a footer refresh only ends the refresh state.
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onCourseRateError(String result) {
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onCourseRateSuccess(CourseRateModel rateModel) {
        // A null model empties the list and shows the no-content text. Otherwise the header,
        // progress bar and rows are all filled from the model.
        if (rateModel != null) {
            // Clearing on the first page stops a repeated first-page response from duplicating
            // rows.
            if (pageNum == 1) {
                rateList.clear();
            }
            // The text keeps the fractional rate while the progress bar gets it truncated to an
            // int. For example, 87.5 shows "87.5%" with progress 87.
            double courseRate = rateModel.getSelfCourse().getCompleteRate();

            completeRate = (int) rateModel.getSelfCourse().getCompleteRate();
            rank = rateModel.getSelfCourse().getRank();
            if (completeRate == null) {
                completeRate = 0;
            }
            if (rank == null) {
                rank = 0;
            }
            tvMyRank.setText(rank + "");
            tvCompleteRate.setText(courseRate + "%");
            progressRate.setMax(100);
            progressRate.setProgress(completeRate);

            // The label shows the server's total, not the number of rows loaded into rateList.
            total = rateModel.getRateBeanList().getTotal();
            rateList.addAll(rateModel.getRateBeanList().getList());
            rankAdapter.notifyDataSetChanged();
            tvRankTotal.setText("共 " + total + " 人");
            rlRankTotal.setVisibility(View.VISIBLE);
            // The empty message appears only when the first page comes back with no rows.
            if (rateModel.getRateBeanList().getList().size() == 0 && pageNum == 1) {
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
        // Runs on both branches, so the footer refresh state is ended whether or not a model
        // arrived.
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onCourseCompleteSuccess(CourseCompleteRate completeRate) {
        if (completeRate != null) {
            this.completeRate = completeRate.getCompleteRate();
            rank = completeRate.getRank();
            if (this.completeRate == null) {
                this.completeRate = 0;
            }
            if (rank == null) {
                rank = 0;
            }
            // Unlike onCourseRateSuccess, this shows the whole-number rate, for example "87%".
            tvCompleteRate.setText(this.completeRate + "%");
            progressRate.setMax(100);
            progressRate.setProgress(this.completeRate);
        }
    }

    @Override
    public void onCourseCompleteError(String result) {

    }


    /**
     * An inner (non-static) class so getView can read the activity's rank and resources. It holds
     * the same list object as rateList.
     */
    public class RankAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseRateBean> datas;

        public RankAdapter(Context mContext, List<CourseRateBean> datas) {
            this.mContext = mContext;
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
            // The position serves as the id, so an id names a place in the list, not a particular
            // user.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are recycled. A new view gets a holder stored in its tag, and a reused view
            // returns its holder, so every visual state below must be set again for each position.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_score_rank, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Highlights the user's own row: rank 3 highlights position 2. Every other row gets
            // the plain background, so a recycled view does not keep the highlight.
            if (rank == i + 1) {
                holder.rlBank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eefaf3));
            } else {
                holder.rlBank.setBackgroundResource(R.drawable.shape_bottom_white);
            }

            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .frame(2000000)
                    .centerCrop()
                    .error(R.mipmap.icon_user)
                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(i).getAvatar())
                    .into(holder.ivUser);
            String name = datas.get(i).getUserName();
            if (name != null) {
                holder.tvUserName.setText(name);
            } else {
                holder.tvUserName.setText("");
            }

            String insName = datas.get(i).getInsName();
            if (insName != null) {
                holder.tvUserPhone.setText(insName);
            } else {
                holder.tvUserPhone.setText("");
            }

            Integer integer = datas.get(i).getCompleteRate();
            if (integer != null) {
                holder.tvScoreTotal.setText(integer + "%");
            } else {
                holder.tvScoreTotal.setText("0%");
            }

            // Both rank views are reset first because a recycled row may come from either kind.
            // Positions 0 to 2 show medal images, and only position 0 shows rlBk. Later rows show
            // the number instead, so position 4 shows "5".
            holder.ivScoreRank.setVisibility(View.VISIBLE);
            holder.tvScoreRank.setVisibility(View.GONE);
            if (i == 0) {
                holder.rlBk.setVisibility(View.VISIBLE);
                holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_first));
            } else {
                holder.rlBk.setVisibility(View.GONE);
                if (i == 1) {
                    holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_second));
                } else if (i == 2) {
                    holder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_third));
                } else {
                    holder.ivScoreRank.setVisibility(View.GONE);
                    holder.tvScoreRank.setVisibility(View.VISIBLE);
                    holder.tvScoreRank.setText((i + 1) + "");
                }
            }

            return view;
        }

        /**
         * Holds one row's views, looked up once when the row is inflated and reused while the row
         * is recycled.
         */
        class ViewHolder {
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
            @BindView(R.id.rl_bk)
            RelativeLayout rlBk;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
