/*
 * Gives the banner an image loader that hands each path to Glide, which loads it into the banner's
 * ImageView using the application context.
 */
package com.ad.hdic.touchmore.szxx.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法

        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
