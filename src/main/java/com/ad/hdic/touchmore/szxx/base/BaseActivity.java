/*
 * Applies the user's font-size preference to every page by overriding getResources, so text sized
 * in sp through these resources is scaled. The preference is read again on every call, so a
 * changed value takes effect the next time resources are fetched.
 */
package com.ad.hdic.touchmore.szxx.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

/**
 * 所有页面的基类：按“字体大小”设置（env_mon 中的 fontSize）缩放文字。
 * 不加载布局、不绑定控件，子类自己 setContentView 和 ButterKnife.bind
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 0 表示未设置，按 1.0 处理
        float fontSize = getSharedPreferences("env_mon", Context.MODE_PRIVATE).getFloat("fontSize", 0);
        float fontScale = fontSize > 0 ? fontSize : 1.0f;
        // The configuration is rewritten only when the scale differs, for example a stored 1.2
        // against a current 1.0, so repeated calls with an unchanged setting cost no update.
        if (res.getConfiguration().fontScale != fontScale) {
            Configuration config = new Configuration(res.getConfiguration());
            config.fontScale = fontScale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}
