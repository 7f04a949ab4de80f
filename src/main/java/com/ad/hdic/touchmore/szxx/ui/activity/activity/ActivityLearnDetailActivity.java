/*
 * Shows one learning article in a WebView, with a like counter, a read count, a share popup,
 * text-to-speech playback and a paged, two-level comment list. The activity is the view for
 * several presenters. initView starts the detail request, the detail success callback loads the
 * page, and the page's onPageFinished requests the first comment page; later pages come from the
 * footer pull-to-refresh. Comment rows are built by the inner CommentAdapter, whose click handlers
 * record the row in currentPosition (and replayPosition and isDelete for replies) before calling a
 * presenter, so the matching success callback knows which entry of commentList to change.
 * Fullscreen web video is hosted in a black FullscreenHolder added to the decor view.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ad.hdic.touchmore.szxx.utils.MySensorHelper;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.SystemTTS;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.WXShare;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.enlarge.EnlargeImageDetailActivity;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ActivityLearnDetailActivity extends BaseActivity implements ICollectView, IArticleDetailView,ISaveCommentView,ISearchCommentView,
        IDeleteCollectView, ISavePraiseView, ICancelPraiseView,IDeleteCommentView, PullToRefreshView.OnFooterRefreshListener {

    private Context mContext;
    private CollectPresenter collectPresenter;
    private ArticleDetailPresenter articleDetailPresenter;
    private SharedPreferences sp;
    /**
     * Current user id read from preferences in initView, 0 when none is stored. It is compared
     * with each comment's user id to decide which delete controls show.
     */
    private Long userId;
    private Integer articleId;
    private Integer type = 1;
    //标题
    private String articleTitle = "";
    private Integer readCount;
    /**
     * Article like count. It comes first from the intent's ArticleBean, is then replaced by the
     * detail response, and moves by one on each like or unlike success.
     */
    private Integer praiseNumber = 0;
    /**
     * Kind passed to the collect presenters. The like click sets it to 1, and both collect success
     * callbacks change the like display only when it is 1.
     */
    private Integer mType = 1;
    /**
     * Whether the user has liked the article; the like click uses it to choose between saving and
     * deleting.
     */
    private boolean praised = false;
    private Integer articleScore;
    /**
     * Plain article text from the detail response, read aloud together with the title by the sound
     * button.
     */
    private String artContent = "";
    private SystemTTS systemTts;
    /**
     * Passed to both share calls; kept as an empty string when the response has none.
     */
    private String folderPath = "";
    /**
     * Share link built from Constants.IMG_URL and the response's path. It stays null until the
     * detail request succeeds.
     */
    private String qsContentPath;
    private LinearLayout llPopup;
    private View parentView;

    //评论
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    private CommentAdapter commentAdapter;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    /**
     * Comment rows shown by the list. Every CommentAdapter built here wraps this same list object,
     * so changes are made in place and followed by notifyDataSetChanged or by a new adapter.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    private String commentText;
    private String name;
    private String avatar;

    private WXShare wxShare;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.tv_sound_icon)
    TextView tvSoundIcon;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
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
    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;

    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.webView)
    WebView webView;

    private ArticleBean articleBean;
    private String url;
    private Integer scoreValue = 1;

    //全屏显示
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * The page's fullscreen video view. It is non-null only while shown, and while it is set a
     * second showCustomView is refused.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private MySensorHelper sensorHelper;
    private CancelPraisePresenter cancelPraisePresenter;
    private SavePraisePresenter savePraisePresenter;
    private DialogCenter dialogCenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    /**
     * Index in commentList of the row last acted on. Row click handlers set it before a request,
     * so the praise, reply and delete success callbacks edit that row.
     */
    private int currentPosition = 0;
    /**
     * 1-based page of comments last requested; onFooterRefresh increments it before requesting.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count reported by the last comment response, used to stop load-more once pageNum
     * reaches it.
     */
    private int pages = 10;
    private DeleteCommentPresenter deleteCommentPresenter;
    /**
     * Scratch lists used only while reordering commentList after a new top-level comment is saved.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index, within the chosen row's getCommentVos list, of the reply picked for deletion.
     */
    private int replayPosition = 0;
    /**
     * True when the pending delete is a whole comment, false when it is one reply;
     * onDeleteCommentSuccess uses it to decide what to remove.
     */
    private boolean isDelete = true;
    /**
     * Comment total from the server, adjusted locally by one on each add or delete of a top-level
     * comment.
     */
    private int total = 0;
    private PopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_detail);
        // The window's decor view. It is used only as the anchor for the share popup.
        parentView = getWindow().getDecorView();
        // Binding must run after setContentView so the @BindView fields resolve, because
        // initTitleView and initView use those fields straight away.
        ButterKnife.bind(this);
        mContext = this;
        // Layout-fullscreen lets content draw under the status bar, which is why initTitleView
        // sizes llBar to the status bar height. The light-status-bar flag asks for dark status
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
        initData();
    }

    private void initTitleView() {
        // On API 19 and above, llBar takes the status bar height, found by its system dimen name.
        // If that resource is not found, the bar height becomes 0.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight2 = 0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight2 = getResources().getDimensionPixelSize(resourceId);
            }
            //动态设置toolbar的高度
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            lp.height = statusBarHeight2;
            llBar.setLayoutParams(lp);
        }

        // The icon glyphs come from the iconfont.ttf asset, so these TextViews show icons only
        // after this typeface is set.
        Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(fontFace);
        tvShareIcon.setTypeface(fontFace);
        tvSoundIcon.setTypeface(fontFace);
        tvCommentIcon.setTypeface(fontFace);
        tvNoContentIcon.setTypeface(fontFace);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backIntent = new Intent();
                // Result code 2 is also set by the back key in onKeyUp, so the caller sees the
                // same result for both ways out.
                setResult(2,backIntent);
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

        //播放与暂停
        tvSoundIcon.setTag(true);
        // The view tag holds the next action: true means play and false means stop. It starts as
        // true and is flipped at the end of every click, so taps alternate between starting and
        // stopping speech.
        tvSoundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) v.getTag()) {
                    tvSoundIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                    String words = articleTitle + "," + artContent;
                    // The spoken text is cut to at most 3999 characters. For example, a
                    // 20-character title, the comma and a 5000-character body make 5021
                    // characters, and only the first 3999 are passed to play.
                    if (words.length() > 3999) {
                        words = words.substring(0, 3999);
                    }
                    systemTts.play(words);
                } else {
                    tvSoundIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                    tvSoundIcon.setTag(false);
                    systemTts.stop();
                }
                v.setTag(!(Boolean) v.getTag());
            }
        });

    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        name = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        // The caller must put a serializable ArticleBean under "articleBean"; the following lines
        // dereference it without a check.
        articleBean = (ArticleBean) getIntent().getSerializableExtra("articleBean");
        articleTitle = articleBean.getArticleTitle();
        llCollect.setVisibility(View.GONE);
        refreshView.setEnablePullLoadMoreDataStatus(false);
        // Load-more starts disabled. A footer pull is reported to onFooterRefresh, which fetches
        // the next comment page.
        refreshView.setOnFooterRefreshListener(this);
        systemTts = SystemTTS.getInstance(this);
        articleId = articleBean.getArticleId();
        praiseNumber = articleBean.getPraiseNumber();
        praised = articleBean.isPraised();
        articleScore = articleBean.getArticleScore();
        // A missing score falls back to 1, the same default used in onArticleDetailSuccess.
        if (articleScore == null) {
            articleScore = 1;
        }
        Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLikeIcon.setTypeface(fontFace);
        tvCollectIcon.setTypeface(fontFace);
        tvDiscussIcon.setTypeface(fontFace);
        // Tapping a comment's text opens the reply input with no reply id. updateComment builds
        // the same handler again whenever it replaces the adapter.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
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
        collectPresenter = new CollectPresenter(this, mContext);
        articleDetailPresenter = new ArticleDetailPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);
        // The detail request starts here. Its success callback loads the page, and once the page
        // has loaded, the first comment page is requested.
        articleDetailPresenter.getArticleDetail(articleId, userId, false);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);
        // While the keyboard is up, the publish button replaces the right-side icons. When the
        // keyboard hides, the icons come back only if the draft is blank after trimming; otherwise
        // publish stays, shown in blue.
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
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Publish turns blue as soon as the trimmed draft is non-empty, and grey for empty
                // or whitespace-only input.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });
        //设置webView属性
        WebSettings ws = webView.getSettings();
        //支持js
        ws.setJavaScriptEnabled(true);
        //任意比例缩放
        ws.setUseWideViewPort(true);
        //缩放至屏幕的大小
        ws.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        //优先使用缓存
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        ws.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        ws.setLoadsImagesAutomatically(true);
        //html编码格式
        ws.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the JavascriptInterface methods through a global named mainActivity,
        // which depends on JavaScript being enabled above.
        webView.addJavascriptInterface(new JavascriptInterface(), "mainActivity");
        // The chrome client hands the page's fullscreen video to showCustomView and
        // hideCustomView.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public View getVideoLoadingProgressView() {
                // Gives the WebView an empty full-size frame to show while a video loads.
                FrameLayout frameLayout = new FrameLayout(ActivityLearnDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /** 隐藏键盘 */
    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, so the keyboard hides whichever view in the activity
        // has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** 用户输入回复评论 */
    public void inputComment(View anchorView, User touser, final Long replyId) {
        // CommentFun shows the input anchored near anchorView in lvComment and calls back with the
        // typed text. replyId is captured here: null saves a top-level comment, and a row id marks
        // the comment as a reply to that row.
        CommentFun.inputComment(ActivityLearnDetailActivity.this, lvComment, anchorView, touser, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String comment) {
                saveCommentPresenter.saveComment(articleId,userId,comment,replyId,"1");
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // If a custom view is already showing, the new one is refused at once by telling its
            // callback it was hidden.
            callback.onCustomViewHidden();
            return;
        }
        // The decor view is cast to FrameLayout so the holder can be added above all activity
        // content, covering the whole window.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // The callback is kept so hideCustomView can tell the WebView when fullscreen ends.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Returns without doing anything when no fullscreen view is up, so repeated hide calls
        // have no effect.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the custom view is gone only after the holder has been removed from
        // the decor and the status bar restored.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves the article like bar, the comment-count bar and the publish button.
     */
    @OnClick({R.id.ll_like, R.id.ll_discuss,R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                //点赞
                if (Util.isNotFastClick()) {
                    // Article likes go through the collect presenters with kind 1. praised chooses
                    // between add and remove and changes only in the success callbacks, so a
                    // failed request leaves it as it was.
                    mType = 1;
                    if (!praised) {
                        collectPresenter.saveCollect(userId, mType, articleId,1);
                    } else {
                        deleteCollectPresenter.deleteCollect(userId,mType,articleId,1);
                    }
                }
                break;
            case R.id.ll_discuss:
                // Jumps the scroll view to the top of the comment list.
                scrollView.scrollTo(0,lvComment.getTop());
                break;
            case R.id.tv_publish:
                if (Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    // Blank or whitespace-only text is not sent, and a toast is shown instead. The
                    // null reply id marks the text as a top-level comment.
                    if (!"".equals(commentText)) {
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
    public void onCollectError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onCollectSuccess() {
        // The like display changes only for kind 1. Counts below 10000 show as plain digits. From
        // 10000 up, the count goes through Util.deciMal with divisor 10000 plus a suffix, so 9999
        // shows as "9999" and 10000 switches to the short form.
        if (mType == 1) {
            praised = true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            praiseNumber++;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        }
    }

    @Override
    public void onDeleteCollectError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onDeleteCollectSuccess() {
        if (mType == 1) {
            praised = false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            // The count drops by one and is shown with the same rule as on like.
            praiseNumber--;
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
        }
    }

    @Override
    public void onArticleDetailError(String errMsg) {
        Util.showToast(mContext, errMsg);
        // Even when the detail request fails, the comment list is still requested, 600 ms later,
        // through a handler on the main thread. The page-finished path that normally starts the
        // comment request never runs in this case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
            }
        },600);
    }

    @Override
    public void onArticleDetailSuccess(ArticleBean data) {
        if (data != null) {
            // ifShare 0 hides the share icon and 1 shows it. null or any other value leaves its
            // visibility unchanged.
            Integer showValue = data.getIfShare();
            if (showValue != null) {
                if (showValue == 0) {
                    tvShareIcon.setVisibility(View.GONE);
                } else if (showValue == 1) {
                    tvShareIcon.setVisibility(View.VISIBLE);
                }
            }
            praiseNumber = data.getPraiseNumber();
            praised = data.isPraised();
            articleScore = data.getArticleScore();
            // url and qsContentPath are Constants.IMG_URL followed by the response's paths.
            url = Constants.IMG_URL + data.getContentPath();
            if (articleScore == null) {
                articleScore = 1;
            }
            folderPath = data.getFolderPath();
            if (folderPath == null) {
                folderPath = "";
            }
            qsContentPath = Constants.IMG_URL + data.getQsContentPath();
            Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            tvLikeIcon.setTypeface(fontFace);
            tvCollectIcon.setTypeface(fontFace);
            readCount = data.getReadCount();
            if (readCount != null) {
                tvReadTotal.setText("阅读  " + readCount);
            }
            if (praiseNumber < 10000) {
                tvLikeTotal.setText("" + praiseNumber);
            } else {
                tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
            }
            // Only the liked state is drawn here; when praised is false, the icon keeps whatever
            // state it already had.
            if (praised) {
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }
            webView.loadUrl(url);
            artContent = data.getContentWord();
            // Read count, content and comment list stay hidden until onPageFinished. That callback
            // then shows them and requests comments for the current pageNum.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    tvReadTotal.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    lvComment.setVisibility(View.VISIBLE);
                    //请求评论列表数据
                    searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
                }
            });
        }
    }

    private void updateComment() {
        // Replaces the list adapter with a new CommentAdapter over the same commentList, so every
        // visible row is rebuilt from scratch.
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

    @Override
    public void onSaveCommentError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel model) {
        // The input is cleared and the bar returns to its icon state. The empty placeholder is
        // hidden because at least one comment now exists.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // A reply id of 0 means the saved item is a top-level comment; any other value makes it a
        // reply to the row at currentPosition.
        if (model.getReplyId() == 0) {
            // The response's author fields are filled from the logged-in user's stored name and
            // avatar, with no likes yet.
            model.setUsername(name);
            model.setAvatar(avatar);
            model.setPraiseNumber(0);
            model.setMePraise(false);

            // The new comment goes after all pinned rows (topOne 1) and before the rest, and each
            // group keeps its order. For example, [A pinned, B with null topOne, C with 0] plus
            // new N becomes [A, N, B, C].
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
            commentTopList.add(model);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            commentAdapter.notifyDataSetChanged();
            scrollView.scrollTo(0,lvComment.getTop());
            // Only top-level comments change the total; the reply branch below leaves it
            // unchanged.
            total++;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            // The reply is copied into a CommentVos with the user's stored name. It is appended to
            // the target row's replies, and a new list is created if the row had none.
            CommentVos secondComment = new CommentVos();
            secondComment.setId(model.getId());
            secondComment.setUsername(name);
            secondComment.setArticleId(model.getArticleId());
            secondComment.setUserId(model.getUserId());
            secondComment.setCommentText(model.getCommentText());
            secondComment.setCommentTime(model.getCommentTime());
            secondComment.setReplyId(model.getReplyId());
            // currentPosition was set by the row's reply button before the input opened.
            if (commentList.get(currentPosition).getCommentVos() == null) {
                List<CommentVos> list = new ArrayList<>();
                list.add(secondComment);
                commentList.get(currentPosition).setCommentVos(list);
            } else {
                commentList.get(currentPosition).getCommentVos().add(secondComment);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchCommentError(String errMsg) {
        // On failure the content area is still shown, and the empty placeholder appears only if no
        // comments have been loaded.
        rlContent.setVisibility(View.VISIBLE);
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.GONE);
        }
        // A failed first page sets pages to 1, so the check below always ends load-more. Failures
        // on later pages leave pages unchanged.
        if (pageNum == 1) {
            pages = 1;
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        // The footer spinner is stopped whichever branch ran.
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSearchCommentSuccess(Comment data) {
        rlContent.setVisibility(View.VISIBLE);
        refreshView.onFooterRefreshComplete();
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            commentList.clear();
        }
        if (data != null) {
            pages = data.getPages();
            commentList.addAll(data.getResultVos());
            // The adapter is rebuilt after every page rather than notified.
            updateComment();
            // Load-more stays open only while pageNum is below the server's page count. For
            // example, with pages = 3 it ends once page 3 has loaded.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);
                // The total is taken from the server only when rows exist; an empty result clears
                // the count text instead.
                total = data.getTotal();
                if (total < 10000) {
                    tvDiscussTotal.setText("" + total);
                } else {
                    tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                }
            } else {
                tvDiscussTotal.setText("");
            }
        }
        // The placeholder shows only for an empty first page; an empty later page keeps the loaded
        // rows visible.
        if (commentList.size() == 0 && pageNum == 1) {
            rlNoContent.setVisibility(View.VISIBLE);
        } else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteCommentError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // isDelete and currentPosition were set by the tapped delete control. A top-level delete
        // removes the row and lowers the total. A reply delete removes index replayPosition from
        // that row's replies.
        if (isDelete) {
            commentList.remove(currentPosition);
            total--;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        // A new adapter is built so the rows render again after the removal.
        updateComment();
    }

    @Override
    public void onSavePraiseError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onSavePraiseSuccess() {
        // Updates the row at currentPosition, which its like button set before the request, and
        // adds one to that row's count.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String errMsg) {
        Util.showToast(mContext, errMsg);
    }

    @Override
    public void onCancelPraiseSuccess() {
        commentList.get(currentPosition).setMePraise(false);
        // Mirrors onSavePraiseSuccess: clears the row's own like and subtracts one.
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum advances before the check. Once it passes pages, no request is sent and only the
        // footer spinner is stopped.
        pageNum++;
        if (pageNum <= pages) {
            searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    private void setStatusBarVisibility(boolean isVisible) {
        // Passing FLAG_FULLSCREEN as the mask sets or clears only that bit: 0 shows the status bar
        // and the flag hides it.
        int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled on key up and finishes with result 2, the same as the back icon.
            // Other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                Intent backIntent = new Intent();
                setResult(2,backIntent);
                finish();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initData() {
        // The sensor helper is enabled here and disabled again in onDestroy.
        sensorHelper = new MySensorHelper(this);
        sensorHelper.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(sensorHelper!=null)
            sensorHelper.disable();
        // Speech is stopped on destroy so playback does not continue after the screen is gone.
        if (systemTts != null) {
            systemTts.stop();
        }
    }

    /**
     * Black full-screen container for web video. Returning true from onTouchEvent consumes any
     * touch that reaches it, so the touch does not pass to the activity views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ContextCompat.getColor(ctx,android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }
    /**
     * Page JavaScript calls these methods through the mainActivity name. They run on the WebView's
     * JavaScript thread, not the UI thread.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void startPhotoActivity(String url) {
            //创建Intent 用于跳转activity
            Intent intent = new Intent(mContext,EnlargeImageDetailActivity.class);
            //在intent中添加参数
            intent.putExtra("imageUrl", url);

            //根据图片的xy坐标 与 图片的宽高  完成放大浏览
            int[] location = new int[2];
            // Get the x, y location and store it in the location[] array
            // location[0] = x, location[1] = y.
            webView.getLocationOnScreen(location);
            // The position and size sent are those of the whole WebView on screen; the next screen
            // receives them under these extra names.
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", webView.getWidth());
            intent.putExtra("height", webView.getHeight());
            startActivity(intent);
        }
    }

    public void initShare(){
        // A new popup and layout are built on every call, and the popup is shown at the bottom of
        // the decor view captured in onCreate.
        popupWindow = new PopupWindow(mContext);
        //拿到布局
        View view = getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        //拿到上面动画部分布局
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        //popupWindow宽度 以喜欢为准
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //控件监听
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout wx_share = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout pyq_share = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        //PopuWindow是没有背景的 会有一圈的光圈效果，想要去掉，就要设置一个透明背景。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //防止虚拟软键盘被弹出菜单遮住
        popupWindow.setFocusable(true);
        //设置点击外面消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        Button cancel_btn = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // Tapping the backdrop closes the popup. Every close path also clears the slide-in
        // animation on llPopup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果外面没有加黑色半透明的，这里消失不是特别明显
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        wx_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both share rows send the same title, link and folder path to WXShare and then
                // close the popup.
                wxShare.shareWeb(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        pyq_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                wxShare.shareWechat(articleTitle, qsContentPath, folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        //加载弹出动画
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
        //设置popuwindow显示位置
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM,0, 0);
    }

    /**
     * Binds each CommentModel in the shared list to an item_comment_list row with a nested reply
     * list, and turns row taps into presenter calls. Handlers store the row index in the
     * activity's currentPosition before calling a presenter, and the activity's success callbacks
     * act on that index.
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        //设置内容
        private CustomTagHandler mTagHandler;
        private List<CommentModel> datas;
        private LinearLayout llComment;
        private EditText etComment;
        private List<CommentVos> commentVosBeanList = new ArrayList<>();
        private ReplyAdapter replyAdapter;

        public CommentAdapter(Context mContext, List<CommentModel> datas, LinearLayout llComment, EditText etComment,CustomTagHandler handler) {
            this.mContext = mContext;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = handler;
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
            // The position doubles as the item id, so ids follow list order rather than comments.
            return i;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled. A new row gets a ViewHolder stored as its tag, and a reused row
            // takes its holder back from the tag; the fields below are then bound again.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list,null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final CommentModel model = datas.get(position);
            Typeface fontFace1 = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(fontFace1);
            holder.tvReply.setTypeface(fontFace1);
            // The avatar path is appended to Constants.IMG_URL, and a failed load shows the
            // default user icon.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop().error(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(position).getAvatar()).into(holder.ivUser);
            String name =  model.getUsername();
            if (name != null) {
                holder.tvUserName.setText(name);
            } else {
                holder.tvUserName.setText("");
            }
            // A user status of -1 greys the name and any other value shows it in blue. null leaves
            // the color a recycled row already had.
            Integer userStatus = datas.get(position).getUserStatus();
            if(userStatus != null) {
                if(userStatus == -1) {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                }else {
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_2d73ba));
                }
            }
            // The pinned badge shows only for topOne 1. null leaves it as the recycled row had it.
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
                    holder.tvLikeTotal.setText("" + praiseNumber);
                } else {
                    holder.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }
            // mePraise is captured when the row binds and is used by the like handler below.
            // notifyDataSetChanged after each praise change rebinds the row, which refreshes the
            // captured value.
            final boolean mePraise = model.isMePraise();
            if (mePraise) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            } else {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            }
            String createTime = model.getCommentTime();
            if (createTime != null) {
                holder.tvCreateTime.setText(createTime);
            }
            // 2级评论
            if (datas.get(position).getCommentVos() != null) {
                // Replies are shown in a nested list with a new ReplyAdapter on each bind, and an
                // empty reply list hides it. A null reply list hides both the nested list and the
                // more-replies row.
                commentVosBeanList.clear();
                if (datas.get(position).getCommentVos().size() > 0) {
                    holder.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    holder.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyAdapter);
                replyAdapter.notifyDataSetChanged();
            } else {
                holder.lvCommentList.setVisibility(View.GONE);
                holder.rlLookMore.setVisibility(View.GONE);
            }
            // The bottom spacer shows only on the last row when there are two or more rows. With a
            // single row, its visibility is left as the layout or a recycled row had it.
            if (datas.size() > 1) {
                if (position == datas.size() - 1) {
                    holder.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }
            // Delete shows only on the current user's own comments. A null author id leaves the
            // control as it was.
            if (datas.get(position).getUserId() != null) {
                if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                    holder.tvCommentDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCommentDelete.setVisibility(View.GONE);
                }
            }
            holder.rlLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //删除一条评论
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        // The index and delete kind are stored before the dialog opens, so
                        // onDeleteCommentSuccess removes this row. The cancel button's handler
                        // does nothing.
                        currentPosition = position;
                        isDelete = true;
                        dialogCenter = new DialogCenter(mContext)
                                .builder()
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
                                        // articleId is converted to a Long through its string
                                        // form.
                                        deleteCommentPresenter.deleteComment(Long.parseLong("" + articleId), userId, datas.get(position).getId());
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers the row so onSaveCommentSuccess attaches the reply to it; the
                    // row's id becomes the reply id.
                    currentPosition = position;
                    inputComment(v, null, datas.get(position).getId());
                }
            });
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long likeId = datas.get(position).getId();
                        // Chooses cancel or save from the praise state captured at bind time.
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, likeId);
                        } else {
                            savePraisePresenter.savePraise(userId, likeId);
                        }
                    }
                }
            });
            // A long press on a reply always records the row, the reply index and a reply-kind
            // delete, but it offers the delete dialog only when the reply belongs to the current
            // user. The long press is consumed either way.
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        replayPosition = pos;
                        isDelete = false;
                        if (userId.longValue() == datas.get(position).getCommentVos().get(pos).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogCenter.dismiss();
                                    deleteCommentPresenter.deleteComment(Long.parseLong("" + articleId), userId, datas.get(position).getCommentVos().get(pos).getId());
                                }
                            });
                            dialogCenter.show();
                        }
                    }
                    return true;
                }
            });
            return view;
        }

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
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.rl_look_more)
            RelativeLayout rlLookMore;
            @BindView(R.id.tv_look_more)
            TextView tvLookMore;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
