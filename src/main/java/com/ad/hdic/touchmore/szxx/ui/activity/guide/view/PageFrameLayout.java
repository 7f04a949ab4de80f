/*
 * Builds a swipeable guide from a list of layouts, with a row of page dots drawn over it.
 * setUpViews must be called first: it creates one PageFragment and one dot per layout id, hands
 * the fragments to a ViewPager through the host GuideActivity's support FragmentManager, and adds
 * the pager and then the dot row. As the page listener, it marks the current page's dot as
 * selected and hides the dot row while the last page is the leading visible page.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.activity.GuideActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.adapter.PageFragmentAdapter;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.fragment.PageFragment;

import java.util.ArrayList;
import java.util.List;

public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private List<PageFragment> fragments = new ArrayList<>();

    private LinearLayout dotLl;
    /**
     * Holds one dot per page, indexed like the pages. It is null until setUpViews runs, so calling
     * setSelectVp earlier would throw.
     */
    private ImageView[] ivVp = null;

    private int dotOff;
    private int dotOn;

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 20 dp at density 2.0 gives
        // 40.5 and then 40 px, while at density 1.5 it gives 30.5 and then 30.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * @param layoutIds：各页面的布局集合
     * @param dotOn：选中的圆点图片
     * @param dotOff：未选中的圆点图片
     */
    public void setUpViews(int[] layoutIds, int dotOn, int dotOff) {
        this.dotOn = dotOn;
        this.dotOff = dotOff;

        ivVp = new ImageView[layoutIds.length];

        //底部指示圆点容器
        dotLl = new LinearLayout(getContext());
        LayoutParams llLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(getContext(), 20));
        dotLl.setGravity(Gravity.CENTER);
        llLp.gravity = Gravity.BOTTOM;
        // This margin, and the 20 used for the dot margins below, are raw pixels, not converted
        // through dip2px.
        llLp.bottomMargin = 90;
        dotLl.setLayoutParams(llLp);
        dotLl.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLp.setMargins(20, 0, 20, 0);

        PageFragment pf;
        ImageView iv;
        for (int i = 0; i < layoutIds.length; i++) {
            pf = new PageFragment();
            //每页的参数
            Bundle bd = new Bundle();
            bd.putInt("index", i);
            bd.putInt("count", layoutIds.length);
            bd.putInt("layoutId", layoutIds[i]);
            pf.setArguments(bd);
            fragments.add(pf);
            //指示圆点
            iv = new ImageView(getContext());
            // Every dot starts as dotOn; setSelectVp(0) after the loop turns all dots except the
            // first to dotOff.
            iv.setImageResource(dotOn);
            iv.setLayoutParams(ivLp);
            ivVp[i] = iv;

            dotLl.addView(ivVp[i]);
        }

        setSelectVp(0);

        //宿主须为GuideActivity,以获取FragmentManager
        GuideActivity factivity = (GuideActivity) getContext();
        ViewPager pager = new ViewPager(getContext());
        pager.setId(R.id.id_page);

        PageFragmentAdapter myadp = new PageFragmentAdapter(factivity.getSupportFragmentManager(), fragments);
        pager.setAdapter(myadp);
        pager.addOnPageChangeListener(this);

        // The pager is added before the dot row, so the FrameLayout draws the dots on top of the
        // pages.
        addView(pager);
        addView(dotLl);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // The position i is the leftmost visible page. With 3 pages, the row fades out at i = 2.
        // Swiping back from the last page makes i = 1, which shows the row again.
        if(i == fragments.size()-1){
            dotLl.setAlpha(0);
        }else {
            dotLl.setAlpha(1);
        }
    }

    @Override
    public void onPageSelected(int i) {
        setSelectVp(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Scans every dot, so a selectItem outside 0..length-1 leaves all dots showing dotOff.
     */
    public void setSelectVp(int selectItem) {
        for (int i = 0; i < ivVp.length; i++) {
            if (i == selectItem) {
                ivVp[i].setImageResource(dotOn);
            } else {
                ivVp[i].setImageResource(dotOff);
            }
        }
    }
}
