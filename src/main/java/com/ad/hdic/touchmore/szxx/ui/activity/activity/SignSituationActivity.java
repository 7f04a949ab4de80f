/*
 * Shows a paged, searchable list of sign-in entries for one activity and opens a detail screen for
 * a tapped entry. onCreate binds the views. initTitleView then wires the search box, and initView
 * reads userId and activityId and requests page 1 through SignPresenter. Every request (first
 * load, search, clearing the search, pull-down, pull-up) calls getSignList with the shared
 * pageNum, pageSize and checkTitle fields. The presenter answers through onSignSuccess or
 * onSignError, which reset or extend signList and end the refresh indicators. The adapter holds
 * this same signList instance, so changing the list and then calling notifyDataSetChanged is what
 * redraws the rows.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.Sign;
import com.ad.hdic.touchmore.szxx.mvp.model.SignModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SignPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：签到情况
 */
public class SignSituationActivity extends BaseActivity implements ISignView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_sign)
    ListView lvSign;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private Context mContext;
    private SignAdapter signAdapter;
    /**
     * Shared with SignAdapter as its data list; it is filled page by page and cleared whenever
     * page 1 is requested.
     */
    private List<Sign> signList = new ArrayList<>();
    private Long userId;
    private Long activityId;
    /**
     * The 1-based page to request next. onFooterRefresh advances it, and searches and pull-down
     * reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The total page count from the last successful answer. It starts at 1, so no second page is
     * requested before the first answer arrives.
     */
    private int pages = 1;
    private String checkTitle = "";   //模糊查询关键字
    private SignPresenter signPresenter;
    private SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_situation);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }


    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setHintEditText(R.string.hint_input_sign);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignSituationActivity.this.finish();
            }
        });
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs a search on the send action or on an Enter key. Both are consumed by
                // returning true; any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // a soft-keyboard action may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // A hardware Enter delivers a down and an up event, and acting only on the
                        // up issues one request per press. The list is cleared before the new
                        // request, so old rows do not linger while page 1 of the filtered result
                        // loads.
                        pageNum = 1;
                        signList.clear();
                        signAdapter.notifyDataSetChanged();
                        checkTitle = mTitleBarView.getEditText();
                        signPresenter.getSignList(pageNum, pageSize, userId, activityId, checkTitle, 3, false);

                    }
                    return true;
                }
                return false;
            }
        });
        mTitleBarView.setAddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied search box triggers a reload, which restores the unfiltered list
                // from page 1. Other text waits for the send action.
                checkTitle = mTitleBarView.getEditText();
                if (checkTitle.length() == 0) {
                    pageNum = 1;
                    signList.clear();
                    signAdapter.notifyDataSetChanged();
                    signPresenter.getSignList(pageNum, pageSize, userId, activityId, checkTitle, 3, false);
                }
            }
        });
    }

    private void initView() {
        // userId falls back to 0 when none is stored, and activityId to 0 when the launching
        // intent has no extra. Both go unchanged into every request.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        activityId = getIntent().getLongExtra("activityId", 0L);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // The adapter must exist before the first request, since onSignSuccess notifies it.
        signAdapter = new SignAdapter(mContext, signList);
        lvSign.setAdapter(signAdapter);
        signPresenter = new SignPresenter(this, mContext);
        signPresenter.getSignList(pageNum, pageSize, userId, activityId, checkTitle, 3, false);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page number is advanced before the check. With pages = 2 and pageNum = 2, a pull-up
        // makes pageNum 3, which exceeds pages, so no request is sent and only the footer
        // indicator is ended.
        pageNum++;
        if (pageNum <= pages) {
            signPresenter.getSignList(pageNum, pageSize, userId, activityId, checkTitle, 3, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down reloads page 1 with the current keyword. The old rows stay until onSignSuccess
        // clears them for the page-1 answer.
        pageNum = 1;
        signPresenter.getSignList(pageNum, pageSize, userId, activityId, checkTitle, 3, false);
    }

    @Override
    public void onSignSuccess(SignModel signModel) {
        // A page-1 answer replaces the list; answers for later pages are appended.
        if (pageNum == 1) {
            signList.clear();
            signAdapter.notifyDataSetChanged();
        }
        // A null model adds no rows and only ends the refresh indicators.
        if (signModel != null) {
            pages = signModel.getPages();
            if (signModel.getList() != null) {
                signList.addAll(signModel.getList());
                signAdapter.notifyDataSetChanged();
            }
            // The empty message shows only when the first page has no rows. An empty later page
            // keeps it hidden and leaves the rows already loaded.
            if ((signModel.getList() == null || signModel.getList().size() == 0) && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // Passes false once the current page has reached the last page, and true while further
            // pages remain.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        // Both indicators are ended on every answer, because this one callback serves both header
        // and footer refreshes.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSignError(String msg) {
        // Undoes the increment made by onFooterRefresh. A failure at page 3 leaves pageNum at 2,
        // so the next pull-up asks for page 3 again, and page 1 is never lowered to 0.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Row adapter over the list it is given; each item id is simply its position.
     */
    public class SignAdapter extends BaseAdapter{

        private Context mContext;
        private List<Sign> datas;

        public SignAdapter(Context mContext, List<Sign> datas) {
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
            final ViewHolder viewHolder;
            // Recycled rows reuse the holder stored in their tag, so views are looked up only when
            // a row is first inflated.
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_situation,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The rlTop block appears only above the first row. It must be set back to GONE for
            // other rows, because a recycled view may still be showing it.
            if (position == 0){
                viewHolder.rlTop.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rlTop.setVisibility(View.GONE);
            }
            viewHolder.tvSignTitle.setText(datas.get(position).getCheckTitle());
            viewHolder.tvSignTime.setText("时间："+datas.get(position).getValidStartTime()+" ~ "+datas.get(position).getValidEndTime());
            viewHolder.tvSignAddress.setText("地点："+datas.get(position).getCheckSite());
            // A new listener is set on every bind, so a recycled row opens the entry for its
            // current position. The listener reads from signList, which is the same list as datas.
            viewHolder.rlSignSituation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //签到详情
                    Intent intent = new Intent(mContext,SignDetailActivity.class);
                    intent.putExtra("activityId",activityId);
                    intent.putExtra("checkId",signList.get(position).getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views. ButterKnife fills them through the generated ViewHolder binding
         * when the holder is created.
         */
        class ViewHolder {
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_sign_title)
            TextView tvSignTitle;
            @BindView(R.id.tv_sign_time)
            TextView tvSignTime;
            @BindView(R.id.tv_sign_address)
            TextView tvSignAddress;
            @BindView(R.id.rl_sign_situation)
            RelativeLayout rlSignSituation;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
