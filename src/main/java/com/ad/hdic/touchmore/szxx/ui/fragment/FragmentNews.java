/*
 * Shows one news category as a pull-to-refresh article list. At location 0 it adds a banner of
 * broadcast images, and when the category has children it adds a strip of subcategories.
 * newInstance stores type, location and category as arguments, and onCreateView reads them once,
 * builds the view and starts both presenters. setParam starts the first load through a delayed
 * runnable, but only once the view exists and the page is visible. The presenters answer through
 * the article and broadcast callbacks, which fill learnList and beanList for the adapter and
 * banner. pageNum, pages, type and categoryStatus are shared by every request and callback.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.model.BroadcastBean;
import com.ad.hdic.touchmore.szxx.mvp.model.BroadcastModel;
import com.ad.hdic.touchmore.szxx.mvp.model.Category;
import com.ad.hdic.touchmore.szxx.mvp.model.CategoryBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticlePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.BroadcastPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleView;
import com.ad.hdic.touchmore.szxx.mvp.view.IBroadcastView;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.WebViewActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.banner.Banner;
import com.ad.hdic.touchmore.szxx.view.banner.GlideImageLoader;
import com.ad.hdic.touchmore.szxx.view.banner.OnPositionListener;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.ad.hdic.touchmore.szxx.view.slider.ViewPagerIndicator;
import com.ad.hdic.touchmore.szxx.view.slider.VpSimpleFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentNews extends Fragment implements IArticleView, IBroadcastView, ViewPagerIndicator.PageChangeListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, OnBannerListener, OnPositionListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so any callback that can arrive after the view is gone must null-check them.
     */
    @BindView(R.id.ll_top_page)
    LinearLayout llTopPage;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_sum_page)
    TextView tvSumPage;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.hlv)
    HorizontalListView hlv;
    /**
     * unbinder holds the first binding and unbinder1 the latest one; onDestroyView only unbinds
     * unbinder1.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The inflated layout is kept across view destruction and handed back by later onCreateView
     * calls, so list, banner and strip keep their contents.
     */
    private View rootView;

    private FragmentPagerAdapter mAdpter;
    private Context mContext;
    private Long userId;
    private SharedPreferences sp;

    /**
     * These three flags gate setParam. isVisible comes from setUserVisibleHint, isInit is set
     * after the first view build, and isLoadOver is set once the first load is scheduled, so that
     * load runs once unless onDestroyView cancels it first.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    private ArticlePresenter articlePresenter;
    private LearnAdapter learnAdapter;
    /**
     * pageNum is the 1-based page last requested and pages is the page count from the last
     * response. Pull-up stops requesting once pageNum passes pages: with pages = 3, a pull-up on
     * page 3 makes pageNum 4, so nothing is sent.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    private int delayMillis = 2000;
    private List<ArticleBean> learnList = new ArrayList<>();
    private BroadcastPresenter broadcastPresenter;
    private List<String> mImagePath = new ArrayList<>();
    private List<VpSimpleFragment> mContents = new ArrayList<>();
    /**
     * Starts as the category id from the arguments and becomes the id of the tapped strip entry;
     * every list request sends it.
     */
    private Long type;
    private String articleTitle = "";
    public String getArticleTitle() {
        return articleTitle;
    }
    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    /**
     * 0 means the whole category (first load or strip entry 0) and 1 means a subcategory.
     * LearnAdapter also reads it to decide whether to show the pinned label.
     */
    private Integer categoryStatus = 0;
    /**
     * Index of the unread row opened last, or -1 when the opened row was already read;
     * onActivityResult uses it to mark that row read.
     */
    private int currentPosition = -1;
    private int location = 0;
    private String articleType;
    private Category category;
    /**
     * Stays true until the first pull-down refresh; after that, each broadcast callback also
     * requests the current article page.
     */
    private boolean isFirst = true;
    private List<BroadcastBean> beanList;
    private Integer articleId;
    private Integer articleScore;
    private List<String> list = new ArrayList<>();
    private List<CategoryBean> itemsList = new ArrayList<>();
    /**
     * Index of the highlighted strip entry; 0 is the leading entry added by setDates.
     */
    private Integer clickPosition = 0;
    private HorizontalListViewAdapter listViewAdapter;

    /**
     * The values travel in the arguments Bundle, so they are still there when the system recreates
     * the fragment. category must be Serializable to be stored.
     */
    public static FragmentNews newInstance(Long type, int location, Category category){
        FragmentNews fragment = new FragmentNews();
        Bundle args = new Bundle();
        args.putLong("type", type);
        args.putInt("location",location);
        args.putSerializable("category",category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This call can come before onCreateView. setParam then only records visibility, because
        // isInit is still false.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is null only on the first call. Later calls skip argument parsing and initView,
        // so presenters and adapters are created only once.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_news,container,false);
            unbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            Bundle bundle = getArguments();
            type = bundle.getLong("type");
            location = bundle.getInt("location");
            category = (Category) bundle.getSerializable("category");
            initView();
            isInit = true;
            setParam();
        }
        // Binding again on every call points the view fields back at rootView after
        // onDestroyView's unbind set them to null.
        unbinder1 = ButterKnife.bind(this, rootView);
        setParam();
        return rootView;
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // When no user id is stored, 0 is used.
        userId = sp.getLong("userId", 0);
        //下拉刷新
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        articlePresenter = new ArticlePresenter(this, mContext);
        broadcastPresenter = new BroadcastPresenter(this, mContext);
        learnAdapter = new LearnAdapter(mContext,learnList);
        lvLearn.setAdapter(learnAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    articleType = learnList.get(position).getArticleType();
                    String articleTitle = learnList.get(position).getArticleTitle();
                    // A row that was already read records -1, so a returning result leaves the
                    // list alone; otherwise its index is kept.
                    if (learnList.get(position).isReadStatus())
                        currentPosition =-1;
                    else
                        currentPosition = position;
                    Intent intent = null;
                    // This one fixed title opens WebViewActivity with a plain startActivity, so no
                    // read-status update follows for it.
                    if("第三届\"苏中杯\"BIM技术应用大赛网络人气奖评选".equals(articleTitle)){
                        Intent intent1 = new Intent(mContext, WebViewActivity.class);
                        intent1.putExtra("articleTitle",articleTitle);
                        startActivity(intent1);
                    }else {
                        // Type "1" opens VideoDetailActivity and "2" opens PdfDetailActivity, each
                        // with id, score and content path. Type "0" or null opens
                        // LearnDetailActivity with the whole bean.
                        if (articleType != null) {
                            if ("1".equals(articleType)) {
                                intent = new Intent(mContext, VideoDetailActivity.class);
                                intent.putExtra("articleId",learnList.get(position).getArticleId());
                                intent.putExtra("articleScore",learnList.get(position).getArticleScore());
                                intent.putExtra("path",learnList.get(position).getArticleContent());
                            } else if ("0".equals(articleType)) {
                                intent = new Intent(mContext, LearnDetailActivity.class);
                                intent.putExtra("articleBean",learnList.get(position));
                            } else if ("2".equals(articleType)) {
                                intent = new Intent(mContext, PdfDetailActivity.class);
                                intent.putExtra("articleId",learnList.get(position).getArticleId());
                                intent.putExtra("articleScore",learnList.get(position).getArticleScore());
                                intent.putExtra("path",learnList.get(position).getArticleContent());
                            }
                        } else {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean",learnList.get(position));
                        }
                        // Request code 2 is the one onActivityResult checks before marking the row
                        // read.
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
        listViewAdapter = new HorizontalListViewAdapter(mContext, itemsList);
        hlv.setAdapter(listViewAdapter);
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap restarts at page 1 and redraws the strip so the highlight moves. Entry 0
                // is the parent category, so categoryStatus is 0; for example, tapping the third
                // entry sets clickPosition 2, type to that child's id and categoryStatus 1.
                pageNum = 1;
                clickPosition = position;
                listViewAdapter.notifyDataSetChanged();
                type = itemsList.get(position).getId();
                if (position == 0)
                    categoryStatus = 0;
                else
                    categoryStatus = 1;
                articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 answered with result code 2 marks the row read, and only when the
        // opened row was unread.
        if (requestCode == 2 && resultCode == 2) {
            if (currentPosition != -1) {
                learnList.get(currentPosition).setReadStatus(true);
                learnAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every call stops both refresh spinners. The first load is scheduled only when the view is
     * built, the page is visible and no load was scheduled yet, and it runs 150 ms later through
     * runnable.
     */
    private void setParam() {
        if (refreshView != null){
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
        if(isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            isLoadPending = true;
            handler.postDelayed(runnable,150);
        }
    }

    private Handler handler = new Handler();
    private boolean isLoadPending = false;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The pending flag is cleared before loading, so onDestroyView no longer cancels or
            // resets anything once the load has started.
            isLoadPending = false;
            setDates();
        }
    };
    /**
     * Sets categoryStatus back to 0 for the first load. Location 0 shows the banner area and
     * requests broadcasts plus the first article page; other locations hide it and request only
     * articles. A category with children rebuilds the strip: for example, three children give four
     * entries, and entry 0 requests the whole category.
     */
    private void setDates() {
        categoryStatus = 0;
        if (location == 0){
            if (llTopPage != null) {
                llTopPage.setVisibility(View.VISIBLE);
                broadcastPresenter.getBroadcastList(false);
                articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
            }
        } else {
            llTopPage.setVisibility(View.GONE);
            articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
        }
        if (category.getChildList() != null){
            rlTop.setVisibility(View.VISIBLE);
            itemsList.clear();
            CategoryBean categoryBean = new CategoryBean();
            categoryBean.setCategoryName("全部");
            // The leading entry carries the current type, so tapping it requests the parent
            // category again.
            categoryBean.setId(type);
            itemsList.add(categoryBean);
            itemsList.addAll(category.getChildList());
            listViewAdapter.notifyDataSetChanged();
        } else {
            rlTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum goes up before the check, so a pull-up past the last page sends nothing and only
        // stops the spinner. A failed page is stepped back in onArticleError.
        pageNum++;
        if (pageNum <= pages) {
            articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, type, categoryStatus,false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFirst = false;
        // The list empties at once, and page 1 is reloaded with the current type and
        // categoryStatus, so the chosen subcategory stays selected.
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        pageNum = 1;
        List<CategoryBean> childList = category.getChildList();
        if (location == 0) {
            broadcastPresenter.getBroadcastList(false);
            articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, type, categoryStatus, false);
        } else {
            articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
        }
    }

    /**
     * Shows the message and stops both spinners; the list stays as it was and a failed later page
     * is retried on the next pull-up.
     */
    @Override
    public void onArticleError(String msg) {
        Util.showToast(mContext, msg);
        if (pageNum > 1)
            pageNum--;
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onArticleSuccess(ArticleModel result) {
        if (result != null) {
            // Page 1 replaces the list and later pages are appended. The empty view appears only
            // when the first page comes back empty.
            if (pageNum == 1)
                learnList.clear();
            pages = result.getPages();
            learnList.addAll(result.getList());
            learnAdapter.notifyDataSetChanged();
            if (result.getList().size() == 0 && pageNum == 1)
                tvNoContent.setVisibility(View.VISIBLE);
            else
                tvNoContent.setVisibility(View.GONE);
            // On the last page pull-up is switched off with setRefreshEnd(false); otherwise it is
            // switched on again. With pages = 2, page 2 switches it off.
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            } else {
                delayMillis = 2000;
                refreshView.setRefreshEnd(true);
            }
        } else {
            // A null result leaves the list unchanged and shows the empty view only if nothing is
            // loaded.
            if (learnList.size() == 0)
                tvNoContent.setVisibility(View.VISIBLE);
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onBroadcastError(String msg) {
        // A failed broadcast request hides the whole banner area but leaves the article list
        // unchanged.
        llTopPage.setVisibility(View.GONE);
        if (!isFirst)
            articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
    }

    @Override
    public void onBroadcastSuccess(BroadcastModel result) {
        if (!isFirst)
            articlePresenter.getCompanyList(userId,pageNum,pageSize,articleTitle,type,categoryStatus,false);
        if (result != null) {
            mImagePath.clear();
            // Each image URL is Constants.IMG_URL followed by the item's folder path and file
            // name. The counter starts at "01" out of the item count. The banner gets a copy of
            // the URLs through update and the list itself through setImages.
            if (result.getList() != null && result.getList().size() > 0) {
                llTopPage.setVisibility(View.VISIBLE);
                beanList = result.getList();
                tvNewsTitle.setText(beanList.get(0).getArticleTitle());
                tvCurrentPage.setText("01");
                tvSumPage.setText("/" + beanList.size());
                list.clear();
                for (int i = 0; i < beanList.size(); i++) {
                    list.add(Constants.IMG_URL + beanList.get(i).getFolderPath() + beanList.get(i).getFileName());
                }
                ArrayList<String> bannerList = new ArrayList<>(list);
                banner.update(bannerList);
                banner.setDelayTime(5000);
                banner.setImages(list).setImageLoader(new GlideImageLoader()).setOnBannerListener(this::OnBannerClick).setOnPositionListener(this::onPositionChoose).start();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check skips positions beyond the loaded broadcasts. The counter shows
        // position + 1, so it counts from 1.
        if (beanList.size() > position) {
            tvNewsTitle.setText(beanList.get(position).getArticleTitle());
            tvCurrentPage.setText(Util.intToString(position + 1));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per path in mImagePath, paired with the beanList entry at the same index.
     * beanList must therefore be at least as long as mImagePath. The adapter returns the stored
     * fragments rather than creating new ones.
     */
    private void initDatas() {
        mContents.clear();
        for (int i = 0; i < mImagePath.size(); i++) {
            VpSimpleFragment fragment = VpSimpleFragment.newInstance(mImagePath.get(i),beanList.get(i).getContentPath(),beanList.get(i).getArticle());
            mContents.add(fragment);
        }

        mAdpter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return mContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mContents.get(position);
            }

        };
    }

    @Override
    public void OnBannerClick(int position) {
        // Returns without a message when the broadcast has no id, its id is 0 or it has no linked
        // article. The banner's article id is copied onto the article bean so the detail screen
        // receives it.
        articleId = beanList.get(position).getArticleId();
        if (articleId == null)
            return;
        if (beanList.get(position).getArticle() == null)
            return;
        if (articleId == 0)
            return;
        ArticleBean articleBean = beanList.get(position).getArticle();
        articleBean.setArticleId(articleId);
        articleScore = beanList.get(position).getArticle().getArticleScore();
        articleType = beanList.get(position).getArticle().getArticleType();
        Integer publishFlag = beanList.get(position).getArticle().getPublishFlag();
        // Only publishFlag 2 opens a detail screen; a null or other value shows a toast instead.
        // The screen is chosen by articleType as in the list click handler.
        if (publishFlag != null) {
            if (publishFlag == 2) {
                Intent intent = null;
                if (articleType != null) {
                    if ("1".equals(articleType)) {
                        intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("path", beanList.get(position).getArticle().getArticleContent());
                        intent.putExtra("articleId",articleId);
                        intent.putExtra("articleScore",articleScore);
                    } else if ("0".equals(articleType)) {
                        intent = new Intent(mContext, LearnDetailActivity.class);
                        intent.putExtra("articleBean",beanList.get(position).getArticle());
                    } else if("2".equals(articleType)){
                        intent = new Intent(mContext, PdfDetailActivity.class);
                        intent.putExtra("articleId",articleId);
                        intent.putExtra("articleScore",articleScore);
                        intent.putExtra("path",beanList.get(position).getArticle().getArticleContent());
                    }
                } else {
                    intent = new Intent(getActivity(), LearnDetailActivity.class);
                    intent.putExtra("articleBean",articleBean);
                }
                startActivityForResult(intent, 2);
            } else {
                Util.showToast(mContext, "关联文章或视频已下线!");
            }
        } else {
            Util.showToast(mContext, "关联文章或视频已下线!");
        }
    }

    @Override
    public void onPositionChoose(int realPosition) {
        // Each view is null-checked because unbind in onDestroyView sets these fields to null. A
        // missing title clears the text rather than leaving the previous one.
        if (beanList.size() > realPosition){
            if (beanList.get(realPosition) != null){
                if (beanList.get(realPosition).getArticleTitle() != null && tvNewsTitle != null)
                    tvNewsTitle.setText(beanList.get(realPosition).getArticleTitle());
                else if (tvNewsTitle != null)
                    tvNewsTitle.setText("");
                if (tvCurrentPage != null)
                    tvCurrentPage.setText(Util.intToString(realPosition + 1));

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the most recent binding; the first one is already cleared after the first destroy
        unbinder1.unbind();
        // A first load that is still waiting gets cancelled, and isLoadOver is reset so setParam
        // schedules it again when the view comes back.
        if (isLoadPending) {
            handler.removeCallbacks(runnable);
            isLoadPending = false;
            isLoadOver = false;
        }
        // The kept rootView must leave its old parent before the next onCreateView returns it,
        // because adding a view that still has a parent throws IllegalStateException.
        if (rootView!=null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        if (refreshView != null){
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
    }


    /**
     * Reads the fragment's learnList directly, so rows only change when learnList is changed and
     * notifyDataSetChanged is called. It also reads the outer categoryStatus.
     */
    public class LearnAdapter extends BaseAdapter {

        private List<ArticleBean> datas;
        private Context mContext;

        public LearnAdapter(Context mContext, List<ArticleBean> datas) {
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
            ViewHolder viewHolder = null;
            // Rows are inflated only when no recycled view is given; a recycled row reuses the
            // holder stored in its tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            //字体库
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvVideoIcon.setTypeface(iconfont);

            viewHolder.tvLearnTitle.setText(datas.get(i).getArticleTitle());
            // Read articles are drawn in color_6d7278 and unread ones in color_4a4a4a.
            if (datas.get(i).isReadStatus())
                viewHolder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_6d7278));
            else
                viewHolder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));

            ArticleBean articleBean = datas.get(i);
            Integer topOne = articleBean.getTopOne();
            if (topOne != null) {
                // The pinned label shows only when topOne is 1 and the list shows the whole
                // category (categoryStatus 0).
                if (topOne == 1 && categoryStatus == 0) {
                    viewHolder.tvLearnTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvLearnTop.setVisibility(View.GONE);
                }
            }else {
                viewHolder.tvLearnTop.setVisibility(View.GONE);
            }
            viewHolder.tvLearnTime.setText(articleBean.getUpdateDate());
            //显示右侧图片
            String folderPath = articleBean.getFolderPath();
            // A null or empty folder path hides both the right-hand image area and the video
            // overlay.
            if (folderPath != null) {
                if (!"".equals(folderPath)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    // The extension is a substring check anywhere in the path. A path containing
                    // "http" is loaded as given; any other path gets Constants.IMG_URL in front.
                    // Paths with none of the listed extensions show the video overlay and are
                    // loaded as a bitmap.
                    if (folderPath.contains("jpg") || folderPath.contains("png") ||
                            folderPath.contains("gif") || folderPath.contains("jpeg") ||
                            folderPath.contains("bmp") || folderPath.contains("tiff") ||
                            folderPath.contains("pcx")) {
                        viewHolder.llVideo.setVisibility(View.GONE);
                        if (folderPath.contains("http")) {
                            Glide.with(mContext).load(folderPath).apply(options).into(viewHolder.ivLearn);
                        } else {
                            Glide.with(mContext).load(Constants.IMG_URL + folderPath).apply(options).into(viewHolder.ivLearn);
                        }
                    } else {
                        viewHolder.llVideo.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(Constants.IMG_URL + datas.get(i).getFolderPath()).apply(options).into(viewHolder.ivLearn);
                    }
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                    viewHolder.llRight.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llVideo.setVisibility(View.GONE);
                viewHolder.llRight.setVisibility(View.GONE);
            }


            //显示视频
            String articleType = articleBean.getArticleType();
            // articleType overrides the overlay choice made above: "0" hides it and "1" shows it
            // with the duration, for example. Other types keep the choice made from the path. A
            // non-empty videoTime must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            if (articleType != null) {
                if ("0".equals(articleType)) {
                    viewHolder.llVideo.setVisibility(View.GONE);
                } else if ("1".equals(articleType)) {
                    viewHolder.llVideo.setVisibility(View.VISIBLE);
                    String videoTime = articleBean.getVideoTime();
                    if (videoTime != null && !"".equals(videoTime)) {
                        String userTime = Util.getUserTime(Long.parseLong(videoTime));
                        viewHolder.tvVideoTime.setText(userTime);
                    }
                }
            }
            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.tv_learn_top)
            TextView tvLearnTop;
            @BindView(R.id.tv_learn_department)
            TextView tvLearnDepartment;
            @BindView(R.id.tv_learn_time)
            TextView tvLearnTime;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.ll_right)
            LinearLayout llRight;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Reads the fragment's itemsList and clickPosition directly, so changing clickPosition needs a
     * notifyDataSetChanged call before the highlight moves.
     */
    public class HorizontalListViewAdapter extends BaseAdapter {
        private Context mContext;
        private List<CategoryBean> datas;

        public HorizontalListViewAdapter(Context mContext, List<CategoryBean> datas) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_items, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvSubjectTime.setText(datas.get(position).getCategoryName());
            // Only the entry at clickPosition gets the blue background and white text; every other
            // entry gets the grey background.
            if (position == clickPosition){
                viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_blue);
                viewHolder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            } else
                {
                viewHolder.tvSubjectTime.setBackgroundResource(R.drawable.shape_course_gary);
                viewHolder.tvSubjectTime.setTextColor(ContextCompat.getColor(mContext,R.color.color_2d73ba));
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_subject_time)
            TextView tvSubjectTime;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
