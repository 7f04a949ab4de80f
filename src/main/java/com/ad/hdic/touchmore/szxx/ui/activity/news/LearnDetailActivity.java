/*
 * Shows one article in a WebView together with its paged comment list, and lets the user like,
 * collect, share, listen to and comment on it. onCreate reads the article passed in the intent and
 * requests its details. When that request succeeds the article page is loaded, and only when the
 * page finishes loading is the first comment page requested; a failed detail request still asks
 * for comments after 600 ms. Presenter callbacks come back into this activity, which updates the
 * shared commentList, the counters and the icons. The fields mType, currentPosition,
 * replayPosition and isDelete carry the action or row chosen at click time into the later success
 * callback, so each must be set before its request starts.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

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
import android.view.animation.Animation;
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

/**
 * 文章详情
 */

public class LearnDetailActivity extends BaseActivity implements ISaveScoreView, ICollectView,
        IArticleDetailView,ISaveCommentView,ISearchCommentView,IDeleteCollectView,
        ISavePraiseView,ICancelPraiseView,IDeleteCommentView, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.tv_sound_icon)
    TextView tvSoundIcon;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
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
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.tv_comment_icon)
    TextView tvCommentIcon;
    private Context mContext;
    private SharedPreferences sp;
    private SaveScorePresenter saveScorePresenter;
    /**
     * Match-parent parameters, used both to place the fullscreen video view in its holder and to
     * place that holder in the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private CollectPresenter collectPresenter;
    private ArticleDetailPresenter articleDetailPresenter;
    /**
     * Read from shared preferences in initView; it is 0 when no user id is stored.
     */
    private Long userId;
    private String userName;
    private String avatar;
    private Integer articleId;
    /**
     * Passed to saveScore after a successful like.
     */
    private Integer scoreValue=1;
    /**
     * Passed as the second argument of saveScore when the article is shared.
     */
    private Integer type=1;
    private String articleTitle="";
    /**
     * Which toggle the pending request is for: 1 for like, 2 for collect. onCollectSuccess and
     * onDeleteCollectSuccess read it to decide which flag and icon to update, so it must still
     * hold the value of the pending request when the response arrives.
     */
    private Integer mType=1;
    /**
     * Like count shown in tvLikeTotal; it is changed by one on each successful like or unlike,
     * without reloading.
     */
    private Integer praiseNumber = 0;
    /**
     * These flags choose between the save and delete requests in onViewClicked, and they change
     * only in the success callbacks.
     */
    private boolean praised = false;
    private boolean collected = false;
    private SaveCommentPresenter saveCommentPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    private SavePraisePresenter savePraisePresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    /**
     * Plain text of the article body, read aloud after the title; it is set from the detail
     * response.
     */
    private String artContent="";
    private ArticleBean articleBean;
    private String url;
    /**
     * Passed to the share helper; a detail response without a folder path leaves it as an empty
     * string, never null.
     */
    private String folderPath="";
    /**
     * Page address handed to the share helper, built as Constants.IMG_URL plus the response's
     * path.
     */
    private String qsContentPath;
    private SystemTTS systemTts;
    private WXShare wxShare;
    /**
     * The single list the adapter shows. Callbacks change it in place, then either notify the
     * adapter or rebuild it with updateComment.
     */
    private List<CommentModel> commentList = new ArrayList<>();
    private CommentAdapter adapter;
    private String commentText;
    /**
     * Index in commentList of the row last tapped for reply, delete or praise; the matching
     * success callback works on this row.
     */
    private int currentPosition = 0;
    /**
     * pageNum is the 1-based page last requested and pages is the page count from the last
     * successful response. pages stays 10 until the first response arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages=10;
    private Integer articleScore;
    /**
     * Scratch lists used only by onSaveCommentSuccess to put a new comment after the pinned ones.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();
    /**
     * Index, inside the row's reply list, of the reply chosen for deletion.
     */
    private int replayPosition = 0;
    /**
     * True when the pending delete is a top-level comment and false when it is a reply;
     * onDeleteCommentSuccess branches on it.
     */
    private boolean isDelete=true;
    /**
     * Comment count shown in tvDiscussTotal. It is taken from the server and then adjusted locally
     * on each add or delete.
     */
    private int total = 0;
    private Integer readCount;
    /**
     * Decor view taken in onCreate; the share popup is shown against it.
     */
    private View parentView;
    private DeleteCommentPresenter deleteCommentPresenter;
    /**
     * Fullscreen video state: customView is non-null only between showCustomView and
     * hideCustomView, and the callback is told when the view is dismissed.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private DialogCenter dialogCenter;
    private LinearLayout llPopup; // 分享
    private PopupWindow popupWindow = null;
    /**
     * Enabled in initData and disabled in onDestroy.
     */
    private MySensorHelper sensorHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields would find no views.
        setContentView(R.layout.activity_learn_detail);
        parentView = getWindow().getDecorView();
        ButterKnife.bind(this);
        // mContext must be assigned before initTitleView, which passes it to the share helper and
        // to color lookups.
        mContext = this;
        // Content is drawn under the status bar with dark status-bar icons; initTitleView sizes
        // llBar to fill that strip.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
        initData();
    }

    private void initData() {
        sensorHelper = new MySensorHelper(this);
        sensorHelper.enable();
    }

    private void initTitleView() {
        // On API levels above 18, the llBar placeholder is given the status bar height so the
        // content starts below it. The height stays 0 if the system dimension is not found.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            lp.height = statusBarHeight;
            llBar.setLayoutParams(lp);
        }
        // These icons are glyphs of an icon font loaded from assets, so each TextView shows its
        // icon through its text.
        Typeface type = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(type);
        tvShareIcon.setTypeface(type);
        tvSoundIcon.setTypeface(type);
        tvCommentIcon.setTypeface(type);
        tvNoContentIcon.setTypeface(type);
        // The back arrow finishes with result code 2, the same as the hardware back key in
        // onKeyUp.
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(2, intent);
                LearnDetailActivity.this.finish();
            }
        });
        wxShare = new WXShare(mContext);
        tvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });

        // The tag holds the toggle as a Boolean. True means the next click starts reading aloud;
        // false means it stops reading and restores the grey color.
        tvSoundIcon.setTag(true);
        tvSoundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) v.getTag()) {
                    tvSoundIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_409eff));
                    // Title and body are joined with a comma and cut to the first 3999 characters;
                    // a 5000-character string is read only up to index 3998.
                    String content=articleTitle+","+artContent;
                    if(content.length()>3999){
                        content=content.substring(0,3999);
                    }
                    systemTts.play(content);
                } else {
                    tvSoundIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
                    tvSoundIcon.setTag(false);
                    systemTts.stop();
                }
                // The tag is flipped after the action, so the next click takes the other branch.
                v.setTag(!(boolean) v.getTag());
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // With no stored user the id is 0 and the name and avatar are empty strings; these values
        // are later sent with requests and compared against comment owners.
        userId = sp.getLong("userId", 0L);
        userName=sp.getString("userName","");
        avatar=sp.getString("avatar","");
        Intent intent = getIntent();
        // The intent must carry a serialized ArticleBean under "articleBean", because the next
        // line reads from it without a null check.
        articleBean=(ArticleBean)intent.getSerializableExtra("articleBean");
        articleTitle=articleBean.getArticleTitle();
        // Load-more starts switched off. onSearchCommentSuccess later calls setRefreshEnd with
        // true while pages remain and with false on the last page.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnFooterRefreshListener(this);
        systemTts = SystemTTS.getInstance(this);
        articleId=articleBean.getArticleId();
        // These values from the passed bean stay only until onArticleDetailSuccess overwrites
        // them; a missing score becomes 1.
        praiseNumber=articleBean.getPraiseNumber();
        praised = articleBean.isPraised();
        collected= articleBean.isCollected();
        articleScore=articleBean.getArticleScore();
        if(articleScore==null){
            articleScore=1;
        }
        Typeface type = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLikeIcon.setTypeface(type);
        tvCollectIcon.setTypeface(type);
        tvDiscussIcon.setTypeface(type);
        // Tapping a comment's content opens the input for a new top-level comment, because the
        // reply id is null.
        adapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view, commentator, null);
            }

            @Override
            public void onReceiverClick(View view, User receiver) {

            }

            @Override
            public void onCommentatorClick(View view, User commentator) {

            }
        }));
        lvComment.setAdapter(adapter);
        collectPresenter=new CollectPresenter(this,mContext);
        saveScorePresenter=new SaveScorePresenter(this,mContext);
        articleDetailPresenter=new ArticleDetailPresenter(this,mContext);
        saveCommentPresenter=new SaveCommentPresenter(this,mContext);
        searchCommentPresenter=new SearchCommentPresenter(this,mContext);
        deleteCollectPresenter=new DeleteCollectPresenter(this,mContext);
        savePraisePresenter=new SavePraisePresenter(this,mContext);
        cancelPraisePresenter=new CancelPraisePresenter(this,mContext);
        // The detail request starts the load chain: its success loads the page, and the
        // page-finished callback requests the comments.
        articleDetailPresenter.getArticleDetail(articleId,userId,false);
        deleteCommentPresenter=new DeleteCommentPresenter(this,mContext);
        // Sends a score record with fixed arguments each time this screen is created.
        saveScorePresenter.saveScore(userId,2,80,articleId);
        // While the keyboard is shown, the publish button replaces the right-side action group.
        // When the keyboard hides, the group comes back only if the trimmed draft is empty;
        // otherwise publish stays visible and is colored active.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentText=etDiscuss.getText().toString().trim();
                if("".equals(commentText)){
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
                }else{
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_409eff));
                }
            }
        });
        // The publish button is grey while the trimmed draft is empty and blue otherwise, so a
        // draft of only spaces counts as empty.
        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                commentText=etDiscuss.getText().toString().trim();
                if(commentText.length()==0){
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
                }else{
                    tvPublish.setTextColor(ContextCompat.getColor(mContext,R.color.color_409eff));
                }
            }
        });
        // JavaScript is enabled because the page calls back into the JavascriptInterface
        // registered below under the name "mainActivity".
        webView.getSettings().setJavaScriptEnabled(true);
        // 扩大比例的缩放
        webView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webView.getSettings().setSupportZoom(false);
        // 设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        // 隐藏原生的缩放控件
        webView.getSettings().setDisplayZoomControls(false);
        // A cached copy is used when one exists; the network is used only when there is none.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.addJavascriptInterface(new JavascriptInterface(), "mainActivity");
        // Fullscreen video requests from the page are routed into showCustomView and
        // hideCustomView.
        webView.setWebChromeClient(new WebChromeClient() {

            /**
             * 视频播放相关的方法
             **/

            @Override
            public View getVideoLoadingProgressView() {
                // A blank full-size frame is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(LearnDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens the shared comment input through CommentFun and sends the entered text with
     * saveComment. A null replyId posts a top-level comment; a non-null one posts a reply to that
     * comment. onSaveCommentSuccess attaches a reply to the row at currentPosition, so a caller
     * that replies must set currentPosition first.
     */
    public void inputComment(View v, User commentator, final Long replyId) {
        CommentFun.inputComment(this, lvComment, v, commentator, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String content) {
                saveCommentPresenter.saveComment(articleId,userId,content,replyId,"1");
            }
        });
    }

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one fullscreen view is allowed at a time; a second request is refused by
            // telling its own callback the view is hidden.
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the black holder can be stacked over the whole
        // window.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden while fullscreen; hideCustomView restores it.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // A hide without an earlier show does nothing, because customView is still null.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Removes the holder, clears the fullscreen state and then notifies the callback saved by
        // showCustomView.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black backdrop for fullscreen video. onTouchEvent returns true, so touches that reach the
     * holder are consumed and not passed to the views below.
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
     * Like and collect both go through the collect and delete-collect presenters, told apart by
     * mType (1 for like, 2 for collect). Whether save or delete is sent follows the praised or
     * collected flag, which changes only when a response succeeds.
     */
    @OnClick({R.id.tv_publish,R.id.ll_like,R.id.ll_collect,R.id.ll_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish://发送评论
                // A request is sent only when Util.isNotFastClick allows it; an empty trimmed
                // draft shows a prompt instead.
                if(Util.isNotFastClick()){
                    commentText=etDiscuss.getText().toString().trim();
                    if(!"".equals(commentText)){
                        saveCommentPresenter.saveComment(articleId,userId,commentText,null,"1");
                    }else{
                        Util.showToast(mContext,"请先输入评论内容!");
                    }
                }
                break;
            case R.id.ll_like://点赞1 收藏2
                if(Util.isNotFastClick()){
                    mType=1;
                    if(!praised){
                        collectPresenter.saveCollect(userId,mType,articleId,1);
                    }else{
                        deleteCollectPresenter.deleteCollect(userId,mType,articleId,1);
                    }
                }
                break;
            case R.id.ll_collect:
                if(Util.isNotFastClick()){
                    mType=2;
                    if(!collected){
                        collectPresenter.saveCollect(userId,mType,articleId,1);
                    }else{
                        deleteCollectPresenter.deleteCollect(userId,mType,articleId,1);
                    }
                }
                break;
            case R.id.ll_discuss:
                // Scrolls so the top of the comment list sits at the top of the scroll view.
                scrollView.scrollTo(0, lvComment.getTop());
                break;
        }
    }

    @Override
    public void onCollectError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onCollectSuccess() {
        // mType is still the value set when the request was sent, which decides whether the like
        // or the collect state is updated.
        if(mType==1){
            praised=true;
            Util.showToast(mContext, "文章点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            // Below 10000 the count is shown as a plain number. From 10000 up it is shown as
            // Util.deciMal(n, 10000) followed by "w+"; for example, 12345 is shown through
            // deciMal(12345, 10000).
            praiseNumber++;
            if(praiseNumber<10000){
                tvLikeTotal.setText("" + praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
            // Only a like, not a collect, sends a score record, using scoreValue and a fixed
            // argument.
            saveScorePresenter.saveScore(userId,scoreValue,8,articleId);
        }else{
            collected=true;
            Util.showToast(mContext, "文章收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
        }

    }

    @Override
    public void onDeleteCollectError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onDeleteCollectSuccess() {
        if(mType==1){
            praised=false;
            Util.showToast(mContext, "文章取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            // The count drops by one and is shown with the same 10000 cut-off used when it rises.
            praiseNumber--;
            if(praiseNumber<10000){
                tvLikeTotal.setText("" + praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
        }else{
            collected=false;
            Util.showToast(mContext, "文章取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
            tvCollectTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
        }
    }

    @Override
    public void onArticleDetailError(String message) {
        Util.showToast(mContext,message);
        // Even when the details fail, the first comment page is still requested after a 600 ms
        // delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
            }
        }, 600);
    }

    @Override
    public void onArticleDetailSuccess(ArticleBean entity) {
        // A null entity changes nothing, so neither the page nor the comments are loaded.
        if(entity!=null){
            // ifShare 0 hides the share icon and 1 shows it; null or any other value leaves the
            // icon as it is.
            Integer ifShare=entity.getIfShare();
            if(ifShare!=null){
                if(ifShare==0){
                    tvShareIcon.setVisibility(View.GONE);
                }else if(ifShare==1){
                    tvShareIcon.setVisibility(View.VISIBLE);
                }
            }
            praiseNumber = entity.getPraiseNumber();
            praised=entity.isPraised();
            collected=entity.isCollected();
            articleScore=entity.getArticleScore();
            // The page address is Constants.IMG_URL followed by the response's content path, and
            // this is what the WebView loads.
            url=Constants.IMG_URL+entity.getContentPath();
            if(articleScore==null){
                articleScore=1;
            }
            folderPath=entity.getFolderPath();
            if(folderPath==null){
                folderPath="";
            }
            qsContentPath=Constants.IMG_URL+entity.getQsContentPath();
            Typeface type = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            tvLikeIcon.setTypeface(type);
            tvCollectIcon.setTypeface(type);
            // The read count is shown only when the response has one; tvReadTotal is made visible
            // in onPageFinished.
            readCount=entity.getReadCount();
            if(readCount!=null){
                tvReadTotal.setText("阅读  "+readCount);
            }
            if(praiseNumber<10000){
                tvLikeTotal.setText("" + praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
            // The icons are only switched to their on state here; the off state relies on the
            // values the views already hold.
            if (praised) {
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }
            if (collected) {
                tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
                tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                tvCollectTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }
            webView.loadUrl(url);
            artContent=entity.getContentWord();
            // onPageFinished reveals the read count, content and list, and asks for the comment
            // page given by the current pageNum.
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
                    searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
                }
            });
        }
    }

    @Override
    public void onSaveCommentError(String message) {
        Util.showToast(mContext,message);
    }
    /**
     * Builds a new adapter over the same commentList and attaches it, so every row is bound again.
     * Page loads and deletes use this; saves and praise changes only notify the existing adapter.
     */
    private void updateComment(){
        adapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                inputComment(view, commentator, null);
            }

            @Override
            public void onReceiverClick(View view, User receiver) {

            }

            @Override
            public void onCommentatorClick(View view, User commentator) {

            }
        }));
        lvComment.setAdapter(adapter);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel commentModel) {
        // Clears the draft and restores the right-side action group; the empty state is hidden
        // because at least one comment now exists.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        lvComment.setVisibility(View.VISIBLE);
        // A reply id of 0 marks a new top-level comment. The local user's name and avatar, with
        // zero likes, are filled in before it is shown.
        if(commentModel.getReplyId()==0){
            commentModel.setUsername(userName);
            commentModel.setAvatar(avatar);
            commentModel.setPraiseNumber(0);
            commentModel.setMePraise(false);
            commentTopList.clear();
            commentModelList.clear();
            // Splits commentList into pinned rows (topOne == 1) and all others, keeping their
            // order; a null topOne counts as not pinned.
            for(int i=0;i<commentList.size();i++){
                if(commentList.get(i).getTopOne()!=null){
                    if(commentList.get(i).getTopOne()==1){
                        commentTopList.add(commentList.get(i));
                    }else{
                        commentModelList.add(commentList.get(i));
                    }
                }else{
                    commentModelList.add(commentList.get(i));
                }
            }
            // The new comment goes after the pinned rows and before all others; for example, [P1,
            // A, B] becomes [P1, new, A, B].
            commentTopList.add(commentModel);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);
            adapter.notifyDataSetChanged();
            scrollView.scrollTo(0, lvComment.getTop());
            total++;
            if(total<10000){
                tvDiscussTotal.setText("" + total);
            }else{
                tvDiscussTotal.setText(Util.deciMal(total,10000)+"w+");
            }
        }else{
            // A reply is turned into a CommentVos and added to the row at currentPosition,
            // creating that row's reply list if it has none.
            CommentVos commentVosBean=new CommentVos();
            commentVosBean.setId(commentModel.getId());
            commentVosBean.setUsername(userName);
            commentVosBean.setArticleId(commentModel.getArticleId());
            commentVosBean.setUserId(commentModel.getUserId());
            commentVosBean.setCommentText(commentModel.getCommentText());
            commentVosBean.setCommentTime(commentModel.getCommentTime());
            commentVosBean.setReplyId(commentModel.getReplyId());
            if(commentList.get(currentPosition).getCommentVos()==null){
                List<CommentVos> commentVosBeanList=new ArrayList<>();
                commentVosBeanList.add(commentVosBean);
                commentList.get(currentPosition).setCommentVos(commentVosBeanList);
            }else{
                commentList.get(currentPosition).getCommentVos().add(commentVosBean);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSearchCommentError(String message) {
        // A failed first page shows the empty state and hides the list; a failed later page keeps
        // the loaded list and steps pageNum back so the next pull asks for that page again.
        rlContent.setVisibility(View.VISIBLE);
        if(pageNum==1){
            rlNoContent.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.GONE);
        }else{
            pageNum-=1;
        }
        // After a failed first page, pages is set to 1, so pageNum >= pages and
        // setRefreshEnd(false) is called.
        if(pageNum==1){
            pages=1;
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onSearchCommentSuccess(Comment entity) {
        rlContent.setVisibility(View.VISIBLE);
        refreshView.onFooterRefreshComplete();
        // The first page replaces the list and later pages append to it.
        if(pageNum==1){
            commentList.clear();
        }
        if (entity != null) {
            // onFooterRefresh compares the next page number against this count.
            pages = entity.getPages();
            commentList.addAll(entity.getResultVos());
            updateComment();
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
            // The total comes from the response only when rows exist; with no rows the counter is
            // blanked and total keeps its old value.
            if(commentList.size()>0){
                rlNoContent.setVisibility(View.GONE);
                total=entity.getTotal();
                if(total<10000){
                    tvDiscussTotal.setText(total+"");
                }else{
                    tvDiscussTotal.setText(Util.deciMal(total,10000)+"w+");
                }
            }else{
                tvDiscussTotal.setText("");
            }
        }
        // The empty state shows only for an empty first page, so a later empty page leaves the
        // loaded list visible.
        if(commentList.size()==0&&pageNum==1){
            rlNoContent.setVisibility(View.VISIBLE);
        }else {
            rlNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteCommentError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // isDelete and the positions stored at click time choose what to remove. A top-level
        // delete removes the row and lowers total; a reply delete removes only that entry from the
        // row's reply list.
        if(isDelete){
            commentList.remove(currentPosition);
            total-=1;
            if(total<10000){
                tvDiscussTotal.setText(""+total);
            }else{
                tvDiscussTotal.setText(Util.deciMal(total,10000)+"w+");
            }
        }else{
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }
        // The empty state appears when the last row is removed; a reply delete never empties
        // commentList.
        if(commentList.size()==0){
            rlNoContent.setVisibility(View.VISIBLE);
        }
        updateComment();
    }

    @Override
    public void onSavePraiseError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onSavePraiseSuccess() {
        // The row at currentPosition is updated locally, setting the flag and adding one to its
        // count, instead of reloading the page.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber()+1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // The flag is cleared and one is taken from the count of the row at currentPosition.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber()-1);
        adapter.notifyDataSetChanged();
    }
    /**
     * Binds commentList rows to the comment row layout and starts the row-level reply, delete and
     * praise requests. Each click handler records the row's position in the activity before
     * sending, so the activity's success callbacks know which row to change.
     */
    public class CommentAdapter extends BaseAdapter {
        private Context mContext;
        private List<CommentModel> datas;
        private CustomTagHandler mTagHandler;
        private LinearLayout llComment;
        private EditText etComment;
        private ReplyAdapter replyListAdapter;
        private List<CommentVos> commentVosBeanList = new ArrayList<>();
        public CommentAdapter(Context mContext,List<CommentModel> datas,LinearLayout llComment,EditText etComment,  CustomTagHandler mTagHandler){
            this.mContext = mContext;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment =etComment;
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CommentModel entity=datas.get(position);
            Typeface type = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvLikeIcon.setTypeface(type);
            holder.tvReply.setTypeface(type);
            // Loads the avatar from Constants.IMG_URL plus the row's avatar path, center-cropped,
            // with the default user icon on error.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000)
                .centerCrop().error(R.mipmap.icon_user))
                    .load(Constants.IMG_URL+datas.get(position).getAvatar())
                    .into(holder.ivUser);
            String userName=entity.getUsername();
            if(userName!=null){
                holder.tvUserName.setText(userName);
            }else{
                holder.tvUserName.setText("");
            }
            // A status of -1 makes the name grey and any other value makes it blue; a null status
            // leaves the color unchanged.
            Integer userStatus=datas.get(position).getUserStatus();
            if(userStatus!=null){
                if(userStatus==-1){
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
                }else{
                    holder.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_2d73ba));
                }
            }
            Integer topOne=datas.get(position).getTopOne();
            if(topOne!=null){
                if(topOne==1){
                    holder.tvTopOne.setVisibility(View.VISIBLE);
                }else{
                    holder.tvTopOne.setVisibility(View.GONE);
                }
            }
            String comment = entity.getCommentText();
            if(comment!=null){
                holder.tvComment.setText(comment);
            }
            // Likes use the same display rule as the article counters: plain below 10000,
            // otherwise the deciMal value with "w+".
            Integer like=entity.getPraiseNumber();
            if(like!=null){
                if(like<10000){
                    holder.tvLikeTotal.setText(""+like);
                }else{
                    holder.tvLikeTotal.setText(Util.deciMal(like,10000)+"w+");
                }
            }
            final boolean isLike = entity.isMePraise();
            if (isLike) {
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_1890ff));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }else{
                holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
                holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            }
            String createTime = entity.getCommentTime();
            if(createTime!=null){
                holder.tvCreateTime.setText(createTime);
            }
            // The reply list is shown only when it has entries, and a new ReplyAdapter is attached
            // on every bind. A row with no reply list also hides its "look more" area.
            if(datas.get(position).getCommentVos()!=null){
                commentVosBeanList.clear();
                if(datas.get(position).getCommentVos().size()>0){
                    holder.lvCommentList.setVisibility(View.VISIBLE);
                }else{
                    holder.lvCommentList.setVisibility(View.GONE);
                }
                replyListAdapter=new ReplyAdapter(mContext,datas.get(position).getCommentVos());
                holder.lvCommentList.setAdapter(replyListAdapter);
                replyListAdapter.notifyDataSetChanged();
            }else{
                holder.lvCommentList.setVisibility(View.GONE);
                holder.rlLookMore.setVisibility(View.GONE);
            }
            // rlBottom is shown only on the last row, and only when there is more than one row.
            if(datas.size()>1){
                if(position==datas.size()-1){
                    holder.rlBottom.setVisibility(View.VISIBLE);
                }else{
                    holder.rlBottom.setVisibility(View.GONE);
                }
            }
            // The delete button is shown only on comments whose user id matches the signed-in
            // user's id.
            if(datas.get(position).getUserId()!=null){
                if(userId.longValue()==datas.get(position).getUserId().longValue()){
                    holder.tvCommentDelete.setVisibility(View.VISIBLE);
                }else{
                    holder.tvCommentDelete.setVisibility(View.GONE);
                }
            }
            holder.rlLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotFastClick()){
                        // currentPosition and isDelete are set before the dialog opens, so
                        // onDeleteCommentSuccess removes this row once the server confirms.
                        currentPosition=position;
                        isDelete=true;
                        dialogCenter=new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？",
                                        ContextCompat.getColor(mContext,R.color.color_000000))
                                .setCancelable(false).setNegativeButton("取消",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        }).setPositiveButton("确认", ContextCompat.getColor(mContext,R.color.white),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialogCenter.dismiss();
                                                // The Integer article id is turned into a long by
                                                // way of its string form.
                                                deleteCommentPresenter.deleteComment(Long.parseLong(articleId+""),userId,
                                                        datas.get(position).getId());
                                            }
                                        });
                        dialogCenter.show();
                    }
                }
            });
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this row so a successful reply is added to its reply list.
                    currentPosition=position;
                    inputComment(v,null,datas.get(position).getId());
                }
            });
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotFastClick()){
                        currentPosition=position;
                        Long commentId= datas.get(position).getId();
                        // isLike is the value captured when the row was bound; it decides whether
                        // a cancel or a save request is sent.
                        if (isLike) {
                            cancelPraisePresenter.cancelPraise(userId,commentId);
                        }else{
                            savePraisePresenter.savePraise(userId,commentId);
                        }
                    }
                }
            });
            // A long press on a reply opens the delete dialog only for replies the user wrote. It
            // returns true in every case, so the long press is always consumed.
            holder.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position1, long l) {
                    if(Util.isNotFastClick()){
                        currentPosition=position;
                        replayPosition=position1;
                        isDelete=false;
                        if(userId.longValue()==datas.get(position).getCommentVos().get(position1).getUserId().longValue()){
                            dialogCenter=new DialogCenter(mContext).builder()
                                    .setGravity(Gravity.CENTER).setTitle("是否删除此条评论？",
                                            ContextCompat.getColor(mContext,R.color.color_000000))
                                    .setCancelable(false).setNegativeButton("取消",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            }).setPositiveButton("确认", ContextCompat.getColor(mContext,R.color.white),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialogCenter.dismiss();
                                                    deleteCommentPresenter.deleteComment(Long.parseLong(articleId+""),
                                                            userId,
                                                            datas.get(position).getCommentVos().get(position1).getId());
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
         * Views of one comment row, filled by ButterKnife.bind in the constructor.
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
            @BindView(R.id.rl_look_more)
            RelativeLayout rlLookMore;
            @BindView(R.id.tv_look_more)
            TextView tvLookMore;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // pageNum is advanced before the check. With pages = 3, going from page 3 to 4 sends no
        // request and only stops the footer spinner.
        pageNum+=1;
        if(pageNum<=pages){
            searchCommentPresenter.getCommentList(pageNum,pageSize,userId,articleId,1,false);
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }

    public class JavascriptInterface {
        /**
         * Called by page script with the tapped image's address. The WebView's screen position and
         * size are passed along so the enlarge screen can start from them.
         */
        @android.webkit.JavascriptInterface
        public void startPhotoActivity(final String url) {
            //在此处理点击图片的监听
            Intent mIntent = new Intent(mContext, EnlargeImageDetailActivity.class);
            mIntent.putExtra("imageUrl", url);
            int[] location = new int[2];
            webView.getLocationOnScreen(location);
            mIntent.putExtra("locationX", location[0]);
            mIntent.putExtra("locationY", location[1]);
            mIntent.putExtra("width", webView.getWidth());
            mIntent.putExtra("height", webView.getHeight());
            startActivity(mIntent);
        }
    }
    /**
     * 设置状态栏显示或隐藏
     */
    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so only that flag changes: visible passes 0 and clears it,
        // hidden passes the flag and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key finishes with result code 2, the same as the back arrow; every other key
        // falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onSaveScoreError(String message) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }
    
    @Override
    protected void onDestroy() {
        // Stops the sensor helper and any speech in progress, so neither keeps running after the
        // screen is destroyed.
        super.onDestroy();
        if(sensorHelper!=null){
            sensorHelper.disable();
        }
        if(systemTts!=null){
            systemTts.stop();
        }
    }
    
    public void initShare() {
        // A new popup is built each time the share icon is tapped. Focusable and outside-touchable
        // let a tap outside close it.
        popupWindow = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.layout_pop_share,null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置点击屏幕外是否消失
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的布局
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout rlWxShare = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWxFriend = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);

        // Tapping the outer area, cancel or either share target dismisses the popup and clears the
        // slide-in animation.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        //分享到微信好友
        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share targets send a score record with type and a fixed argument, then hand
                // the title, page address and folder path to the share helper.
                saveScorePresenter.saveScore(userId,type,30,articleId);
                wxShare.shareWeb(articleTitle,qsContentPath,folderPath,mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        //分享到朋友圈
        rlWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScorePresenter.saveScore(userId,type,30,articleId);
                wxShare.shareWechat(articleTitle,qsContentPath,folderPath, mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        // 加载弹出动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        // The sheet slides in while the popup is shown at the bottom of the window.
        llPopup.startAnimation(animation);
        // Anchored to parentView, the window's decor view taken in onCreate.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }
}
