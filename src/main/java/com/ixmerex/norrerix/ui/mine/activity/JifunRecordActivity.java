/*
 * The points-record screen: a back button that finishes the activity, and a TabLayout linked to a
 * ViewPager. The pages and their titles come from JifunRecordPagerAdapter.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.mine.adapter.JifunRecordPagerAdapter;

/**
 * The points record: tabs 全部/获取/使用 over JifunRecordPagerAdapter's pages.
 */
public class JifunRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifun_record);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.jifun_record));
        // setBack returns the back view, and tapping it just closes this activity.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.jifun_record_tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.jifun_record_viewpager);
        // The tabs are linked first. Their titles appear once the adapter is set on the next line.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new JifunRecordPagerAdapter(getSupportFragmentManager()));
    }
}
