/*
 * Shows a score ranking for one activity: a header with the caller's name, identity, score, rank
 * and the average, and a list with one row per ranked student. onCreate binds the views and sets
 * up the title bar, then initView reads intent extras and stored user data, fills the header and
 * asks ActivityScoreRankPresenter for page 1. The presenter answers through onScoreRankSuccess or
 * onScoreRankError, which fill the shared rankList that RankAdapter reads directly. Footer pulls
 * call onFooterRefresh, which asks for the next page while pageNum does not exceed pages. The rank
 * set by the success callback is also read by the adapter to highlight the caller's row.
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
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRank;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRankModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityScoreRankPresenter;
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

public class StudentScoreRankActivity extends BaseActivity implements IScoreRankView,
        PullToRefreshView.OnFooterRefreshListener{


    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;

    @BindView(R.id.tv_rank_icon)
    TextView tvRankIcon;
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
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_average_total)
    TextView tvAverageTotal;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_rank_total)
    TextView tvRankTotal;
    @BindView(R.id.rl_rank_total)
    RelativeLayout rlRankTotal;
    @BindView(R.id.rl_my_score)
    RelativeLayout rlMyScore;

    /**
     * Built over rankList itself, not a copy, so clearing or appending to rankList and then
     * calling notifyDataSetChanged is enough to update the list.
     */
    private RankAdapter adapter;
    //上下文
    private Context mContext;

    private ActivityScoreRankPresenter scoreRankPresenter;
    private Long activityId;
    //身份
    private String identity;
    //学员得分
    private Integer score;
    //当前用户状态
    private Integer memberStatus;

    //本地化保存的用户数据userId
    private SharedPreferences sp;
    private Long userId;
    private String userName;
    private String avatar;
    //平均分
    private Integer avgScore;
    //我的排名
    private Integer rank;

    /**
     * Paging state: pageNum starts at 1 and grows by one on each footer pull, while pages and
     * total come from the latest successful response.
     */
    private int pageNum = 1;
    private int pageSize = 30000;
    private int pages = 1;
    private int total = 0;

    private List<ScoreRank> rankList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score_rank);
        // Must run after setContentView so the lookups find the layout's views, and before
        // initTitleView and initView, which use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    //初始化标题栏
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTextColor(R.color.color_4a4a4a);
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        mTitleBarView.setTitleCenter("学员积分排名");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against repeated taps; the caller receives result code 2 with an empty
                // Intent before the screen closes.
                if (Util.isNotFastClick()){
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

    private void initView() {
        // Missing extras fall back to 0 for the id, score and status, and to null for identity.
        activityId = getIntent().getLongExtra("activityId",0L);
        identity = getIntent().getStringExtra("identity");
        score = getIntent().getIntExtra("score",0);
        memberStatus = getIntent().getIntExtra("memberStatus",0);

        // A user who was never stored gives userId 0 and empty name and avatar strings, so the
        // avatar request uses the bare base URL.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0L);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");

        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvRankIcon.setTypeface(iconFont);

        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);

        // Status 2 hides the caller's own score panel; any other value, including the default 0
        // from a missing extra, shows it.
        if (memberStatus == 2){
            rlMyScore.setVisibility(View.GONE);
        }else{
            rlMyScore.setVisibility(View.VISIBLE);
        }
        tvUserName.setText(userName);
        tvUserIdentity.setText(identity);
        tvMyScore.setText(score + "");
        //加载头像
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(2000000)
                                .centerCrop()
                                .error(R.mipmap.icon_user)
                                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar)
                .into(ivUser);
        // The adapter and the list are set up before the first request, so the success callback
        // always has an adapter to notify.
        adapter = new RankAdapter(mContext, rankList);
        lvScore.setAdapter(adapter);

        //获取积分排名
        scoreRankPresenter = new ActivityScoreRankPresenter(this, mContext);
        // The first page is requested with true as the last argument, while onFooterRefresh passes
        // false for later pages.
        scoreRankPresenter.getScoreRank(pageNum, pageSize, userId, activityId, true);


        lvScore.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The total-count bar is hidden while the list is dragged or flinging and shown
                // again once scrolling stops.
                switch (scrollState) {
                    // 当不滚动时
                    case SCROLL_STATE_IDLE:
                        rlRankTotal.setVisibility(View.VISIBLE);
                        break;
                    // 当滚动时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                    // 当惯性滚动时
                    case SCROLL_STATE_FLING:
                        rlRankTotal.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }



    @Override
    public void onScoreRankError(String text) {
        // The footer refresh is still completed so the loading indicator stops after a failed
        // request.
        Util.showToast(mContext, text);
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onScoreRankSuccess(ScoreRankModel rankModel) {
        // A null model skips every update, but the footer refresh is still completed below.
        if (rankModel != null){
            // Page 1 replaces the list contents; any later page is appended after the rows already
            // loaded.
            if (pageNum == 1){
                rankList.clear();
            }
            avgScore = rankModel.getAvgScore();
            if (avgScore != null){
                tvAverageTotal.setText(avgScore + "");
            }

            // getSelfCourse supplies the caller's rank; when it is null the rank text is cleared
            // so an earlier value is not left showing.
            rank = rankModel.getSelfCourse();
            if (rank != null){
                tvMyRank.setText(rank + "");
            }else{
                tvMyRank.setText("");
            }
            if (rankModel.getScoreDtoList() != null){
                pages = rankModel.getScoreDtoList().getPages();
                total = rankModel.getScoreDtoList().getTotal();
                rankList.addAll(rankModel.getScoreDtoList().getList());
                adapter.notifyDataSetChanged();
                tvRankTotal.setText("共 " + total + " 人");
                rlRankTotal.setVisibility(View.VISIBLE);
                // Once the last page has been loaded the end flag is set false, otherwise true;
                // for example, with pages = 1 the first response already takes the false branch.
                if (pageNum >= pages){
                    refreshView.setRefreshEnd(false);
                }else{
                    refreshView.setRefreshEnd(true);
                }
            }
        }
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is increased before the check: with pages = 3 a pull from page 1 requests page
        // 2, while with pages = 1 the pull makes pageNum 2 and only stops the indicator.
        pageNum++;
        if (pageNum <= pages){
            scoreRankPresenter.getScoreRank(pageNum, pageSize, userId, activityId, false);
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Non-static inner adapter, so it reads the activity's rank field and getResources() directly;
     * datas is the activity's rankList.
     */
    public class RankAdapter extends BaseAdapter {
        private Context mContext;
        private List<ScoreRank> datas;

        public RankAdapter(Context mContext, List<ScoreRank> datas) {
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

            ViewHolder vh;
            // Reuses recycled row views and their ViewHolder stored in the tag, so every field set
            // below must be set on each call to clear values left by an earlier row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score_rank, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Highlights the row whose 1-based position equals the caller's rank; the null check
            // comes first because comparing with the int unboxes rank.
            if (rank != null && rank == position + 1){
                vh.rlBank.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf7ee));
            }else{
                // All other rows get the plain background back, which a recycled highlighted row
                // would otherwise keep.
                vh.rlBank.setBackgroundResource(R.drawable.shape_bottom_white);
            }

            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(2000000)
                                    .centerCrop()
                                    .error(R.mipmap.icon_user)
                                    .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(position).getAvatar())
                    .into(vh.ivUser);
            // Null names or institution names become empty text so a recycled row does not show
            // the previous student's data.
            String userName = datas.get(position).getUserName();
            if (userName != null){
                vh.tvUserName.setText(userName);
            }else{
                vh.tvUserName.setText("");
            }
            String insName = datas.get(position).getInsName();
            if (insName != null){
                vh.tvUserPhone.setText(insName);
            }else{
                vh.tvUserPhone.setText("");
            }

            Integer lastScore = datas.get(position).getScore();
            if (lastScore != null){
                vh.tvScoreTotal.setText(lastScore + " 分");
            }else{
                // A null score is shown as 0 points.
                vh.tvScoreTotal.setText("0 分");
            }
            // Visibility is reset to icon-shown, number-hidden before the position branches,
            // because a recycled view may carry the opposite state.
            vh.ivScoreRank.setVisibility(View.VISIBLE);
            vh.tvScoreRank.setVisibility(View.GONE);
            // Position 0 also shows the rlBk block and the first-place icon, positions 1 and 2 get
            // their icons, and any later position shows its number as text, e.g. position 5 shows
            // "6".
            if (position == 0){
                vh.rlBk.setVisibility(View.VISIBLE);
                vh.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_first));
            }else{
                vh.rlBk.setVisibility(View.GONE);
                if (position == 1){
                    vh.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_second));
                }else if (position == 2){
                    vh.ivScoreRank.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rank_third));
                }else{
                    vh.ivScoreRank.setVisibility(View.GONE);
                    vh.tvScoreRank.setVisibility(View.VISIBLE);
                    vh.tvScoreRank.setText((position + 1) + "");
                }
            }

            return convertView;
        }


        /**
         * Holds one row's views; the constructor fills them through ButterKnife, which uses the
         * ViewHolder binding class for this type.
         */
        class ViewHolder {
            @BindView(R.id.rl_bk)
            RelativeLayout rlBk;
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
            @BindView(R.id.rl_rank)
            RelativeLayout rlBank;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }
}
