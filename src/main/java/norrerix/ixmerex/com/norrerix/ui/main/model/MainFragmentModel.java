/*
 * Builds the home page requests and combines them with getData. Each method wraps one ApiService
 * call and passes a fixed method name and arguments. getData zips the banner, the scroll ad list
 * and four layout requests, and emits a single list only after every source has emitted. Each list
 * entry carries an item type that matches its place on the page.
 */
package norrerix.ixmerex.com.norrerix.ui.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;
import norrerix.ixmerex.com.norrerix.ui.main.contract.MainFragmentContract;

import rx.Observable;
import rx.functions.Func6;

public class MainFragmentModel extends MainFragmentContract.Model {

    /**
     * 获取banner
     */
    @Override
    public Observable<MainBannerBean> getBanner() {
        // The second argument is passed to the API exactly as written.
        return ((ApiService) apiService).getBanner("rest_banners_list", "index_benner");
    }

    /**
     * 获取不同数据请求
     */
    @Override
    public Observable<MainItemBean> getMainItem(String term) {
        return ((ApiService) apiService).getMainItem("rest_layout_list", term);
    }

    /**
     * 获取公告数据
     */
    @Override
    public Observable<MainItemBean> getScrollADList() {
        return ((ApiService) apiService).getScrollAdList("rest_news_list_index", "", "");
    }

    @Override
    public Observable<List<MultiItemEntity>> getData() {
        // zip pairs the sources' emissions by position and errors if any one source errors. The
        // argument order here decides the parameter order in call below. That order puts the
        // scroll ad list in the fourth slot, named itemC, and index_layout_c in the fifth, named
        // itemD.
        return Observable.zip(getBanner(), getMainItem("index_layout_a"), getMainItem("index_layout_b"), getScrollADList(),
                getMainItem("index_layout_c"), getMainItem("index_layout_proclass"),
                new Func6<MainBannerBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, MainItemBean, List<MultiItemEntity>>() {

                    @Override
                    public List<MultiItemEntity> call(MainBannerBean mainBannerBean, MainItemBean itemA,
                                                      MainItemBean itemB, MainItemBean itemC, MainItemBean itemD,
                                                      MainItemBean itemEntityE) {

                        List<MultiItemEntity> mainList = new ArrayList<>();
                        // The banner goes first with no type set here; the five item beans that
                        // follow are given types 1 to 5 in page order.
                        mainList.add(mainBannerBean);

                        mainList.add(itemA.setItemType(1));

                        mainList.add(itemB.setItemType(2));

                        // itemC holds the scroll ad list result, so the notice section gets type
                        // 3.
                        mainList.add(itemC.setItemType(3));

                        mainList.add(itemD.setItemType(4));

                        mainList.add(itemEntityE.setItemType(5));

                        return mainList;
                    }
                });
    }
}
