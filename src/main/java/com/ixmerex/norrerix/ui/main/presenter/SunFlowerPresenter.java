/*
 * Loads a paged list from the model one page at a time and reports each outcome to the view. A
 * refresh resets the page counter to 1 and shows a loading indicator. Each page that comes back
 * with items advances the counter, so the next load-more asks for the following page. For a
 * refresh, an empty, unsuccessful or failed response ends in noData. For a load-more, an empty or
 * unsuccessful response ends in loadMoreEnd and a failure in loadMoreFail.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SunFlowerBean;
import com.ixmerex.norrerix.ui.main.contract.SunFlowerContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class SunFlowerPresenter extends SunFlowerContract.Presenter {

    /**
     * Next page to request, counted from 1. A refresh resets it, and it only grows after a page
     * with items arrives, so an empty or failed load-more leaves it unchanged for the next call.
     */
    int pageIndex = 1;
    int pageSize = 10;


    @Override
    public void requestSunFlower(final boolean isRefresh, String category , String keywords) {
        if (isRefresh){
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.requestSunFlower(category, keywords, "" + pageIndex, "" + pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    List<SunFlowerBean> sunFlowerBeans = result.getListResultBean(new TypeToken<List<SunFlowerBean>>() {});
                    if (EmptyUtil.isEmpty(sunFlowerBeans)) {
                        if (isRefresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (isRefresh) {
                            view.showNewData(sunFlowerBeans);
                        } else {
                            view.showData(sunFlowerBeans);
                        }

                        // For example, a refresh that fills page 1 moves the counter to 2, so the
                        // next load-more requests page "2" with page size "10".
                        pageIndex++;
                        //加载完成
                        view.loadMoreComplete();
                    }


                } else {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefresh) {
                    view.noData(true);
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
