/*
 * Serves fragments from a list the caller supplies, one page per element.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments (product images, product detail).
 */
public class ImageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ImageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, not copied, so later changes to it show up in getCount
        // and getItem.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size - 1 throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
