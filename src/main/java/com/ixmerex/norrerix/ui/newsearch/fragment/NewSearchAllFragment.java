/*
 * Hosts a TabLayout over a ViewPager that shows the two search tabs of NewSearchPagerAdapter. The
 * "title" argument is passed to the adapter as the search word.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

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
import com.ixmerex.norrerix.ui.newsearch.adapter.NewSearchPagerAdapter;

public class NewSearchAllFragment extends BaseFragment {
    /**
     * The title is stored in the arguments and read back in initView; a fragment created without
     * this factory has no arguments, so initView fails.
     */
    public static NewSearchAllFragment newInstance(String title) {
        NewSearchAllFragment fragment = new NewSearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_search_all, container, false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is above the two pages, so both tab fragments stay loaded.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new NewSearchPagerAdapter(getChildFragmentManager(),getArguments().getString("title")));
        // The page opens on the second tab, index 1, which is the "search_ticket" commodity list.
        viewPager.setCurrentItem(1);
    }
}
