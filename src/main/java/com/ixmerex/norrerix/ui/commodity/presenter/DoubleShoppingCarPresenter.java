/*
 * Fetches pages of coupon entries from the cart model and feeds them to the view. A refresh
 * replaces the shown list and a load-more appends to it. Both paths share one page counter, which
 * a refresh sets back to 1.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.contract.DoubleShoppingCartContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class DoubleShoppingCarPresenter extends DoubleShoppingCartContract.Presenter {
    /**
     * Page to request next. It is advanced only when the server reports success, so a failed page
     * is requested again on retry.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @Override
    public void getList(final boolean refresh) {
        if (refresh) {
            // A refresh after three loaded pages turns pageIndex from 4 back to 1.
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && commonBean.isSucceed()) {
                    pageIndex++;
                    List<CouponListBean> list = commonBean.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                    // An empty result shows the empty state on refresh. On load-more it signals
                    // that no further pages exist.
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            view.showList(list);
                        } else {
                            view.addList(list);
                        }
                    }

                } else {
                    // A server rejection is always shown as a message. Only the load-more path
                    // also flags the footer as failed.
                    ResultMsgUtil.showMsg(commonBean);
                    if (!refresh) {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                // Network errors are toasted. The footer failure state applies only when
                // appending.
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // The loading indicator belongs to refresh only. Load-more ends through the footer
                // calls above.
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void buyCoupon(String id) {

    }
}
