/*
 * Shows a paged, searchable list of learners' study results for one activity, with pull-down
 * refresh and pull-up loading. onCreate binds the views and wires the title bar's search box. It
 * then builds the adapter over situationList and asks StudySituationPresenter for page 1. The
 * presenter answers through onStudySituationSuccess or onStudySituationError, which update the
 * rows and pages and end both refresh indicators. pageNum, pages and name are shared by the
 * search, refresh and load-more paths, and the adapter reads situationList directly, so each
 * change to that list is followed by notifyDataSetChanged.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.StudyModel;
import com.ad.hdic.touchmore.szxx.mvp.model.StudySituation;
import com.ad.hdic.touchmore.szxx.mvp.presenter.StudySituationPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IStudySituationView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Desc : 学习情况列表
 */
public class LearningSituationActivity extends BaseActivity implements IStudySituationView,PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private SituationAdapter situationAdapter;
    private Context mContext;
    private StudySituationPresenter studySituationPresenter;
    /**
     * The adapter holds this same list, so rows added here appear without copying. Rows build up
     * across pages until a page-1 result or a new search clears them.
     */
    private List<StudySituation>situationList = new ArrayList<>();
    /**
     * pageNum is the 1-based page last requested. pages is the page total from the latest
     * successful response, and it limits load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * This is the current search keyword, sent with every request whatever triggered it.
     */
    private String name = "";
    private Long activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_situation);
        ButterKnife.bind(this);
        mContext = this;
        // The title-bar listeners use situationAdapter and the presenter, which initView creates
        // next. They work only because they run later, on user input.
        initTitleView();
        initView();
    }

    private void initTitleView(){
        mTitleBarView.setTitleVisibility(View.VISIBLE,View.GONE,View.GONE,View.GONE,View.VISIBLE);
        mTitleBarView.setHintEditText(R.string.hint_input_study);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This handles editor action id 4 or an Enter key event. For key events, only the
                // up event goes on to search; the down event is consumed so one press sends one
                // request.
                if(actionId == 4||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // A new search restarts at page 1 and empties the list at once, so old results
                    // are not shown while the response is pending.
                    pageNum = 1;
                    situationList.clear();
                    situationAdapter.notifyDataSetChanged();
                    name = mTitleBarView.getEditText();
                    studySituationPresenter.getStudySituationList(pageNum,pageSize,activityId,name,false);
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
                // Only emptying the box reloads the list. Other edits just update name, which the
                // next search, refresh or load-more sends.
                name = mTitleBarView.getEditText();
                if (name.length() == 0) {
                    pageNum = 1;
                    situationList.clear();
                    situationAdapter.notifyDataSetChanged();
                    studySituationPresenter.getStudySituationList(pageNum,pageSize,activityId,name,false);

                }
            }
        });

    }
    private void initView(){
        // This defaults to 0 when the launching intent has no activityId extra.
        activityId = getIntent().getLongExtra("activityId",0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        //构造适配器
        situationAdapter = new SituationAdapter(mContext, situationList);
        lvLearn.setAdapter(situationAdapter);

        //加载数据
        studySituationPresenter = new StudySituationPresenter(this,mContext);
        studySituationPresenter.getStudySituationList(pageNum,pageSize,activityId,name,false);
    }

    //上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example with pages = 3: pulls raise pageNum to 2 and then 3 and request those pages. A
        // fourth pull makes it 4, sends nothing and only stops the footer indicator.
        pageNum++;
        if(pageNum<=pages){
            studySituationPresenter.getStudySituationList(pageNum,pageSize,activityId,name,false);
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }

    //下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Refresh keeps the current keyword. The list is cleared in onStudySituationSuccess rather
        // than here, so old rows stay visible until page 1 arrives.
        pageNum = 1;
        studySituationPresenter.getStudySituationList(pageNum,pageSize,activityId,name,false);
    }
    @Override
    public void onStudySituationError(String msg) {
        Util.showToast(mContext,msg);
        // Only a footer pull requests a page above 1; step back so that page is requested again.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }
    @Override
    public void onStudySituationSuccess(StudyModel studyModel) {
        // A null model or list leaves the rows and pages unchanged, but the code below still ends
        // both refresh indicators.
        if (studyModel!=null && studyModel.getList()!=null){
            if (pageNum==1){
                situationList.clear();
            }
            // pages is taken from each successful response, so a search that narrows the results
            // also lowers the load-more limit.
            pages=studyModel.getPages();
            situationList.addAll(studyModel.getList());
            situationAdapter.notifyDataSetChanged();
            //如果第一页无数据，则显示提示无内容
            if(studyModel.getList().size() == 0 && pageNum == 1){
                tvNoContent.setVisibility(View.VISIBLE);
            }else{
                tvNoContent.setVisibility(View.GONE);
            }
            // 已到最后一页时结束上拉加载
            if (pageNum>=pages){
                refreshView.setRefreshEnd(false);
            }else {
                refreshView.setRefreshEnd(true);
            }
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    public class SituationAdapter extends BaseAdapter {
        private Context mContext;
        private List<StudySituation> datas;

        //构造方法
        public SituationAdapter(Context context, List<StudySituation> datas) {
            this.mContext = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so the ListView sees new rows once
            // notifyDataSetChanged runs.
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            //加载布局为一个视图
            if (convertView == null) {
                // A new row stores its holder as the view tag. Recycled rows get the holder back
                // from the tag, so the views are looked up only once per row view.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_learn_situation, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Recycled rows keep their last visibility, so both branches are needed to show rl_top
            // on the first row only.
            if (position==0){
                viewHolder.rlTop.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rlTop.setVisibility(View.GONE);
            }
            StudySituation studySituation = datas.get(position);
            viewHolder.tvUserName.setText(studySituation.getNickName());
            viewHolder.tvUserCompany.setText(studySituation.getInsName());
            viewHolder.tvScoreTotal.setText(studySituation.getUserScore());
            // Example: a complete rate of 75 shows as "75%".
            viewHolder.tvCompulsoryRate.setText(studySituation.getCompleteRate()+"%");
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_user_company)
            TextView tvUserCompany;
            @BindView(R.id.tv_score_total)
            TextView tvScoreTotal;
            @BindView(R.id.tv_compulsory_rate)
            TextView tvCompulsoryRate;

            ViewHolder(View view) {
                // This fills the fields above from the inflated row through the holder's binding
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
