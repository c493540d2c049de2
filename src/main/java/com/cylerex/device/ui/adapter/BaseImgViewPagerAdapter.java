/*
 * Feeds a ViewPager from a caller-built list of image fragments, one page per element, in list
 * order.
 */
package com.cylerex.device.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cylerex.device.ui.fragment.ViewpagerImageViewFragment;

import java.util.List;

/**
 * 大图浏览的 ViewPager 适配器：每页一个图片 Fragment
 */
public class BaseImgViewPagerAdapter extends FragmentPagerAdapter {
    private List<ViewpagerImageViewFragment> fragmentList;

    public BaseImgViewPagerAdapter(FragmentManager fm, List<ViewpagerImageViewFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is kept by reference, so position must stay below its current size;
        // FragmentPagerAdapter asks here only for positions that have no fragment attached yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
