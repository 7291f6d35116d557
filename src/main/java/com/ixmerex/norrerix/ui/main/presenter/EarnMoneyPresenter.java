/*
 * Loads the earn-money list page by page. A refresh resets pageIndex to 1 and shows loading. The
 * result then decides between replacing the list, appending, showing no data or ending load-more.
 * pageIndex is the only state kept between calls.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.EarnMoneyBean;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;

import java.util.List;

public class EarnMoneyPresenter extends EarnMoneyContract.Presenter {
    private int pageIndex = 1;
    private static final int pageSize = 10;

    @Override
    public void getData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            view.showLoading("");
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result == null || !result.isSucceed()) {
                    view.loadMoreFail();
                } else {
                    // pageIndex advances on every successful result, including an empty one; a
                    // refresh that returns an empty list still leaves pageIndex at 2.
                    pageIndex++;
                    List<EarnMoneyBean> list = result.getListResultBean(new TypeToken<List<EarnMoneyBean>>() {
                    });
                    if (EmptyUtil.isEmpty(list)) {
                        // An empty first page means the whole list is empty, while an empty later
                        // page only ends load-more.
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
                }
            }

            @Override
            public void onFailure(String msg) {
                // A refresh failure makes no view call here; only load-more reports loadMoreFail.
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }
}
