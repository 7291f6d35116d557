/*
 * Pager adapter with two tabs for one search word: a NewSearchFragment first, then a
 * MainCommodityFragment queried with "search_ticket". Both fragments are created once in the
 * constructor, so getItem hands out the same two instances for positions 0 and 1.
 */
package com.ixmerex.norrerix.ui.newsearch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.newsearch.fragment.NewSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSearchPageNoAbstractAdapter extends FragmentStatePagerAdapter {
    /**
     * The length of titles sets the page count, so it must match the size of fragmentList or
     * getItem goes out of bounds.
     */
    private String[] titles={"全部","有券商品"};
    private List<Fragment> fragmentList ;
    private String mSearchWord;
    public NewSearchPageNoAbstractAdapter(FragmentManager fm,String searchWord) {
        super(fm);
        mSearchWord=searchWord;
        fragmentList=new ArrayList<>();
        fragmentList.add(NewSearchFragment.newInstance(mSearchWord));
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
        // The count comes from titles, not from fragmentList.
        return titles.length;
    }
}
