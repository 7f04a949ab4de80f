/*
 * Shows a fixed voting web page in a WebView under a custom title bar that sits below the status
 * bar. onCreate binds the views, lets the layout draw behind the status bar with dark status
 * icons, then sizes the bar and loads the page, in that order. The page address is
 * Constants.IMG_URL plus the relative page path, with the stored userId added as a query
 * parameter. The title bar's left icon and the hardware back key both step back through the
 * WebView's history first, and only leave the activity once there is nothing left to go back to.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * “苏中杯”BIM技术应用大赛网络人气奖评选页面（固定地址的网页）
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Spacer whose height is set to the status bar height; its parent must be a LinearLayout,
     * because initTitleView casts its layout params to LinearLayout.LayoutParams.
     */
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_share_icon)
    TextView tvShareIcon;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Relative to Constants.IMG_URL, not a complete address on its own.
     */
    private static final String URL = "html/bimVote.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must run after setContentView and before initTitleView and initView, which read the
        // bound fields; before it they are null.
        ButterKnife.bind(this);
        // The content now extends under the status bar, which is why initTitleView gives llBar the
        // status bar's height.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // The platform dimen is looked up by name; if it isn't found the id is 0, and the spacer
        // collapses to height 0.
        if (Build.VERSION.SDK_INT > 18) {
            //标题栏上方留出状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
        // The left icon's text is a glyph from the asset icon font, loaded fresh on every onCreate
        // rather than through FontUtil's cached Typeface.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvShareIcon.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_left_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_icon:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initView() {
        // Defaults to 0 when no user id is stored, so the page then receives userId=0.
        long userId = ApplicationExtension.getInstance().getSp(this).getLong("userId", 0);
        WebSettings ws = webView.getSettings();
        // JavaScript and DOM storage let the page script run and keep local state; wide viewport
        // plus overview mode scale the page to the screen width.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Returning false lets the WebView load every link in place, so navigation stays in this
        // view and builds the history that back relies on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // With a stored id of 42 this loads BASE_URL followed by
        // files/html/bimVote.html?userId=42.
        webView.loadUrl(Constants.IMG_URL + URL + "?userId=" + userId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when there is history; returning true stops the activity from
        // finishing, otherwise the default handling closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
