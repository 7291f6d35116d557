/*
 * Drives a three-row list for a search home screen. Row 0 is a search entry box above a wrapping
 * grid of hot keywords, row 1 is a blank view, and row 2 holds a tab bar over a ViewPager of
 * article pages. getView builds each row fresh by position. The row builders store the widgets
 * they create in fields, so later calls can refill them. setHotCommodity does nothing until row 0
 * exists, and getAdapter needs row 2 built first because it uses that row's pager.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.util.DensityUtils;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchMainAdapter extends BaseAdapter {

    /**
     * These constants are compared directly with list positions in getView, so they double as row
     * indexes.
     */
    public static final int ITEM_1 = 0;//搜索输入框
    public static final int ITEM_2 = 1;//滚动广告
    public static final int ITEM_3 = 2;//底部ViewPage

    private Context mContext;

    private LayoutInflater inflater;

    private Fragment fragment;

    private List<HomeItemTitleBean> titles;

    /**
     * A null title list becomes an empty one, so initItem3 always has a list to pass to the page
     * adapter.
     */
    public SearchMainAdapter(Fragment fragment, Context context, List<HomeItemTitleBean> titles) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.fragment = fragment;
        this.titles = titles;
        if (this.titles == null) {
            this.titles = new ArrayList<>();
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data item, and a new object is returned on each call.
        return new Object();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch (position) {
            case ITEM_1:
                view = initItem1();
                break;
            case ITEM_2:
                view = new View(mContext);
                break;
            case ITEM_3:
                view = initItem3();
                break;
            default:
                view = new View(mContext);
        }
        return view;
    }

    /**
     * Set by initItem1 and replaced each time row 0 is rebuilt.
     */
    FlexboxLayout flexboxLayout;

    /**
     * Fills the grid with ten fixed keyword chips, with 5dp margins and 8dp by 3dp padding, after
     * clearing the earlier ones.
     */
    public void setHotCommodity() {
        if (flexboxLayout == null) return;
        flexboxLayout.removeAllViews();
        for (int index = 0; index < 10; index++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.bg_btn_home_hot);
            textView.setText("连衣裙");
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int margin = DensityUtils.dip2px(mContext, 5);
            layoutParams.setMargins(margin, margin, margin, margin);

            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);

            int pdh = DensityUtils.dip2px(mContext, 8);
            int pdv = DensityUtils.dip2px(mContext, 3);
            textView.setPadding(pdh, pdv, pdh, pdv);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));

            flexboxLayout.addView(textView);
        }
    }

    private View initItem1() {
        View view = inflater.inflate(R.layout.item_search_main_input, null, false);
        flexboxLayout = view.findViewById(R.id.flexboxlaout);
        setHotCommodity();
        view.findViewById(R.id.ll_search_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public static int count = 2;

    public ViewFlipperLayout viewFlipperLayout;

    public HomeScrollADAdapter homeScrollADAdapter;

    private View initItem2() {
        View view = inflater.inflate(R.layout.item_scroll_ad, null, false);
        viewFlipperLayout = view.findViewById(R.id.vf_scroll_ad_content);
        return view;
    }

    public ViewPager viewPager;

    public MainArticlePageAdapter mainCommodityPageAdapter;

    /**
     * For null or empty titles it returns null and leaves the pager alone. Otherwise it builds a
     * new page adapter and installs it on the pager from initItem3.
     */
    public MainArticlePageAdapter getAdapter(List<HomeItemTitleBean> titles) {
        if (titles == null || titles.size() == 0) {
            return null;
        }
        mainCommodityPageAdapter = new MainArticlePageAdapter(fragment.getChildFragmentManager(), titles);
        viewPager.setAdapter(mainCommodityPageAdapter);
        return mainCommodityPageAdapter;
    }


    private View initItem3() {
        View view = inflater.inflate(R.layout.item_bottom_page, null, false);
        TabLayout tabLayout = view.findViewById(R.id.ps_main_bar);
        viewPager = view.findViewById(R.id.vp_main_content);
        tabLayout.setupWithViewPager(viewPager);
        // The pager height is the screen height minus the status bar height and a fixed 152dp (55
        // + 97).
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getStatusHeight(mContext) - ScreenUtil.dp2px(mContext, 55f + 97f)
        ));
        mainCommodityPageAdapter = new MainArticlePageAdapter(fragment.getChildFragmentManager(), titles);
        viewPager.setAdapter(mainCommodityPageAdapter);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        return view;
    }

    @Override
    public int getCount() {
        // Fixed at three rows, matching ITEM_1 through ITEM_3.
        return 3;
    }

    /**
     * Walks the entries' item types but acts on none of them and does not refresh the list.
     */
    public void notifyDataSetChanged(List<MultiItemEntity> data) {
        for (MultiItemEntity bean :
                data) {
            switch (bean.getItemType()) {
                case ITEM_1:
                    break;
                case ITEM_2:
                    break;
                case ITEM_3:
                    break;
            }
        }
    }
}
