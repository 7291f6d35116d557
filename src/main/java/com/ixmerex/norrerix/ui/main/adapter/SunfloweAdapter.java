/*
 * Supplies the five tabs of a view pager. The constructor builds one SunFlowerOneFragment per tab
 * up front, and getItem, getCount and getPageTitle index that list and the parallel titles array
 * by the same position.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.SunFlowerOneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  主圈子pageradpter
 */

public class SunfloweAdapter extends FragmentStatePagerAdapter {
    /**
     * The order must match the fragments added in the constructor, because getPageTitle indexes
     * this array with the pager position.
     */
    String[] titles = new String[]{"推荐","美颜","时尚","生活","看世界"};
    List<Fragment> fragmentList=new ArrayList<>();
    public SunfloweAdapter(FragmentManager fm) {
        super(fm);
        // The first tab sets only the first argument, and each later tab sets only the second,
        // with "1" to "4".
        fragmentList.add(SunFlowerOneFragment.newInstance("1",""));
        fragmentList.add(SunFlowerOneFragment.newInstance("","1"));
        fragmentList.add(SunFlowerOneFragment.newInstance("","2"));
        fragmentList.add(SunFlowerOneFragment.newInstance("","3"));
        fragmentList.add(SunFlowerOneFragment.newInstance("","4"));
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instance built in the constructor rather than creating a new one.
        return fragmentList.get(i);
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
