/*
 * Shows a web page for one vote or survey inside a WebView and lets the user share its link from a
 * bottom popup. onCreate sets up the window, then initTitleView styles the top bar and wires the
 * back and share icons, then initView reads the intent extras and the saved user id, builds the
 * page URL from them and loads it. The url field is shared: initView sets it and the share
 * handlers in initShare send the same string. Back navigation, from the left icon or the hardware
 * key, first steps back through the WebView's history and leaves the activity only when there is
 * none.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.WXShare;

public class VoteWebViewActivity extends BaseActivity{
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_wx_share)
    RelativeLayout rlWxShare;

    private Long userId;
    private Long activityId;
    private Long voteResearchId;
    private String appUrl;
    private String url;
    private SharedPreferences sp;


    private Context mContext;


    private String voteResearchTitle;
    private int onlyresult;
    private Integer memberStatus;


    /**
     * Recreated on each initShare call; the click handlers read this field, so they dismiss the
     * most recently built popup.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;

    /**
     * Decor view captured in onCreate; initShare anchors the popup to it at the bottom of the
     * window.
     */
    private View parentView;
    private WXShare wxShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getWindow().getDecorView();
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Lets content lay out under the status bar and asks for dark status bar icons;
        // initTitleView then sizes llBar to the status bar height so the title is not drawn under
        // it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = this;
        // Must run after ButterKnife.bind, because it uses the bound views straight away.
        initTitleView();
        initView();
    }

    private void initTitleView(){
        // On API 19 and above the llBar spacer takes the platform status bar height; if that
        // dimension is not found the height stays 0 and the spacer collapses. The cast needs
        // llBar's layout params to be LinearLayout params, so its parent must be a LinearLayout.
        if(Build.VERSION.SDK_INT > 18){
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }

        // Both title icons are glyphs from the bundled icon font, so their text only renders as
        // icons with this typeface.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(),"iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvShareIcon.setTypeface(typeface);
        //点击事件
        tvLeftIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Steps back one page in the WebView history; only when there is none does the
                // activity close.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        tvShareIcon.setVisibility(View.GONE);
        wxShare = new WXShare(mContext);
       // initShare is reached only through this icon's click.
       tvShareIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               initShare();
           }
       });
    }

    private void initView(){
        // Missing extras fall back to 0 for the ids and flags and to null for the strings; a null
        // appUrl makes the url begin with the text null.
        activityId = getIntent().getLongExtra("activityId", 0);
        voteResearchId = getIntent().getLongExtra("voteResearchId", 0);
        appUrl = getIntent().getStringExtra("appUrl");
        voteResearchTitle = getIntent().getStringExtra("voteResearchTitle");
        onlyresult = getIntent().getIntExtra("onlyresult", 0);
        memberStatus = getIntent().getIntExtra("memberStatus", 0);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // userId comes from the app's shared preferences, 0 when nothing is stored under that key.
        userId = sp.getLong("userId", 0);
        // Example: appUrl A, userId 5, activityId 2, voteResearchId 9, onlyresult 1 and
        // memberStatus 0 give
        // A?userId=5&activityId=2&voteResearchId=9&onlyresult=1&memberStatus=0; every appended
        // value is a number, so nothing needs escaping.
        url = appUrl +
                "?userId=" + userId +
                "&activityId=" + activityId +
                "&voteResearchId=" + voteResearchId +
                "&onlyresult="+ onlyresult +
                "&memberStatus="+ memberStatus;

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true); //设置支持js。
        ws.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新的网页
        ws.setAppCacheEnabled(true);//设置是否应该使用appCache功能

        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：
        ws.setSupportZoom(true);//设置支持缩放
        // With a wide viewport the WebView uses the width the page declares in its viewport meta
        // tag rather than the view's own width.
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(true);//显示缩放标志

        //添加对WebView的事件支持
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * 开始分享功能
     */

    public void initShare() {
        // Builds a fresh popup on every call, inflates the share layout and wires its four
        // clickable areas; both share handlers send the title and the full url built in initView,
        // with a single space as the description.
        popupWindow = new PopupWindow(mContext);
        View view = this.getLayoutInflater().inflate(R.layout.layout_pop_share, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background, together with focusable and outside-touchable, lets a tap outside the
        // content or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        // Looked up in the inflated popup layout; this local hides the bound activity field of the
        // same name.
        RelativeLayout rlWxShare = (RelativeLayout) view.findViewById(R.id.rl_wx_share);
        RelativeLayout rlWeChart = (RelativeLayout) view.findViewById(R.id.rl_we_chart);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup's root area closes it just as the cancel button does.
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare.shareWeb(voteResearchTitle, url, " ", mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        rlWeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare.shareWechat(voteResearchTitle, url, " ", mContext);
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });

        // The slide-in animation runs on the inner panel; every dismiss path clears it so it stops
        // when the popup closes.
        Animation mShowAnim = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        llPopup.startAnimation(mShowAnim);

        // Anchored to the decor view with Gravity.BOTTOM and zero offsets, so the panel sits along
        // the bottom edge of the window.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the left icon: walk the WebView history first, otherwise let the
        // superclass handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
