/*
 * Supplies a three-page tab pager of points-record fragments, one per title in the types array,
 * which sets both the page count and the tab labels.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.ui.mine.fragment.JifunRecordFragment;

public class JifunRecordPagerAdapter extends FragmentPagerAdapter {

    private String[] types = {"全部", "获取", "使用"};

    public JifunRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 passes an empty filter string and pages 1 and 2 pass "1" and "2", so the
        // fragment's filter value equals the tab index.
        return JifunRecordFragment.newInstance(position == 0 ? "" : String.valueOf(position));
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
