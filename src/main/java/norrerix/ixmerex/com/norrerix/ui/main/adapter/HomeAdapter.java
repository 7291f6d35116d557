/*
 * Builds the rows of a home-page list from MultiItemEntity items, inflating a new view per row
 * according to the item's type code 0 to 5. The row types are a banner pager, a four-column price
 * grid, a two-column coupon grid, a scrolling ad flipper, a two-column goods grid, and a tab strip
 * over a pager of commodity pages. Each type passes the item's getRedata() entries to its own
 * child adapter, and the tab-strip pager uses the host fragment's child fragment manager. Type 0
 * items must be MainBannerBean and the others MainItemBean, or the cast throws.
 */
package norrerix.ixmerex.com.norrerix.ui.main.adapter;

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
import com.norrerix.ixmerex.baselib.view.widget.DividerDecoration;
import com.norrerix.ixmerex.baselib.view.widget.GridDividerDecoration;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;
import norrerix.ixmerex.com.norrerix.view.widget.PagerSlidingTabStrip;
import norrerix.ixmerex.com.norrerix.view.widget.ViewFlipperLayout;

public class HomeAdapter extends BaseAdapter {
    /**
     * Holds the flipper from the most recently built type-3 row and is replaced each time such a
     * row is inflated. It stays null until one is built.
     */
    public ViewFlipperLayout viewFlipperLayout;
    private List<MultiItemEntity> data;
    private Context mContext;
    /**
     * Host fragment whose child fragment manager backs the pager in the type-5 row.
     */
    private Fragment fragment;
    private LayoutInflater inflater;

    /**
     * These values are compared with getItemType() in getView: ITEM_1 is type 0, up through ITEM_6
     * as type 5.
     */
    public static final int ITEM_1 = 0;
    public static final int ITEM_2 = 1;
    public static final int ITEM_3 = 2;
    public static final int ITEM_4 = 3;
    public static final int ITEM_5 = 4;
    public static final int ITEM_6 = 5;

