/*
 * Shows a searchable, pageable list of activities, with a grid of activity types above it that
 * works as a filter. onCreateView binds the views, wires the title bar search, the type grid and
 * pull-to-refresh, then asks ActivityTypePresenter for the types and ActivityPresenter for the
 * first page. Each user action changes the shared query state (pageNum, activityName and typeId,
 * with activityStatus fixed at 1) and then requests again. The presenters answer through the
 * IActivityView and IActivityTypeView callbacks, which fill typeList and activityList and refresh
 * their adapters.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.Activity;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityType;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityTypePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityTypeView;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityView;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.ActivityTypeAdapter;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Fragment implements IActivityView, IActivityTypeView, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.gv_activity)
    GridView gvActivity;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_activity)
    ListView lvActivity;

    private View mBaseView;
    private Context mContext;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private List<ActivityType> typeList = new ArrayList<>();
    private ActivityTypeAdapter typeAdapter;
    /**
     * The same list object is given to ActivityAdapter, so clearing or adding here changes the
     * rows directly; the code then notifies the adapter.
     */
    private List<Activity> activityList = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    /**
     * pageNum is the page last requested, starting at 1; pages is the page count from the latest
     * successful response and limits footer loading.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    private ActivityTypePresenter activityTypePresenter;
    private ActivityPresenter activityPresenter;
    /**
     * A null value means no type filter; null is also the id of the first entry that
     * onActivityTypeSuccess puts in typeList.
     */
    private Long typeId = null;
    private String activityName;
    private Integer activityStatus =1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_activity, container, false);
        // Lets the layout extend under the status bar and asks for dark status bar icons; this
        // changes the host activity's window, not only this fragment.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mBaseView);
        // initTitleView runs first, but its listeners use activityAdapter and activityPresenter,
        // which initView creates, so those listeners must not fire before initView returns.
        initTitleView();
        initView();
        return mBaseView;
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(8, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setHintEditText(R.string.about_hint_activity);
        mTitleBarView.setCenterOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's send action or on an Enter key. For a key event only
                // the key-up runs the search and the key-down is consumed, so one Enter press,
                // which sends down then up, searches once.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // A new search starts from page 1 and empties the list at once, so old results
                    // do not stay on screen while the request runs.
                    pageNum = 1;
                    activityList.clear();
                    activityAdapter.notifyDataSetChanged();
                    activityName = mTitleBarView.getEditText();
                    activityPresenter.getCompanyList(pageNum, pageSize,activityName,typeId,activityStatus,false);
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
                activityName = mTitleBarView.getEditText();
                // Typing alone does not search; only emptying the field reloads page 1 with the
                // empty name, keeping the current type.
                if (activityName.length()==0){
                    pageNum = 1;
                    activityList.clear();
                    activityPresenter.getCompanyList(pageNum, pageSize,activityName,typeId,activityStatus,false);
                }
            }
        });
    }

    private void initView() {
        typeAdapter = new ActivityTypeAdapter(mContext, typeList);
        gvActivity.setAdapter(typeAdapter);
        gvActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the entry with a null id, so choosing it clears the type filter;
                // the current name search is kept.
                typeId = typeList.get(position).getId();
                activityList.clear();
                activityAdapter.notifyDataSetChanged();
                pageNum = 1;
                activityPresenter.getCompanyList(pageNum, pageSize,activityName,typeId,activityStatus,false);
            }
        });
        // The fragment handles both pull directions: a header pull reloads page 1 and a footer
        // pull loads the next page.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        activityAdapter = new ActivityAdapter(mContext,activityList);
        lvActivity.setAdapter(activityAdapter);
        lvActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                intent.putExtra("activityBean", (Serializable) activityList.get(position));
                startActivity(intent);
            }
        });
        activityTypePresenter = new ActivityTypePresenter(this, mContext);
        activityTypePresenter.getActivityTypeList(false);
        activityPresenter = new ActivityPresenter(this,mContext);
        activityPresenter.getCompanyList(pageNum,pageSize,activityName,typeId,activityStatus,false);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, only the type list is reloaded and
        // the activity list keeps its rows.
        if (!hidden) {
            activityTypePresenter.getActivityTypeList(false);
        }
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum advances before the check. For example, with pages 3, pageNum 2 becomes 3 and
        // page 3 is requested, while pageNum 3 becomes 4 and only the footer indicator is stopped.
        pageNum += 1;
        if (pageNum <= pages){
            activityPresenter.getCompanyList(pageNum, pageSize,activityName,typeId,activityStatus,false);
        }else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clears the list and goes back to page 1 but keeps the name and type filters.
        activityList.clear();
        activityAdapter.notifyDataSetChanged();
        pageNum = 1;
        activityPresenter.getCompanyList(pageNum, pageSize,activityName,typeId,activityStatus,false);
    }

    @Override
    public void onActivityError(String code) {
        // The code string from the presenter is shown to the user as it is.
        Util.showToast(mContext,code);
        // A failed later page keeps the loaded rows and steps back so the page is retried.
        if (pageNum > 1) {
            pageNum -= 1;
        } else {
            activityList.clear();
        }
        activityAdapter.notifyDataSetChanged();
        // The empty-state text follows the list after the step back or clear above.
        if (activityList.size()==0){
            tvNoContent.setVisibility(View.VISIBLE);
        }else {
            tvNoContent.setVisibility(View.GONE);
        }
        // Both indicators are completed because the failed request may have come from either pull
        // direction.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onActivitySuccess(ActivityModel activityModel) {
        if (activityModel!=null){
            // Page 1 replaces the list, which covers the first load, searches, type changes and
            // header pulls; later pages append to it.
            if (pageNum==1){
                activityList.clear();
            }
            pages = activityModel.getPages();
            activityList.addAll(activityModel.getList());
            activityAdapter.notifyDataSetChanged();
            // The empty text shows only when page 1 comes back empty; an empty later page leaves
            // the loaded rows visible.
            if (activityModel.getList().size()==0&&pageNum==1){
                tvNoContent.setVisibility(View.VISIBLE);
            }else {
                tvNoContent.setVisibility(View.GONE);
            }
            // For example, with pages 3, loading page 2 passes true and loading page 3 passes
            // false; a pages value of 0 also gives false on page 1.
            if (pageNum>=pages){
                refreshView.setRefreshEnd(false);
            }else {
                refreshView.setRefreshEnd(true);
            }
        }else {
            activityList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            activityAdapter.notifyDataSetChanged();
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onActivityTypeError(String code) {

    }

    @Override
    public void onActivityTypeSuccess(List<ActivityType> activityTypes) {
        // The list is rebuilt on every response and always starts with an all-activities entry
        // whose id is null, followed by the returned types if there are any.
        typeList.clear();
        ActivityType activityType = new ActivityType();
        activityType.setName("全部活动");
        activityType.setId(null);
        typeList.add(activityType);
        if (activityTypes!=null)
        typeList.addAll(activityTypes);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, matching the bind there.
        unbinder.unbind();
    }

    /**
     * Draws one row per Activity in the list it was given, reading that list on every getView
     * call.
     */
    public class ActivityAdapter extends BaseAdapter {
        private Context mContext;
        private List<Activity> datas;

        public ActivityAdapter(Context mContext, List<Activity> datas) {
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in the tag; only a new row is inflated
            // and bound.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_activity, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String image = datas.get(i).getPictureUrl();
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_white)
                    .error(R.mipmap.icon_white)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The placeholder and the error image are both the white icon; RESOURCE caching keeps
            // the decoded, cropped image on disk.
            Glide.with(mContext).load(image).apply(options).into(holder.ivActivity);

            holder.tvActivityTitle.setText(datas.get(i).getActivityName());
            holder.tvActivityTime.setText(datas.get(i).getStartTime()+" ~ "+datas.get(i).getEndTime());
            holder.tvTypeName.setText(datas.get(i).getTypeName());
            // ifTop 1 shows tvActivityTop, and null or any other value hides it, so a recycled row
            // never keeps a stale label.
            Integer ifTop = datas.get(i).getIfTop();
            if (ifTop!=null) {
                if (ifTop == 1) {
                    holder.tvActivityTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvActivityTop.setVisibility(View.GONE);
                }
            }else {
                holder.tvActivityTop.setVisibility(View.GONE);
            }
            // Status 2 shows both shade views and the gray background, and any other status hides
            // them and uses white; both branches set all three, so recycled rows are fully reset.
            if (datas.get(i).getActivityStatus()!=2){
                holder.ivShade.setVisibility(View.GONE);
                holder.rlShade.setVisibility(View.GONE);
                holder.rlActivity.setBackgroundResource(R.drawable.shape_bottom_white);
            }else {
                holder.ivShade.setVisibility(View.VISIBLE);
                holder.rlShade.setVisibility(View.VISIBLE);
                holder.rlActivity.setBackgroundResource(R.drawable.shape_bottom_gray);
            }
            return view;
        }
        /**
         * ButterKnife.bind fills these fields through
         * FragmentActivity$ActivityAdapter$ViewHolder_ViewBinding, which throws if the row lacks
         * any of the ids.
         */
        class ViewHolder {
            @BindView(R.id.iv_activity)
            NiceImageView ivActivity;
            @BindView(R.id.tv_type_name)
            TextView tvTypeName;
            @BindView(R.id.tv_activity_top)
            TextView tvActivityTop;
            @BindView(R.id.tv_activity_title)
            TextView tvActivityTitle;
            @BindView(R.id.tv_activity_time)
            TextView tvActivityTime;
            @BindView(R.id.ll_topic)
            LinearLayout llTopic;
            @BindView(R.id.iv_shade)
            ImageView ivShade;
            @BindView(R.id.rl_activity)
            RelativeLayout rlActivity;
            @BindView(R.id.rl_shade)
            RelativeLayout rlShade;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
