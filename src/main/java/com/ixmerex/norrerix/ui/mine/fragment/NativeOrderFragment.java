/*
 * Shows orders as tabs over swipeable pages. onCreateView inflates the layout, and initView links
 * the TabLayout to the ViewPager and gives the pager a NativeOrderPagerAdapter. Both view fields
 * are filled by binding from the inflated layout, so they must be bound before initView uses them.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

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
import com.ixmerex.norrerix.ui.mine.adapter.NativeOrderPagerAdapter;

public class NativeOrderFragment extends BaseFragment {

    @BindView(R.id.native_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.native_order_viewpager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_native_order, container, false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new NativeOrderPagerAdapter(getChildFragmentManager()));
    }
}
