/*
 * Shows the participants of one activity check with their sign-in state, loaded page by page
 * through CheckManagePresenter and filtered by a drop-down of three statuses. The first load waits
 * until the view exists and the page is visible: setUserVisibleHint and onCreateView both call
 * setParam, which calls setDates to build the presenter and request page 1. Replies arrive in
 * onPersonStatisticsSuccess or onPersonStatisticsError, which fill signList for SignAdapter and
 * stop the RefreshLoadMoreLayout indicators. onRefresh, onLoadMore and the filter click all send
 * the shared pageNum, name and checkStatus with each request.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityPersonBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CheckStatus;
import com.ad.hdic.touchmore.szxx.mvp.model.PersonStatistics;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CheckManagePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IPersonStatisticsView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FragmentStudy extends Fragment implements IPersonStatisticsView, ScrollableHelper.ScrollableContainer, RefreshLoadMoreLayout.CallBack {

    private static final String ARG_TITLE = "arg_title";
    @BindView(R.id.tv_sign_icon)
    TextView tvSignIcon;
    @BindView(R.id.tv_sign_group)
    TextView tvSignGroup;
    @BindView(R.id.tv_group_icon)
    TextView tvGroupIcon;
    @BindView(R.id.rl_sign_group)
    RelativeLayout rlSignGroup;
    @BindView(R.id.lv_sign)
    RecyclerView lvSign;
    @BindView(R.id.refresh_load)
    RefreshLoadMoreLayout mRefreshLoadMore;
    @BindView(R.id.lv_group)
    ListView lvGroup;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private String mTitle;
    /**
     * Static, so the context assigned by the most recent onCreateView is seen by every
     * FragmentStudy instance; the adapters keep the context they were built with.
     */
    private static Context mContext;
    private SignAdapter signAdapter;
    private StatusAdapter statusAdapter;
    private SharedPreferences sp;
    private Long userId;
    private View view;
    public boolean isVisible = false;//是否对用户可见
    public boolean isInit = false;//是否初始化
    public boolean isLoadOver = false;//是否加载完成
    /**
     * pageNum is the page last requested, starting at 1, and pages is the total from the last
     * successful reply, which onLoadMore uses as its upper bound.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Status filter sent with each request: null asks for all participants, 1 for signed and 0 for
     * unsigned, matching the drop-down entries built in onCreateView.
     */
    private Long checkStatus = null;
    private Long activityId;
    private Long checkId;
    /**
     * setName only stores the value, so a new name takes effect with the next refresh, load-more
     * or filter change.
     */
    private String name = "";
    /**
     * Built in setDates, so the filter click, onRefresh and onLoadMore depend on setDates having
     * run first.
     */
    private CheckManagePresenter checkManagePresenter;
    private List<ActivityPersonBean> signList = new ArrayList<>();
    private List<CheckStatus> statusList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * putLong unboxes activityId and checkId, so neither may be null; onCreate reads all three
     * values back.
     */
    public static FragmentStudy newInstance(String title, Long activityId, Long checkId) {
        FragmentStudy fragmentThree = new FragmentStudy();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putLong("activityId", activityId);
        bundle.putLong("checkId", checkId);
        fragmentThree.setArguments(bundle);
        return fragmentThree;
    }

    /**
     * When this arrives before onCreateView, setParam does nothing and the load happens at the end
     * of onCreateView instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        this.isVisible = isVisible;
        setParam();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString(ARG_TITLE);
        activityId = getArguments().getLong("activityId");
        checkId = getArguments().getLong("checkId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_study, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mRefreshLoadMore = view.findViewById(R.id.refresh_load);
        // The asset icon font renders the fonts_up and fonts_down arrow glyphs shown in the two
        // icon views.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");//设置字体
        //设置字体
        tvGroupIcon.setTypeface(typeface);
        tvSignIcon.setTypeface(typeface);

        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);

        lvSign = view.findViewById(R.id.lv_sign);
        lvSign.setLayoutManager(new LinearLayoutManager(mContext));
        signAdapter = new SignAdapter(mContext, signList);
        lvSign.setAdapter(signAdapter);

        // Cleared first so that recreating the view does not append a second set of the three
        // filter entries.
        statusList.clear();
        CheckStatus sa = new CheckStatus("全部学员", null);
        CheckStatus signed = new CheckStatus("已签到", 1L);
        CheckStatus unsigned = new CheckStatus("未签到", 0L);

        statusList.add(sa);
        statusList.add(signed);
        statusList.add(unsigned);
        statusAdapter = new StatusAdapter(mContext, statusList);
        lvGroup.setAdapter(statusAdapter);
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen filter, closes the drop-down and asks for page 1 with the new
                // checkStatus. The shown rows are replaced only when the reply arrives, because
                // onPersonStatisticsSuccess clears signList for page 1.
                tvSignGroup.setText(statusList.get(position).getCheckName());
                checkStatus = statusList.get(position).getCheckId();
                tvGroupIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                // closed list: next header click opens it again
                rlSignGroup.setTag(true);
                llShow.setVisibility(View.GONE);
                pageNum = 1;
                checkManagePresenter.getCompanyList(pageNum, pageSize, activityId, checkId, name, checkStatus, false);
            }
        });

        // onClick casts the tag to boolean, so it must be set before the first click; true means
        // the drop-down is closed.
        rlSignGroup.setTag(true);
        rlSignGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: a closed header (true) opens the list, and the final statement flips the
                // tag to false. The next click takes the else branch, and its setTag(false) is
                // flipped to true by that final statement, so the list is closed again.
                if ((boolean) v.getTag()) {
                    tvGroupIcon.setText(mContext.getResources().getString(R.string.fonts_up));
                    llShow.setVisibility(View.VISIBLE);

                } else {
                    tvGroupIcon.setText(mContext.getResources().getString(R.string.fonts_down));
                    rlSignGroup.setTag(false);
                    llShow.setVisibility(View.GONE);

                }
                v.setTag(!(boolean) v.getTag());
            }
        });
        isInit = true;
        setParam();
        return view;
    }

    private void setParam() {
        // Loads only once the view is created and the page is visible. While isLoadOver stays
        // false, every later setUserVisibleHint(true) repeats the page-1 load.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates() {
        pageNum = 1;
        // Registers this fragment as the refresh and load-more callback, with load-more triggered
        // automatically. It then builds a fresh presenter and requests page 1 with the current
        // filters.
        mRefreshLoadMore.init(new RefreshLoadMoreLayout.Config(this).autoLoadMore());
        checkManagePresenter = new CheckManagePresenter(this, mContext);
        checkManagePresenter.getCompanyList(pageNum, pageSize, activityId, checkId, name, checkStatus, false);
    }


    /**
     * Hands the sign-in RecyclerView to ScrollableHelper as this page's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return lvSign;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The drop-down adapter reads the same statusList that the fragment fills, and each item id is
     * its position.
     */
    public class StatusAdapter extends BaseAdapter {
        private Context mContext;
        private List<CheckStatus> datas;

        public StatusAdapter(Context context, List<CheckStatus> list) {
            this.mContext = context;
            this.datas = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no convertView is offered, and its holder is kept in
            // the view's tag. A recycled row gets its holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_status, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvCheckStatus.setText(datas.get(position).getCheckName());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_check_status)
            TextView tvCheckStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * datas is the fragment's signList itself, so the fragment changes that list and then calls
     * notifyDataSetChanged.
     */
    public class SignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<ActivityPersonBean> datas;

        public SignAdapter(Context context, List<ActivityPersonBean> list) {
            this.mContext = context;
            this.datas = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_detail, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecyclerView.ViewHolder viewHolder = (ViewHolder) holder;
            String avatar = datas.get(position).getAvatar();
            // The avatar path is appended to Constants.IMG_URL; the user icon shows while the
            // image loads and when it fails.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000L).centerCrop().error(R.mipmap.icon_user).placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + avatar).into(((ViewHolder) viewHolder).ivUser);
            String userName = datas.get(position).getNickName();
            if (userName != null) {
                ((ViewHolder) viewHolder).tvUserName.setText(userName);
            } else {
                ((ViewHolder) viewHolder).tvUserName.setText("");
            }
            String companyName = "";
            // Uses the deeper of at most two levels. For example, institutional → A → B gives B's
            // name, and institutional → A gives A's name. Without institutional or its first
            // childVo the text stays empty.
            if (datas.get(position).getInstitutional() != null&&datas.get(position).getInstitutional().getChildVo()!=null) {
                if (datas.get(position).getInstitutional().getChildVo().getChildVo() != null) {
                    companyName = datas.get(position).getInstitutional().getChildVo().getChildVo().getName();
                } else {
                    companyName = datas.get(position).getInstitutional().getChildVo().getName();
                }
            }
            if (companyName != null) {
                ((ViewHolder) viewHolder).tvUserCompany.setText(companyName);
            } else {
                ((ViewHolder) viewHolder).tvUserCompany.setText("");
            }
            // Status 0 shows unsigned in grey and hides the time. Any other non-null value shows
            // signed in green with the create time. A null status touches neither view, so a
            // recycled holder keeps what the previous row set.
            Integer status = datas.get(position).getCheckStatus();
            if (status != null) {
                if (status == 0) {
                    ((ViewHolder) viewHolder).tvSignStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_7fa2bb));
                    ((ViewHolder) viewHolder).tvSignStatus.setText("未签到");

                    ((ViewHolder) viewHolder).tvSignTime.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) viewHolder).tvSignStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                    ((ViewHolder) viewHolder).tvSignStatus.setText("已签到");

                    ((ViewHolder) viewHolder).tvSignTime.setVisibility(View.VISIBLE);
                    String time = datas.get(position).getCreateTime();
                    if (time != null) {
                        ((ViewHolder) viewHolder).tvSignTime.setText(time);
                    } else {
                        ((ViewHolder) viewHolder).tvSignTime.setText("");
                    }
                }
            }


        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
    }

    /**
     * Row holder used by SignAdapter; ButterKnife fills the five fields from the row view in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_company)
        TextView tvUserCompany;
        @BindView(R.id.tv_sign_status)
        TextView tvSignStatus;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empties the visible list immediately, then requests page 1.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        signList.clear();
        signAdapter.notifyDataSetChanged();
        checkManagePresenter.getCompanyList(pageNum, pageSize, activityId, checkId, name, checkStatus, false);
    }

    @Override
    public void onLoadMore() {
        pageNum += 1;
        // Example: with pages 3 and pageNum 3, the increment gives 4, so only the indicator stops.
        // pageNum stays at 4, and later load-more calls keep stopping until a refresh or filter
        // change resets it to 1.
        if (pageNum <= pages) {
            checkManagePresenter.getCompanyList(pageNum, pageSize, activityId, checkId, name, checkStatus, false);
        } else {
            mRefreshLoadMore.stopLoadMore();
        }
    }

    /**
     * On failure the list stays as it was. The refresh and load indicators stop, and a failed
     * later page is requested again by the next load-more.
     */
    @Override
    public void onPersonStatisticsError(String error) {
        // pageNum never goes below 1; for example, a failed page 4 returns it to 3.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        mRefreshLoadMore.stopLoadMore();
        mRefreshLoadMore.stopRefresh();
    }

    @Override
    public void onPersonStatisticsSuccess(PersonStatistics personStatistics) {
        // A reply for page 1 replaces the list, and replies for higher pages append to it.
        if (pageNum == 1) {
            signList.clear();
        }
        if (personStatistics != null && personStatistics.getPageInfo() != null) {
            // pages is updated from every reply, so the bound in onLoadMore follows the latest
            // total.
            pages = personStatistics.getPageInfo().getPages();
            if (personStatistics.getPageInfo().getList() != null) {
                signList.addAll(personStatistics.getPageInfo().getList());
                signAdapter.notifyDataSetChanged();
            }
        }
        // The empty notice appears only for an empty first page. An empty later page keeps the
        // earlier rows and hides the notice.
        if (signList.size() == 0 && pageNum == 1) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
        mRefreshLoadMore.stopLoadMore();
        mRefreshLoadMore.stopRefresh();
    }
}
