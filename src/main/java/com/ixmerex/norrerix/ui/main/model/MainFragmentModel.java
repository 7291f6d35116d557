/*
 * Assembles the home screen's data as a list of MultiItemEntity for a multi-type adapter. The
 * single-request getters each call apiService with a fixed action and layout code. getData zips
 * the banner, three layout sections, the scrolling news list and the product-class layout into one
 * emission, so nothing arrives until all six requests emit and any single error fails the whole
 * stream. The combiner tags each MainItemBean with an item type from 1 to 5 in display order.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func6;

/**
 * 主界面的Model数据层实现
 */

public class MainFragmentModel extends MainFragmentContract.Model {
    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list","index_benner");
    }

    @Override
    public Observable<MainItemBean> getMainItem(String layout_code) {
        return apiService.getMainItem("rest_layout_list", layout_code);
    }

    @Override
    public Observable<MainItemBean> getScrollADList() {
        return apiService.getScrollAdList("rest_news_list_index", "", "");
    }

    @Override
    public Observable<CommonBean> getTitlesData() {
        // Fetches the same "index_layout_proclass" code that getData requests through getMainItem,
        // but here the response is parsed as a CommonBean.
        return apiService.getHomeTitlesData("rest_layout_list", "index_layout_proclass");
    }

    @Override
    public Observable<CommonBean> getHotWord() {
        return apiService.getByAction("rest_product_keySelect");
    }

    @Override
    public Observable<List<MultiItemEntity>> getData() {
        // Argument order fixes the combiner's parameter order; getTitlesData and getHotWord are
        // not part of this zip.
        return Observable.zip(
                getBanner(),
                getMainItem("index_layout_a"),
                getMainItem("index_layout_b"),
                getScrollADList(),
                getMainItem("index_layout_c"),
                getMainItem("index_layout_proclass"),
                new Func6<MainBannerBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call(MainBannerBean mainBannerBean,
                                                      MainItemBean mainItemBeanA,
                                                      MainItemBean mainItemBeanB,
                                                      MainItemBean scrollADMainItemBean,
                                                      MainItemBean mainItemBeanC,
                                                      MainItemBean proClassBean
                    ) {
                        // List order is display order: the banner first, keeping whatever item
                        // type MainBannerBean reports, then the five tagged sections.
                        List<MultiItemEntity> entities = new ArrayList<>();
                        entities.add(mainBannerBean);
                        // setItemType returns a MultiItemEntity that is added directly; the scroll
                        // list from getScrollADList, for example, becomes type 3.
                        entities.add(mainItemBeanA.setItemType(1));
                        entities.add(mainItemBeanB.setItemType(2));
                        entities.add(scrollADMainItemBean.setItemType(3));
                        entities.add(mainItemBeanC.setItemType(4));
                        entities.add(proClassBean.setItemType(5));
                        return entities;
                    }
                }
        );
    }
}
