/*
 * Hosts a TabLayout over a ViewPager with NewSearchPageNoAbstractAdapter, reusing the
 * fragment_new_search_all layout. The "title" argument becomes the adapter's search word.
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
import com.ixmerex.norrerix.ui.newsearch.adapter.NewSearchPageNoAbstractAdapter;

public class NewSearchNoAbstractFragment extends BaseFragment {

    /**
     * initView reads the title back from these arguments, so this factory is the way to create the
     * fragment.
     */
    public static NewSearchNoAbstractFragment newInstance(String title) {
        NewSearchNoAbstractFragment fragment = new NewSearchNoAbstractFragment();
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
        // The limit of 3 covers both pages, so neither tab's fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new NewSearchPageNoAbstractAdapter(getChildFragmentManager(),getArguments().getString("title")));
        // It starts on index 1, the "search_ticket" commodity tab, instead of the first tab.
        viewPager.setCurrentItem(1);
    }
}
