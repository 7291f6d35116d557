package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.ui.commodity.fragment.CouponFragment;

/**
 * Tabs of my coupons: paid ones first, then those still to pay. Each page lists one ispay value.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = {"已购买", "待支付"};
    private String[] ispay = {"1", "0"};

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CouponFragment.newInstance(ispay[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
