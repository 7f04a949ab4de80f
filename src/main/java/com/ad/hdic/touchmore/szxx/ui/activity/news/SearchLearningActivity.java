/*
 * Lets the user search articles by title and page through the results in a pull-to-refresh list,
 * opening a detail screen chosen by article type. Every query goes through
 * ArticlePresenter.getCompanyList with the stored user id, the current page, a page size of 10,
 * the title text and a categoryStatus of 1. The presenter answers through onArticleSuccess or
 * onArticleError. pageNum, pages and learnList are shared state: a page-1 result replaces the
 * rows, later pages are appended, and the adapter reads learnList directly. Returning from a
 * detail screen reloads page 1.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticlePresenter;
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

public class SearchLearningActivity extends BaseActivity implements IArticleView,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private Context mContext;
    private LearnAdapter learnAdapter;
    private ArticlePresenter articlePresenter;
    /**
     * Read from shared preferences in initView; it is 0 when no "userId" key is stored.
     */
    private Long userId;
    private SharedPreferences sp;
    /**
     * Page last requested, starting at 1. onFooterRefresh raises it before asking, onArticleError
     * lowers it by one when it is above 1, and searches, header pulls and returns from detail
     * screens reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the latest successful response. It starts at 1, so a footer pull
     * before any result raises pageNum to 2 and sends nothing.
     */
    private int pages = 1;
    /**
     * The same list instance is handed to LearnAdapter, so it is only cleared and refilled, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<ArticleBean> learnList = new ArrayList<>();
    /**
     * Current search text, sent with every request; it starts empty and is refreshed from the
     * title bar on search and on every text change.
     */
    private String articleTitle = "";
    private String articleType;
    /**
     * Sent unchanged as 1 on every request.
     */
    private Integer categoryStatus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_learning);
        // Binding must come before initTitleView and initView, which use the bound views.
        ButterKnife.bind(this);
        mContext = this;

        initTitleView();
        // The title-bar callbacks use learnAdapter and articlePresenter, which initView creates
        // here. initView itself sends no request, so the list starts empty.
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);

        mTitleBarView.setTitleCenter("");
        mTitleBarView.setHintEditText(R.string.hint_input_learn);

        mTitleBarView.getEditTextPoint(this);

        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBarView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's send action or the Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter delivers a down event and an up event. Acting only on up,
                    // or when there is no event, sends one query per press, while returning true
                    // consumes both.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        pageNum = 1;
                        // Clears the rows at once so that results of the old query are not shown
                        // while the new one loads.
                        learnList.clear();
                        learnAdapter.notifyDataSetChanged();
                        articleTitle = mTitleBarView.getEditText();
                        articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, null, categoryStatus, false);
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
                articleTitle = mTitleBarView.getEditText();
                // Only emptying the field triggers a reload; other typing waits for the send
                // action.
                if (articleTitle.length() == 0) {
                    pageNum = 1;
                    learnList.clear();
                    learnAdapter.notifyDataSetChanged();
                    articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, null, categoryStatus, false);
                }
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        learnAdapter = new LearnAdapter(mContext, learnList);
        lvLearn.setAdapter(learnAdapter);

        articlePresenter = new ArticlePresenter(this, mContext);

        // Opens a detail screen chosen by the tapped row's article type.
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                articleType = learnList.get(position).getArticleType();

                // Title of the tapped row, which shadows the search-text field of the same name.
                String articleTitle =  learnList.get(position).getArticleTitle();
                // This one fixed title opens WebViewActivity with no result callback, whatever its
                // type.
                if ("第三届\"苏中杯\"BIM技术应用大赛网络人气奖评选".equals(articleTitle)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("articleTitle", articleTitle);
                    startActivity(intent);
                } else {
                    Intent intent;
                    if (articleType != null) {
                        // Type "1" goes to the video screen and "2" to the PDF screen, both with
                        // the content as path, the id and the score. Type "0" and a null type pass
                        // the whole bean, which must be Serializable at runtime or the cast throws
                        // ClassCastException.
                        if ("1".equals(articleType)) {
                            intent = new Intent(mContext, VideoDetailActivity.class);
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                        } else if ("0".equals(articleType)) {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean", (Serializable) learnList.get(position));
                        } else if ("2".equals(articleType)) {
                            intent = new Intent(mContext, PdfDetailActivity.class);
                            intent.putExtra("articleId", learnList.get(position).getArticleId());
                            intent.putExtra("articleScore", learnList.get(position).getArticleScore());
                            intent.putExtra("path", learnList.get(position).getArticleContent());
                        } else {
                            // Any other type string opens nothing.
                            intent = null;
                        }
                    } else {
                        intent = new Intent(mContext, LearnDetailActivity.class);
                        intent.putExtra("articleBean", (Serializable) learnList.get(position));
                    }

                    if (intent != null) {
                        // Uses request code 2; onActivityResult reloads page 1 whatever comes
                        // back.
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 with the current title, for any request or result code, so the rows
        // are replaced rather than a later page appended a second time.
        pageNum = 1;
        articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, null, categoryStatus, false);
    }

    @Override
    public void onArticleError(String errorMsg) {
        Util.showToast(mContext, errorMsg);
        // Undoes the increment from onFooterRefresh so the next pull asks for the same page. A
        // failure on page 3 leaves pageNum at 2, and the next pull requests 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped because the failed call may have come from either pull
        // direction.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onArticleSuccess(ArticleModel articleModel) {
        if (articleModel != null) {
            // Page 1 replaces the rows and later pages append. A header pull with 25 rows shown
            // leaves only the new page-1 rows.
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = articleModel.getPages();
            learnList.addAll(articleModel.getList());
            learnAdapter.notifyDataSetChanged();
            // The empty-state text shows only when the first page is empty; an empty later page
            // keeps the earlier rows visible.
            if (articleModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }

            // Passes false once the last page is loaded and true while more remain. With pages =
            // 3, pageNum 2 gives true and pageNum 3 gives false.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        } else {
            // A null model leaves the rows untouched and shows the empty text only if there are
            // none.
            if (learnList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        }

        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Raised before the check: with pages = 2 and pageNum 2, pageNum becomes 3 and no request
        // is sent.
        pageNum++;
        if (pageNum <= pages) {
            articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, null, categoryStatus, false);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads page 1 with the current search text; onArticleSuccess then clears the old rows.
        pageNum = 1;
        articlePresenter.getCompanyList(userId, pageNum, pageSize, articleTitle, null, categoryStatus, false);
    }

    /**
     * Backs the ListView with the activity's learnList, one item_learn row per article.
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
            // Reuses recycled row views. The holder is kept in the view's tag, so lookups happen
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Loads the icon font from assets for the video icon text on every bind.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvVideoIcon.setTypeface(iconfont);

            holder.tvLearnTitle.setText(datas.get(position).getArticleTitle());
            // Read and unread articles get different title colours.
            if (datas.get(position).isReadStatus()) {
                holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d7278));
            } else {
                holder.tvLearnTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
            }

            holder.tvLearnTime.setText(datas.get(position).getUpdateDate());

            String folderPath = datas.get(position).getFolderPath();
            // A null or empty folderPath hides both the image area and the video overlay.
            if (folderPath != null) {
                if (!"".equals(folderPath)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    holder.llRight.setVisibility(View.VISIBLE);
                    // A path containing any of these extension substrings is treated as an image
                    // and hides the video overlay; anything else is treated as a video.
                    if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif") || folderPath.contains("jpeg") || folderPath.contains("bmp") || folderPath.contains("tiff") || folderPath.contains("pcx")) {
                        holder.llVideo.setVisibility(View.GONE);
                        // Paths containing "http" load as given, and others get Constants.IMG_URL
                        // as a prefix, so "up/a.png" loads Constants.IMG_URL + "up/a.png".
                        if (folderPath.contains("http")) {
                            Glide.with(mContext).load(folderPath).apply(options).into(holder.ivLearn);
                        } else {
                            Glide.with(mContext).load(Constants.IMG_URL + folderPath).apply(options).into(holder.ivLearn);
                        }
                    } else {
                        holder.llVideo.setVisibility(View.VISIBLE);
                        // For video paths Glide is asked for a still frame at the given time
                        // offset in microseconds. This is set as the default options of the
                        // RequestManager for mContext.
                        Glide.with(mContext)
                                .setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop())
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

            // Article type is applied after the path checks and decides the overlay: "0" hides it
            // even for a video path, and "1" shows it even when folderPath is null or empty.
            String articleType = datas.get(position).getArticleType();
            if (articleType != null) {
                if ("0".equals(articleType)) {
                    holder.llVideo.setVisibility(View.GONE);
                } else if ("1".equals(articleType)) {
                    holder.llVideo.setVisibility(View.VISIBLE);
                    String videoTime = datas.get(position).getVideoTime();
                    if (videoTime != null && !"".equals(videoTime)) {
                        // videoTime must be a decimal long, since other text makes Long.parseLong
                        // throw NumberFormatException. The parsed value is formatted by
                        // Util.getUserTime.
                        String userTime = Util.getUserTime(Long.parseLong(videoTime));
                        holder.tvVideoTime.setText(userTime);
                    }
                }
            }

            return convertView;
        }

        /**
         * Holds one row's views; its constructor fills them through ButterKnife by way of the
         * matching binding class.
         */
        class ViewHolder {
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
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
}
