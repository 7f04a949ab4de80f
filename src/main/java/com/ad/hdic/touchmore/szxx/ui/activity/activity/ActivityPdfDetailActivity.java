/*
 * Shows a PDF article's details and its paged comment thread, with article likes, comment likes,
 * replies, deletion and sharing. onCreate binds the views. initView then reads the user from
 * shared preferences and the article id from the intent, creates the presenters, and requests the
 * article detail and the first comment page. The presenters report back through the I*View
 * callbacks, which update the views and the activity's shared state. That state covers commentList
 * (the list CommentAdapter displays), pageNum/pages for paging, praised/praiseNumber for the
 * article like and total for the comment count. The adapter's click handlers store
 * currentPosition, replayPosition and isDelete before starting a request, and the matching success
 * callback reads them to know which row it affects.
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

import cn.jzvd.Jzvd;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleMaterialVos;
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
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfShowActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CommentFun;
import com.ad.hdic.touchmore.szxx.ui.adapter.PdfAdapter;
import com.ad.hdic.touchmore.szxx.ui.adapter.ReplyAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.WXShare;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */

public class ActivityPdfDetailActivity extends BaseActivity implements ICollectView, IArticleDetailView, ISaveCommentView, ISearchCommentView, IDeleteCollectView, ISavePraiseView, ICancelPraiseView,
        IDeleteCommentView, PullToRefreshView.OnFooterRefreshListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_article_sign)
    TextView tvArticleSign;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_article_content)
    RelativeLayout rlArticleContent;
    @BindView(R.id.lv_pdf)
    MyListView lvPdf;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_article_editor)
    TextView tvArticleEditor;

    /**
     * The window's decor view, set in onCreate; used only as the anchor passed to the
     * share popup's showAtLocation.
     */
    private View parentView;
    /**
     * Same object as this; kept so that anonymous listeners and the inner adapter can reach the
     * activity as a Context.
     */
    private Context mContext;
    /**
     * Root of the share popup content; its slide-in animation is cleared whenever the popup is
     * dismissed.
     */
    private LinearLayout llPopup;
    private CancelPraisePresenter cancelPraisePresenter;
    private ArticleDetailPresenter articleDetailPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private SharedPreferences sp;
    private DeleteCommentPresenter deleteCommentPresenter;
    private String commentText;
    private String avatar;
    private Long userId;
    private String userName;
    private DialogCenter dialogCenter;
    /**
     * Taken from the intent extra "articleId", defaulting to 0. It is sent with the detail,
     * comment, like and delete requests.
     */
    private Integer articleId;
    private String articleTitle;
    private String videoOutline;
    private Integer scoreValue = 1;
    private String articleSign;
    private String publishTime;
    private Integer readCount;
    /**
     * Kind value passed to the collect presenters. The collect success callbacks update the
     * article like views only when it is 1, and the like click sets it to 1 before each request.
     */
    private Integer mType = 1;
    /**
     * Article like count shown in tvLikeTotal. It is replaced by the detail response and then
     * adjusted by one on each like or unlike success.
     */
    private Integer praiseNumber = 0;
    /**
     * Whether the current user likes the article. It decides whether a like click calls
     * saveCollect or deleteCollect.
     */
    private boolean praised = false;
    private WXShare wxShare;
    /**
     * Folder path handed to the share calls. A null value from the detail response is turned into
     * "".
     */
    private String folderPath = "";
    /**
     * After the detail response, this is Constants.IMG_URL followed by the server path, and is
     * used as the shared link.
     */
    private String qsContentPath;
    private CollectPresenter collectPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private CommentAdapter commentAdapter;
    /**
     * The same list object is handed to every CommentAdapter. Changes made here therefore appear
     * after notifyDataSetChanged or updateComment.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    /**
     * Index in commentList of the row a pending delete, reply or like refers to. A click handler
     * sets it before the request, and the success callback reads it.
     */
    private int currentPosition = 0;
    private List<ArticleMaterialVos> pdfList = new ArrayList<>();
    /**
     * 1-based comment page last requested. onFooterRefresh increments it, and page 1 means the
     * list is replaced rather than appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count reported by the last successful comment response. Loading more stops once pageNum
     * passes it.
     */
    private int pages = 1;
    /**
     * Scratch lists used by onSaveCommentSuccess to put pinned comments ahead of the others. Both
     * are cleared before each use.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index of the reply to remove within the comment at currentPosition. It is only meaningful
     * when isDelete is false.
     */
    private int replayPosition = 0;
    /**
     * True when the pending delete removes a whole comment, false when it removes a reply. It is
     * set by the matching click handler before the confirm dialog.
     */
    private boolean isDelete = true;
    /**
     * Comment count shown in tvDiscussTotal. It is taken from the server on a page load and then
     * adjusted by one on local add or delete.
     */
    private int total = 0;
    private PopupWindow popupWindow = null;

    private SavePraisePresenter savePraisePresenter;
    private PdfAdapter pdfAdapter;
    private Integer articleScore;
    private String articleEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_detail);
        // The decor view is kept as the anchor for the share popup's showAtLocation.
        parentView = getWindow().getDecorView();
        ButterKnife.bind(this);
        mContext = this;
        // The content is laid out under the status bar with dark status-bar icons. initTitleView
        // then sizes llBar to the status-bar height, so the title is not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Title setup must run before initView, and both need the views bound above.
        initTitleView();
        initView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        // On API levels above 18, llBar's height is set to the system status_bar_height dimension.
        // If that resource id is not found, result stays 0 and the bar gets zero height.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int result = 0;
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = result;
            llBar.setLayoutParams(params);
        }
        /**
         *设置字体
         */
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvShareIcon.setTypeface(typeface);
        tvLikeIcon.setTypeface(typeface);
        tvCollectIcon.setTypeface(typeface);
        tvTitleIcon.setTypeface(typeface);
        tvDiscussIcon.setTypeface(typeface);
        tvCommentIcon.setTypeface(typeface);
        tvNoContentIcon.setTypeface(typeface);
        /**
         * 左侧返回
         */
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Result code 2 with an empty intent. onKeyDown returns the same result for the
                // back key.
                setResult(2, intent);
                finish();
            }
        });
        /**
         * 分享
         */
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
        // userId defaults to 0 when none is stored. The adapter compares it with each comment's
        // author to decide whether to show delete.
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        articleId = getIntent().getIntExtra("articleId", 0);
        // Initial score from the intent. onArticleDetailSuccess overwrites it with the server
        // value, or with 1 if that is missing.
        articleScore = getIntent().getIntExtra("articleScore", 1);
        llCollect.setVisibility(View.GONE);

        /**
         * 刷新
         */
        refreshView.setEnablePullLoadMoreDataStatus(false);
        // Loading more comments happens through onFooterRefresh, which this activity implements.
        refreshView.setOnFooterRefreshListener(this);

        /**
         * 初始化网络请求
         */
        collectPresenter = new CollectPresenter(this, mContext);
        articleDetailPresenter = new ArticleDetailPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);

        // The detail and the first comment page are requested one after the other, and their
        // callbacks may arrive in either order. They write different fields, so the order does not
        // matter. deleteCommentPresenter is created before any row can be clicked.
        articleDetailPresenter.getArticleDetail(articleId, userId, false);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);

        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The publish label is grey while the trimmed draft is empty and blue otherwise.
                // For example, "  " trims to "" and stays grey.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        // First adapter, over the shared commentList. Tapping a comment's content opens the input
        // with replyId null, which posts a top-level comment. updateComment later replaces this
        // adapter with an equivalent one.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
            /**
             * @param view
             * @param commentator 评论人
             */
            @Override
            public void onCommentatorClick(View view, User commentator) {

            }

            @Override
            public void onReceiverClick(View view, User receiver) {
            }

            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view, commentator, null);
            }
        }));
        lvComment.setAdapter(commentAdapter);

        // While the keyboard is shown, the right-hand action icons are swapped for the publish
        // button. When it hides, the publish button stays only if a non-blank draft remains.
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
     * Opens CommentFun's input for the given view and saves the submitted text with replyId. A
     * null replyId makes an article comment. A non-null one makes a reply, which
     * onSaveCommentSuccess appends under commentList[currentPosition], so callers passing an id
     * must set currentPosition first.
     */
    public void inputComment(View view, User commentator/*评论人*/, final Long replyId) {
        CommentFun.inputComment(this, lvComment, view, commentator, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String comment) {
                saveCommentPresenter.saveComment(articleId, userId, comment, replyId, "1");
            }
        });

    }

    @OnClick({R.id.ll_discuss, R.id.ll_like, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discuss:
                // Scrolls the page so the comment list starts at the top of the ScrollView.
                scrollView.scrollTo(0, lvComment.getTop());
                break;
            case R.id.ll_like://点赞
                // Clicks pass only when Util.isNotFastClick allows them.
                if (Util.isNotFastClick()) {
                    mType = 1;
                    // praised chooses the request. The matching success callback flips praised and
                    // adjusts praiseNumber, so the next click sends the opposite request.
                    if (!praised) {
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }
                break;
            case R.id.tv_publish://发表评论
                if (Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        // A null replyId posts a top-level comment. A blank draft is refused with
                        // a toast instead of being sent.
                        saveCommentPresenter.saveComment(articleId, userId, commentText, null, "1");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }

                break;
        }
    }

    /**
     * 收藏
     *
     * @param message
     */
    @Override
    public void onCollectError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onCollectSuccess() {
        // Only mType 1 (article like) changes the like views, and mType is always 1 when set by
        // this class.
        if (mType == 1) {//文章点赞
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            // praiseNumber is set in onArticleDetailSuccess; it counts from 0 if the detail
            // response has not arrived.
            praiseNumber++;
            // Counts under 10000 are shown as a plain number. Larger ones go through Util.deciMal
            // with 10000 and get a "w+" suffix, so 9999 shows as "9999" while 10000 takes the
            // deciMal path. The comment count and per-comment likes use the same rule.
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        }

    }

    @Override
    public void onDeleteCollectError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onDeleteCollectSuccess() {
        if (mType == 1) {//取消文章点赞
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            // Mirror of onCollectSuccess: the icon goes back to grey and the count drops by one
            // before being formatted the same way.
            praiseNumber--;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }

        }
    }

    /**
     * 文章详情
     *
     * @param message
     */
    @Override
    public void onArticleDetailError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onArticleDetailSuccess(ArticleBean articleBean) {
        if (articleBean != null) {
            // ifShare 0 hides the share icon and 1 shows it. A null or other value leaves the
            // layout's visibility as it is.
            Integer ifShare = articleBean.getIfShare();
            if (ifShare != null) {
                if (ifShare == 0) {
                    tvShareIcon.setVisibility(View.GONE);
                } else if (ifShare == 1) {
                    tvShareIcon.setVisibility(View.VISIBLE);
                }
            }
            rlArticleContent.setVisibility(View.VISIBLE);
            folderPath = articleBean.getFolderPath();
            if (folderPath == null) {
                folderPath = "";
            }
            qsContentPath = articleBean.getQsContentPath();
            // A non-empty content path also shows the share icon, unless the server explicitly set
            // ifShare to 0.
            if (!(null == qsContentPath) && !("").equals(qsContentPath) && (ifShare == null || ifShare != 0)) {
                tvShareIcon.setVisibility(View.VISIBLE);
            }
            // The path is turned into a full URL here, and initShare sends this value.
            qsContentPath = Constants.IMG_URL + qsContentPath;

            // The server values replace the local like state, and the like click reads them to
            // choose add or remove.
            praiseNumber = articleBean.getPraiseNumber();
            praised = articleBean.isPraised();

            articleTitle = articleBean.getArticleTitle();
            articleSign = articleBean.getArticleSign();
            publishTime = articleBean.getUpdateDate();
            videoOutline = articleBean.getVideoOutline();
            // A missing score falls back to 1.
            articleScore = articleBean.getArticleScore();
            articleEditor = articleBean.getArticleEditor();
            if (articleScore == null) {
                articleScore = 1;
            }

            if (articleTitle != null) {
                tvArticleTitle.setText(articleTitle);
            }
            if (articleSign != null) {
                // The author line is shown with its prefix only when the sign is non-null and
                // non-empty; otherwise it is hidden.
                tvArticleSign.setText("PDF作者：" + articleSign);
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
            if (articleBean.getArticleMaterialVos() != null) {
                // Attachments are appended to pdfList, the list the PdfAdapter below displays.
                pdfList.addAll(articleBean.getArticleMaterialVos());
            }

            pdfAdapter = new PdfAdapter(mContext, pdfList);
            lvPdf.setAdapter(pdfAdapter);
            // Tapping an attachment opens PdfShowActivity with Constants.IMG_URL plus that item's
            // path as the "path" extra.
            lvPdf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, PdfShowActivity.class);
                    intent.putExtra("path", Constants.IMG_URL + pdfList.get(position).getPath());
                    startActivity(intent);
                }
            });

            // A null or empty outline shows the grey placeholder "暂无概要" instead of text.
            if (videoOutline != null) {//展示文章概要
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
            // The editor line is made visible only for a non-empty name; otherwise its visibility
            // is left as the layout sets it.
            if ("".equals(articleEditor) || articleEditor == null) {
            } else {
                tvArticleEditor.setVisibility(View.VISIBLE);
                tvArticleEditor.setText("责任编辑：" + articleEditor);
            }
            // The read count is shown only when the server sends one.
            readCount = articleBean.getReadCount();
            if (readCount != null) {
                tvReadTotal.setText("阅读  " + readCount);
            }
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
            // Only the liked state is painted here; the not-liked look comes from the layout.
            if (praised) {
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }
        }

    }


    /**
     * Rebuilds the adapter over the same commentList and attaches it to lvComment, instead of
     * calling notifyDataSetChanged. Page loads and deletions use it; the click behaviour matches
     * the adapter made in initView.
     */
    private void updateComment() {

        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {


            @Override
            public void onCommentatorClick(View view, User commentator) {

            }

            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view, commentator, null);
            }

            @Override
            public void onReceiverClick(View view, User receiver) {
            }
        }));
        lvComment.setAdapter(commentAdapter);
    }

    /**
     * 发表评论
     */
    @Override
    public void onSaveCommentError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel comment) {
        // A successful post clears the draft and brings back the action icons and the list, hiding
        // the empty-state view.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // A replyId of 0 marks a top-level comment; any other value is a reply to the comment at
        // currentPosition.
        if (comment.getReplyId() == 0) {//文章评论
            // The fields the row shows are filled in locally from the stored user, with zero likes
            // and not liked by the user.
            comment.setUsername(userName);
            comment.setAvatar(avatar);
            comment.setPraiseNumber(0);
            comment.setMePraise(false);
            // The list is rebuilt as pinned comments (topOne == 1), then the new comment, then the
            // rest in their old order. For example, [A pinned, B, C] plus new N becomes [A, N, B,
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
            commentTopList.add(comment);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            commentAdapter.notifyDataSetChanged();
            scrollView.scrollTo(0, lvComment.getTop());
            // total is incremented locally and formatted with the same 10000 / "w+" rule rather
            // than reloaded.
            total++;
            if (total < 10000) {
                tvDiscussTotal.setText(total + "");
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }

        } else {//回复
            // The reply is copied into a CommentVos and added to the reply list of
            // commentList[currentPosition]. That list is created if it is null. currentPosition
            // comes from the row's reply click.
            CommentVos replyModel = new CommentVos();
            replyModel.setId(comment.getId());
            replyModel.setUsername(userName);
            replyModel.setArticleId(comment.getArticleId());
            replyModel.setUserId(comment.getUserId());
            replyModel.setCommentText(comment.getCommentText());
            replyModel.setCommentTime(comment.getCommentTime());
            replyModel.setReplyId(comment.getReplyId());
            if (commentList.get(currentPosition).getCommentVos() == null) {
                List<CommentVos> replyModelList = new ArrayList<>();
                replyModelList.add(replyModel);
                commentList.get(currentPosition).setCommentVos(replyModelList);
            } else {
                commentList.get(currentPosition).getCommentVos().add(replyModel);
            }
            commentAdapter.notifyDataSetChanged();
        }

    }


    /*查询所有评论*/
    @Override
    public void onSearchCommentError(String message) {
        // A failed first page shows the empty state and resets pages to 1. pageNum is then not
        // below pages, so setRefreshEnd(false) is chosen. Failures on later pages only stop the
        // footer spinner.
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
        }
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSearchCommentSuccess(Comment comment) {
        // The footer spinner is stopped first, whatever the response holds.
        refreshView.onFooterRefreshComplete();
        rlContent.setVisibility(View.VISIBLE);
        // Page 1 replaces the list and later pages append to it.
        if (pageNum == 1) {
            commentList.clear();
        }
        if (comment != null) {
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());
            updateComment();
            // setRefreshEnd(true) is used while pages remain, and false once the last page is
            // loaded. With 3 pages, page 2 gives true and page 3 gives false.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);
                // total takes the server's count whenever the list is non-empty; an empty result
                // clears the count text.
                total = comment.getTotal();
                if (total < 10000) {
                    tvDiscussTotal.setText(total + "");
                } else {
                    tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                }
            } else {
                tvDiscussTotal.setText("");
            }
        }
        // The empty-state view appears only when the first page comes back with no comments.
        if (commentList.size() == 0 && pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    /**
     * 删除评论
     *
     * @param message
     */
    @Override
    public void onDeleteCommentError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // isDelete was set by whichever handler opened the confirm dialog, so it tells which kind
        // of item the server just deleted.
        if (isDelete == true) {//删除评论
            // Removes the whole comment at currentPosition and lowers the shown count by one.
            commentList.remove(currentPosition);
            total--;
            if (total < 10000) {
                tvDiscussTotal.setText(total + "");
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }

        } else {//删除回复
            // Removes one reply (replayPosition) from the comment at currentPosition. The comment
            // count is not changed.
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt, so every row is bound again from the updated list.
        updateComment();
    }

    /**
     * 点赞操作
     *
     * @param message
     */
    @Override
    public void onSavePraiseError(String message) {
        Util.showToast(mContext, message);

    }

    @Override
    public void onSavePraiseSuccess() {
        // The like is applied locally to commentList[currentPosition]: it is marked as liked and
        // its count goes up by one. notifyDataSetChanged then rebinds the row, so its like click
        // captures the new state.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Reverse of onSavePraiseSuccess: the comment is marked not liked and its count goes down
        // by one.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 评论列表
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private CustomTagHandler mTagHandler;
        private ReplyAdapter replyAdapter;

        public CommentAdapter(Context context, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler tagHandler) {
            this.mContext = context;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = tagHandler;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentAdapter.ViewHolder holder;
            final CommentModel model = datas.get(position);
            // Rows are reused through the view tag. A new row is inflated and its holder bound
            // once; a reused row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CommentAdapter.ViewHolder) convertView.getTag();
            }
            // The icon font is loaded from assets on each bind and applied to the like and reply
            // icons.
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(typeface);
            holder.tvReply.setTypeface(typeface);
            //评论人头像
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .frame(2000000).centerCrop()
                    .error(R.mipmap.icon_user)
            ).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(holder.ivUser);
            // A missing name shows as empty text, so a reused row never keeps another comment's
            // name.
            String userName = model.getUsername();
            if (userName != null) {
                holder.tvUserName.setText(userName);
            } else {
                holder.tvUserName.setText("");
            }
            // userStatus -1 shows the name in grey; other values use the blue name colour. A null
            // status leaves the colour unchanged.
            Integer userStatus = datas.get(position).getUserStatus();
            if (userStatus != null) {
                if (userStatus == -1) {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }
            // topOne 1 shows the pinned label and other values hide it. Rows without the field are
            // not touched.
            Integer topOne = datas.get(position).getTopOne();
            if (topOne != null) {
                if (topOne == 1) {
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }
            String commentText = model.getCommentText();
            if (commentText != null) {
                holder.tvComment.setText(commentText);
            }
            Integer praiseNumber = model.getPraiseNumber();
            if (praiseNumber != null) {
                if (praiseNumber < 10000) {
                    holder.tvLikeTotal.setText(praiseNumber + "");
                } else {
                    holder.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }
            // mePraise is captured at bind time, and the like click below uses it to choose cancel
            // or save. The praise callbacks call notifyDataSetChanged so that rows are bound again
            // with the new value.
            final boolean mePraise = model.isMePraise();
            if (mePraise) {//已点赞
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {//未点赞
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }
            String commentTime = model.getCommentTime();
            if (commentTime != null) {
                holder.tvCreateTime.setText(commentTime);
            }
            //回复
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

            // With more than one row, rlBottom shows only on the last one. With a single row its
            // visibility is left as it is.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }

            // Both ids are compared with longValue because == on two Long objects compares
            // references. Only the user's own comments get a delete button.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {//作者是自己 ---> 删除按钮
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvCommentDelete.setVisibility(View.GONE);
            }
            /**
             * 删除评论
             */
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        // The row and the delete kind are recorded before the dialog opens,
                        // because onDeleteCommentSuccess reads them later. The comment is deleted
                        // only after the user confirms.
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogCenter.dismiss();
                                        // articleId is turned into a Long by formatting it as text
                                        // and parsing it back, so 42 becomes 42L.
                                        deleteCommentPresenter.deleteComment(Long.parseLong(articleId + ""), userId, datas.get(position).getId());
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });

            /**
             * 回复点击
             */
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentPosition is set before the input opens, so a saved reply (non-null
                    // replyId) is attached to this row.
                    currentPosition = position;
                    inputComment(view, null, datas.get(position).getId());
                }
            });

            /**
             * 点赞
             */
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        // mePraise is the value captured at bind time, so the request matches the
                        // state the row currently shows.
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(userId, commentId);
                        }
                    }
                }
            });

            /**
             * 删除回复
             */
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    if (Util.isNotFastClick()) {
                        // Position, reply index and isDelete = false are stored on every long
                        // press. The confirm dialog opens only when the pressed reply belongs to
                        // the current user.
                        currentPosition = position;
                        replayPosition = i;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(i).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                    .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(Long.parseLong(articleId + ""), userId, datas.get(position).getCommentVos().get(i).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    // Returning true consumes the long press, so no ordinary item click follows
                    // it.
                    return true;
                }
            });
            return convertView;
        }

        /**
         * Holder for one comment row, filled by ButterKnife.bind through
         * ActivityPdfDetailActivity$CommentAdapter$ViewHolder_ViewBinding and reused via the row's
         * tag.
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
        // The first back key press (repeat count 0) returns result 2 and finishes, like the title
        // back icon. The event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分享
     */
    public void initShare() {
        // Builds a new full-width popup each time the share icon is tapped, anchored at the bottom
        // of the window.
        popupWindow = new PopupWindow(mContext);
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        llPopup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus focusable and outside-touchable settings let a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.parent);
        RelativeLayout rlWXShare = (RelativeLayout) contentView.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWeChart = (RelativeLayout) contentView.findViewById(R.id.rl_we_chart);
        Button btnCancel = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
        // Every way out of the popup (backdrop, either share target, cancel) dismisses it and
        // clears the slide-in animation on llPopup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        rlWXShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two share targets get the same title, URL and folderPath; only the WXShare
                // method differs.
                wxShare.shareWeb(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        rlWeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare.shareWechat(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // The panel starts its slide-in animation and is then shown at the bottom edge, anchored
        // to the decor view.
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载更多
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum goes up before the check. The next page is requested only while pageNum does not
        // exceed pages; otherwise the spinner just stops. With pages 2, the first pull requests
        // page 2 and the next one stops.
        pageNum++;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing Jzvd video is released when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If Jzvd reports that it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {//返回
            return;
        }
        super.onBackPressed();
    }
}
