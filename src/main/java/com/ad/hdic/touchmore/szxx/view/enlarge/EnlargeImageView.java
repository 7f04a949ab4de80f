/*
 * Declares an ImageView subclass that adds only the nested TransformListener callback interface;
 * the view has no behaviour beyond the plain ImageView constructors.
 */
package com.ad.hdic.touchmore.szxx.view.enlarge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图查看的图片控件；进出场变换结束时通过TransformListener回调
 */
public class EnlargeImageView extends ImageView {

    /**
     * 变换结束回调，mode为2表示退出变换结束
     */
    public interface TransformListener {
        void onTransformComplete(int mode);
    }

    public EnlargeImageView(Context context) {
        super(context);
    }

    public EnlargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
