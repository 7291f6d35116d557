/*
 * Shows coupons as tabs, with a TabLayout over a ViewPager whose pages come from
 * CouponPagerAdapter.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.CouponPagerAdapter;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("优惠券");

        // The tabs are linked before the adapter is set; the TabLayout listens for adapter changes
        // and builds its tabs once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
    }
}
