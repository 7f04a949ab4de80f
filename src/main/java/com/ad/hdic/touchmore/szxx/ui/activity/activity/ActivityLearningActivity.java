/*
 * Shows a searchable, paged list of learning articles for one activity, and opens the matching
 * detail screen when a row is tapped. onCreate binds the views and wires the search box. It then
 * reads the user id from shared preferences and the activity id and status from the Intent, and
 * asks ArticleActivityPresenter for page 1. Every load goes through getCategoryList with the
 * current pageNum, pageSize and search text. The presenter answers through onArticleSuccess or
 * onArticleError, which update learnList and end the pull-to-refresh animations. learnList is the
 * same list LearnAdapter draws from, so changing it and then calling notifyDataSetChanged redraws
 * the rows.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticleActivityPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleView;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityLearningActivity extends BaseActivity implements IArticleView, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private Context mContext;
    private SharedPreferences sp;
    private LearnAdapter learnAdapter;
    private ArticleActivityPresenter articlePresenter;
    private String articleTitle;
    /**
     * Page requested most recently, counted from 1. Page 1 means the next success replaces the
     * list rather than appending to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last successful response. Pull-up stops sending requests once
     * pageNum passes it.
     */
    private int pages = 1;
    /**
     * The same instance is handed to LearnAdapter. It must be changed in place, never reassigned,
     * or the adapter would keep drawing the old list.
     */
    private List<ArticleBean> learnList = new ArrayList<>();
    private Integer categoryStatus = 1;
    // 用户id
    private Long userId;
    /**
     * Read from the Intent extra "activityId", with 0 when the extra is absent. It is sent with
     * every request.
     */
    private Long activityId;
    /**
     * A value of 2 makes the rows gray and blocks opening an article. Any other value, including
     * the default 0, allows it.
     */
    private Integer activityStatus;
    private String articleType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_learning);
        // Binding must happen before initTitleView and initView, because both touch the bound
        // views.
        ButterKnife.bind(this);
        mContext = this;

        // Starts with an empty search text, so the first load is unfiltered.
        articleTitle = "";
        // The listeners set up here use learnAdapter and articlePresenter, which initView creates
        // next. They only fire on user input, by which time both exist.
        initTitleView();
        initView();
    }


    /**
     * 初始化标题
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setTitleCenter("");
        mTitleBarView.setHintEditText(R.string.hint_input_learn);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 键盘搜索事件
        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or an Enter key event. The event can
                // be null, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 只在按键抬起时搜索，避免重复触发
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Resetting to page 1 and emptying the list makes stale rows vanish at
                        // once. It also makes onArticleSuccess replace rather than append.
                        pageNum = 1;
                        learnList.clear();
                        learnAdapter.notifyDataSetChanged();
                        articleTitle = mTitleBarView.getEditText();
                        articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);
                    }
                    // Returns true for both the key down and key up events, so neither reaches
                    // default editor handling. Only key up starts a search.
                    return true;
                }

                // Other editor actions are left to default handling.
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
                articleTitle = mTitleBarView.getEditText();
                // Only clearing the box reloads on its own, and it reloads the unfiltered list.
                // Non-empty text waits for the search key.
                if (articleTitle.length() == 0) {
                    pageNum = 1;
                    learnList.clear();
                    learnAdapter.notifyDataSetChanged();
                    articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);
                }
            }
        });

    }

    /**
     * 初始化视图
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Falls back to 0 when no user id is stored.
        userId = sp.getLong("userId", 0);
        activityId = getIntent().getLongExtra("activityId", 0);
        activityStatus = getIntent().getIntExtra("activityStatus", 0);
        // 设置上啦下拉刷新监听事件
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // The adapter keeps a reference to learnList, not a copy of it.
        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);
        articlePresenter = new ArticleActivityPresenter(this, mContext);
        // First load: page 1, empty title.
        articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);

        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 活动状态为2表示活动已结束，只提示
                if (activityStatus != 2) {
                    // The type is read from the tapped row each time. Null falls back to the
                    // text-and-image screen, as does the branch below.
                    articleType = learnList.get(position).getArticleType();
                    Intent intent = null;
                    if (articleType != null) {
                        // 1：视频 ； 0图文 ；2：pdf
                        if ("1".equals(articleType)) {
                            intent = new Intent(mContext, ActivityVideoDetailActivity.class);
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                        } else if ("0".equals(articleType)) {
                            intent = new Intent(mContext, ActivityLearnDetailActivity.class);
                            // The whole bean is passed, so the text detail screen needs no extra
                            // fetch fields.
                            intent.putExtra("articleBean", (Serializable) learnList.get(position));
                        } else if ("2".equals(articleType)) {
                            intent = new Intent(mContext, ActivityPdfDetailActivity.class);
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                        }
                    } else {
                        // 0 图文
                        intent = new Intent(mContext, ActivityLearnDetailActivity.class);
                        intent.putExtra("articleBean", (Serializable) learnList.get(position));
                    }
                    // Request code 2. onActivityResult reloads regardless of the code or result.
                    startActivityForResult(intent, 2);
                } else {
                    Util.showToast(mContext, "该活动已结束!");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 each time a screen opened from here returns, whatever the
        // result.
        pageNum = 1;
        // Because pageNum is 1, onArticleSuccess clears the list before adding. This means
        // returning from a detail screen never duplicates rows.
        articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);

    }

    @Override
    public void onArticleError(String message) {
        Util.showToast(mContext, message);
        // Steps back so the failed page is asked for again on the next pull-up. For example, if
        // page 3 fails, pageNum drops to 2 and the next pull-up requests 3 again. A failed page 1
        // stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both animations are ended because this callback serves loads started from either end of
        // the list.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onArticleSuccess(ArticleModel articleModel) {
        // A null model leaves the current rows in place. It shows the empty notice only when
        // nothing has loaded yet.
        if (articleModel != null) {
            // Page 1 (first load, refresh, search, or return from a detail screen) replaces the
            // list. Later pages append to it.
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = articleModel.getPages();
            learnList.addAll(articleModel.getList());
            learnAdapter.notifyDataSetChanged();

            // The empty notice appears only when the first page is empty. An empty later page
            // keeps the rows already shown.
            if (articleModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }

            // For example, with pages = 3: after page 3 loads, 3 >= 3 passes false. After page 1
            // or 2 it passes true.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        } else {
            if (learnList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        }
        // Ends both animations, since the same success path serves header and footer loads.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();


    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Incremented before the check. For example, with pages = 2 and pageNum = 2, pageNum
        // becomes 3, which is greater than 2, so no request is sent.
        pageNum++;
        if (pageNum <= pages) {
            articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Back to page 1, so the next success replaces the list.
        pageNum = 1;
        articlePresenter.getCategoryList(userId, pageNum, pageSize, articleTitle, null, 0, 2, activityId, false);
    }

    /**
     * 学习列表adapter
     */
    public class LearnAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * Same list object as learnList, so the activity's changes show up here after
         * notifyDataSetChanged.
         */
        private List<ArticleBean> datas;

        public LearnAdapter(Context context, List<ArticleBean> datas) {
            this.mContext = context;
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A fresh row is inflated only when none is recycled. Its holder is stored in the tag
            // so recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Loads the icon font from assets on every call and applies it to the video icon text.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvVideoIcon.setTypeface(iconfont);

            holder.tvLearnTitle.setText(datas.get(position).getArticleTitle());
            // Read and unread articles get different title colors.
            if (datas.get(position).isReadStatus()) {
                holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d7278));
            } else {
                holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
            }
            holder.tvLearnTime.setText(datas.get(position).getUpdateDate());

            // The top label shows only when topOne is exactly 1. Null or any other value hides it.
            // The explicit GONE matters because recycled rows may still show it.
            Integer type = datas.get(position).getTopOne();
            if (type != null) {
                // 置顶的为1
                int isTpo = type;
                if (isTpo == 1) {
                    holder.tvLearnTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLearnTop.setVisibility(View.GONE);
                }
            } else {
                holder.tvLearnTop.setVisibility(View.GONE);
            }

            final String folderPath = datas.get(position).getFolderPath();

            // A null or empty folderPath hides both the picture area and the video overlay.
            if (folderPath != null) {
                if (!"".equals(folderPath)) {
                    holder.llRight.setVisibility(View.VISIBLE);
                    final RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    // The path is treated as an image if any of these words appears anywhere in
                    // it, not just at the end.
                    if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif") ||
                            folderPath.contains("jpeg") || folderPath.contains("bmp") || folderPath.contains("tiff") ||
                            folderPath.contains("pcx")) {
                        holder.llVideo.setVisibility(View.GONE);
                        // A path containing "http" is loaded as a full URL. Anything else is
                        // appended to Constants.IMG_URL.
                        if (folderPath.contains("http")) {
                            Glide.with(mContext)
                                    .load(folderPath)
                                    .apply(options)
                                    .into(holder.ivLearn);
                        } else {
                            Glide.with(mContext)
                                    .load(Constants.IMG_URL + folderPath)
                                    .apply(options)
                                    .into(holder.ivLearn);
                        }
                    } else {
                        // Other paths are treated as video. The overlay is shown, and Glide's
                        // frame option (in microseconds) picks a still from 2,000,000 microseconds
                        // into the clip.
                        holder.llVideo.setVisibility(View.VISIBLE);
                        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                                .frame(2000000).centerCrop())
                                .load(Constants.IMG_URL + folderPath)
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

            // The article type can override the overlay choice made above. "0" hides it and "1"
            // shows it. Other values keep the choice based on folderPath.
            String articleType = datas.get(position).getArticleType();
            if (articleType != null) {
                // 0 图文
                if ("0".equals(articleType)) {
                    holder.llVideo.setVisibility(View.GONE);
                } else if ("1".equals(articleType)) {
                    holder.llVideo.setVisibility(View.VISIBLE);
                    String videoTime = datas.get(position).getVideoTime();
                    // Parsed as a long and formatted by Util.getUserTime. Long.parseLong throws
                    // NumberFormatException on non-numeric text.
                    if (videoTime != null && !"".equals(videoTime)) {
                        String vTime = Util.getUserTime(Long.parseLong(videoTime));
                        holder.tvVideoTime.setText(vTime);
                    }
                }
            }

            // Gray rows match the click handler, which refuses to open articles when the status is
            // 2.
            if (activityStatus != 2) {
                holder.rlLearn.setBackgroundResource(R.drawable.shape_bottom_white);
            } else {
                holder.rlLearn.setBackgroundResource(R.drawable.shape_bottom_gray);
            }

            return convertView;
        }


        /**
         * ButterKnife fills every field in the constructor. A missing id in item_learn makes
         * inflation of the first row fail.
         */
        class ViewHolder {

            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;
            @BindView(R.id.ll_right)
            LinearLayout llRight;

            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_learn_top)
            TextView tvLearnTop;
            @BindView(R.id.tv_learn_department)
            TextView tvLearnDepartment;
            @BindView(R.id.tv_learn_time)
            TextView tvLearnTime;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.rl_learn)
            RelativeLayout rlLearn;

            ViewHolder(View view) {
                // Looks the views up inside this row only, not across the whole list.
                ButterKnife.bind(this, view);
            }

        }
    }
}
