/*
 * Scanner screen that returns a non-empty scanned string to its caller under the "code" extra and
 * then closes. The result code depends on the "tag" extra the screen was started with.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ad.hdic.touchmore.szxx.view.qrcodelib.CaptureActivity;

public class SimpleCaptureActivity extends CaptureActivity {

    protected Activity mActivity = this;
    private String tag;  //入口标志

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    protected void handleResult(String content) {
        // An empty result restarts the preview, so scanning continues without closing the screen.
        if (TextUtils.isEmpty(content)) {
            restartPreview();
        } else {
            //内容不为空
            if ("1".equals(tag)){
                //扫一扫
                Intent intent = new Intent();
                intent.putExtra("code", content);
                setResult(RESULT_OK, intent);
                finish();
            } else{
                //签到
                Intent resultIntent = new Intent();
                resultIntent.putExtra("code", content);
                setResult(4, resultIntent);
                finish();
            }

        }
    }


}
