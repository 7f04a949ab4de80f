/*
 * Shows a score history list for the user whose id is kept in shared preferences. onCreate binds
 * the views and sets up the title bar. initView then reads the user id, takes the current time,
 * attaches ScoreAdapter to scoreList and asks ScoreDetailPresenter for records. The presenter
 * answers through onScoreDetailSuccess, which appends rows and refreshes the adapter, or through
 * onScoreDetailError, which shows a toast. The activity and the adapter share one list object, so
 * new rows appear only after notifyDataSetChanged.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScoreDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreDetailView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity implements IScoreDetailView {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_score_detail)
    ListView lvScoreDetail;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Handed to ScoreAdapter by reference in initView; the adapter reads this same list, so it has
     * to be changed in place, never reassigned.
     */
    private List<ScoreGroup> scoreList = new ArrayList<>();
    private ScoreAdapter scoreAdapter;
    /**
     * Read from shared preferences under the key userId; it becomes 0 when no value has been
     * stored.
     */
    private Long userId;
    private String scoreTime;

    private ScoreDetailPresenter scoreDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        // Binding must happen before initTitleView and initView, because both use the bound view
        // fields, which are null until this call.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("积分明细");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title-bar button just closes this screen.
                finish();
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        scoreTime = Util.getCurrentTime();
        // The adapter is created and attached before the request is sent, so scoreAdapter is
        // already set when onScoreDetailSuccess runs, even if the presenter answers at once.
        scoreAdapter = new ScoreAdapter(mContext, scoreList);
        lvScoreDetail.setAdapter(scoreAdapter);
        scoreDetailPresenter = new ScoreDetailPresenter(this, mContext);
        scoreDetailPresenter.getScoreDetail(userId, scoreTime, false);
    }

    @Override
    public void onScoreDetailError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onScoreDetailSuccess(List<ScoreGroup> scoreDetailResponse) {
        // A null response and a response that leaves the list empty both show the no-content text;
        // a non-empty result leaves its visibility as it was.
        if (scoreDetailResponse != null) {
            // Rows are appended, not replaced, so each successful callback adds to what is already
            // shown.
            scoreList.addAll(scoreDetailResponse);
            scoreAdapter.notifyDataSetChanged();
            if (scoreList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the activity's scoreList; it keeps the list reference it is given rather than a
     * copy of its own.
     */
    public class ScoreAdapter extends BaseAdapter {

        private Context mContext;
        private List<ScoreGroup> datas;

        public ScoreAdapter(Context mContext, List<ScoreGroup> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return this.datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row view is inflated, with its ViewHolder stored as the tag, only when ListView
            // offers no recycled view; a recycled view brings its holder back through getTag.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_score_detail, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Only the first row shows the rl_bg layout; both branches set visibility because a
            // recycled view may carry the state of another position.
            if (position == 0) {
                viewHolder.rlBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlBg.setVisibility(View.GONE);
            }

            // Maps numeric score types to fixed labels; some codes share a label, such as 0 and
            // 60, and 7 and 30.
            Integer scoreType = this.datas.get(position).getScoreType();
            if (scoreType != null) {
                if (scoreType == 0) {
                    viewHolder.tvScoreType.setText("登录");
                } else if (scoreType == 1) {
                    viewHolder.tvScoreType.setText("新闻文章");
                } else if (scoreType == 2) {
                    viewHolder.tvScoreType.setText("视频新闻");
                } else if (scoreType == 3) {
                    viewHolder.tvScoreType.setText("文章阅读时长奖励");
                } else if (scoreType == 4) {
                    viewHolder.tvScoreType.setText("视频观看时长奖励");
                } else if (scoreType == 5) {
                    viewHolder.tvScoreType.setText("挑战答题奖励");
                } else if (scoreType == 6) {
                    viewHolder.tvScoreType.setText("收藏");
                } else if (scoreType == 7) {
                    viewHolder.tvScoreType.setText("分享");
                } else if (scoreType == 8) {
                    viewHolder.tvScoreType.setText("点赞");
                } else if (scoreType == 20) {
                    viewHolder.tvScoreType.setText("选修课完成");
                } else if (scoreType == 30) {
                    viewHolder.tvScoreType.setText("分享");
                } else if (scoreType == 40) {
                    viewHolder.tvScoreType.setText("专项答题奖励");
                } else if (scoreType == 60) {
                    viewHolder.tvScoreType.setText("登录");
                } else if (scoreType == 70) {
                    viewHolder.tvScoreType.setText("选修课后练习");
                } else if (scoreType == 80) {
                    viewHolder.tvScoreType.setText("资讯新闻");
                }
            } else {
                // A missing type clears the text, so a recycled row does not keep a previous row's
                // label.
                viewHolder.tvScoreType.setText("");
            }
            String scoreMinute = this.datas.get(position).getScoreMinute();
            if (scoreMinute != null) {
                viewHolder.tvScoreTime.setText(scoreMinute);
            } else {
                viewHolder.tvScoreTime.setText("");
            }
            Integer score = this.datas.get(position).getScore();
            // A present score gets a plus sign prepended, so a score of 5 is shown as "+5"; a null
            // score clears the text.
            if (score != null) {
                viewHolder.tvScoreAdd.setText("+" + score);
            } else {
                viewHolder.tvScoreAdd.setText("");
            }

            return convertView;
        }

        /**
         * Holds the four views of one row; ButterKnife fills them in the constructor, so a holder
         * is ready to use as soon as it is created.
         */
        class ViewHolder {
            @BindView(R.id.rl_bg)
            RelativeLayout rlBg;
            @BindView(R.id.tv_score_type)
            TextView tvScoreType;
            @BindView(R.id.tv_score_time)
            TextView tvScoreTime;
            @BindView(R.id.tv_score_add)
            TextView tvScoreAdd;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