    public HomeAdapter(Fragment fragment, Context context, List<MultiItemEntity> data) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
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
        MultiItemEntity multiItemEntity = getItem(position);
        View v;
        // Each call inflates a new row for the item's type. An unknown type gets a blank View, so
        // the list never receives null.
        switch (multiItemEntity.getItemType()) {
            case ITEM_1:
                v = initItem1(multiItemEntity);
                break;
            case ITEM_2:
                v = initItem2(multiItemEntity);
                break;
            case ITEM_3:
                v = initItem3(multiItemEntity);
                break;
            case ITEM_4:
                v = initItem4(multiItemEntity);
                break;
            case ITEM_5:
                v = initItem5(multiItemEntity);
                break;
            case ITEM_6:
                v = initItem6(multiItemEntity);
                break;
            default:
                v = new View(mContext);
                break;
        }
        return v;
    }

    private View initItem1(MultiItemEntity multiItemEntity) {
        // With a null parent, the layout parameters on the root of the XML are not applied to this
        // row.
        View v = inflater.inflate(R.layout.item_top_page, null, false);

        final ViewPager viewPager = (ViewPager) v.findViewById(R.id.vp_top_banner);
        MainBannerBean mainBannerBean = (MainBannerBean) multiItemEntity;
        // Besides the banner entries, the adapter receives the pager itself and the
        // ll_view_pager_selector layout.
        viewPager.setAdapter(new MainTopBannerAdapter(mContext, mainBannerBean.getRedata(), viewPager,
                (LinearLayout) v.findViewById(R.id.ll_view_pager_selector)));
        return v;

    }

    private View initItem2(MultiItemEntity multiItemEntity) {
        RecyclerView rvPriceList = (RecyclerView) inflater.inflate(R.layout.item_rv_content, null, false);
        // Nested scrolling is off, so the grid does not scroll on its own inside the scrolling
        // list.
        rvPriceList.setNestedScrollingEnabled(false);
        // Four columns, so eight entries fill two rows.
        rvPriceList.setLayoutManager(new GridLayoutManager(mContext, 4));
        MainItemBean mainBannerBean = (MainItemBean) multiItemEntity;
        rvPriceList.addItemDecoration(new DividerDecoration(mContext,
                1,
                ScreenUtil.dp2px(mContext, 1),
                mContext.getResources().getColor(R.color.background)));
        HomePriceAdapter homePriceAdapter = new HomePriceAdapter(mContext);
        homePriceAdapter.setData(mainBannerBean.getRedata());
        rvPriceList.setAdapter(homePriceAdapter);
        return rvPriceList;
    }

    private View initItem3(MultiItemEntity multiItemEntity) {
        RecyclerView rvPriceList = (RecyclerView) inflater.inflate(R.layout.item_rv_content, null, false);
        rvPriceList.setNestedScrollingEnabled(false);
        rvPriceList.addItemDecoration(new GridDividerDecoration(
                mContext,
                ScreenUtil.dp2px(mContext, 1),
                mContext.getResources().getColor(R.color.background)));
        // Two columns, so five coupons take three rows with the last one half filled.
        rvPriceList.setLayoutManager(new GridLayoutManager(mContext, 2));
        MainItemBean mainBannerBean = (MainItemBean) multiItemEntity;
        HomeCouponAdapter homePriceAdapter = new HomeCouponAdapter(mContext);
        homePriceAdapter.setData(mainBannerBean.getRedata());
        rvPriceList.setAdapter(homePriceAdapter);
        return rvPriceList;
    }

    private View initItem4(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_scroll_ad, null, false);
        // The flipper is stored in the public field as well as given its adapter, which makes the
        // latest one reachable from outside.
        viewFlipperLayout = (ViewFlipperLayout) v.findViewById(R.id.vf_scroll_ad_content);
        MainItemBean mainBannerBean = (MainItemBean) multiItemEntity;
        viewFlipperLayout.setBaseAdapter(new HomeScrollADAdapter(mContext, mainBannerBean.getRedata()));
        return v;
    }

    private View initItem5(MultiItemEntity multiItemEntity) {
        View v = inflater.inflate(R.layout.item_home_goods, null, false);
        RecyclerView recyclerView = (RecyclerView)
                v.findViewById(R.id.rv_home_goods);
        // Nested scrolling is off for the same reason as in the price grid.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridDividerDecoration(
                mContext,
                ScreenUtil.dp2px(mContext, 1),
                mContext.getResources().getColor(R.color.background)));
        MainItemBean mainBannerBean = (MainItemBean) multiItemEntity;
        HomeGoodsAdapter homePriceAdapter = new HomeGoodsAdapter(mContext);
        homePriceAdapter.setData(mainBannerBean.getRedata());
        recyclerView.setAdapter(homePriceAdapter);
        return v;
    }

    private View initItem6(MultiItemEntity multiItemEntity) {
        MainItemBean bean = (MainItemBean) multiItemEntity;
        View v = inflater.inflate(R.layout.item_bottom_page, null, false);
        final PagerSlidingTabStrip pagerSlidingTabStrip =
                (PagerSlidingTabStrip) v.findViewById(R.id.ps_main_bar);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.vp_main_content);
        // The pager height is the screen height minus the status bar and 152dp. For example, on a
        // 1920px screen with a 72px status bar where 152dp is 456px, the pager gets 1392px.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getStatusHeight(mContext) -
                        ScreenUtil.dp2px(mContext, 152)));
        // The child fragment manager is used because the pages are fragments nested inside the
        // host fragment.
        viewPager.setAdapter(new MainCommodityPageAdapter(fragment.getChildFragmentManager(), bean.getRedata()));
        pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        pagerSlidingTabStrip.setTextColor(Color.parseColor("#000000"));
        pagerSlidingTabStrip.setIndicatorColor(mContext.getResources().getColor(R.color.orange));
        pagerSlidingTabStrip.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        pagerSlidingTabStrip.setUnderlineColor(mContext.getResources().getColor(R.color.background));
        pagerSlidingTabStrip.setShouldExpand(false);
        // The strip is attached last, after the pager already holds its adapter.
        pagerSlidingTabStrip.setViewPager(viewPager);
        return v;
    }
}
