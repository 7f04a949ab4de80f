/*
 * Shows a user's score records for one activity as a list. onCreate binds views and sets up the
 * title bar. initView then reads the activity id from the intent and the user id from shared
 * preferences, and asks ActivityScoreDetailPresenter for the records. The presenter answers
 * through onActivityScoreDetailSuccess or onActivityScoreDetailError. scoreList is shared by
 * reference with ScoreAdapter, so appending to it and calling notifyDataSetChanged is how rows
 * reach the ListView; a null or empty result reveals the no-content text.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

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
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreDetail;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityScoreDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityScoreDetailView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ActivityScoreDetailActivity extends BaseActivity implements IActivityScoreDetailView {

    private Context mContext;
    private Long activityId;
    private Long userId;
    /**
     * This is the same instance the adapter reads. It must be changed in place, not reassigned, or
     * the adapter keeps showing the old list.
     */
    private List<ScoreDetail> scoreList = new ArrayList<>();
    private ScoreAdapter scoreAdapter;
    private ActivityScoreDetailPresenter scoreDetailPresenter;
    private SharedPreferences sp;
    private String scoreTime;

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_score_detail)
    ListView lvScoreDetail;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        // Binding must follow setContentView because the views are found in the content hierarchy;
        // initTitleView and initView both use the bound fields.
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
                ActivityScoreDetailActivity.this.finish();
            }
        });
    }

    private void initView() {
        // A missing extra or stored value falls back to 0 for either id, and that 0 is still sent
        // to the presenter.
        activityId = getIntent().getLongExtra("activityId", 0);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        scoreTime = Util.getCurrentTime();
        // the current date is replaced by a fixed one
        scoreTime = "2019-12-16";
        scoreAdapter = new ScoreAdapter(mContext, scoreList);
        lvScoreDetail.setAdapter(scoreAdapter);

        scoreDetailPresenter = new ActivityScoreDetailPresenter(this, mContext);
        // This is the only request, made once on creation; nothing here pages or refreshes, so the
        // list holds only what this call returns.
        scoreDetailPresenter.getScoreDetail(1, 100000, userId, activityId, false);
    }

    @Override
    public void onActivityScoreDetailError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onActivityScoreDetailSuccess(List<ScoreDetail> data) {
        // Results are appended rather than replacing earlier rows. This branch only ever shows the
        // no-content text and never hides it again.
        if (data != null) {
            scoreList.addAll(data);
            scoreAdapter.notifyDataSetChanged();
            // scoreList is checked after the append rather than data, so an empty reply after
            // earlier rows would leave the list visible.
            if (scoreList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the caller's list, not a copy. The position doubles as the item id.
     */
    public class ScoreAdapter extends BaseAdapter {
        private Context mContext;
        private List<ScoreDetail> datas;

        public ScoreAdapter(Context mContext, List<ScoreDetail> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return this.datas.size();
        }

        @Override
        public Object getItem(int position) {
            return this.datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when no convertView is offered, and
            // its ViewHolder rides in the tag so later calls skip the lookups.
            if (convertView == null) {
                // Inflating with a null parent drops the layout parameters declared on the row's
                // root in XML.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // rlBg shows only on the first row. Both branches set visibility so that a recycled
            // first-row view does not carry it into another position.
            if (position == 0) {
                holder.rlBg.setVisibility(View.VISIBLE);
            } else {
                holder.rlBg.setVisibility(View.GONE);
            }

            Integer scoreType = datas.get(position).getScoreType();
            if (scoreType != null) {
                // Types 20 and 70 map to labels; for any other non-null type this block sets no
                // text.
                if (scoreType == 20) {
                    holder.tvScoreType.setText("选修课完成");
                } else if (scoreType == 70) {
                    holder.tvScoreType.setText("选修课后练习");
                }
            } else {
                holder.tvScoreType.setText("");
            }

            String scoreMinute = datas.get(position).getScoreMinute();
            if (scoreMinute != null) {
                holder.tvScoreTime.setText(scoreMinute);
            } else {
                holder.tvScoreTime.setText("");
            }

            Integer score = datas.get(position).getScore();
            if (score != null) {
                // A score of 5, for example, is shown as "+5".
                holder.tvScoreAdd.setText("+" + score);
            } else {
                holder.tvScoreAdd.setText("");
            }
            return convertView;
        }

        /**
         * Holds the four row views, filled by ButterKnife from the row root given to the
         * constructor.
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
