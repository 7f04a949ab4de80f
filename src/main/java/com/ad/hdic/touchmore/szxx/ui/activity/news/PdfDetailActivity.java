/*
 * Shows one PDF article: its title, author, time, outline, a tappable list of PDF files, like and
 * collect toggles, a share popup and a paged comment list with replies. onCreate binds the views
 * and calls initView, which reads the user from shared preferences, creates the presenters and
 * sends the detail, score and first-page comment requests; results come back through the I*View
 * callbacks, which update fields and views. Comments live in commentList, the same list object the
 * CommentAdapter reads, so callbacks mutate it and then notify or rebuild the adapter. Row clicks
 * record currentPosition, replayPosition and isDelete before a request, and the matching success
 * callback reads them to know which row to change.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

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
import android.view.animation.Animation;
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
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleDetailView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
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
 * @describe PDF详情
 */
public class PdfDetailActivity extends BaseActivity implements ISaveScoreView, ICollectView, IArticleDetailView,
        ISaveCommentView, ISearchCommentView, IDeleteCollectView, ISavePraiseView, ICancelPraiseView,
        IDeleteCommentView, PullToRefreshView.OnFooterRefreshListener {


    private Context mContext;

    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Spacer above the title bar; initTitleView sets its height to the status bar height because
     * the window is laid out full screen under the status bar.
     */
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;

    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;

    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;

    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_sign)
    TextView tvArticleSign;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_article_editor)
    TextView tvArticleEditor;

    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;

    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;

    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.rl_article_content)
    RelativeLayout rlArticleContent;

    private SharedPreferences sp;
    /**
     * Logged-in user id from shared preferences, 0 when none is stored; compared with each
     * comment's user id to decide who may delete it.
     */
    private Long userId;
    private String userName;
    private String avatar;

    private WXShare wxShare;
    private CollectPresenter collectPresenter;
    /**
     * Article id from the launching intent, 0 if the extra is missing; sent with every detail,
     * score, collect and comment request.
     */
    private Integer articleId;
    /**
     * Score value sent with saveScore after a successful article like.
     */
    private Integer scoreValue = 1;
    /**
     * Shared selector between like (1) and collect (2): onViewClicked sets it before a request and
     * onCollectSuccess / onDeleteCollectSuccess read it to know which toggle to update, so a
     * second click of the other kind before the reply would redirect the update.
     */
    private Integer mType = 1;
    /**
     * Current like state of the article; set from the detail response and flipped only by the
     * collect success callbacks.
     */
    private boolean praised = false;
    private boolean collected = false;
    private ArticleDetailPresenter articleDetailPresenter;
    private SaveScorePresenter saveScorePresenter;
    /**
     * Starts empty and is reset to empty when the detail carries null, so the share calls never
     * receive null here.
     */
    private String folderPath = "";
    private String articleTitle;
    private String articleSign;
    private String publishTime;
    private String videoOutline;
    private String qsContentPath;
    private Integer articleScore;
    private String articleEditor;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private String commentText;
    /**
     * Same list object the CommentAdapter holds as datas; adding, removing or reordering here
     * changes what the list view shows after a notify or rebuild.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private Integer praiseNumber;
    private Integer readCount;
    private DeleteCollectPresenter deleteCollectPresenter;
    /**
     * Index in commentList of the row last acted on (delete, reply, like); the save, delete and
     * praise callbacks use it to find that row.
     */
    private int currentPosition = 0;
    private SavePraisePresenter savePraisePresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    private PdfAdapter pdfAdapter;
    private List<ArticleMaterialVos> pdfList = new ArrayList<>();
    @BindView(R.id.lv_pdf)
    MyListView lvPdf;

    /**
     * 1-based page of comments last requested; page 1 results replace commentList, later pages are
     * appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count reported by the server, or 1 after a first-page error; onFooterRefresh
     * stops fetching once pageNum passes it.
     */
    private int pages = 1;
    /**
     * Scratch lists used only by onSaveCommentSuccess to split pinned and other comments while
     * reordering commentList.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index of the reply within the row's reply list chosen for deletion by a long press.
     */
    private int replayPosition = 0;
    /**
     * Chooses what onDeleteCommentSuccess removes: true removes the whole comment at
     * currentPosition, false removes reply replayPosition inside it.
     */
    private boolean isDelete = true;
    /**
     * Comment count shown in the discuss total; taken from the server on each successful page and
     * adjusted by one on local add or delete.
     */
    private int total = 0;
    private DeleteCommentPresenter deleteCommentPresenter;
    private DialogCenter dialogCenter;
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;
    private View parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_detail);
        // parentView is the window's decor view. It is used only as the anchor passed to
        // showAtLocation for the share popup.
        parentView = getWindow().getDecorView();
        // Binding must follow setContentView so the @BindView fields exist before initTitleView
        // and initView use them.
        ButterKnife.bind(this);
        mContext = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);   //全屏布局，浅色状态栏
        initTitleView();
        initView();
    }

    /**
     * Sizes the status bar spacer, applies the icon font and wires the back and share icons.
     */
    private void initTitleView() {
        // Only above API 18 is the spacer sized; on older versions it keeps its layout height.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int result = 0;
            // getIdentifier returns 0 when the platform has no status_bar_height dimension,
            // leaving result at 0 and collapsing the spacer.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = result;
            llBar.setLayoutParams(params);
        }

        // Every icon TextView draws its text with iconfont.ttf from assets; the like and collect
        // icons later swap between the fonts_like / fonts_star strings and their _on variants.
        Typeface fromAsset = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(fromAsset);
        tvShareIcon.setTypeface(fromAsset);
        tvLikeIcon.setTypeface(fromAsset);
        tvCollectIcon.setTypeface(fromAsset);
        tvTitleIcon.setTypeface(fromAsset);
        tvDiscussIcon.setTypeface(fromAsset);
        tvCommentIcon.setTypeface(fromAsset);
        tvNoContentIcon.setTypeface(fromAsset);
        // Leaving through the back icon sets result code 2 with an empty intent before finishing,
        // matching onKeyDown for the back key.
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                PdfDetailActivity.this.setResult(2, intent);
                PdfDetailActivity.this.finish();
            }
        });

        // Created once here and reused by both share options in initShare.
        wxShare = new WXShare(mContext);
        tvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }

    /**
     * Reads user and intent data, creates the presenters, sends the opening requests and wires the
     * comment input, adapter and keyboard listener.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        articleId = getIntent().getIntExtra("articleId", 0);
        // Provisional score from the intent (default 1); onArticleDetailSuccess overwrites it with
        // the server value.
        articleScore = getIntent().getIntExtra("articleScore", 1);

        refreshView.setEnablePullLoadMoreDataStatus(false);//设置下拉加载更多开关
        // The activity itself handles the footer pull through onFooterRefresh.
        refreshView.setOnFooterRefreshListener(this);//设置下拉监听器
        collectPresenter = new CollectPresenter(this, mContext);
        saveScorePresenter = new SaveScorePresenter(this, mContext);
        articleDetailPresenter = new ArticleDetailPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);
        // Detail request, the fixed-argument saveScore call and page 1 of comments are fired
        // together; their callbacks may return in any order.
        articleDetailPresenter.getArticleDetail(articleId, userId, false);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        saveScorePresenter.saveScore(userId, 2, 80, articleId);
        searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);
        // Colours the publish button grey while the trimmed input is empty and blue once it has
        // text, e.g. "  " stays grey.
        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });
        // Tapping a comment's content opens the input with that commentator and a null replyId, so
        // the text is saved without a reply target.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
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

        // While the keyboard is up the publish button replaces the right-side icons; when it
        // hides, the icons return only if the trimmed input is empty, so an unsent draft keeps
        // publish visible.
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
     * Opens the shared comment input next to the given view; on commit saves the text for this
     * article with replyId as the parent comment, or null for a plain comment.
     */
    public void inputComment(View view, User commentator, Long replyId) {
        CommentFun.inputComment(this, lvComment, view, commentator, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(final String commentText) {
                saveCommentPresenter.saveComment(articleId, userId, commentText, replyId, "1");
            }
        });
    }

    /**
     * Click handler for the discuss, collect, like and publish controls; the three request
     * branches run only when Util.isNotFastClick allows it.
     */
    @OnClick({R.id.ll_collect, R.id.ll_like, R.id.tv_publish, R.id.ll_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discuss:
                // Scrolls the outer ScrollView so the comment list's top edge sits at the top.
                scrollView.scrollTo(0, lvComment.getTop());
                break;
            case R.id.ll_collect:
                if (Util.isNotFastClick()) {
                    // Collect uses type 2; whether to save or delete depends on the collected flag
                    // from the last detail or success callback.
                    mType = 2;
                    if (!collected) {
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }
                break;
            case R.id.ll_like:
                if (Util.isNotFastClick()) {
                    // Likes go through the same collect and delete-collect presenters with type 1,
                    // so their results also arrive in onCollectSuccess / onDeleteCollectSuccess.
                    mType = 1;
                    if (!praised) {
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }
                break;
            case R.id.tv_publish:
                if (Util.isNotFastClick()) {
                    // Only non-blank trimmed text is sent, always as a top-level comment with a
                    // null replyId.
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        saveCommentPresenter.saveComment(articleId, userId, commentText, null, "1");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveScoreError(String msg) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }

    @Override
    public void onCollectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Applies a successful save: type 1 marks the article liked and bumps the local count, type 2
     * marks it collected; the collect count text is not changed.
     */
    @Override
    public void onCollectSuccess() {
        if (mType == 1) {
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            // Count is kept locally: with 9999 a like makes 10000, so the label switches from the
            // plain number to Util.deciMal(10000, 10000) followed by "w+".
            praiseNumber += 1;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
            }
            // A like also sends a saveScore request with scoreValue.
            saveScorePresenter.saveScore(userId, scoreValue, 8, articleId);
        } else {
            collected = true;
            Util.showToast(mContext, "文章收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
        }
    }

    @Override
    public void onDeleteCollectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Mirror of onCollectSuccess for removal: resets the like or collect icon to grey and, for
     * likes, lowers the count by one.
     */
    @Override
    public void onDeleteCollectSuccess() {
        if (mType == 1) {
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            praiseNumber -= 1;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
            }
        } else {
            collected = false;
            Util.showToast(mContext, "文章取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }
    }
    //文章详情
    @Override
    public void onArticleDetailError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Fills the header from the detail response; a null bean leaves the screen unchanged and keeps
     * the content block hidden.
     */
    @Override
    public void onArticleDetailSuccess(ArticleBean articleBean) {
        if (articleBean != null) {
            Integer ifShare = articleBean.getIfShare();
            // ifShare 0 hides the share icon and 1 shows it; null or other values leave it as laid
            // out.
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
            // Share link is IMG_URL followed by the server's content path.
            qsContentPath = Constants.IMG_URL + articleBean.getQsContentPath();
            // A non-empty content path also shows the share icon, unless ifShare is explicitly 0.
            if (articleBean.getQsContentPath() != null && !("").equals(articleBean.getQsContentPath())
                    && (ifShare == null || ifShare != 0)) {
                tvShareIcon.setVisibility(View.VISIBLE);
            }

            // praiseNumber, praised and collected come from here and feed the toggle callbacks;
            // praiseNumber is compared below without a null check.
            praiseNumber = articleBean.getPraiseNumber();
            praised = articleBean.isPraised();
            collected = articleBean.isCollected();
            articleTitle = articleBean.getArticleTitle();
            articleSign = articleBean.getArticleSign();
            publishTime = articleBean.getUpdateDate();
            videoOutline = articleBean.getVideoOutline();
            articleScore = articleBean.getArticleScore();
            articleEditor = articleBean.getArticleEditor();
            // A missing server score falls back to 1, overriding the intent value read in
            // initView.
            if (articleScore == null) {
                articleScore = 1;
            }
            if (articleTitle != null) {
                tvArticleTitle.setText(articleTitle);
            }
            // The author line is shown only for a non-empty sign; null or "" hides it.
            if (articleSign != null) {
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

            // Material entries are appended to pdfList before the adapter is built over that list.
            if (articleBean.getArticleMaterialVos() != null) {
                pdfList.addAll(articleBean.getArticleMaterialVos());
            }
            pdfAdapter = new PdfAdapter(mContext,pdfList);
            lvPdf.setAdapter(pdfAdapter);
            // Tapping a PDF opens PdfShowActivity with the full address IMG_URL plus that entry's
            // path.
            lvPdf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext,PdfShowActivity.class);
                    intent.putExtra("path",Constants.IMG_URL+pdfList.get(position).getPath());
                    startActivity(intent);
                }
            });

            // Null or empty outline shows the grey "暂无概要" placeholder instead.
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
            // Editor line appears only for a non-empty name; otherwise it keeps its layout
            // visibility.
            if (articleEditor != null && !"".equals(articleEditor)) {
                tvArticleEditor.setVisibility(View.VISIBLE);
                tvArticleEditor.setText("责任编辑：" + articleEditor);
            }

            readCount = articleBean.getReadCount();
            if (readCount != null) {
                tvReadTotal.setText("阅读  " + readCount);
            }

            // Below 10000 the exact number is shown; from 10000 up the Util.deciMal value plus
            // "w+".
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
            }
            if (praised) {
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }

            if (collected) {
                tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
                tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            }
        }
    }

    @Override
    public void onSaveCommentError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Clears the input, restores the right-side icons and shows the list, then inserts the saved
     * comment either as a new top-level comment or as a reply.
     */
    @Override
    public void onSaveCommentSuccess(CommentModel commentModel) {
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // replyId 0 marks a top-level comment; the server model is filled with the current user's
        // name and avatar and zero likes before it is shown.
        if (commentModel.getReplyId() == 0) {
            commentModel.setUsername(userName);
            commentModel.setAvatar(avatar);
            commentModel.setPraiseNumber(0);
            commentModel.setMePraise(false);
            commentTopList.clear();
            commentModelList.clear();
            // Example: [P(topOne 1), A, B] splits into tops [P] and others [A, B]; the new comment
            // joins tops, giving [P, new, A, B]. Rows with null topOne count as others.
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
            // Scrolls so the comment list top, where the new comment sits below any pinned ones,
            // is at the top.
            scrollView.scrollTo(0, lvComment.getTop());
            // total grows by one locally without refetching, formatted the same way as other
            // counts.
            total = total + 1;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
            } else {
                tvDiscussTotal.setText("" + Util.deciMal(total, 10000) + "w+");
            }
        } else {
            // Reply path: wraps the saved model as a CommentVos and appends it to the reply list
            // of the row at currentPosition, creating that list when it is null.
            CommentVos commentVos = new CommentVos();
            commentVos.setId(commentModel.getId());
            commentVos.setUsername(userName);
            commentVos.setArticleId(commentModel.getArticleId());
            commentVos.setUserId(commentModel.getUserId());
            commentVos.setCommentText(commentModel.getCommentText());
            commentVos.setCommentTime(commentModel.getCommentTime());
            commentVos.setReplyId(commentModel.getReplyId());
            if (commentList.get(currentPosition).getCommentVos() == null) {
                List<CommentVos> listVos = new ArrayList<>();
                listVos.add(commentVos);
                commentList.get(currentPosition).setCommentVos(listVos);
            } else {
                commentList.get(currentPosition).getCommentVos().add(commentVos);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the empty placeholder in place of the list on any load error.
     */
    @Override
    public void onSearchCommentError(String msg) {
        rlContent.setVisibility(View.VISIBLE);
        rlNoContent.setVisibility(View.VISIBLE);
        lvComment.setVisibility(View.GONE);
        // On a page 1 error pages becomes 1, so pageNum >= pages holds and setRefreshEnd receives
        // false.
        if (pageNum == 1) {
            pages = 1;
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Stops the footer spinner, stores the page count and adds the page's comments, then rebuilds
     * the adapter.
     */
    @Override
    public void onSearchCommentSuccess(Comment comment) {
        refreshView.onFooterRefreshComplete();
        rlContent.setVisibility(View.VISIBLE);
        // Page 1 replaces earlier data, so a reload does not duplicate rows.
        if (pageNum == 1) {
            commentList.clear();
        }
        if (comment != null) {
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());
            // Rebuilding the adapter after each page replaces the one created in initView.
            updateComment();
            // Passes false once this page is the last and true while more remain; e.g. pageNum 1
            // with pages 1 gives false.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);
                total = comment.getTotal();
                if (total < 10000) {
                    tvDiscussTotal.setText("" + total);
                } else {
                    tvDiscussTotal.setText("" + Util.deciMal(total, 10000) + "w+");
                }
            } else {
                // Empty list clears the count label instead of showing 0.
                tvDiscussTotal.setText("");
            }
        }
        // Placeholder shows only for an empty first page; an empty later page keeps it hidden.
        if (commentList.size() == 0 && pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new CommentAdapter over commentList with the same content-click handling as in
     * initView and sets it on the list view, so all rows are rebound.
     */
    private void updateComment() {
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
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
    }

    @Override
    public void onDeleteCommentError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Removes what was marked for deletion before the dialog, using isDelete, currentPosition and
     * replayPosition, then rebuilds the adapter.
     */
    @Override
    public void onDeleteCommentSuccess() {
        // Only a top-level delete lowers total; a reply delete leaves the count unchanged.
        if (isDelete) {
            commentList.remove(currentPosition);
            total = total - 1;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
            } else {
                tvDiscussTotal.setText("" + Util.deciMal(total, 10000) + "w+");
            }
        } else {
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }

        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        // Rebinds all rows so the removed entry disappears and positions shift down.
        updateComment();
    }

    @Override
    public void onSavePraiseError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Marks the comment at currentPosition as liked by the user and raises its count by one; the
     * next bind shows the blue icon.
     */
    @Override
    public void onSavePraiseSuccess() {
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Reverses onSavePraiseSuccess for the row at currentPosition.
     */
    @Override
    public void onCancelPraiseSuccess() {
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * With pages 3, pulls at pageNum 1 and 2 fetch pages 2 and 3; the next pull makes pageNum 4,
     * above pages, so only the spinner is stopped while pageNum stays at 4.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum = pageNum + 1;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * The first back press (not a key repeat) sets result code 2 and finishes, then the key is
     * still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            PdfDetailActivity.this.setResult(2, intent);
            PdfDetailActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * List adapter for top-level comments; each row shows author, pin label, text, time, likes, a
     * nested reply list and delete and reply controls, and its clicks act on the outer activity's
     * state.
     */
    public class CommentAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * Holds the caller's list, not a copy, so size and items follow changes made by the
         * activity.
         */
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private CustomTagHandler mTagHandler;
        private ReplyAdapter replyAdapter;

        public CommentAdapter(Context context, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler mTagHandler) {
            this.mContext = context;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = mTagHandler;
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

        /**
         * Binds one comment row, reusing the recycled view and its tagged holder when given one.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and bound through ViewHolder; recycled rows reuse the holder
            // stored as the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final CommentModel commentModel = datas.get(position);
            // iconfont.ttf is loaded from assets on every bind and applied to the like and reply
            // icons.
            Typeface fromAsset = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(fromAsset);
            holder.tvReply.setTypeface(fromAsset);
            // Avatar is loaded from IMG_URL plus the user's path, centre-cropped, with icon_user
            // shown when loading fails.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop().error(R.mipmap.icon_user)).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(holder.ivUser);

            String username = commentModel.getUsername();
            if (username != null) {
                holder.tvUserName.setText(username);
            } else {
                holder.tvUserName.setText("");
            }
            // userStatus -1 shows the name in grey, any other value in blue; null leaves the
            // recycled colour.
            Integer userStatus = (Integer) datas.get(position).getUserStatus();
            if (userStatus != null) {
                if (userStatus == -1) {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }

            // topOne 1 shows the pinned label, other values hide it; null leaves the recycled
            // visibility.
            Integer topOne = (Integer) datas.get(position).getTopOne();
            if (topOne != null) {
                if (topOne == 1) {
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }

            String commentText = commentModel.getCommentText();
            if (commentText != null) {
                holder.tvComment.setText(commentText);
            }

            Integer praiseNumber = commentModel.getPraiseNumber();
            if (praiseNumber != null) {
                if (praiseNumber < 10000) {
                    holder.tvLikeTotal.setText("" + praiseNumber);
                } else {
                    holder.tvLikeTotal.setText("" + Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }
            // Liked state read at bind time; the like click below uses this captured value.
            final boolean mePraise = commentModel.isMePraise();
            if (mePraise) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }
            String commentTime = commentModel.getCommentTime();
            if (commentTime != null) {
                holder.tvCreateTime.setText(commentTime);
            }

            // A non-null reply list gets a fresh ReplyAdapter each bind; the nested list is hidden
            // when it is null or empty.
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
            // rlBottom is shown only on the last row, and only when there are two or more rows.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }

            // Delete link shows only on the logged-in user's own comments, comparing ids as long
            // values.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                holder.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvCommentDelete.setVisibility(View.GONE);
            }

            // Records the row and top-level delete mode before the confirm dialog so
            // onDeleteCommentSuccess removes this row.
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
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
                                        // articleId is an Integer; it becomes a Long by parsing
                                        // its decimal string, and the row's comment id is sent for
                                        // deletion.
                                        deleteCommentPresenter.deleteComment(Long.parseLong(String.valueOf(articleId)), userId, datas.get(position).getId());
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });

            // Records the row so onSaveCommentSuccess attaches the reply to it, then opens the
            // input with this comment's id as replyId.
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = position;
                    inputComment(v, null, datas.get(position).getId());
                }
            });

            // Records the row for the praise callbacks, then cancels or saves the like depending
            // on the state captured at bind time.
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long id = datas.get(position).getId();
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, id);
                        } else {
                            savePraisePresenter.savePraise(userId, id);
                        }
                    }
                }
            });

            // Long-pressing a reply records the row, the reply index and reply delete mode, then
            // offers deletion only for replies written by the logged-in user.
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int childIndex, long id) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        replayPosition = childIndex;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(childIndex).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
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
                                            deleteCommentPresenter.deleteComment(Long.parseLong(String.valueOf(articleId)), userId, datas.get(position).getCommentVos().get(childIndex).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    // The long press is always consumed, even when no dialog is shown.
                    return true;
                }
            });

            return convertView;
        }

        /**
         * Row view holder; its fields are filled by ButterKnife from the inflated row and read in
         * getView.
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
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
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
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Leaving the screen stops any video player started by this app.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Lets the video player handle back first, e.g. to leave full screen, and only otherwise runs
     * normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**分享方法*/
    public void initShare(){
        // A new popup and content view are built on every share tap.
        popupWindow = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with focusable and outside touchable, lets a tap
        // outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout rl_parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout rlWxShare = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWeChart = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        Button btnCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // Tapping the popup's root area closes it and stops the slide-in animation.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        //微信
        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both share options send the same saveScore request before calling WXShare with
                // title, link and folderPath, then close the popup.
                saveScorePresenter.saveScore(userId, 1, 30, articleId);
                wxShare.shareWeb(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();

            }
        });

        //朋友圈
        rlWeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScorePresenter.saveScore(userId, 1, 30, articleId);
                wxShare.shareWechat(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        //设置动画效果
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        // Slides the panel in, then shows the popup at the bottom of the decor view.
        llPopup.startAnimation(animation);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

}
