/*
 * A fragment showing a pull-to-refresh list of hospital entries, with its data load held back
 * until the fragment is both created and visible. onCreateView inflates and binds the layout,
 * reads the type argument, sets up the list with two placeholder rows and calls setParam;
 * setUserVisibleHint also calls setParam, which runs setDates at most once, the first time isInit
 * and isVisible are both true. Header and footer refresh each wait before resetting or advancing
 * pageNum and ending the refresh animation. Tapping a row opens HospitalDetailActivity for a
 * result with request code 2.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

@SuppressLint("ValidFragment")
public class FragmentHospital extends Fragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private View view;
    public boolean isVisible = false;//fragment是否显示
    public boolean isInit = false;//fragment是否执行初始化方法
    public boolean isLoadOver = false;//fragment是否已经加载过数据
    /**
     * Set by the bind in onCreateView and released in onDestroyView, which nulls the three bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private Context mContext;
    private HospitalAdapter hospitalAdapter;
    /**
     * Read in onCreateView from the argument bundle that newInstance fills under the key "type".
     */
    private Long type;
    /**
     * Starts at 1; a header refresh resets it to 1 and each footer refresh adds 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Footer refresh waits this many milliseconds, 2000, before ending its animation.
     */
    private int delayMillis = 2000;
    private List<String> hospitalList = new ArrayList<>();

    /**
     * The type goes into the argument bundle so it survives re-creation of the fragment; it must
     * be non-null, since putLong unboxes it, and onCreateView reads getArguments(), so this
     * factory is the expected way to create the fragment.
     */
    public static FragmentHospital newInstance(Long type) {
        FragmentHospital fragmentLearn = new FragmentHospital();
        Bundle args = new Bundle();
        args.putLong("type", type);
        fragmentLearn.setArguments(args);
        return fragmentLearn;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_learn, container, false);
        // Binding has to come before initView, which uses refreshView and lvLearn.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getLong("type");
        initView();
        // isInit is set only after initView, so setParam can load data only once the views exist.
        isInit = true;
        setParam();
        return view;
    }

    private void initView() {
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        // 占位数据
        hospitalList.clear();
        // Two empty strings make the adapter report two rows.
        hospitalList.add("");
        hospitalList.add("");
        hospitalAdapter = new HospitalAdapter(mContext, hospitalList);
        lvLearn.setAdapter(hospitalAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap starts the detail screen only when Util.isNotFastClick returns true.
                if (Util.isNotFastClick()) {
                    Intent intent = new Intent(mContext, HospitalDetailActivity.class);
                    // Called on the fragment, so the result is delivered to this fragment's
                    // onActivityResult with request code 2.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void setParam() {
        // Example: a visibility hint of true before the view exists sets isVisible but isInit is
        // false, so nothing loads; onCreateView then sets isInit and calls setParam, which loads;
        // later hints skip because isLoadOver is true.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
    }

    /**
     * 上拉加载
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The runnable runs on the UI thread after the delay; refreshView is checked because
        // onDestroyView may have unbound it to null first.
        refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum++;
                if (refreshView != null) {
                    refreshView.onFooterRefreshComplete();
                }
            }
        }, delayMillis);
    }

    /**
     * 下拉刷新
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // Same delayed completion as footer refresh but resetting the page to 1; refreshView is
        // again checked since it may have been unbound meanwhile.
        refreshView.postDelayed(new Runnable() {
            public void run() {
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
        // unbind nulls the bound views, and each refresh runnable checks for that null before
        // touching refreshView.
        unbinder.unbind();
    }

    /**
     * The adapter keeps the same list object it is given, so in this fragment it reads
     * hospitalList directly.
     */
    public class HospitalAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> datas;

        public HospitalAdapter(Context mContext, List<String> datas) {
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
            // A row's id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and get a holder stored in their tag; recycled rows reuse the
            // holder from the tag, so binding runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hospital, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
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
                // Fills the five text fields from the row view through ButterKnife's binding for
                // this holder.
                ButterKnife.bind(this, view);
            }

        }
    }

}
