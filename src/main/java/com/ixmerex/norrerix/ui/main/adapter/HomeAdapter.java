/*
 * Builds the home screen as a list adapter over mixed entries. Each entry's item type picks one of
 * six section builders, and any other type yields an empty View. Each builder inflates its
 * section, casts the entry to its bean type and stores a newly created child adapter in a field: a
 * banner pager, price, coupon or goods grids, an ad flipper or a tabbed pager. convertView is
 * never reused, so each getView call inflates afresh and overwrites that field.
 * notifyDataSetChanged(List) later feeds new data into the stored adapters without rebuilding any
 * view.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.norrerix.ixmerex.baselib.view.widget.GridDividerDecoration;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    /**
     * Item type codes returned by getItemType. Each one selects a section builder in getView and a
     * branch in notifyDataSetChanged(List).
     */
    public static final int ITEM_1 = 0;
    public static final int ITEM_2 = 1;
    public static final int ITEM_3 = 2;
    public static final int ITEM_4 = 3;
    public static final int ITEM_5 = 4;
    public static final int ITEM_6 = 5;

    private Context mContext;
    private LayoutInflater inflater;
    private List<MultiItemEntity> data;
    private MainCommodityPageAdapter mainCommodityPageAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomeScrollADAdapter homeScrollADAdapter;
    private HomeCouponAdapter homeCouponAdapter;

    /**
     * Public and reassigned each time the ad strip section is built; it stays null until getView
     * has built that section.
     */
    public ViewFlipperLayout viewFlipperLayout;
    private HomePriceAdapter homePriceAdapter;
    private Fragment fragment;
    /**
     * Public and replaced on each banner build. It is the target of ITEM_1 updates in
     * notifyDataSetChanged(List) and is null before the first build.
     */
    public MainTopBannerAdapter mainTopBannerAdapter;

    /**
     * The fragment supplies the child FragmentManager that the tabbed pager section needs. The
     * list is held by reference, so getCount and getView see changes the caller makes to it.
     */
    public HomeAdapter(Fragment fragment, Context mContext, List<MultiItemEntity> data) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public MultiItemEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiItemEntity entity = getItem(position);
        View view = null;
        switch (entity.getItemType()) {
            case ITEM_1:
                view = initItem1(entity);
                break;

            case ITEM_2:
                view = initItem2(entity);
                break;

            case ITEM_3:
                view = initItem3(entity);
                break;

            case ITEM_4:
                view = initItem4(entity);
                break;

            case ITEM_5:
                view = initItem5(entity);
                break;

            case ITEM_6:
                view = initItem6(entity);
                break;
            // Unknown item types get a bare View, so an unexpected type shows as an empty row
            // rather than throwing.
            default:
                view = new View(mContext);
                break;
        }

        return view;
    }

    private View initItem1(MultiItemEntity entity) {
        View view = inflater.inflate(R.layout.item_top_page, null, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_top_banner);
        MainBannerBean bannerBean = (MainBannerBean) entity;
        // The banner height is half the screen width, for example 540 px on a 1080 px wide screen.
        viewPager.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(mContext) * 0.5f);
        mainTopBannerAdapter= new MainTopBannerAdapter(mContext, bannerBean.getRedata(), viewPager, (LinearLayout) view.findViewById(R.id.ll_view_pager_selector));
        viewPager.setAdapter(mainTopBannerAdapter);
        return view;
    }

    private View initItem2(MultiItemEntity entity) {
        View view = inflater.inflate(R.layout.item_rv_content_divider, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        // Nested scrolling is turned off so the inner grid takes no part in nested scrolling with
        // the enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        // Four columns, so eight price entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        MainItemBean itemBeanPrice = (MainItemBean) entity;
        homePriceAdapter = new HomePriceAdapter(mContext);
        homePriceAdapter.setData(itemBeanPrice.getRedata());
        recyclerView.setAdapter(homePriceAdapter);
        return view;
    }

    private View initItem3(MultiItemEntity entity) {
        // The layout's root is the RecyclerView itself, so it is cast directly and returned as the
        // row view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_rv_content, null, false);
        recyclerView.setNestedScrollingEnabled(false);
        // A 1 dp divider in the background color separates the two-column coupon cells.
        recyclerView.addItemDecoration(new GridDividerDecoration(mContext, ScreenUtil.dp2px(mContext, 1), mContext.getResources().getColor(R.color.background)));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        MainItemBean itemBeanCoupon = (MainItemBean) entity;
        homeCouponAdapter = new HomeCouponAdapter(mContext);
        homeCouponAdapter.setData(itemBeanCoupon.getRedata());
        recyclerView.setAdapter(homeCouponAdapter);
        return recyclerView;
    }

    private View initItem4(MultiItemEntity entity) {
        View view = inflater.inflate(R.layout.item_scroll_ad, null, false);
        // notifyDataSetChanged(List) does nothing for this type, so new ad data appears only when
        // getView rebuilds this section.
        viewFlipperLayout = (ViewFlipperLayout) view.findViewById(R.id.vf_scroll_ad_content);
        MainItemBean itemBeanScrollAD = (MainItemBean) entity;
        homeScrollADAdapter = new HomeScrollADAdapter(mContext, itemBeanScrollAD.getRedata());
        viewFlipperLayout.setBaseAdapter(homeScrollADAdapter);
        return view;
    }

    private View initItem5(MultiItemEntity entity) {
        View view = inflater.inflate(R.layout.item_home_goods, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_home_goods);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridDividerDecoration(mContext, ScreenUtil.dp2px(mContext, 1), mContext.getResources().getColor(R.color.background)));
        MainItemBean itemBeanGoods = (MainItemBean) entity;
        homeGoodsAdapter = new HomeGoodsAdapter(mContext);
        homeGoodsAdapter.setData(itemBeanGoods.getRedata());
        recyclerView.setAdapter(homeGoodsAdapter);
        return view;
    }

    private View initItem6(MultiItemEntity entity) {
        MainItemBean mainItemBean = (MainItemBean) entity;
        View view = inflater.inflate(R.layout.item_bottom_page, null, false);
        PagerSlidingTabStrip slidingTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.ps_main_bar);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_main_content);
        // The pager height is the screen height minus the status bar minus 152 dp, the sum of four
        // 38 dp terms. For example, 1920 px, a 72 px status bar and 456 px for 152 dp leave 1392
        // px.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getStatusHeight(mContext) - ScreenUtil.dp2px(mContext, 38 + 38 + 38 + 38)));
        // The pager adapter gets the host fragment's child FragmentManager, which is why the
        // constructor takes a Fragment.
        mainCommodityPageAdapter = new MainCommodityPageAdapter(fragment.getChildFragmentManager(), mainItemBean.getRedata());
        viewPager.setAdapter(mainCommodityPageAdapter);

        slidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        slidingTabStrip.setTextColor(Color.parseColor("#000000"));
        slidingTabStrip.setIndicatorColor(mContext.getResources().getColor(R.color.orange));
        slidingTabStrip.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        slidingTabStrip.setUnderlineColor(mContext.getResources().getColor(R.color.background));

        // Tabs keep their own widths instead of stretching across the strip. setViewPager runs
        // after the pager's adapter is set, so the strip links to a pager that already has its
        // pages.
        slidingTabStrip.setShouldExpand(false);
        slidingTabStrip.setViewPager(viewPager);
        return view;
    }

    /**
     * Pushes fresh data into the child adapters, with each entry's type picking the adapter. It
     * requires getView to have already built every section present in entities, because the
     * matching adapter field is null until then. ITEM_4 and ITEM_6 entries are skipped, so ad and
     * tab data change only on a rebuild.
     */
    public void notifyDataSetChanged(List<MultiItemEntity> entities) {
        for (MultiItemEntity entity : entities) {
            switch (entity.getItemType()) {
                case ITEM_1:
                    MainBannerBean bannerBean = (MainBannerBean) entity;
                    mainTopBannerAdapter.setData(bannerBean.getRedata());
                    break;
                case ITEM_2:
                    MainItemBean itemBeanPrice = (MainItemBean) entity;
                    homePriceAdapter.setData(itemBeanPrice.getRedata());
                    break;

                case ITEM_3:
                    MainItemBean itemBeanCoupon = (MainItemBean) entity;
                    homeCouponAdapter.setData(itemBeanCoupon.getRedata());
                    break;

                case ITEM_4:
                    break;

                case ITEM_5:
                    MainItemBean itemBeanGoods = (MainItemBean) entity;
                    homeGoodsAdapter.setData(itemBeanGoods.getRedata());
                    break;

                case ITEM_6:

                    break;
            }
        }
    }
}
