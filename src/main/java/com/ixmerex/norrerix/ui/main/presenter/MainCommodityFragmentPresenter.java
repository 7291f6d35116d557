/*
 * Pages through commodity search results for a fragment that supports refresh and load-more,
 * picking the request by layout type. getMainData resets page to 1 on refresh and builds an
 * observable from the query, sort and order, sending page and pageSize as strings. Each non-empty
 * result goes to the view with the response's taoken_url and its page number, after which page
 * advances. A page shorter than pageSize ends load-more, and the loading indicator is dismissed
 * once each request ends.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;

import java.util.List;

import rx.Observable;

public class MainCommodityFragmentPresenter extends MainCommodityFragmentContract.Presenter {

    /**
     * Sent with every request and also compared with the result size to decide whether more pages
     * remain.
     */
    private int pageSize = 10;
    /**
     * Next page to request; it starts at 0 until a refresh sets it to 1.
     */
    private int page;
    private boolean isRefresh;

    /**
     * layoutType must be non-null, because equals is called on it both here and in the callback.
     */
    @Override
    public void getMainData(String q, String sort, String order, boolean isRefresh, String layoutType) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.page = 1;
        }
        Observable<CommodityBean> observable;
        // Only "search_all" uses getMainData; every other layoutType, including "search_ticket",
        // uses getTicketData.
        if (layoutType.equals("search_all")) {
            observable = model.getMainData(q, sort, order, String.valueOf(page), String.valueOf(pageSize));
        }else if (layoutType.equals("search_ticket")) {
            observable = model.getTicketData(q, sort, order, String.valueOf(page), String.valueOf(pageSize));
        }
        else {
            observable = model.getTicketData(q, sort, order, String.valueOf(page), String.valueOf(pageSize));
        }
        addSubscription(observable, new ApiCallback<CommodityBean>() {
            @Override
            public void onSuccess(CommodityBean commonBean) {
                if (commonBean!= null&&commonBean.isSucceed()){
                    List<CommodityListBean> commodity = commonBean.getListResultBean(new TypeToken<List<CommodityListBean>>() {
                    });
                    // The no-data state is shown only when a refresh of one of the two search
                    // layouts returns an empty list.
                    if (EmptyUtil.isEmpty(commodity)&&isRefresh&&(layoutType.equals("search_ticket")||layoutType.equals("search_all"))){
                        view.noData(true);
                    }
                }
                // A null response, an unsuccessful one, or one without a payload ends load-more
                // and leaves page unchanged.
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata()==null){
                    view.loadMoreEnd();
                    return;
                }
                List<CommodityListBean> commodityListBeans = commonBean.getListResultBean(new TypeToken<List<CommodityListBean>>() {});
                if (commodityListBeans != null && !commodityListBeans.isEmpty()) {
                    LogUtil.i("getView", commodityListBeans.toString());
                    // The view receives the URL from the response together with the items and the
                    // page number they were fetched for.
                    view.loadMainData(commonBean.getTaoken_url(), commodityListBeans, page);
                } else {
                    view.loadMoreEnd();
                    return;
                }
                // With pageSize 10, a page of 4 items marks the end while a full page of 10 allows
                // another load; page is incremented in both cases.
                if (commodityListBeans.size() < pageSize)
                    view.loadMoreEnd();
                else
                    view.loadMoreComplete();
                page++;
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

}
