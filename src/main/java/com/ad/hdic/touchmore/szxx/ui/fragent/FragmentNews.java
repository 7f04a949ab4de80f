/*
 * Shows one category of articles as a paged, pull-to-refresh list, and for category 0 also shows a
 * banner carousel of broadcast items above it. The category arrives in the arguments through
 * newInstance. The first load runs only once the view is built and the page is visible, at most
 * once, after a short delay set up by setParam. The article and broadcast presenters call back
 * into this fragment, which appends pages to learnList, tracks the page count, and toggles the
 * empty message and the refresh control's end state. Tapping a row or a banner slide opens a
 * detail screen chosen by article type, and a result code of 2 marks an unread row as read.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticlePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.BroadcastPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleView;
import com.ad.hdic.touchmore.szxx.mvp.view.IBroadcastView;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentNews extends Fragment implements IArticleView, IBroadcastView, ViewPagerIndicator.PageChangeListener
        , PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener
        , OnBannerListener, OnPositionListener {

    /**
     * Message code that mHandler handles to push image URLs to the banner.
     */
    static final int REFRESH_COMPLETE = 4370;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_sum_page)
    TextView tvSumPage;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.ll_top_page)
    LinearLayout llTopPage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_learn)
    MyListView lvLearn;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    /**
     * setParam starts the first load only when isVisible and isInit are true and isLoadOver is
     * still false. It then sets isLoadOver, so the load is started once.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    private Long type;
    private View rootView;
    private Context mContext;
    private LearnAdapter learnAdapter;
    /**
     * pageNum is the one-based page last requested, pageSize the rows per request, and pages the
     * total reported by the last successful response. onFooterRefresh stops requesting once
     * pageNum passes pages.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Set to 0 when the last page is reached and to 2000 otherwise, in onArticleSuccess.
     */
    private int delayMillis = 2000;
    /**
     * Title filter sent with every list request; empty by default and changed through
     * setArticleTitle.
     */
    private String articleTitle = "";
    private List<ArticleBean> learnList = new ArrayList<>();
    private BroadcastPresenter broadcastPresenter;
    private ArticlePresenter articlePresenter;
    private List<BroadcastBean> beanList;
    private FragmentPagerAdapter mAdpter;
    private List<String> mImagePath = new ArrayList<>();
    /**
     * Pages built by initDatas, one per entry in mImagePath, which back the FragmentPagerAdapter
     * created there.
     */
    private List<VpSimpleFragment> mContents = new ArrayList<>();
    private Integer articleId;
    private Integer articleScore;
    private String articleType;
    private Long userId;
    private SharedPreferences sp;
    /**
     * Index of a row opened from the list while still unread, or -1. onActivityResult marks that
     * row read. Banner clicks never change it.
     */
    private int currentPosition = -1;
    /**
     * Stays true until the first pull-down refresh. While it is true, broadcast callbacks do not
     * request the article list, because setDates already requests it next to the broadcasts.
     */
    private boolean isFirst=true;

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    /**
     * type must be non-null, because putLong takes a primitive. It is read back under the same key
     * in onCreateView.
     */
    public static FragmentNews newInstance(Long type) {
        FragmentNews fragment = new FragmentNews();
        Bundle bundle = new Bundle();
        bundle.putLong("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The pager can call this before onCreateView. In that case setParam starts nothing, because
     * isInit is still false, and the load waits for onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. Later calls return the same rootView and bind it again;
        // initView runs only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            // Arguments must be present, so the fragment is expected to come from newInstance.
            type = getArguments().getLong("type");
            initView();
            // isInit is set only after initView. That way setParam, here and from
            // setUserVisibleHint, never loads before the presenters and adapter exist.
            isInit = true;
            setParam();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Reads the user id from preferences (0 if absent), wires both refresh listeners, and creates
     * the presenters and the adapter. The adapter holds learnList itself, so changes to that list
     * show after notifyDataSetChanged.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        articlePresenter = new ArticlePresenter(this, mContext);
        broadcastPresenter = new BroadcastPresenter(this, mContext);
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    articleType = learnList.get(position).getArticleType();
                    // Only unread rows are remembered, so returning from an already-read article
                    // changes nothing.
                    if (learnList.get(position).isReadStatus()){
                        currentPosition=-1;
                    }else{
                        currentPosition=position;
                    }
                    Intent intent=null;
                    // Type "1" opens the video screen and "2" the PDF screen, each with id, score
                    // and content path. "0" or a null type opens the text screen with the whole
                    // bean.
                    if (articleType != null) {
                        if (articleType.equals("1")) {
                            intent = new Intent(mContext, VideoDetailActivity.class);
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                        } else if (articleType.equals("0")) {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean", (Serializable) learnList.get(position));
                        } else if (articleType.equals("2")) {
                            intent = new Intent(mContext, PdfDetailActivity.class);
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                        }
                    } else {
                        intent = new Intent(mContext, LearnDetailActivity.class);
                        intent.putExtra("articleBean", (Serializable) learnList.get(position));
                    }
                  // Request code 2 ties the returning result to onActivityResult.
                  startActivityForResult(intent,2);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request and result code 2 together count as read. For example, returning from
        // unread row 3 sets its read flag, and the adapter redraws its title in the read colour.
        if (requestCode==2&&resultCode==2){
            if (currentPosition!=-1){
                learnList.get(currentPosition).setReadStatus(true);
                learnAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends any refresh animation in progress. It then posts the first load 200 ms later when the
     * view exists, the page is visible and nothing has been loaded. isLoadOver is set before
     * posting, so repeated visibility changes post only one load.
     */
    private void setParam() {
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            handler.postDelayed(LOAD_DATA, 200);
        }
    }

    private List<String> list = new ArrayList<>();

    /**
     * 获取数据
     */
    private void setDates() {
        // Category 0 also shows the banner area and fetches broadcasts; other categories hide it
        // and fetch only articles, always for the current pageNum.
        if (type == 0) {
            llTopPage.setVisibility(View.VISIBLE);
            broadcastPresenter.getBroadcastList(true);
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, true);
        } else {
            llTopPage.setVisibility(View.GONE);
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, true);
        }
    }

    /**
     * pageNum is advanced before the check. For example, with pages 3 and pageNum 3, it becomes 4,
     * no request is sent and the footer spinner stops. It stays past pages until a header refresh
     * resets it to 1.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if (pageNum <= pages) {
            if (type == 0) {
                articlePresenter.getCompanyList(userId, pageNum, pageSize
                        , articleTitle, type, true);
            } else {
                articlePresenter.getCompanyList(userId, pageNum, pageSize
                        , articleTitle, type, true);
            }
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After the first pull-down, each broadcast callback also requests the article list,
        // passing false as the last argument.
        isFirst=false;
        // Rows are cleared and redrawn at once, so stale items vanish before the first page
        // arrives.
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        pageNum = 1;
        if (type == 0) {
            broadcastPresenter.getBroadcastList(true);
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, true);
        } else {
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, true);
        }
    }


    @Override
    public void onArticleError(String error) {
        Util.showToast(mContext, error);
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Page 1 replaces the rows and later pages append. The empty message shows only when page 1
     * has no rows. When pageNum has reached pages the refresh view gets setRefreshEnd(false),
     * otherwise true. For example, pages 2: page 1 gives true and page 2 gives false. A null model
     * keeps existing rows and shows the empty message only if none are loaded.
     */
    @Override
    public void onArticleSuccess(ArticleModel model) {
        if (model != null) {
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = model.getPages();
            learnList.addAll(model.getList());
            learnAdapter.notifyDataSetChanged();
            if (model.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            if (pageNum >= pages) {
                delayMillis = 0;
                refreshView.setRefreshEnd(false);
            } else {
                delayMillis = 2000;
                refreshView.setRefreshEnd(true);
            }
        } else {
            if (learnList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        }
        // Both spinners are stopped whichever refresh started the request.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onBroadcastError(String error) {
        // Hides the banner area whatever triggered the broadcast request.
        llTopPage.setVisibility(View.GONE);
        if (!isFirst){
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, false);
        }
    }

    @Override
    public void onBroadcastSuccess(BroadcastModel model) {
        if (!isFirst){
            articlePresenter.getCompanyList(userId, pageNum, pageSize
                    , articleTitle, type, false);
        }
        if (model != null) {
            mImagePath.clear();
            // A missing or empty broadcast list leaves the banner area as it was.
            if (model.getList() != null && model.getList().size() > 0) {
                llTopPage.setVisibility(View.VISIBLE);
                beanList = model.getList();
                tvNewsTitle.setText(beanList.get(0).getArticleTitle());
                // The counter starts at slide 01 of the list size; five slides show 01 and /5.
                tvCurrentPage.setText("01");
                tvSumPage.setText("/" + beanList.size());
                //设置图片集合
                list.clear();
                for (int i = 0; i < beanList.size(); i++) {
                    // Each image URL is Constants.IMG_URL followed by the item's folder path and
                    // file name, in beanList order, so slide i matches beanList item i.
                    list.add(Constants.IMG_URL + beanList.get(i).getFolderPath() + beanList.get(i).getFileName());
                }
                // update receives a copy, while setImages below receives the list field itself.
                ArrayList<String> strings = new ArrayList<>(list);
                banner.update(strings);
                //设置轮播时间
                banner.setDelayTime(5000);
                banner.setImages(list).setImageLoader(new GlideImageLoader()).setOnBannerListener(this::OnBannerClick)
                        .setOnPositionListener(this::OnPositionChoose).start();
            }
        }
    }

    /**
     * Updates the title and the one-based counter for the selected page. Positions at or beyond
     * the size of beanList are ignored.
     */
    @Override
    public void onPageSelected(int position) {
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
     * Builds one VpSimpleFragment per image path, pairing path i with beanList item i. It wraps
     * them in a FragmentPagerAdapter on the child fragment manager. beanList must hold at least as
     * many items as mImagePath.
     */
    private void initDatas() {
        mContents.clear();
        for (int i = 0; i < mImagePath.size(); i++) {
            VpSimpleFragment vpFragment = VpSimpleFragment.newInstance(mImagePath.get(i)
                    , beanList.get(i).getContentPath(), beanList.get(i).getArticle());
            mContents.add(vpFragment);
        }
        mAdpter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mContents.get(i);
            }

            @Override
            public int getCount() {
                return mContents.size();
            }


        };
    }

    /**
     * Opens the linked article only when the slide has a non-zero article id and an attached
     * article. Publish flag 2 opens a screen; a null or other flag shows a toast saying the linked
     * article or video is offline. The slide's article id is copied onto the attached bean before
     * it is passed on.
     */
    @Override
    public void OnBannerClick(int position) {
        articleId = beanList.get(position).getArticleId();
        if (articleId != null && beanList.get(position).getArticle() != null && articleId != 0) {
            ArticleBean articleBean = beanList.get(position).getArticle();
            articleBean.setArticleId(articleId);
            articleScore = beanList.get(position).getArticle().getArticleScore();
            articleType = beanList.get(position).getArticle().getArticleType();
            Integer publishFlag = beanList.get(position).getArticle().getPublishFlag();
            if (publishFlag != null) {
                if (publishFlag == 2) {
                    Intent intent = null;
                    // Uses the same type-to-screen choice as a list click, but currentPosition is
                    // left alone, so returning from here marks no row read.
                    if (articleType != null) {
                        if (articleType.equals("1")) {
                            intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("path", beanList.get(position).getArticle().getArticleContent());
                            intent.putExtra("articleId", articleId);
                            intent.putExtra("articleScore", articleScore);
                        } else if (articleType.equals("0")) {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean", beanList.get(position).getArticle());
                        } else if (articleType.equals("2")) {
                            intent = new Intent(mContext, PdfDetailActivity.class);
                            intent.putExtra("articleId", articleId);
                            intent.putExtra("articleScore", articleScore);
                            intent.putExtra("path", beanList.get(position).getArticle().getArticleContent());
                        }
                    } else {
                        intent = new Intent(getActivity(), LearnDetailActivity.class);
                        intent.putExtra("articleBean", articleBean);
                    }
                    startActivityForResult(intent,2);
                } else {
                    Util.showToast(mContext
                            , "关联文章或视频已下线!");
                }
            } else {
                Util.showToast(mContext
                        , "关联文章或视频已下线!");
            }
        }
    }

    /**
     * Banner position callback. It shows the slide title, or an empty title when that is null, and
     * the one-based counter. The null checks on the text views guard against callbacks that arrive
     * while the views are unbound.
     */
    @Override
    public void OnPositionChoose(int position) {
        if (beanList.size() > position) {
            if (beanList.get(position) != null) {
                if (beanList.get(position).getArticleTitle() != null && tvNewsTitle != null) {
                    tvNewsTitle.setText(beanList.get(position).getArticleTitle());
                } else {
                    if (tvNewsTitle != null) {
                        tvNewsTitle.setText("");
                    }
                }
                if (tvCurrentPage != null) {
                    tvCurrentPage.setText(Util.intToString(position + 1));
                }
            }
        }
    }

    /**
     * Replaced on every onCreateView, since the cached rootView is bound again each time;
     * onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Unbinds the views and detaches the cached rootView from its parent, so the next onCreateView
     * can hand it to a new container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Row adapter over the fragment's learnList. It reads the outer fragment's type to choose
     * which top flag applies.
     */
    public class LearnAdapter extends BaseAdapter {

        private Context mContext;
        private List<ArticleBean> datas;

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

        /**
         * Reuses a recycled row and takes its holder from the tag. Otherwise it inflates
         * item_learn and stores a new holder as the tag.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The icon font is loaded from assets on every call and applied to the video icon.
            Typeface typeFace =Typeface.createFromAsset(FragmentNews.this.getResources().getAssets(),"iconfont.ttf");
            holder.tvVideoIcon.setTypeface(typeFace);
            holder.tvLearnTitle.setText(datas.get(i).getArticleTitle());
            // Read rows draw the title in color_6d7278 and unread rows in color_4a4a4a.
            if (datas.get(i).isReadStatus()) {
                holder.tvLearnTitle.setTextColor(mContext.getResources().getColor(R.color.color_6d7278));
            } else {
                holder.tvLearnTitle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            }
            Integer recommendTopOne = datas.get(i).getRecommendTopOne();
            Integer topOne = datas.get(i).getTopOne();
            // Category 0 takes the top badge from recommendTopOne and other categories from
            // topOne. Only the value 1 shows it; null or any other value hides it.
            if (type == 0) {
                if (recommendTopOne != null) {
                    if (recommendTopOne == 1) {
                        holder.tvLearnTop.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvLearnTop.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvLearnTop.setVisibility(View.GONE);
                }
            } else {
                if (topOne != null) {
                    if (topOne == 1) {
                        holder.tvLearnTop.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvLearnTop.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvLearnTop.setVisibility(View.GONE);
                }
            }
            // The sign line shows only for a non-null, non-empty articleSign.
            String articleSign = datas.get(i).getArticleSign();
            if (articleSign != null) {
                if (!articleSign.equals("")) {
                    holder.tvLearnDepartment.setVisibility(View.VISIBLE);
                    holder.tvLearnDepartment.setText(datas.get(i).getArticleSign());
                } else {
                    holder.tvLearnDepartment.setVisibility(View.GONE);
                }
            } else {
                holder.tvLearnDepartment.setVisibility(View.GONE);
            }
            holder.tvLearnTime.setText(datas.get(i).getUpdateDate());
            // A null or empty folderPath hides the right-hand block. A path containing an image
            // extension loads as an image, prefixed with IMG_URL unless it contains "http". Any
            // other path shows the video block and loads as a bitmap from IMG_URL plus the path.
            String folderPath = datas.get(i).getFolderPath();
            if (folderPath != null) {
                if (!folderPath.equals("")) {
                    RequestOptions mRes = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)//图片加载出来前，显示的图片
                            .error(R.mipmap.icon_white) //图片加载失败后，显示的图片
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    holder.llRight.setVisibility(View.VISIBLE);
                    if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif")
                            || folderPath.contains("jpeg") || folderPath.contains("bmp") || folderPath.contains("tiff")
                            || folderPath.contains("pcx")) {
                        holder.llVideo.setVisibility(View.GONE);
                        if (folderPath.contains("http")) {
                            Glide.with(mContext).load(folderPath).apply(mRes).into(holder.ivLearn);
                        } else {
                            Glide.with(mContext).load(Constants.IMG_URL + folderPath).apply(mRes).into(holder.ivLearn);
                        }
                    } else {
                        holder.llVideo.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .asBitmap()
                                .load(Constants.IMG_URL + datas.get(i).getFolderPath())
                                .apply(mRes)
                                .into(holder.ivLearn);
                    }
                } else {
                    holder.llVideo.setVisibility(View.GONE);
                    holder.llRight.setVisibility(View.GONE);
                }
            } else {
                holder.llVideo.setVisibility(View.GONE);
                holder.llRight.setVisibility(View.GONE);
            }
            // Article type then overrides the video block: "0" hides it and "1" shows it with the
            // duration. Other types keep what the thumbnail step chose.
            String articleType = datas.get(i).getArticleType();
            if (articleType != null) {
                if (articleType.equals("0")) {
                    holder.llVideo.setVisibility(View.GONE);
                } else if (articleType.equals("1")) {
                    holder.llVideo.setVisibility(View.VISIBLE);
                    String videoTime = datas.get(i).getVideoTime();
                    if (videoTime != null && !videoTime.equals("")) {
                        // videoTime is parsed as a long and formatted by Util.getUserTime; a
                        // non-numeric string makes parseLong throw NumberFormatException.
                        String userTime = Util.getUserTime(Long.parseLong(videoTime));
                        holder.tvVideoTime.setText(userTime);
                    }
                }
            }
            return view;
        }

        /**
         * Holds one row's views, filled by ButterKnife.bind in the constructor through the
         * generated binding class.
         */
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
     * Handler on the thread that creates the fragment; it runs LOAD_DATA for the delayed first
     * load.
     */
    private Handler handler = new Handler();

    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            setDates();
        }
    };
    /**
     * On REFRESH_COMPLETE, appends one image URL per broadcast item to list and updates the banner
     * with a copy of it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    for (int i = 0; i < beanList.size(); i++) {
                        list.add(Constants.IMG_URL + beanList.get(i).getFolderPath() + beanList.get(i).getFileName());
                    }
                    ArrayList<String> strings = new ArrayList<>(list);
                    banner.update(strings);
                    break;
            }
        }
    };
}
