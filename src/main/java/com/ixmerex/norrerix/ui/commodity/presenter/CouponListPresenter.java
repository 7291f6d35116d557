/*
 * Loads a paged list of coupon entries from the model and hands each page to the view. A refresh
 * replaces what the view shows, and a load-more appends to it. The page counter is a field shared
 * by both paths, so a refresh resets paging for any later load-more.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class CouponListPresenter extends CouponListContract.Presenter {


    /**
     * Next page to request, starting at 1. It only advances after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void getList(final boolean refresh) {
        if (refresh) {
            // After pages 1 and 2 have loaded, pageIndex is 3; a refresh sends page 1 again, and
            // the next load-more asks for page 2.
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && commonBean.isSucceed()) {
                    pageIndex++;
                    List<CouponListBean> list = commonBean.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                    // An empty page means different things per path. On refresh the list has
                    // nothing to show; on load-more the end has been reached.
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
                    ResultMsgUtil.showMsg(commonBean);
                    // On refresh a rejection only shows the server message; on load-more it also
                    // marks the footer as failed.
                    if (!refresh) {
                        view.loadMoreFail();
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Only refresh clears the loading indicator. Load-more reports its state through
                // addList, loadMoreEnd or loadMoreFail instead.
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
