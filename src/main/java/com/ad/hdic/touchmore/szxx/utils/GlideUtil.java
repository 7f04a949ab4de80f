/*
 * Builds a Glide request for a URL with center crop and one image for both placeholder and error;
 * the caller still chooses the target with into().
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ad.hdic.touchmore.szxx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片(带占位图)
 */
public class GlideUtil {

    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, String url) {
        // RESOURCE keeps the decoded, transformed result in the disk cache rather than the
        // original download.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_white)
                .error(R.mipmap.icon_white) //异常时候显示的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
        return Glide.with(context).load(url).apply(options);
    }
}
