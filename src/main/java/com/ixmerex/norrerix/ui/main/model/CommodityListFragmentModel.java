/*
 * Builds the observables behind the commodity list screen, each getter mapping to one apiService
 * call with a fixed action string and page numbers turned into strings. getData zips the banner,
 * bargain, group-buy and product-list streams. The combiner therefore runs once, only after every
 * one of them has emitted, and packs the four results into a map under fixed keys.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func4;

public class CommodityListFragmentModel extends CommodityListFragmentContract.Model {
    @Override
    public Observable<CommonBean> getCommodityList(String categoryId, String keyword, String order, int page, int pageSize) {
        return apiService.getProductList("rest_product_list", categoryId, keyword, order, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> getCommodityList(String id) {
        // This overload fetches a single product by id through the detail endpoint, although it
        // shares the list method's name.
        return apiService.getCommodityDetail("rest_product_show", id);
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "ziying_benner");
    }

    @Override
    public Observable<CommonBean> getRandomBargain() {
        // Fixed request of page "1" with page size "15", independent of any caller state.
        return apiService.getActionPager("rest_bargain_goods_list", "1", "15");
    }

    @Override
    public Observable<Map<String, Object>> getData(String categoryId, String keyword, String order, int page, int pageSize) {
        return Observable.zip(getBanner(), getRandomBargain(), getGroupBuy(), getCommodityList(categoryId, keyword, order, page, pageSize), new Func4<MainBannerBean, CommonBean, CommonBean, CommonBean, Map<String, Object>>() {
            @Override
            public Map<String, Object> call(MainBannerBean mainBannerBean, CommonBean commonBean, CommonBean commonBean2, CommonBean commonBean3) {
                // Consumers must read values back by these exact keys and cast them; the keys
                // follow zip's argument order, so "commonBean3" holds the product list.
                Map<String, Object> map = new HashMap<>();
                map.put("mainBannerBean", mainBannerBean);
                map.put("commonBean", commonBean);
                map.put("commonBean2", commonBean2);
                map.put("commonBean3", commonBean3);
                return map;
            }
        });
    }

    // TODO: 限时团购
    @Override
    public Observable<CommonBean> getGroupBuy() {
        return null;
    }
}
