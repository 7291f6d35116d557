/*
 * Answers a yes or no question for the view. It fetches one page of coupon goods for a query and
 * reports whether that page held any items. Success, an empty result and a failure all end in
 * exactly one loadResult call.
 */
package com.ixmerex.norrerix.ui.common.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;

import java.util.List;

/**
 * Looks up the first page of coupon goods for a title and tells the view whether any exist.
 */
public class ALiH5Presenter extends ALiH5Contract.Presenter {

    @Override
    public void getTicketData(String q, String sort, String order, boolean isRefresh, String layoutType) {
        // The page is always "1" with size "10", because only whether any item exists matters
        // here.
        addSubscription(model.getTicketData(q, sort, order, "1", "10"), new ApiCallback<CommodityBean>() {
            @Override
            public void onSuccess(CommodityBean bean) {
                // A null or unsuccessful response becomes a null list, which then goes through the
                // same emptiness check as an empty page.
                List<CommodityListBean> list = bean == null || !bean.isSucceed() ? null
                        : bean.getListResultBean(new TypeToken<List<CommodityListBean>>() {});
                view.loadResult(!EmptyUtil.isEmpty(list));
            }

            @Override
            public void onFailure(String msg) {
                // A failed request reports false, so the view gets an answer on every path.
                view.loadResult(false);
            }

            // Nothing to do here, because this request shows no loading indicator.
            @Override
            public void onFinish() {
            }
        });
    }
}
