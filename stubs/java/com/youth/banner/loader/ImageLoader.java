// Stand-in for the youth Banner library's image loader (com.youth:banner, not served): the banner
// asks it for an ImageView per page and has it load the image into it; view.banner.GlideImageLoader
// implements the loading.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * 为轮播图的一页创建图片控件
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /**
     * 把 path 指向的图片加载到 imageView
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
