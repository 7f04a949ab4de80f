/*
 * Shows the signed-in user's score ranking: a header with the user's avatar, name, group, level,
 * rank and a summed group score, and below it a list of ranked users drawn by the inner
 * RankAdapter. onCreate binds the views. initView then reads the user's fields from shared
 * preferences and starts two requests, one for the group scores and one for page one of the
 * ranking; the matching on...Success and on...Error methods handle the results. The rank field set
 * by onScoreRankSuccess is shared with the adapter, which highlights that row, and with the header
 * click, which scrolls to it. A footer refresh asks for the next page while pageNum stays within
 * pages.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.content.Context;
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
import com.ad.hdic.touchmore.szxx.mvp.model.MyRank;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRank;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRankModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.MyRankPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScoreGroupPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScoreRankPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IMyRankView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreGroupView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreRankView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名
 */
public class ScoreRankActivity extends BaseActivity implements IScoreRankView, IMyRankView,
        IScoreGroupView, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.tv_score_temp)
    TextView tvScoreTemp;
    @BindView(R.id.tv_score_today)
    TextView tvScoreToday;
    @BindView(R.id.tv_average_total)
    TextView tvAverageTotal;
    @BindView(R.id.rl_score_team)
    RelativeLayout rlScoreTeam;
    @BindView(R.id.tv_score_temp_level)
    TextView tvScoreTempLevel;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank_icon)
    TextView tvRankIcon;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_rank_total)
    TextView tvRankTotal;
    @BindView(R.id.rl_rank_total)
    RelativeLayout rlRankTotal;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;

    private Context mContext;
    private ScoreRankPresenter scoreRankPresenter;
    /**
     * This is the backing list handed to RankAdapter by reference. Clears and additions here
     * appear after notifyDataSetChanged without building a new adapter.
     */
    private List<ScoreRank> rankList = new ArrayList<>();
    private RankAdapter adapter;
    private Long userId;
    private SharedPreferences sp;
    private String userName, avatar, insName;//用户名,头像,集团名称
    private MyRankPresenter myRankPresenter;
    private ScoreGroupPresenter scoreGroupPresenter;
    private String scoreTime;//时间,
    /**
     * Holds the user's 1-based position in rankList, taken from getSelfCourse. It stays null until
     * a ranking response sets it.
     */
    private Integer rank;//排名
    private Integer score;//集团小组分数
    private Integer scoreAll;//积分总计,
    /**
     * Running sum of the group scores added in onScoreGroupSuccess. It starts at 0 so the first +=
     * works on a non-null Integer.
     */
    private Integer scoreTotal = 0;//积分总计,
    private String level;//级别
    /**
     * pageNum is the page last requested; pages and total come from the latest ranking response.
     * Because pages starts at 1, a footer refresh before any response requests nothing.
     */
    private int pageNum = 1;
    private int pageSize = 30000;
    private int pages = 1;
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);
        // Must follow setContentView, because the binding searches the window's view tree and any
        // required view not yet inflated would throw.
        ButterKnife.bind(this);
        // mContext must be set before initView, which uses it for the preferences, the adapter,
        // Glide and the presenters.
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(TitleBarView.VISIBLE, TitleBarView.VISIBLE, TitleBarView
                .GONE, TitleBarView.GONE, TitleBarView.GONE);
        mTitleBarView.setTitleCenter("积分排名");
        mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRankActivity.this.finish();
            }
        });

        tvScoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNotFastClick()) {
                    Util.getIntent(mContext, ScoreTitleActivity.class);
                }
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Missing preference keys fall back to 0 for the id and to empty text for the strings.
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        insName = sp.getString("insName", "");
        level = sp.getString("level", "");
        if (level != null) {
            tvScoreType.setText(level);
        }
        // Applies the font from assets to tvRankIcon, so that view's text is drawn with that
        // font's glyphs.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvRankIcon.setTypeface(typeface);
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);
        tvUserName.setText(userName);
        adapter = new RankAdapter(mContext, rankList);
        lvScore.setAdapter(adapter);
        // The time is read once here and sent only with the group-score request.
        scoreTime = Util.getCurrentTime();
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .frame(2000000)
                .centerCrop()
                .error(R.mipmap.icon_user)
                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar).into(ivUser);
        // The group name may carry a level after a slash. For example, "A/B" puts "A" in
        // tvScoreTemp and "B" in tvScoreTempLevel, while "A" alone fills only tvScoreTemp.
        if (insName != null) {
            String[] splitName = insName.split("/");
            if (splitName.length > 1) {
                tvScoreTemp.setText(splitName[0]);
                tvScoreTempLevel.setText(splitName[1]);
            } else {
                tvScoreTemp.setText(insName);
            }
        }
        scoreRankPresenter = new ScoreRankPresenter(this, mContext);
        myRankPresenter = new MyRankPresenter(this, mContext);
        scoreGroupPresenter = new ScoreGroupPresenter(this, mContext);
        // Both requests start here without waiting for each other. Their success callbacks write
        // different header views, so the order in which they arrive does not matter.
        scoreGroupPresenter.getScoreGroup(userId, scoreTime, false);
        scoreRankPresenter.getScoreRank(pageNum, pageSize, userId, true);


        // Hide the total count bar while the list is scrolling
        lvScore.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The bar comes back once the list is idle; any other state leaves its visibility
                // unchanged.
                switch (i) {
                    case SCROLL_STATE_FLING:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    case SCROLL_STATE_IDLE:
                        rlRankTotal.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                    totalItemCount) {

            }
        });


        llRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list position is zero-based, so rank 5 scrolls to position 4. Rank 1 is
                // already at the top and needs no scroll.
                if (rank != null && rank > 1) {
                    lvScore.setSelection(rank - 1);
                }


            }
        });
    }


    @Override
    public void onScoreRankError(String msg) {
        // Ends the footer refresh on failure too, so a failed page load is closed out the same way
        // as a successful one.
        Util.showToast(mContext, msg);
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onScoreRankSuccess(ScoreRankModel data) {
        if (data != null) {
            // Page one replaces the list contents; later pages are appended.
            if (pageNum == 1) {
                rankList.clear();
            }
            if (data.getAvgScore() != null) {
                tvAverageTotal.setText(data.getAvgScore() + "");
            }
            // rank is stored before notifyDataSetChanged below, so rows redrawn then use the new
            // highlight.
            rank = data.getSelfCourse();
            if (rank != null) {
                tvMyRank.setText(rank + "");
            } else {
                tvMyRank.setText("");
            }
            if (data.getScoreDtoList() != null) {
                pages = data.getScoreDtoList().getPages();
                total = data.getScoreDtoList().getTotal();
                rankList.addAll(data.getScoreDtoList().getList());
                adapter.notifyDataSetChanged();
                // The label uses total from the response, not rankList.size(), so it counts
                // everyone even before all pages are loaded.
                tvRankTotal.setText("共 " + total + " 人");
                rlRankTotal.setVisibility(View.VISIBLE);

                // For example, with pages 3, pageNum 3 gives setRefreshEnd(false) and pageNum 1
                // gives true.
                if (pageNum >= pages) {
                    refreshView.setRefreshEnd(false);
                } else {
                    refreshView.setRefreshEnd(true);
                }
            }
        }
        // Runs even when data is null, so a null response still ends the footer refresh.
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is advanced before the check. With pages 2, going from 1 to 2 requests page 2;
        // going from 2 to 3 only completes the refresh.
        pageNum++;
        if (pageNum <= pages) {
            scoreRankPresenter.getScoreRank(pageNum, pageSize, userId, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }

    }

    @Override
    public void onMyRankError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onMyRankSuccess(MyRank data) {
        // This writes the same tvMyRank label as onScoreRankSuccess, so whichever callback runs
        // last decides the rank shown.
        if (data != null) {
            Integer integer = data.getData();
            if (integer != null) {
                tvMyRank.setText(integer + "");
            } else {
                tvMyRank.setText("");
            }
        }
    }

    @Override
    public void onScoreGroupError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onScoreGroupSuccess(List<ScoreGroup> data) {
        // Adds each non-null group score onto scoreTotal; for example, scores 10, null and 5 add
        // 15.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                score = data.get(i).getScore();
                if (score != null) {
                    scoreTotal += score;
                }
            }
        }
        // Runs even for a null list and then shows the current sum, which is 0 if nothing has been
        // added yet.
        tvScoreToday.setText(scoreTotal + "");
    }


    /**
     * Adapter over the activity's rankList. As an inner class it reads the activity's rank field
     * and getResources directly.
     */
    public class RankAdapter extends BaseAdapter {
        private List<ScoreRank> datas;
        private Context mContext;

        public RankAdapter(Context context, List<ScoreRank> datas) {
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
            // The position itself serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A row is inflated only when the ListView offers no recycled view. Recycled rows
            // carry their ViewHolder in the tag, which skips the id lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_score_rank, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Row i shows position i + 1, so with rank 7 the row at i 6 gets the color_faf7ee
            // background and every other row gets the white shape. Both branches set a background
            // because a recycled row keeps the previous one.
            if (rank != null && rank == i + 1) {
                viewHolder.rlBank.setBackgroundColor(ContextCompat.getColor(mContext, R.color
                        .color_faf7ee));
            } else {
                viewHolder.rlBank.setBackgroundResource(R.drawable
                        .shape_bottom_white);
            }
            // The avatar path is appended to Constants.IMG_URL; both the placeholder and the error
            // image are icon_user.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .frame(2000000)
                    .centerCrop()
                    .error(R.mipmap.icon_user)
                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(i).getAvatar()).into(viewHolder.ivUser);
            String userName = datas.get(i).getUserName();
            if (userName != null) {
                viewHolder.tvUserName.setText(userName);
            } else {
                viewHolder.tvUserName.setText("");
            }
            String insName = datas.get(i).getInsName();
            if (insName != null) {
                viewHolder.tvUserPhone.setText(insName);
            } else {
                viewHolder.tvUserPhone.setText("");
            }
            // A null score is shown as 0 分.
            Integer score = datas.get(i).getScore();
            if (score != null) {
                viewHolder.tvScoreTotal.setText(score + " 分");
            } else {
                viewHolder.tvScoreTotal.setText("0 分");
            }


            // Both rank views are reset first because a recycled row may have shown a medal or a
            // number before. Rows 0 to 2 then get medal icons, and later rows get the number i + 1
            // (i 9 shows 10). rlBk is visible only on row 0.
            viewHolder.ivScoreRank.setVisibility(View.VISIBLE);
            viewHolder.tvScoreRank.setVisibility(View.GONE);
            if (i == 0) {
                viewHolder.rlBk.setVisibility(View.VISIBLE);
                viewHolder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap
                        .icon_rank_first));

            } else {
                viewHolder.rlBk.setVisibility(View.GONE);
                if (i == 1) {
                    viewHolder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap
                            .icon_rank_second));
                } else if (i == 2) {
                    viewHolder.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap
                            .icon_rank_third));
                } else {
                    viewHolder.ivScoreRank.setVisibility(View.GONE);
                    viewHolder.tvScoreRank.setVisibility(View.VISIBLE);
                    viewHolder.tvScoreRank.setText((i + 1) + "");
                }
            }

            return view;
        }

        /**
         * Holds a row's views. The constructor's ButterKnife.bind call fills them through this
         * holder's ViewBinding class.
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
