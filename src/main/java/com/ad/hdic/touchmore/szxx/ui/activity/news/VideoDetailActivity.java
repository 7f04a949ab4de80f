/*
 * Shows one video article. It plays the video, fills in the title, author, time, outline and
 * counters, and lets the user like, collect, share and comment, including replies and deleting
 * their own comments. onCreate binds the views, and initView then reads the user from shared
 * preferences and the article id from the intent, creates the presenters and sends the detail,
 * score and first comment-page requests. Each presenter reports back through one of the view
 * callbacks implemented here, and these update the views and the shared fields praised, collected,
 * praiseNumber, total and commentList. Row actions in the inner CommentAdapter record
 * currentPosition, replayPosition and isDelete before they call a presenter, and the success
 * callbacks read those fields to find the comment to change.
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
 * 新闻资讯--视频详情
 *
 */
public class VideoDetailActivity extends BaseActivity implements ISaveScoreView,ICollectView, IArticleDetailView, ISaveCommentView, ISearchCommentView, IDeleteCollectView, ISavePraiseView,ICancelPraiseView, IDeleteCommentView, PullToRefreshView.OnFooterRefreshListener {
    private CancelPraisePresenter cancelPraisePresenter;
    private SavePraisePresenter savePraisePresenter;
    private DeleteCommentPresenter deleteCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private ArticleDetailPresenter articleDetailPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private CollectPresenter collectPresenter;
    private SaveScorePresenter saveScorePresenter;
    /**
     * Preferences that hold the signed-in user's id, name and avatar. They are read once in
     * initView.
     */
    private SharedPreferences sp;

    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.rl_article_content)
    RelativeLayout rlArticleContent;
    @BindView(R.id.tv_article_sign)
    TextView tvArticleSign;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    private Context mContext;
    @BindView(R.id.vv_player)
    MyJzvdStd vvPlayer;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.tv_article_editor)
    TextView tvArticleEditor;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    /**
     * Passed as the first argument to saveScore after a successful like. This class does not
     * change it.
     */
    private Integer scoreValue = 1;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    //----------------------------
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    /**
     * Trimmed text of etDiscuss. The text watcher, the keyboard listener and the publish click
     * each refresh it.
     */
    private String commentText;
    private CommentAdapter commentAdapter;
    private DialogCenter dialogCenter;
    /**
     * Taken from preferences, with 0 when absent. It is sent with every request and compared with
     * each comment's owner id to decide whether delete is shown.
     */
    private Long userId;
    /**
     * Read from the intent extra, with 0 when absent. Every presenter call for this article uses
     * it.
     */
    private Integer articleId;
    private boolean praised = false;
    private boolean collected = false;
    private String articleTitle;
    private String articleSign;
    private String publishTime;
    private Integer readCount;
    /**
     * Like count shown in tvLikeTotal. The detail response replaces it, and each successful like
     * or unlike moves it by one.
     */
    private Integer praiseNumber = 0;
    private String userName;
    private String avatar;

    /**
     * Backing list for lvComment. Each CommentAdapter is given this same list object, so edits
     * made here appear after notifyDataSetChanged or updateComment.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    /**
     * Row index of the last comment acted on by delete, reply, like or a long press on a reply.
     * The success callbacks use it to find the comment to update.
     */
    private int currentPosition = 0;
    /**
     * One-based number of the comment page last requested. onFooterRefresh raises it before each
     * further request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest comment response. onFooterRefresh stops requesting once pageNum
     * passes it.
     */
    private int pages = 1;
    /**
     * Scratch lists used only in onSaveCommentSuccess to split pinned comments from the rest.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index, inside the reply list of the row at currentPosition, of the reply picked by long
     * press. onDeleteCommentSuccess reads it when isDelete is false.
     */
    private int replayPosition = 0;
    /**
     * true when the pending delete is a top-level comment and false when it is a reply.
     * onDeleteCommentSuccess branches on it.
     */
    private boolean isDelete = true;
    /**
     * Comment count shown in tvDiscussTotal. A comment page load sets it, and a new or deleted
     * top-level comment moves it by one.
     */
    private int total = 0;
    private String articleEditor;
    private Integer articleScore;
    private String path;
    private String videoOutline;
    /**
     * A new popup is built on each call to initShare.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;
    private Integer type = 2;
    /**
     * 1 means like and 2 means collect. The click sets it before calling the presenters that both
     * actions share, and their success callbacks read it to know which state changed.
     */
    private Integer mType = 1;
    /**
     * Content root of the window, used only as the anchor when the share popup is shown.
     */
    private View parentView;
    private WXShare wxShare;
    /**
     * Share link built from Constants.IMG_URL and the article's share path, then passed to
     * wxShare.
     */
    private String qsContentPath;
    /**
     * Starts empty and is set from the detail response, with null turned back into an empty string
     * before it is passed to wxShare.
     */
    private String folderPath = "";


    /**
     * Sets up the video detail screen. setContentView must run before ButterKnife.bind, or the
     * bound views are not found. parentView is the window's content root. It is used
     * only as the anchor in initShare.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        parentView = findViewById(android.R.id.content);
        ButterKnife.bind(this);
        mContext = this;
        //透明状态栏、亮色模式
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // Runs after the fullscreen layout flag is set. Because content now draws under the status
        // bar, initTitleView sizes llBar to fill that area.
        initTitleView();
        initView();
    }

    /**
     * Sizes the llBar spacer to the status bar height, applies the icon font to the icon views,
     * and wires the back and share buttons.
     */
    private void initTitleView() {
        // Only API 19 and above change llBar. The bar height is looked up by resource name, and if
        // the lookup returns 0 the spacer gets a height of 0 px.
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }
        //使用IconFont资源
        Typeface tfIcons = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        // These views show glyphs from iconfont.ttf, so their text has to be drawn in that
        // typeface to appear as icons.
        tvLeftIcon.setTypeface(tfIcons);
        tvShareIcon.setTypeface(tfIcons);
        tvLikeIcon.setTypeface(tfIcons);
        tvCollectIcon.setTypeface(tfIcons);
        tvTitleIcon.setTypeface(tfIcons);
        tvDiscussIcon.setTypeface(tfIcons);
        tvCommentIcon.setTypeface(tfIcons);
        tvNoContentIcon.setTypeface(tfIcons);

        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // onKeyDown sets the same result code 2, so the caller gets the same code from the
                // back icon and from the back key.
                setResult(2, intent);
                finish();
            }
        });

        // wxShare is created here, before any tap on the share icon can call initShare, which uses
        // it.
        wxShare = new WXShare(mContext);
        tvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare();
            }
        });
    }


    /**
     * Loads the user and article identity, creates the presenters and sends the three starting
     * requests: article detail, a score record and page 1 of comments.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        Intent intent = getIntent();
        // When the extras are missing, articleId becomes 0 and articleScore becomes 1. The detail
        // response later replaces articleScore and path.
        articleId = intent.getIntExtra("articleId", 0);
        articleScore = intent.getIntExtra("articleScore", 1);
        path = intent.getStringExtra("path");
        //不显示刷新的文字View
        refreshView.setEnablePullLoadMoreDataStatus(false);
        // Pulling the footer calls onFooterRefresh in this activity, which loads the next comment
        // page.
        refreshView.setOnFooterRefreshListener(this);
        collectPresenter = new CollectPresenter(this, mContext);
        saveScorePresenter = new SaveScorePresenter(this, mContext);
        articleDetailPresenter = new ArticleDetailPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);
        articleDetailPresenter.getArticleDetail(articleId, userId, false);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        // Records a score event for opening the article, with fixed arguments. The score callbacks
        // ignore the result.
        saveScorePresenter.saveScore(userId, 2, 80, articleId);
        // Requests page 1 with pageSize 10. The answer arrives in onSearchCommentSuccess or
        // onSearchCommentError.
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
                // The publish text turns grey for empty input and blue otherwise. Input made only
                // of whitespace counts as empty because it is trimmed first.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });
        // Tapping a reply's content span opens the input aimed at that receiver, with a null
        // replyId. updateComment later builds an adapter wired the same way.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment,
                new CustomTagHandler(VideoDetailActivity.this, new CustomTagHandler.OnCommentClickListener() {
                    @Override
                    public void onContentClick(View widget, User receiver, User commentator) {
                        inputComment(widget, receiver, null);
                    }

                    @Override
                    public void onReceiverClick(View widget, User receiver) {

                    }


                    @Override
                    public void onCommentatorClick(View widget, User commentator) {

                    }
                }));
        lvComment.setAdapter(commentAdapter);
        // When the keyboard shows, the publish button always replaces the right-hand action bar.
        // When it hides, publish stays only while the trimmed draft is not empty.
        SoftKeyBoardListener.setListener(VideoDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘收起时，若输入为空则显示右侧操作栏，否则显示发布按钮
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
     * 点击评论输入评论
     *  @param view
     * @param receiver
     * @param replyId
     */
    public void inputComment(View view, User receiver, Long replyId) {
        // CommentFun shows the input. The text passed to its callback is saved on this article,
        // and replyId is null for a top-level comment or the parent's id for a reply.
        CommentFun.inputComment(VideoDetailActivity.this, lvComment, view, receiver, inputCallback -> saveCommentPresenter.saveComment(articleId, userId, inputCallback, replyId, "1"));
    }

    /**
     * Like and collect share the same collect and delete-collect presenters. mType is set before
     * each request because their success callbacks read it to decide whether the like or the
     * collect state changed.
     */
    @OnClick({R.id.ll_like, R.id.ll_discuss, R.id.ll_collect, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // Util.isNotFastClick gates each action. A tap it rejects sends no request.
                if (Util.isNotFastClick()){
                    mType = 1;
                    if (!praised) {
                        //保存为点赞
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        //删除点赞
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }
                break;
            case R.id.ll_discuss:
                // Scrolls the outer ScrollView so that the top of the comment list sits at the top
                // of the view.
                scrollView.scrollTo(0, lvComment.getTop());
                break;
            case R.id.ll_collect:
                if (Util.isNotFastClick()){
                    mType = 2;
                    if (!collected) {
                        //保存为收藏
                        collectPresenter.saveCollect(userId, mType, articleId, 1);
                    } else {
                        //取消收藏
                        deleteCollectPresenter.deleteCollect(userId, mType, articleId, 1);
                    }
                }
                break;
            case R.id.tv_publish:
                if (Util.isNotFastClick()){
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        // A null replyId marks a top-level comment. The saved entity comes back in
                        // onSaveCommentSuccess, which clears the draft.
                        saveCommentPresenter.saveComment(articleId, userId, commentText, null, "1");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCollectError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Sets the like or collect state chosen by mType and paints its icon and counter blue. Only a
     * like changes a number: praiseNumber goes up by one and a score event is recorded.
     */
    @Override
    public void onCollectSuccess() {
        if (mType == 1) {
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            praiseNumber++;
            // Counts from 10000 up are shown as Util.deciMal(count, 10000) followed by w+. Lower
            // counts show as plain numbers, so 9999 shows as 9999.
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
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
     * Mirrors onCollectSuccess. It resets the chosen state to grey, and for a like it lowers
     * praiseNumber by one. No score event is sent.
     */
    @Override
    public void onDeleteCollectSuccess() {
        if (mType == 1) {
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            praiseNumber--;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        } else {
            collected = false;
            Util.showToast(mContext, "文章取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
        }
    }

    @Override
    public void onArticleDetailError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Copies the article fields into the activity, starts playback and fills the header and
     * counter views. A null bean leaves the screen unchanged.
     */
    @Override
    public void onArticleDetailSuccess(ArticleBean articleBean) {
        if (articleBean != null) {
            Integer ifShare = articleBean.getIfShare();
            // ifShare 0 hides the share icon and 1 shows it. Null or any other value leaves the
            // icon as the layout set it.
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
            String qsPath = articleBean.getQsContentPath();
            // qsContentPath is built even when qsPath is null. The share icon is forced visible
            // only when a non-empty share path exists and ifShare is not 0.
            qsContentPath = Constants.IMG_URL + qsPath;
            if (qsPath != null && !"".equals(qsPath) && (ifShare == null || ifShare != 0)) {
                tvShareIcon.setVisibility(View.VISIBLE);
            }

            // The server's like state and count replace the local values, and the like and collect
            // callbacks later adjust them from here.
            praiseNumber = articleBean.getPraiseNumber();
            praised = articleBean.isPraised();
            collected = articleBean.isCollected();
            //视频地址
            path = articleBean.getArticleContent();
            articleTitle = articleBean.getArticleTitle();
            articleSign = articleBean.getArticleSign();
            publishTime = articleBean.getUpdateDate();
            path = articleBean.getArticleContent();
            videoOutline = articleBean.getVideoOutline();
            articleScore = articleBean.getArticleScore();
            articleEditor = articleBean.getArticleEditor();
            // A missing score falls back to 1, the same default used for the intent extra.
            if (articleScore == null) {
                articleScore = 1;
            }

            vvPlayer.setVisibility(View.VISIBLE);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            //播放http视频
            String proxyUrl = ApplicationExtension.getProxy(this).getProxyUrl(path);
            // All three quality keys map to the same proxied URL, so choosing another quality
            // plays the same source.
            map.put("高清", proxyUrl);
            map.put("标清", proxyUrl);
            map.put("普清",proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(map, "");
            jzDataSource.looping = false;
            //默认普清
            jzDataSource.currentUrlIndex = 2;
            jzDataSource.headerMap.put("key", "value");
            vvPlayer.setUp(jzDataSource, 0);
            // The thumbnail is loaded from path, the unproxied video address, into the player's
            // thumbImageView.
            Glide.with(this).load(path).into(vvPlayer.thumbImageView);

            // Playback starts as soon as the detail response arrives.
            vvPlayer.startVideo();

            if (articleTitle != null) {
                tvArticleTitle.setText(articleTitle);
            }
            if (articleSign != null) {
                tvArticleSign.setText("视频作者：" + articleSign);
                // A null or empty author hides the line. A non-empty author is shown after its
                // label.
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
            if (videoOutline != null) {
                tvArticleContent.setText(videoOutline);
                // A null or empty outline shows the placeholder text in grey. Only a non-empty
                // outline makes rlArticleContent and tvArticleContent visible.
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
            // A null or empty editor leaves tvArticleEditor at the visibility set by the layout.
            if (articleEditor != null) {
                if (!"".equals(articleEditor)) {
                    tvArticleEditor.setVisibility(View.VISIBLE);
                    tvArticleEditor.setText("责任编辑：" + articleEditor);
                }
            }
            readCount = articleBean.getReadCount();
            if (readCount != null) {
                tvReadTotal.setText("播放  " + readCount);
            }
            if (praiseNumber < 10000) {
                tvLikeTotal.setText(praiseNumber + "");
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
            // Only the on state is painted here, so the off state relies on the layout's default
            // icon and colors.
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

    //更新评论列表
    private void updateComment() {
        // Builds a new adapter over the same commentList and sets it on lvComment, which rebinds
        // every row. Replacing the commentAdapter field makes later notifyDataSetChanged calls
        // reach the adapter in use.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View widget, User receiver, User commentator) {
                inputComment(widget, receiver, null);
            }

            @Override
            public void onReceiverClick(View widget, User receiver) {

            }


            @Override
            public void onCommentatorClick(View widget, User commentator) {

            }
        }));
        lvComment.setAdapter(commentAdapter);
    }

    @Override
    public void onSaveCommentError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel entity) {
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        Long replyId = entity.getReplyId();
        // A replyId of 0 marks a top-level comment. The local user's name and avatar and a like
        // count of zero are set on it before it is shown.
        if (replyId == 0) {
            entity.setUsername(userName);
            entity.setAvatar(avatar);
            entity.setPraiseNumber(0);
            entity.setMePraise(false);
            commentTopList.clear();
            commentModelList.clear();
            // Rebuilds commentList as pinned comments (topOne 1), then the new comment, then the
            // rest. For example, [P, a, b] with new comment n becomes [P, n, a, b], so the new
            // comment sits just below the pinned ones.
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
            commentTopList.add(entity);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            commentAdapter.notifyDataSetChanged();
            // Scrolls to the top of the list, where the new comment now appears below any pinned
            // ones.
            scrollView.scrollTo(0, lvComment.getTop());
            // total is raised locally, and the comment page is not reloaded.
            total++;
            if (total < 10000) {
                tvDiscussTotal.setText(total + "");
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            //二级评论
            CommentVos commentVos = new CommentVos();
            // The reply is copied into a CommentVos with the local user's name and attached to the
            // parent at currentPosition. The reply tap set that position before the input opened.
            commentVos.setId(entity.getId());
            commentVos.setUsername(userName);
            commentVos.setArticleId(entity.getArticleId());
            commentVos.setUserId(entity.getUserId());
            commentVos.setCommentText(entity.getCommentText());
            commentVos.setCommentTime(entity.getCommentTime());
            commentVos.setReplyId(entity.getReplyId());
            // A parent with no reply list yet gets a new list holding only this reply.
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

    /**
     * On a failed load of page 1, pages is reset to 1 so the footer reports that no more pages
     * remain. The empty-state view is shown only in that case.
     */
    @Override
    public void onSearchCommentError(String msg) {
        rlContent.setVisibility(View.VISIBLE);
        if (pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.GONE);
            pages = 1;
            // pageNum 1 is not below pages 1, so the footer is marked as having no further pages.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        // Ends the footer spinner whichever page failed to load.
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSearchCommentSuccess(Comment comment) {
        refreshView.onFooterRefreshComplete();
        rlContent.setVisibility(View.VISIBLE);
        if (pageNum == 1) {
            commentList.clear();
        }
        if (comment != null) {
            // The page count from the response decides whether later pulls send another request.
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());
            updateComment();
            // setRefreshEnd(false) is used once the last page has loaded, for example pageNum 3
            // with pages 3. It stays true while pageNum is below pages.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);
                // total comes from the response rather than commentList.size, because the list
                // holds only the pages loaded so far.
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
        // The empty view shows only when page 1 came back with no comments.
        if (commentList.size() == 0 && pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteCommentError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onDeleteCommentSuccess() {
        if (isDelete) {
            commentList.remove(currentPosition);
            total--;
            if (total < 10000) {
                tvDiscussTotal.setText(total + "");
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        // The empty view appears once the last top-level comment is gone.
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt so that the positions captured by the row listeners match the
        // shorter list.
        updateComment();
    }

    @Override
    public void onSavePraiseError(String msg) {
        Util.showToast(mContext, msg);
    }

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

    @Override
    public void onCancelPraiseSuccess() {
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 评论列表，继承BaseAdapter，可根据需要自己定义
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The adapter keeps the list it is given, which is the activity's commentList, so edits
         * made by the activity reach it directly.
         */
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private CustomTagHandler mTagHandler;
        /**
         * Replaced for every row that has a reply list, so each row's inner list gets its own
         * ReplyAdapter.
         */
        private ReplyAdapter replyAdapter;

        public CommentAdapter(Context mContext, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler mTagHandler) {
            this.mContext = mContext;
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
            // Row ids are the positions themselves, so an id changes when rows are inserted or
            // removed.
            return position;
        }

        /**
         * Reuses a recycled row's ViewHolder from the row's tag, or inflates and binds a new one.
         * It then sets every view from datas.get(position) and installs listeners that capture
         * this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommentModel commentModel = datas.get(position);
            // The icon font is loaded from assets every time a row is bound, for the like and
            // reply glyphs.
            Typeface tfIcons = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvLikeIcon.setTypeface(tfIcons);
            viewHolder.tvReply.setTypeface(tfIcons);


            // The avatar comes from Constants.IMG_URL plus the stored path, with icon_user shown
            // on error. frame(2000000) picks the frame at that time in microseconds when the
            // source is a video.
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(2000000)
                            .centerCrop()
                            .error(R.mipmap.icon_user)
            ).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(viewHolder.ivUser);
            String username = commentModel.getUsername();
            if (username != null) {
                viewHolder.tvUserName.setText(username);
            } else {
                viewHolder.tvUserName.setText("");
            }
            // userStatus -1 greys the name and any other value shows it blue. Null leaves whatever
            // color the recycled row had.
            Integer userStatus = datas.get(position).getUserStatus();
            if (userStatus != null) {
                if (userStatus == -1) {
                    viewHolder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    viewHolder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }
            // topOne 1 shows the pinned marker. Null leaves the recycled row's marker as it was.
            Integer topOne = datas.get(position).getTopOne();
            if (topOne != null) {
                if (topOne == 1) {
                    viewHolder.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvTopOne.setVisibility(View.GONE);
                }
            }
            String commentContent = commentModel.getCommentText();
            if (commentContent != null) {
                viewHolder.tvComment.setText(commentContent);
            }
            // rlBottom shows only under the last row. With a single row its visibility is left as
            // inflated or recycled.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    viewHolder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlBottom.setVisibility(View.GONE);
                }
            }
            String commentTime = commentModel.getCommentTime();
            if (commentTime != null) {
                viewHolder.tvCreateTime.setText(commentTime);
            }
            Integer praiseNumber = commentModel.getPraiseNumber();
            if (praiseNumber != null) {
                if (praiseNumber < 10000) {
                    viewHolder.tvLikeTotal.setText(praiseNumber + "");
                } else {
                    viewHolder.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }
            boolean mePraise = commentModel.isMePraise();
            if (mePraise) {
                viewHolder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                viewHolder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                viewHolder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {
                viewHolder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                viewHolder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                viewHolder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }
            // The reply list is shown only when it has entries, but a new ReplyAdapter is set even
            // for an empty list.
            if (datas.get(position).getCommentVos() != null) {
                if (datas.get(position).getCommentVos().size() > 0) {
                    viewHolder.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                viewHolder.lvCommentList.setAdapter(replyAdapter);
            } else {
                viewHolder.lvCommentList.setVisibility(View.GONE);
            }
            // Delete is offered only on the signed-in user's own comments. The ids are compared as
            // long values, not as Long objects.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                viewHolder.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCommentDelete.setVisibility(View.GONE);
            }
            viewHolder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        // currentPosition and isDelete are set before the dialog opens, so that
                        // onDeleteCommentSuccess removes this row.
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
                                }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogCenter.dismiss();
                                        // articleId is turned into a Long through its string form
                                        // before the presenter deletes this row's comment.
                                        deleteCommentPresenter.deleteComment(Long.parseLong(articleId + ""), userId, datas.get(position).getId());
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });
            viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the parent row so that onSaveCommentSuccess attaches the new reply
                    // under it.
                    currentPosition = position;
                    inputComment(v, null, datas.get(position).getId());
                }
            });
            viewHolder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        // mePraise is the value captured when the row was bound. Each like result
                        // calls notifyDataSetChanged, which rebinds the row and captures the new
                        // value.
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(userId, commentId);
                        }
                    }
                }
            });
            // A long press on a reply offers deletion only when the reply belongs to the signed-in
            // user. Returning true consumes the press either way.
            viewHolder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                    if (Util.isNotFastClick()) {
                        // Records the row, the reply index and isDelete false, so that
                        // onDeleteCommentSuccess removes this reply from the row's list.
                        currentPosition = position;
                        replayPosition = i;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(i).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogCenter.dismiss();
                                            deleteCommentPresenter.deleteComment(Long.parseLong(articleId + ""), userId, datas.get(position).getCommentVos().get(i).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    return true;
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views, bound by ButterKnife from the inflated row and kept as the row's
         * tag for reuse.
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

    /**
     * Asks for the next page while pageNum stays within pages, and past the last page only stops
     * the spinner. With pages 2, the first pull loads page 2, and the next pull raises pageNum to
     * 3 and loads nothing.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, articleId, 1, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Jzvd.backPress returns true when the player handled back, such as leaving fullscreen,
        // and then the key is consumed. Otherwise result code 2 is set and the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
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
     * Builds a new bottom popup from layout_pop_share on each call and anchors it to parentView. A
     * tap on the backdrop, on cancel or on either share target dismisses it, and both share
     * targets record the same score event before sharing the title, qsContentPath and folderPath.
     */
    public void initShare() {
        popupWindow = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        //设置外部可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout rlWxShare = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWeChart = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        Button btnCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScorePresenter.saveScore(userId, 1, 30, articleId);
                wxShare.shareWeb(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        rlWeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScorePresenter.saveScore(userId, 1, 30, articleId);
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
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        // The panel slides in with activity_translate_in just before the popup is shown.
        llPopup.startAnimation(anim);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen leaves the foreground, so playback does not
        // carry on in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back, for example to leave fullscreen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Score results are ignored, and a failure shows nothing to the user.
     */
    @Override
    public void onSaveScoreError(String msg) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }


}
