/*
 * Reads the "url" extra and loads it with Glide into the bound image view, using the same
 * placeholder and error image. A tap on the image finishes the activity.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.view.enlarge.PinchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 学员风采图片全屏查看，可双指缩放，点击关闭
 */
public class LargerImageViewActivity extends BaseActivity {
    @BindView(R.id.iv_larger)
    PinchImageView ivLarger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_larger_image_view);
        // Binding has to follow setContentView so that R.id.iv_larger exists to be found.
        ButterKnife.bind(this);
        // A missing extra gives null, and Glide then shows the error image instead of loading
        // anything.
        String url = getIntent().getStringExtra("url");
        // Glide.with(this) ties the load to this activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.icon_block)
                        .placeholder(R.mipmap.icon_block))
                .load(url)
                .into(ivLarger);
    }

    @OnClick({R.id.iv_larger})
    public void onClick(View view) {
        // Only one id is bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_larger:
                finish();
                break;
        }
    }
}
