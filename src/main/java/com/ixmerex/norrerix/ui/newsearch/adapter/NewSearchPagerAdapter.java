/*
 * Pager adapter with two tabs for one search word: a NewSearchFragment at position 0 and a
 * MainCommodityFragment with "search_ticket" at position 1. Both are built in the constructor and
 * then reused by getItem.
 */
package com.ixmerex.norrerix.ui.newsearch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.newsearch.fragment.NewSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSearchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The page count is taken from this array and must stay equal to the number of fragments added
     * below.
     */
    private String[] titles={"全部","有券商品"};
    private List<Fragment> fragmentList ;
    private String mSearchWord;
    public NewSearchPagerAdapter(FragmentManager fm,String searchWord) {
        super(fm);
        mSearchWord=searchWord;
        fragmentList=new ArrayList<>();
        fragmentList.add(NewSearchFragment.newInstance(mSearchWord));
        // Position 1 is the tab the hosting fragment opens on.
        fragmentList.add(MainCommodityFragment.newInstance(mSearchWord,"search_ticket",null,null));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
