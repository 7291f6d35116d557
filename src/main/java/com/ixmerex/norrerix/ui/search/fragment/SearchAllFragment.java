/*
 * Hosts the tabbed result pages for a keyword: newInstance stores the keyword and layout type in
 * the arguments, and initView reads them back to build a SearchPagerAdapter for the ViewPager,
 * linked to the TabLayout.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.search.adapter.SearchPagerAdapter;

/**
 * 搜索-综合
 */
public class SearchAllFragment extends BaseFragment {
    @BindView(R.id.search_pager)
    ViewPager viewPager;
    @BindView(R.id.search_tab_layout)
    TabLayout tabLayout;

    public static SearchAllFragment newInstance(String keyword, String layoutType) {
        SearchAllFragment searchFragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        bundle.putString("layout_type", layoutType);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to three pages on each side alive, so with the adapter's three pages every tab
        // stays created while swiping.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager owns these nested pages; getArguments is non-null only for
        // instances built through newInstance, otherwise this line throws.
        viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), getArguments().getString("title"), getArguments().getString("layout_type")));
        viewPager.setCurrentItem(0);
    }
}
