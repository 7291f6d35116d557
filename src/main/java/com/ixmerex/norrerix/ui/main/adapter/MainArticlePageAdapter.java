/*
 * Turns a list of title entries into fragment pages for a ViewPager. The constructor makes, in one
 * pass, a page title and a HomeItemFragment for each entry, keyed by the entry's click parameter.
 * The pager then reads both lists by position, so they stay the same length and index-aligned.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.ui.main.fragment.HomeItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MainArticlePageAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    private List<Fragment> fragmentList;

    private List<HomeItemTitleBean> mTitles;

    public MainArticlePageAdapter(FragmentManager fm, List<HomeItemTitleBean> titles) {
        super(fm);
        this.mTitles = titles;

        initFragment();
    }

    private void initFragment() {
        // On null or empty input both lists stay null, and getCount then reports 0 pages.
        if (mTitles == null || mTitles.size() == 0) {
            return;
        }
        titles = new ArrayList<>();
        titles.clear();
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        for (int index = 0; index < mTitles.size(); index++) {
            titles.add(EmptyUtil.checkString(mTitles.get(index).getShowTitle()));
            // Each fragment receives its entry's click parameter, with null turned into a checked
            // string first.
            fragmentList.add(HomeItemFragment.newInstance(EmptyUtil.checkString(mTitles.get(index).getClickParameter())));
        }
    }

    /**
     * Returns null when the adapter was built from no titles.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return (titles == null) ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
