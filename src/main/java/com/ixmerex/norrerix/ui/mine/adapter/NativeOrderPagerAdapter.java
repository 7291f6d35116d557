/*
 * Builds a six-tab pager of order-list fragments, one per title in types, which sets both the tab
 * count and the tab labels.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderContentFragment;

public class NativeOrderPagerAdapter extends FragmentPagerAdapter {

    private String[] types = {"全部", "待付款", "待发货", "待收货", "已关闭", "已完成"};

    public NativeOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The first tab passes an empty status string. Tabs 1 to 5 pass their own index as a
        // string, e.g. tab 3 passes "3".
        return NativeOrderContentFragment.newInstance(position == 0 ? "" : String.valueOf(position));
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
