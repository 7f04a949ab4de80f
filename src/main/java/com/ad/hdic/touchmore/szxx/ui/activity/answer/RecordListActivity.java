/*
 * Shows the signed-in user's answer records as a paged list with pull-to-refresh. onCreate binds
 * the views and sets up the title bar. initView then reads the user id from shared preferences and
 * asks RecordPresenter for page 1. The presenter answers through one of two callbacks.
 * onRecordSuccess appends the page and updates the footer state and the empty text. onRecordError
 * rolls the page number back. Pulling down clears the list and reloads page 1, and pulling up
 * requests the next page while pageNum stays within pages. The activity and its adapter share
 * recordList, so every change to it is followed by notifyDataSetChanged.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecord;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecordModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity implements IRecordView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read once from preferences. It is 0 when no id is stored, and it is passed unchanged to
     * every request.
     */
    private Long userId;
    private RecordAdapter recordAdapter;
    /**
     * The same list instance the adapter reads. It must be changed in place and never reassigned,
     * or the adapter would keep drawing the old list.
     */
    private List<TitleRecord> recordList = new ArrayList<>();
    private RecordPresenter recordPresenter;
    /**
     * One-based number of the page last requested. pageSize is the row count asked for per page,
     * and pages is the total page count last reported in a successful response.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        // Must come after setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE,
                View.VISIBLE,
                View.GONE,
                View.GONE,
                View.GONE);
        mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);
        mTitleBarView.setTitleCenter("答题记录");
        // The left title-bar button just closes this screen.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        recordPresenter = new RecordPresenter(this, mContext);
        // The adapter wraps recordList itself, not a copy.
        recordAdapter=new RecordAdapter(mContext, recordList);
        lvRecord.setAdapter(recordAdapter);
        // Loads page 1. The final argument is false on every request this activity makes.
        recordPresenter.getRecordList(pageNum,pageSize,userId,false);
    }

    @Override
    public void onRecordError(String msg) {
        // Both indicators are stopped because the failed request may have come from either a
        // header pull or a footer pull.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
        // Undoes the increment from onFooterRefresh, so the next pull-up asks for the same page
        // again. For example, if page 3 fails, pageNum drops back to 2, and the next pull retries
        // 3. Page 1 never drops below 1.
        if (pageNum > 1){
            pageNum--;
        }
        Util.showToast(mContext,msg);
    }

    @Override
    public void onRecordSuccess(TitleRecordModel model) {
        if (model!=null){
            pages = model.getPages();
            // Appends rather than replaces. A header refresh relies on onHeaderRefresh having
            // already emptied the list.
            recordList.addAll(model.getList());
            recordAdapter.notifyDataSetChanged();
            // With pages = 3, receiving page 2 gives setRefreshEnd(true), and receiving page 3
            // gives 3 >= 3, so setRefreshEnd(false).
            if (pageNum>=pages){
                refreshView.setRefreshEnd(false);
            }else {
                refreshView.setRefreshEnd(true);
            }
            if (recordList.size()==0){
                tvNoContent.setVisibility(View.VISIBLE);
            }else {
                tvNoContent.setVisibility(View.GONE);
            }
        }else {
            // A null model shows the empty text but keeps any rows already in the list.
            tvNoContent.setVisibility(View.VISIBLE);
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Increments before checking. With pages = 2 and pageNum = 2, pageNum becomes 3, which
        // exceeds pages, so no request is sent and only the footer indicator is stopped.
        pageNum++;
        if (pageNum <= pages){
            recordPresenter.getRecordList(pageNum,pageSize,userId,false);
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clearing first makes the page-1 response replace the list rather than append to it. The
        // adapter is notified of the clear straight away.
        recordList.clear();
        recordAdapter.notifyDataSetChanged();
        pageNum = 1;
        recordPresenter.getRecordList(pageNum,pageSize,userId,false);
    }

    /**
     * Draws recordList as rows. An item's position doubles as its id.
     */
    public class RecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<TitleRecord> datas;

        public RecordAdapter(Context mContext, List<TitleRecord> datas) {
            this.mContext=mContext;
            this.datas=datas;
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record, null);
                viewHolder = new ViewHolder(convertView);
                // The holder is kept in the row's tag, so recycled rows skip the view lookups.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The icon text is drawn with the iconfont.ttf font from the assets.
            Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvTitleIcon.setTypeface(iconFont);
            // Only the last row shows rlBottom. Hiding it on every other row also resets recycled
            // rows that were last before.
            if (position==datas.size()-1){
                viewHolder.rlBottom.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rlBottom.setVisibility(View.GONE);
            }
            viewHolder.tvCreateTime.setText(datas.get(position).getCreateTime());
            // The score gets a "+" prefix, so an integral of 5 shows "+5". Concatenating with ""
            // on the next line makes the count a string, so setText does not treat it as a
            // resource id.
            viewHolder.tvTitleScore.setText("+"+datas.get(position).getIntegral());
            viewHolder.tvTitleTotal.setText(""+datas.get(position).getRightSize());

            // titleType 0 and titleType 1 each select one fixed label. Any other value leaves the
            // text view as it was.
            Integer titleType=datas.get(position).getTitleType();
            if (titleType==0){
                viewHolder.tvTitleName.setText("专项答题");
            }else if (titleType==1){
                viewHolder.tvTitleName.setText("挑战答题");
            }

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind from the inflated row view.
         */
        class ViewHolder {
            @BindView(R.id.tv_title_icon)
            TextView tvTitleIcon;
            @BindView(R.id.tv_title_name)
            TextView tvTitleName;
            @BindView(R.id.tv_title_total)
            TextView tvTitleTotal;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.tv_title_score)
            TextView tvTitleScore;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
