/*
 * Turns a list of category items into ViewPager pages. Each page is a coupon-goods fragment built
 * for the item's clickParameter, and each tab title is the item's showTitle.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.List;

/**
 * One coupon-goods page per item: the tab shows showTitle, the page lists the clickParameter category.
 */
public class MainCommodityPageAdapter extends FragmentPagerAdapter {

    private List<MainItemBean.DataBean> items;

    public MainCommodityPageAdapter(FragmentManager fm, List<MainItemBean.DataBean> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment with the fixed "search_ticket" mode. FragmentPagerAdapter calls
        // getItem only when it has no fragment for that position yet.
        return MainCommodityFragment.newInstance(null, "search_ticket", null,
                EmptyUtil.checkString(items.get(position).getClickParameter()));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem and getPageTitle are never reached for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return EmptyUtil.checkString(items.get(position).getShowTitle());
    }
}
