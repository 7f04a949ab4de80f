/*
 * Shows one video article and its comment thread, and lets the user like the article, post
 * comments and replies, like or delete comments, and share. `onCreate` binds the views, then
 * `initTitleView` and `initView` run; `initView` reads the user from shared preferences and the
 * article id from the intent, builds the presenters and requests the article detail and the first
 * page of comments. The presenters report back through the `on...Success` and `on...Error` methods
 * of the view interfaces this class implements, and those methods update the screen and
 * `commentList`. `CommentAdapter` renders that same list. Its row handlers record the chosen row
 * in `currentPosition`, `replayPosition` and `isDelete` before a request, so the matching success
 * callback edits the row that was last acted on.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentVos;
import com.ad.hdic.touchmore.szxx.mvp.model.User;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticleDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CancelPraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SavePraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleDetailView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
import com.ad.hdic.touchmore.szxx.ui.adapter.CommentFun;
import com.ad.hdic.touchmore.szxx.ui.adapter.ReplyAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.WXShare;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements one view interface for each presenter, so every presenter is built with this activity
 * as its view; it also serves as the footer (load-more) listener of `refreshView`.
 */
public class ActivityVideoDetailActivity extends BaseActivity implements ICollectView, IArticleDetailView, ISaveCommentView,
        ISearchCommentView, IDeleteCollectView, ISavePraiseView, ICancelPraiseView, IDeleteCommentView,
        PullToRefreshView.OnFooterRefreshListener{

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.vv_player)
    MyJzvdStd vvPlayer;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_sign)
    TextView tvArticleSign;
    @BindView(R.id.tv_article_editor)
    TextView tvArticleEditor;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.rl_article_content)
    RelativeLayout rlArticleContent;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;



    private Integer scoreValue = 1;
    private Integer type = 2;
    /**
     * Set to 1 before each article like or unlike request; the collect success callbacks change
     * the like UI only while it equals 1.
     */
    private Integer mType = 1;
    /**
     * Whether the current user has liked the article. It is loaded from the detail response and
     * flipped by the collect callbacks, and a tap on `ll_like` reads it to choose between saving
     * and deleting the like.
     */
    private boolean praised = false;
    private DialogCenter dialogCenter;
    private List<CommentModel> commentList = new ArrayList<>();
    /**
     * Index in `commentList` of the row whose delete, reply, like or reply long-press was used
     * last. The save-comment, delete and praise callbacks act on this index, so the list must not
     * be reordered between the tap and the response.
     */
    private int currentPosition = 0;
    /**
     * Paging state for comments: `pageNum` is the 1-based page last requested, `pageSize` is fixed
     * at 10, and `pages` is the page count from the last response.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    /**
     * Scratch lists that `onSaveCommentSuccess` uses to put a new top-level comment after the
     * pinned comments and before the rest.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index inside the reply list of row `currentPosition`; it is used only when `isDelete` is
     * false.
     */
    private int replayPosition = 0;
    /**
     * True when a top-level comment is being deleted and false when a reply is;
     * `onDeleteCommentSuccess` uses it to decide what to remove.
     */
    private boolean isDelete = true;
    /**
     * Comment count shown in `tvDiscussTotal`. It is taken from the search response, raised by one
     * for each new top-level comment and lowered by one for each deleted top-level comment.
     */
    private int total = 0;
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;



    private Integer articleId;
    /**
     * Holds 0 when no user id is stored in the preferences.
     */
    private Long userId;
    private SharedPreferences sp;

    private CollectPresenter collectPresenter;
    private ArticleDetailPresenter articleDetailPresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private SavePraisePresenter savePraisePresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    private DeleteCommentPresenter deleteCommentPresenter;


    private CommentAdapter commentAdapter;
    private View parentView;
    private Context mContext;
    private String commentText;
    private String folderPath = "";
    private WXShare wxShare;
    private String userName;
    private String avatar;

    private String path;
    private String qsContentPath;
    private String articleSign;
    private String publishTime;
    private String articleTitle;
    private String videoOutline;
    private String articleEditor;
    private Integer readCount;
    private Integer articleScore;
    /**
     * Article like count, adjusted by one on each like or unlike success without asking the server
     * again.
     */
    private Integer praiseNumber = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // The window's decor view. It is only used as the view passed to showAtLocation in
        // initShare.
        parentView = getWindow().getDecorView();
        // Must run before `initTitleView` and `initView`, which use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        // Lays the content out under the status bar with dark status-bar icons; `initTitleView`
        // then sizes `llBar` to the status bar height to fill that strip.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
    }

    /**
     * title view初始化
     */
    private void initTitleView() {
        // On API 19 and above, `llBar` becomes exactly as tall as the system `status_bar_height`
        // dimension, or 0 if that resource is not found; on older versions its layout height is
        // left as it is.
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast requires `llBar`'s parent in the layout to be a `LinearLayout`.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
        // The icon views show glyphs from this asset font, so their text only draws correctly with
        // this typeface.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvShareIcon.setTypeface(typeface);
        tvLikeIcon.setTypeface(typeface);
        tvCollectIcon.setTypeface(typeface);
        tvTitleIcon.setTypeface(typeface);
        tvDiscussIcon.setTypeface(typeface);
        tvCommentIcon.setTypeface(typeface);
        tvNoContentIcon.setTypeface(typeface);

        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Result code 2 is set both here and when the back key closes the screen in
                // `onKeyDown`.
                setResult(2, intent);
                finish();
            }
        });

        wxShare = new WXShare(mContext);

        tvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare();
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Missing preferences fall back to id 0 and empty name and avatar; the name and avatar
        // fill in locally added comments.
        userId = sp.getLong("userId", 0L);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");

        // Defaults to 0 when the intent has no id. The `path` read below is later replaced by the
        // detail response.
        articleId = getIntent().getIntExtra("articleId", 0);
        articleScore = getIntent().getIntExtra("articleScore", 1);
        path = getIntent().getStringExtra("path");
        llCollect.setVisibility(View.GONE);

        // Load-more starts disabled; `onSearchCommentSuccess` turns it on only when more pages
        // remain.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);

        collectPresenter = new CollectPresenter(this, mContext);
        articleDetailPresenter = new ArticleDetailPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);

        // The detail and the first comment page are requested one after the other, and each fills
        // its own part of the screen when its callback arrives.
        articleDetailPresenter.getArticleDetail(articleId, userId, false);

        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);

        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the publish label stays grey until
                // some non-blank text is typed.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        // Tapping comment text inside a rendered reply opens the input with that commentator as
        // the reply target and a null reply id.
        CustomTagHandler mTagHandler = new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View widget, User commentator, User receiver) {
                inputComment(widget, commentator, null);
            }

            @Override
            public void onCommentatorClick(View widget, User commentator) {
            }

            @Override
            public void onReceiverClick(View widget, User receiver) {
            }
        });

        //评论
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, mTagHandler);
        lvComment.setAdapter(commentAdapter);

        // While the keyboard is open the publish label replaces the right-hand icons. When it
        // closes, the icons come back only if the input is blank, so a typed draft keeps the
        // publish label visible.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                commentText = etDiscuss.getText().toString().trim();
                if ("".equals(commentText)) {
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                } else {
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * 输入评论（回复）
     * @param replyUser 评论用户
     */
    public void inputComment(final View view, final User replyUser, final Long replyId) {
        // `CommentFun` shows the input UI. On commit the text is saved with the given `replyId`:
        // null for a top-level comment, or the parent comment's id when the reply button was used.
        // That button also sets `currentPosition` first.
        CommentFun.inputComment(this, lvComment, view, replyUser, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String content) {
                saveCommentPresenter.saveComment(articleId, userId, content, replyId,"1");
            }
        });
    }

    @OnClick({R.id.ll_discuss, R.id.ll_like, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // `Util.isNotFastClick` filters rapid repeat taps, so a double tap does not send
                // two like or unlike requests.
                if (Util.isNotFastClick()) {
                    mType = 1;
                    // `praised` decides the request: a new like when it is false, a delete when it
                    // is true. `mType` is set to 1 first so the callbacks accept the result.
                    if (!praised) {
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }

                break;

            case R.id.ll_discuss:
                // Scrolls the page so that the top of the comment list is at the top of the
                // screen.
                scrollView.scrollTo(0, lvComment.getTop());
                break;
            case R.id.tv_publish:
                if (Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    // Blank input sends nothing and shows a toast instead.
                    if (!"".equals(commentText)) {
                        //保存评论
                        saveCommentPresenter.saveComment(articleId, userId, commentText, null, "1");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
        }
    }

    @Override
    public void onCollectError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onCollectSuccess() {
        // Only the article-like case is handled. Example: `praiseNumber` 9998 becomes 9999 and is
        // shown as "9999"; 9999 becomes 10000, which is shown as `Util.deciMal(10000, 10000)`
        // followed by "w+".
        if (mType == 1) {
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            praiseNumber++;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
            }

        }
    }

    @Override
    public void onDeleteCollectError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onDeleteCollectSuccess() {
        // Mirrors `onCollectSuccess`: resets the icon and colors to the unliked state and lowers
        // the local count by one, using the same 10000 threshold for formatting.
        if (mType == 1) {
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));


            praiseNumber--;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
            }
        }

    }

    @Override
    public void onArticleDetailError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onArticleDetailSuccess(ArticleBean articleBean) {
        // A null bean leaves the screen unchanged.
        if (articleBean != null) {
            Integer ifShare = articleBean.getIfShare();
            // `ifShare` 0 hides the share icon and 1 shows it; null or any other value leaves its
            // current visibility.
            if (ifShare != null) {
                if (ifShare == 0) {
                    tvShareIcon.setVisibility(View.GONE);
                } else if (ifShare == 1) {
                    tvShareIcon.setVisibility(View.VISIBLE);
                }
            }
            folderPath = articleBean.getFolderPath();
            if (folderPath == null) {
                folderPath = "";
            }
            qsContentPath = articleBean.getQsContentPath();
            // A non-empty `qsContentPath` is turned into a full URL by prefixing
            // `Constants.IMG_URL`, and it shows the share icon unless `ifShare` is exactly 0.
            // Example: with `ifShare` null and a path of "a", the icon becomes visible.
            if (qsContentPath != null && !"".equals(qsContentPath)) {
                qsContentPath = Constants.IMG_URL + qsContentPath;
                if (ifShare == null || ifShare != 0) {
                    tvShareIcon.setVisibility(View.VISIBLE);
                }
            }
            praiseNumber = articleBean.getPraiseNumber();
            praised = articleBean.isPraised();
            path = articleBean.getArticleContent();
            articleTitle = articleBean.getArticleTitle();
            articleSign = articleBean.getArticleSign();
            publishTime = articleBean.getUpdateDate();
            path = articleBean.getArticleContent();
            videoOutline = articleBean.getVideoOutline();
            articleScore = articleBean.getArticleScore();
            articleEditor = articleBean.getArticleEditor();
            // A missing score falls back to 1, the same default as the intent extra.
            if (articleScore == null) {
                articleScore = 1;
            }

            //视频
            vvPlayer.setVisibility(View.VISIBLE);
            // The same proxied URL is stored under three quality labels. A `LinkedHashMap` keeps
            // insertion order, so `currentUrlIndex` 2 picks the third entry added.
            LinkedHashMap map = new LinkedHashMap();
            String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
            map.put("高清", proxyUrl);
            map.put("标清", proxyUrl);
            map.put("普清", proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(map, "");
            jzDataSource.looping = false; //循环播放
            jzDataSource.currentUrlIndex = 2; //默认普清
            jzDataSource.headerMap.put("key", "value");
            vvPlayer.setUp(jzDataSource, 0);

            // Glide loads the thumbnail from the same `path` that is given to the player, and then
            // playback starts at once.
            Glide.with(this).load(path).into(vvPlayer.thumbImageView);
            vvPlayer.startVideo();


            if (articleTitle != null) {
                tvArticleTitle.setText(articleTitle);
            }

            // An empty or null sign hides the author line; otherwise it shows with its label
            // prefix.
            if (articleSign != null) {
                tvArticleSign.setText("视频作者：" + articleSign);
                if ("".equals(articleSign)) {
                    tvArticleSign.setVisibility(View.GONE);
                } else {
                    tvArticleSign.setVisibility(View.VISIBLE);
                }
            } else {
                tvArticleSign.setVisibility(View.GONE);
            }


            if (publishTime != null) {
                tvPublishTime.setText(publishTime);
            }

            // A null or empty outline shows the grey placeholder text; only a non-empty outline
            // makes `rlArticleContent` and the text view visible.
            if (videoOutline != null) {
                tvArticleContent.setText(videoOutline);
                if ("".equals(videoOutline)) {
                    tvArticleContent.setText("暂无概要");
                    tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    rlArticleContent.setVisibility(View.VISIBLE);
                    tvArticleContent.setVisibility(View.VISIBLE);
                }

            } else {
                tvArticleContent.setText("暂无概要");
                tvArticleContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }

            // The editor line is shown only for a non-empty editor; nothing here hides it again.
            if (articleEditor != null && !"".equals(articleEditor)) {
                tvArticleEditor.setVisibility(View.VISIBLE);
                tvArticleEditor.setText("责任编辑：" + articleEditor);
            }

            readCount = articleBean.getReadCount();
            if (readCount != null) {
                tvReadTotal.setText("播放  " + readCount);
            }

            // The same formatting as the like callbacks: below 10000 the number is shown as it is,
            // otherwise `Util.deciMal` with "w+".
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber,10000) + "w+");
            }
            // Only the liked style is applied here; when `praised` is false the icon keeps its
            // layout default.
            if (praised) {
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }
        }
    }


    /**
     * Builds a new tag handler and a new `CommentAdapter` over the same `commentList` and attaches
     * them, so every row is rebuilt. It runs after each page load and after each delete.
     */
    private void updateComment() {
        CustomTagHandler mTagHandler = new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View widget, User commentator, User receiver) {
                inputComment(widget, commentator, null);
            }

            @Override
            public void onCommentatorClick(View widget, User commentator) {

            }

            @Override
            public void onReceiverClick(View widget, User receiver) {

            }
        });
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, mTagHandler);
        lvComment.setAdapter(commentAdapter);
    }

    @Override
    public void onSaveCommentError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel commentModel) {
        // Clears the input and restores the icons. It also hides the empty view and shows the
        // list, since the first comment may have just been added.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // A reply id of 0 means a new top-level comment; any other value is a reply to row
        // `currentPosition`. The returned model gets the local user name and avatar and zero
        // likes.
        if (commentModel.getReplyId() == 0) {
            commentModel.setUsername(userName);
            commentModel.setAvatar(avatar);
            commentModel.setPraiseNumber(0);
            commentModel.setMePraise(false);
            // Rebuilds the order as pinned comments (`topOne` == 1), then the new comment, then
            // all others. Example: [A(top 1), B(top null), C(top 0)] plus new N becomes [A, N, B,
            // C].
            commentTopList.clear();
            commentModelList.clear();
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).getTopOne() != null) {
                    if (commentList.get(i).getTopOne() == 1) {
                        commentTopList.add(commentList.get(i));
                    } else {
                        commentModelList.add(commentList.get(i));
                    }
                } else {
                    commentModelList.add(commentList.get(i));
                }
            }
            commentTopList.add(commentModel);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            commentAdapter.notifyDataSetChanged();
            scrollView.scrollTo(0, lvComment.getTop());

            // Only top-level comments change the count; replies leave `total` unchanged.
            total++;
            if (total < 10000) {
                tvDiscussTotal.setText(""+total);
            } else {
                tvDiscussTotal.setText("" + Util.deciMal(total,10000) + "w+");
            }

        } else {
            // The reply is copied into a `CommentVos` with the local user name and added at the
            // end of the reply list of row `currentPosition`; a list is created first if that row
            // had none.
            CommentVos commentVos = new CommentVos();
            commentVos.setId(commentModel.getId());
            commentVos.setUsername(userName);
            commentVos.setArticleId(commentModel.getArticleId());
            commentVos.setUserId(commentModel.getUserId());
            commentVos.setCommentText(commentModel.getCommentText());
            commentVos.setCommentTime(commentModel.getCommentTime());
            commentVos.setReplyId(commentModel.getReplyId());
            if (commentList.get(currentPosition).getCommentVos() == null) {
                List<CommentVos> commentVosList = new ArrayList<>();
                commentVosList.add(commentVos);
                commentList.get(currentPosition).setCommentVos(commentVosList);
            } else {
                commentList.get(currentPosition).getCommentVos().add(commentVos);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchCommentError(String e) {
        // On a failed first page the list is hidden and the empty view shown, and pages is
        // reset to 1, so pageNum >= pages and load-more is turned off. A failed later page keeps
        // the loaded list and steps pageNum back so the same page is requested again.
        rlContent.setVisibility(View.VISIBLE);
        if (pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.GONE);
            pages = 1;
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        } else {
            pageNum--;
        }
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSearchCommentSuccess(Comment comment) {
        // The footer spinner is stopped and the content shown before the result is used, whether
        // or not the response has data.
        refreshView.onFooterRefreshComplete();
        rlContent.setVisibility(View.VISIBLE);
        // Page 1 replaces the list and later pages append to it. If the response is null on page
        // 1, the list is left empty.
        if (pageNum == 1) {
            commentList.clear();
        }
        if (comment != null) {
            // `pages` comes from each response. Load-more stays on only while `pageNum` < `pages`;
            // for example, pages 3 at pageNum 1 enables it, and pageNum 3 disables it.
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());
            updateComment();
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            // The count is taken from the response only when the list has rows; otherwise the
            // count label is blanked.
            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);
                total = comment.getTotal();
                if (total < 10000) {
                    tvDiscussTotal.setText(""+total);
                } else {
                    tvDiscussTotal.setText("" + Util.deciMal(total,10000) + "w+");
                }
            } else {
                tvDiscussTotal.setText("");
            }
        }
        // The empty view is shown only for an empty first page; an empty later page keeps the rows
        // already loaded.
        if (commentList.size() == 0 && pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteCommentError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // The row state comes from the handler that opened the confirm dialog. A top-level delete
        // removes the row and lowers `total`; a reply delete removes entry `replayPosition` from
        // that row's replies and leaves `total` unchanged.
        if (isDelete) {
            commentList.remove(currentPosition);
            total--;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
            } else {
                tvDiscussTotal.setText("" + Util.deciMal(total,10000) + "w+");
            }
        } else {
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        // The empty view is shown when the last row goes; it is not hidden here in other cases.
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        updateComment();
    }

    @Override
    public void onSavePraiseError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onSavePraiseSuccess() {
        // Updates row `currentPosition` locally, marking it liked and adding one to its count,
        // instead of reloading the page.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String e) {
        Util.showToast(mContext, e);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // The reverse of `onSavePraiseSuccess`: clears the liked flag and subtracts one from row
        // `currentPosition`'s count.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Advances the page before checking it. Example: pages 2 and pageNum 1 gives pageNum 2, so
        // page 2 is requested; a failed request moves `pageNum` back in `onSearchCommentError`.
        // Past the last page only the spinner is stopped.
        pageNum++;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * An inner (non-static) class, so its row handlers can reach the activity's presenters,
     * `userId`, and the shared row-state fields. `datas` is the activity's `commentList`.
     */
    public class CommentAdapter extends BaseAdapter {

        private Context mContext;
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private ReplyAdapter replyAdapter;
        private CustomTagHandler mTagHandler;


        public CommentAdapter(Context mContext, List<CommentModel> data, LinearLayout llComment, EditText etComment, CustomTagHandler customTagHandler) {
            this.mContext = mContext;
            this.datas = data;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = customTagHandler;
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
            // The row position is used as the item id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; a recycled row brings back its
            // holder through the view tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final CommentModel commentBean = datas.get(position);

            // The like and reply views show glyphs, so they need the icon font.
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(typeface);
            holder.tvReply.setTypeface(typeface);

            // The avatar URL is `Constants.IMG_URL` plus the stored avatar; `icon_user` is shown
            // when loading fails.
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(2000000)
                            .centerCrop()
                            .error(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(position).getAvatar())
                    .into(holder.ivUser);

            final String username = commentBean.getUsername();
            if (username != null) {
                holder.tvUserName.setText(username);
            } else {
                holder.tvUserName.setText("");
            }

            // `userStatus` -1 greys the name and any other value makes it blue; a null status
            // leaves whatever color the reused row already had.
            Integer userStatus = datas.get(position).getUserStatus();
            if (userStatus != null) {
                if (userStatus == -1) {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }

            Integer topOne = datas.get(position).getTopOne();
            if (topOne != null) {
                if (topOne == 1) {
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }
            String commentContent = commentBean.getCommentText();
            if (commentContent != null) {
                holder.tvComment.setText(commentContent);
            }
            // With more than one row, `rlBottom` shows only on the last row. With one row its
            // visibility is not set here.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }

            String commentTime = commentBean.getCommentTime();
            if (commentTime != null) {
                holder.tvCreateTime.setText(commentTime);
            }

            Integer praiseNumber = commentBean.getPraiseNumber();
            if (praiseNumber != null) {
                if (praiseNumber < 10000) {
                    holder.tvLikeTotal.setText( "" + praiseNumber);
                } else {
                    holder.tvLikeTotal.setText("" + Util.deciMal(praiseNumber,10000) + "w+");
                }
            }

            // The like listener below reads this value as captured at bind time. The praise
            // callbacks call `notifyDataSetChanged`, so the row is bound again with the new state.
            final boolean mePraise = commentBean.isMePraise();
            if (mePraise) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }

            // A new `ReplyAdapter` is made for each bind over the row's reply list. The nested
            // list is hidden when that list is null or empty.
            if (datas.get(position).getCommentVos() != null) {
                if (datas.get(position).getCommentVos().size() > 0) {
                    holder.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    holder.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyAdapter);
            } else {
                holder.lvCommentList.setVisibility(View.GONE);
            }
            // The delete action shows only on the current user's own comments; ids are compared as
            // `long` values.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvCommentDelete.setVisibility(View.GONE);
            }

            // Records the row and sets `isDelete` before the dialog opens, so the delete callback
            // knows what to remove. The Integer `articleId` is turned into a Long through its
            // string form.
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogCenter.dismiss();
                                        deleteCommentPresenter.deleteComment(Long.parseLong(""+String.valueOf(articleId)), userId, datas.get(position).getId());
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });

            // Records the row so that `onSaveCommentSuccess` appends the reply to it. The row's
            // comment id is passed as `replyId` with no reply user. This tap is not filtered by
            // `isNotFastClick`.
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPosition = position;
                    inputComment(view, null, datas.get(position).getId());
                }
            });

            //点赞
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                // `mePraise` chooses the request: cancel when the row is already liked by the
                // user, save otherwise.
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(userId, commentId);
                        }
                    }
                }
            });

            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position_replay, long id) {
                    // The row, reply index and `isDelete` = false are recorded before the
                    // ownership check. The confirm dialog opens only for the current user's own
                    // reply.
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        replayPosition = position_replay;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(position_replay).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder()
                                    .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(Long.parseLong(""+String.valueOf(articleId)), userId, datas.get(position).getCommentVos().get(position_replay).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });
            return view;
        }

        /**
         * Holds one row's views, filled by `ButterKnife.bind` through the generated `_ViewBinding`
         * class.
         */
        class ViewHolder {
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_top_one)
            TextView tvTopOne;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.tv_comment_delete)
            TextView tvCommentDelete;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.ll_like)
            LinearLayout llLike;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event, not repeats, is handled. The player takes it first, for
        // example to leave fullscreen; otherwise it sets result 2 and finishes. The event is
        // then still passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (Jzvd.backPress()) {
                return true;
            }
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds a new full-width popup from `layout_pop_share` each time it is called. It is
     * focusable and touchable outside with a background set, so a touch outside closes it.
     */
    public void initShare() {
        popupWindow = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置popWindow的布局view
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout rlWxShare = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWeChat = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        Button bt = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);

        // Tapping the popup's root area, the cancel button or either share entry dismisses it and
        // stops the slide-in animation.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the title, the full `qsContentPath` URL and `folderPath` as set by the
                // detail response; before that response arrives, `folderPath` is still the empty
                // string.
                wxShare.shareWeb(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        rlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxShare.shareWechat(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // Slides the panel in, then anchors the popup at the bottom of the window's decor view.
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.activity_translate_in));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground. Playback is started only in
        // `onArticleDetailSuccess`, so it does not restart on resume.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen; only if it
        // declines does the activity go back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
