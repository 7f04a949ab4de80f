/*
 * Lets the user pick an app-wide text scale on a stepped slider and previews it on three sample
 * texts. initView reads the stored "fontSize" scale and turns it into a slider position. It also
 * registers a callback that, on each move, recomputes the scale and preview size and records
 * whether the position differs from where it started. The title bar button and the back key share
 * one rule for leaving: an unchanged choice just finishes this screen. A changed one commits the
 * scale, finishes every activity through AppManager and calls Util.getIntent with MainActivity.
 * getResources pins fontScale to 1, so preview sizes follow only the chosen scale.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.utils.AppManager;
import com.ad.hdic.touchmore.szxx.utils.DensityUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.FontSizeView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

/**
 * @Description: 字体大小
 */

public class FontSizeActivity extends BaseActivity {

    private Context mContext;

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_font_size1)
    TextView tvFontSize1;
    @BindView(R.id.iv_font_size)
    ImageView ivFontSize;
    @BindView(R.id.ll_font_size_1)
    RelativeLayout llFontSize1;
    @BindView(R.id.tv_font_size2)
    TextView tvFontSize2;
    @BindView(R.id.tv_font_size3)
    TextView tvFontSize3;
    @BindView(R.id.fsv_font_size)
    FontSizeView fsvFontSize;
    /**
     * Both come from ApplicationExtension in initView; the editor writes the same "fontSize" float
     * that initView reads back through sp.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Slider position matching the stored scale when the screen opened; moving back to it counts
     * as no change.
     */
    private int defaultPos;
    /**
     * Last scale computed by the slider callback, saved only when isChange is set on leaving.
     */
    private float fontSizeScale;
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        ButterKnife.bind(this);

        mContext = this;

        initTitleView();
        initView();
    }

    /**
     * The left title button follows the same save-or-finish rule as onKeyDown; commit writes
     * synchronously before the activities are finished.
     */
    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("字体大小");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChange) {
                    editor.putFloat("fontSize", fontSizeScale);
                    editor.commit();
                    AppManager.getAppManager().finishAllActivity();
                    Util.getIntent(FontSizeActivity.this, MainActivity.class);
                } else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);

        // scale = 0.875 + pos * 0.125, preview text size = 12sp * scale * 1.3
        fsvFontSize.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int pos) {
                int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
                fontSizeScale = (float) (0.875 + pos * 0.125);
                // Example: if sp_12 converts back to 12 and pos is 3, the scale is 0.875 + 0.375 =
                // 1.25, giving 12 * 1.25 * 1.3 = 19.5, which the next line truncates to 19.
                double textSize = (int) DensityUtils.px2sp(FontSizeActivity.this, defaultTextSize) * fontSizeScale * 1.3;
                int changeTextSize = (int) textSize;
                changeTextSize(changeTextSize);
                // Compared with the starting position, not the previous move, so returning to the
                // original step clears the flag.
                isChange = pos == defaultPos ? false : true;
            }
        });

        // A missing preference reads as 0; anything at or below 0.5 counts as unset and falls back
        // to position 1, the step whose scale is 1.0.
        double fontSize = sp.getFloat("fontSize", 0);
        if (fontSize > 0.5) {
            // Example: a stored 1.125 gives (1.125 - 0.875) / 0.125 = 2.
            defaultPos = (int) ((fontSize - 0.875) / 0.125);
        } else {
            defaultPos = 1;
        }
        fsvFontSize.setDefaultPosition(defaultPos);
    }

    /**
     * setTextSize(float) treats the number as sp, so all three previews share the size computed in
     * the callback.
     */
    private void changeTextSize(int changeTextSize) {
        tvFontSize1.setTextSize(changeTextSize);
        tvFontSize2.setTextSize(changeTextSize);
        tvFontSize3.setTextSize(changeTextSize);
    }

    //防止系统改变字体大小
    @Override
    public Resources getResources() {
        // Runs on every call, including from the slider callback, and reapplies the configuration
        // so sp values in this activity use a font scale of 1.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;//设置默认
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true after the same save-or-finish rule as the
        // title bar; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                editor.putFloat("fontSize", fontSizeScale);
                editor.commit();
                AppManager.getAppManager().finishAllActivity();
                Util.getIntent(FontSizeActivity.this, MainActivity.class);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
