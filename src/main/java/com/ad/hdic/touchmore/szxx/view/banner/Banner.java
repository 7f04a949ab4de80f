/*
 * Shows a list of images as an auto-advancing, looping pager built on a ViewPager inside this
 * FrameLayout. Callers set images, loader and listeners through the chained setters and then call
 * start(), which fixes count and rebuilds all pages. With two or more images the adapter wraps the
 * list in a copy of the last image in front and a copy of the first at the end, and the page
 * listener snaps off these copies once scrolling goes idle. toRealPosition maps pager indices to
 * image indices, and a main-looper Handler runs autoplay, which touch and detachment pause.
 */
package com.ad.hdic.touchmore.szxx.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：自动翻页、首尾循环。
 * 多于一张时页面为 [最后一张, 第0张 ... 最后一张, 第0张]，翻到两端的假页后无动画跳回对应的真页。
 * 回调里的位置都是图片的真实下标。
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();

    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private OnPositionListener onPositionListener;
    private int delayTime = 2000;
    private int count;
    /**
     * start() 之后才自动翻页
     */
    private boolean started;
    /**
     * Last image index reported to onPositionListener. The snap from a copy page to its real page
     * selects the same image again, and this guard keeps that from being reported twice. Example
     * with 3 images: page 4 and page 1 both map to image 0.
     */
    private int lastRealPosition = -1;

    /**
     * Each run advances one page with animation and posts itself again, so a single post keeps
     * autoplay going until it is removed. With one image or none it stops without reposting.
     * Landing on the trailing copy page is fine because the idle snap then jumps back to page 1.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                if (real != lastRealPosition) {
                    lastRealPosition = real;
                    if (onPositionListener != null) {
                        onPositionListener.onPositionChoose(real);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only once the scroll has settled, so the jump never interrupts a drag or
                // the autoplay animation. Example with 3 images (5 pages): idle on page 0 jumps
                // without animation to page 3, the real last image; idle on page 4 jumps to page
                // 1, the real first image.
                if (state != ViewPager.SCROLL_STATE_IDLE || count <= 1) {
                    return;
                }
                // 停在假页上时跳到对应的真页
                int current = viewPager.getCurrentItem();
                if (current == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (current == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Only replaces the stored list; the pager keeps its old pages and count until start() runs.
     */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    public Banner setOnPositionListener(OnPositionListener listener) {
        this.onPositionListener = listener;
        return this;
    }

    /**
     * 按当前图片重建页面，从第0张开始并开始自动翻页
     */
    public Banner start() {
        started = true;
        count = imageUrls.size();
        // Presetting 0 means that selecting page 1 (image 0) below is not reported as a change by
        // the page listener.
        lastRealPosition = 0;
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Page 1 is the first real image when copies surround the list; with a single image the
        // only page is 0.
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        startAutoPlay();
        return this;
    }

    /**
     * 换一组图片并重新开始
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one autoplay chain pending, since start(), touch release
        // and attachment can all call this.
        handler.removeCallbacks(autoPlayTask);
        if (started && count > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        // Shifts past the leading copy page and wraps. Example with count 3: page 0 gives (-1) % 3
        // = -1, corrected to 2; page 4 gives 3 % 3 = 0; page 2 gives 1.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停自动翻页，抬起后继续
        int action = ev.getActionMasked();
        // Handled in dispatchTouchEvent so the pause sees the gesture even when the ViewPager
        // child consumes it.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if start() already ran and there are at least two images.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves no autoplay task on the main-looper handler while the view is detached.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One image gives a single page with no copies; an empty list gives no pages.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toRealPosition(position);
            Context context = getContext();
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(context) : null;
            if (imageView == null) {
                imageView = new ImageView(context);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // count is fixed at start(), so the size check guards against a list that setImages()
            // shortened before the next start().
            if (imageLoader != null && real < imageUrls.size()) {
                imageLoader.displayImage(context, imageUrls.get(real), imageView);
            }
            // The listener captures the image index, so a click on a copy page reports the same
            // index as its real page.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerListener != null) {
                        onBannerListener.OnBannerClick(real);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 图片换了之后全部页面重建
            return POSITION_NONE;
        }
    }
}
