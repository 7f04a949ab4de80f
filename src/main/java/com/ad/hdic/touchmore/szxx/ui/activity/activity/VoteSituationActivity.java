/*
 * Shows a paged, searchable list of votes for one activity and opens a result screen when a row's
 * result link is tapped. onCreate binds the views, then initView reads ids from the intent and
 * preferences, builds the adapter over voteList, and asks the presenter for page 1. The presenter
 * answers through onVoteSuccess or onVoteError. pageNum, pages and voteResearchTitle are shared by
 * the search box, the pull-to-refresh callbacks and those answers: each request sends their
 * current values, and each answer reads pageNum to decide whether to replace or append rows. The
 * adapter reads voteList by reference, so changes to the list are followed by
 * notifyDataSetChanged.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.Vote;
import com.ad.hdic.touchmore.szxx.mvp.model.VoteModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VotePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IVoteView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VoteSituationActivity extends BaseActivity implements IVoteView,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{


    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_vote)
    ListView lvVote;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;


    private VoteAdapter voteAdapter;

    private Context mContext;
    /**
     * The adapter receives this same list instance, so the list is changed in place and must not
     * be reassigned.
     */
    private List<Vote> voteList = new ArrayList<>();
    private VotePresenter votePresenter;
    /**
     * This is the 1-based page of the latest request. pages holds the page total from the last
     * successful answer; it starts at 1, so a footer pull before any answer does not request page
     * 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Starts empty and is resent with every page request, so paging and refreshing stay inside the
     * current search.
     */
    private String voteResearchTitle = "";
    private Long activityId, userId;
    private SharedPreferences sp;
    private Integer memberStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_situation);
        // Binding must follow setContentView because its lookups search the window's decor view.
        ButterKnife.bind(this);
        mContext = this;
        // The listeners installed here use voteAdapter and votePresenter, which initView creates
        // right after this call. The listeners only run later, on user input.
        initTitleView();
        initView();
    }

    /**
     * 标题栏
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setHintEditText(R.string.hint_input_vote);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter key delivers both a down and an up event. The search runs only on
                    // ACTION_UP, or when there is no event (an IME action), so each press starts
                    // one search, while returning true consumes both events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // A new search restarts at page 1 and empties the list at once, so old
                        // rows are not shown while the request is pending.
                        pageNum = 1;
                        voteList.clear();
                        voteAdapter.notifyDataSetChanged();
                        voteResearchTitle = mTitleBarView.getEditText();
                        votePresenter.getVoteList(pageNum, pageSize, activityId, voteResearchTitle, 3, false);
                    }
                    return true;
                }
                return false;
            }
        });
        mTitleBarView.setAddTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                voteResearchTitle = mTitleBarView.getEditText();
                // Clearing the box reloads the unfiltered list without needing Enter. Non-empty
                // edits wait for the send action.
                if (voteResearchTitle.length() == 0) {
                    pageNum = 1;
                    voteList.clear();
                    voteAdapter.notifyDataSetChanged();
                    votePresenter.getVoteList(pageNum, pageSize, activityId, voteResearchTitle, 3, false);
                }
            }
        });

    }


    /**
     * 初始化视图并加载投票列表
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // Both extras default to 0 when the intent does not carry them.
        activityId = getIntent().getLongExtra("activityId", 0);
        memberStatus = getIntent().getIntExtra("memberStatus", 0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        voteAdapter = new VoteAdapter(mContext, voteList);
        lvVote.setAdapter(voteAdapter);
        votePresenter = new VotePresenter(this, mContext);
        votePresenter.getVoteList(pageNum, pageSize, activityId, voteResearchTitle, 3, false);
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is advanced before the check. For example, with pages=3 and pageNum=3 it becomes
        // 4, which is greater than 3, so no request is made and only the footer spinner is
        // stopped.
        pageNum++;
        if (pageNum <= pages) {
            votePresenter.getVoteList(pageNum, pageSize, activityId, voteResearchTitle, 3, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The list is not cleared here. onVoteSuccess clears it when page 1 arrives, so the old
        // rows stay visible until then.
        pageNum = 1;
        votePresenter.getVoteList(pageNum, pageSize, activityId, voteResearchTitle, 3, false);

    }

    @Override
    public void onVoteError(String msg) {
        // When page 1 fails, the list is emptied and the empty-state text is shown. When a later
        // page fails, the rows already loaded stay and pageNum steps back. For example, a failed
        // page 3 sets pageNum to 2, so the next footer pull asks for page 3 again.
        if (pageNum == 1) {
            voteList.clear();
        }
        voteAdapter.notifyDataSetChanged();
        if (voteList.size() == 0 && pageNum == 1) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
        if (pageNum > 1) {
            pageNum--;
        }
        // Both spinners are stopped because this callback does not know whether a header or a
        // footer pull started the request.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onVoteSuccess(VoteModel result) {
        // An answer for page 1 replaces the list, and answers for later pages append to it.
        if (pageNum == 1) {
            voteList.clear();
            voteAdapter.notifyDataSetChanged();
        }
        // When result is null, only the spinners are stopped and the empty-state visibility is
        // left unchanged.
        if (result != null) {
            pages = result.getPages();
            if (result.getList() != null) {
                voteList.addAll(result.getList());
                voteAdapter.notifyDataSetChanged();
            }
            // The empty-state text is shown only for an empty first page. An empty later page
            // hides it because earlier rows are still listed.
            if ((result.getList() == null || result.getList().size() == 0) && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // setRefreshEnd receives false once pageNum reaches pages and true while pages remain.
            // For example, with pages=2 it gets true after page 1 and false after page 2.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * This is an inner, non-static class so the row click handler can read the activity's
     * activityId and memberStatus.
     */
    public class VoteAdapter extends BaseAdapter {
        private List<Vote> datas;
        private Context mContext;

        public VoteAdapter(Context mContext, List<Vote> datas) {
            this.mContext = mContext;
            // The adapter stores the caller's list itself, so it sees the activity's later changes
            // to that list.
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
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // When no view is recycled, a row is inflated and its holder is stored as the view's
            // tag; a recycled view reuses that holder. Inflating with a null parent ignores the
            // row root's layout parameters.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_vote_situation, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Visibility is set in both branches because a recycled view keeps whatever visibility
            // it had for its previous position.
            if (position == 0) {
                holder.rlTop.setVisibility(View.VISIBLE);
            } else {
                holder.rlTop.setVisibility(View.GONE);
            }
            String titlePictureUrl = datas.get(position).getTitlePictureUrl();

            // The same icon serves as placeholder and error image. DiskCacheStrategy.RESOURCE
            // caches the decoded, center-cropped result on disk, not the original download.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_white)
                    .error(R.mipmap.icon_white)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).load(titlePictureUrl).apply(options).into(holder.ivVote);

            holder.tvVoteTitle.setText(datas.get(position).getVoteResearchTitle());
            holder.tvStartTime.setText("开始时间：" + datas.get(position).getVoteCreateTime());
            holder.tvEndTime.setText("截止时间：" + datas.get(position).getVoteEndTime());
            Integer voteResearchType = datas.get(position).getVoteResearchType();
            // Type 1 gets the vote-result label, and any other non-null type gets the
            // survey-result label.
            if (voteResearchType != null) {
                if (voteResearchType == 1) {
                    holder.tvVoteResult.setText("投票结果");
                } else {
                    holder.tvVoteResult.setText("调研结果");
                }
            }
            // A new listener is set on every bind, replacing the one from the recycled row, so a
            // click opens the item at the position this row was last bound to.
            holder.tvVoteResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VoteWebViewActivity.class);
                    intent.putExtra("activityId", activityId);//活动Id
                    intent.putExtra("voteResearchId", datas.get(position).getId());//投票Id
                    intent.putExtra("appUrl", datas.get(position).getAppUrl());//投票地址
                    intent.putExtra("voteResearchTitle", datas.get(position).getVoteResearchTitle());//投票标题
                    intent.putExtra("onlyresult", 1);//仅结果
                    intent.putExtra("memberStatus", memberStatus);//用户身份
                    mContext.startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_vote_title)
            TextView tvVoteTitle;
            @BindView(R.id.tv_start_time)
            TextView tvStartTime;
            @BindView(R.id.tv_end_time)
            TextView tvEndTime;
            @BindView(R.id.tv_vote_result)
            TextView tvVoteResult;
            @BindView(R.id.iv_vote)
            ImageView ivVote;
            /**
             * Fills the holder's annotated fields from this row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
