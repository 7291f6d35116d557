/*
 * Pages a given list of fragments in a ViewPager. A position indexes straight into the list, and
 * the count is the list's size.
 */
package com.ixmerex.norrerix.ui.onsale.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.bean.LayoutBean;

import java.util.List;

/**
 * One page per LayoutBean; the tabs get custom views (title and icon) from OnsaleTitleFragment.
 */
public class OnsalePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public OnsalePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<LayoutBean> layoutList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The list must not be null. getItem returns the given instances rather than creating new
        // ones.
        return fragmentList.size();
    }
}
