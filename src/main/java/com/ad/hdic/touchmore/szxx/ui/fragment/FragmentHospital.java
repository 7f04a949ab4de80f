/*
 * Shows a pull-to-refresh list of rows inflated from item_hospital and opens
 * HospitalDetailActivity when a row is tapped. Loading is deferred: setUserVisibleHint and
 * onCreateView both call setParam, which calls setDates once, and only after the view is built and
 * the fragment is visible. Both refresh gestures finish after a fixed delay and adjust pageNum on
 * the way. ButterKnife binds the view fields in onCreateView and releases them in onDestroyView,
 * so refresh callbacks that run later must check refreshView for null.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.forum.HospitalDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FragmentHospital
 * 俱乐部列表
 */
@SuppressLint("ValidFragment")
public class FragmentHospital extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls its unbind, which sets the
     * three bound views back to null.
     */
    Unbinder unbinder;

    private View view;

    public boolean isVisible = false;// 是否对用户可见
    public boolean isInit = false;// 是否初始化
    /**
     * Set to true before setDates runs and never reset here, so the load happens once per fragment
     * instance, even if visibility toggles or the view is rebuilt.
     */
    public boolean isLoadOver = false;// 是否加载完成

    private Context mContext;

    /**
     * Read from the arguments in onCreateView.
     */
    private Long type;

    private HospitalAdapter hospitalAdapter;
    /**
     * Starts at 1; the footer refresh raises it by one and the header refresh sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1; // 总页数
    /**
     * Delay in ms used by the footer refresh; the header refresh passes its own literal 2000.
     */
    private int delayMillis = 2000; // 模拟的延迟

    /**
     * The adapter holds this same list object, so its row count is this list's size.
     */
    private List<String> hospitalList = new ArrayList<>();

    /**
     * A public no-argument constructor lets the framework re-create the fragment; the arguments
     * set by newInstance are restored along with it.
     */
    public FragmentHospital() {
    }

    /**
     * putLong unboxes type, so a null type throws NullPointerException here.
     */
    public static FragmentHospital newInstance(Long type) {
        FragmentHospital fragment = new FragmentHospital();
        Bundle args = new Bundle();
        args.putLong("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_hospital, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // getArguments() is null unless arguments were set, as newInstance does; a fragment made
        // with the bare constructor alone throws NullPointerException here.
        type = getArguments().getLong("type");

        initView();

        // isInit is set only after initView, so setParam never loads before the list, adapter and
        // listeners exist.
        isInit = true;
        setParam();

        return view;
    }
    private void initView() {

        //刷新控件添加监听事件
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        // Two empty entries make getCount return 2, so two item_hospital rows are shown.
        hospitalList.add("");
        hospitalList.add("");
        hospitalAdapter = new HospitalAdapter(mContext, hospitalList);
        lvLearn.setAdapter(hospitalAdapter);

        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Util.isNotFastClick gates repeated taps; requestCode 2 labels the result that
                // comes back from the detail screen.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, HospitalDetailActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void setDates() {

    }

    /**
     * 加载数据
     */
    private void setParam() {
        // All three flags must hold. For example, a visible-but-not-created fragment does nothing,
        // and a second visible call after the load also does nothing.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            // 加载数据
            setDates();
        }
    }

    // 上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        //模拟刷新，延迟结束
        refreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // After delayMillis (2000 ms), the runnable moves on to the next page and ends the
                // footer animation.
                ++pageNum;

                // The runnable can run after onDestroyView has unbound refreshView to null, which
                // is why the null check is needed.
                if (refreshView != null) {
                    refreshView.onFooterRefreshComplete();
                }
            }
        }, delayMillis);
    }

    // 下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets to the first page, then ends the header animation, with the same null
                // check as the footer.
                pageNum = 1;
                if (refreshView != null) {
                    refreshView.onHeaderRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 俱乐部列表adapter
     */
    public class HospitalAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> datas;

        public HospitalAdapter(Context context, List<String> elegantSummaryList) {
            this.mContext = context;
            this.datas = elegantSummaryList;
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hospital, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.tv_hospital_content)
            TextView tvHospitalContent;
            @BindView(R.id.tv_hospital_club)
            TextView tvHospitalClub;
            @BindView(R.id.tv_current_total)
            TextView tvCurrentTotal;
            @BindView(R.id.tv_hospital_total)
            TextView tvHospitalTotal;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;

            ViewHolder(View view) {
                // Fills this holder's five TextViews from the row view through the matching
                // ViewHolder binding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
