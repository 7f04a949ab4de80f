/*
 * Supplies the guide's ViewPager with pages from a list of PageFragments: position n returns the
 * nth element, and the page count is the list size. The list reference is stored as given, not
 * copied.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ad.hdic.touchmore.szxx.ui.activity.guide.fragment.PageFragment;

import java.util.List;

/**
 * 引导页的ViewPager适配器，每页一个PageFragment
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private List<PageFragment> fragments;

    public PageFragmentAdapter(FragmentManager fm, List<PageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
