/*
 * Serves a fixed set of MainCommodityFragment pages to a ViewPager, one per sort key, all built in
 * the constructor with the same title and layout type; page i pairs fragmentList[i] with
 * titles[i].
 */
package com.ixmerex.norrerix.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索ViewPager适配器
 */

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles = {"综合", "销量", "热门"};
    /**
     * Must match titles in length: the page count comes from this array, and getPageTitle indexes
     * titles by the same position.
     */
    private final String[] sorts = {"", "total_sales_des", "tk_total_sales_des"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm, String title, String layoutType) {
        super(fm);
        for (int i = 0, j = sorts.length; i < j; i++) {
            fragmentList.add(MainCommodityFragment.newInstance(title, layoutType, sorts[i], null));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
