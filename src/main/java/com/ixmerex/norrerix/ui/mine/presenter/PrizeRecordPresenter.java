/*
 * Pages through prize records, ten per request. pageIndex keeps the next page between getData
 * calls: a refresh resets it to 1 and shows loading, and each succeeded response advances it. A
 * refresh replaces the list through showList, and a load-more appends through addList. Loading is
 * dismissed only for a refresh, matching where it was shown.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PrizeRecordBean;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;

import java.util.List;

public class PrizeRecordPresenter extends PrizeRecordContract.Presenter {

    private static final int pageSize = 10;

    private int pageIndex = 1;

    @Override
    public void getData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            view.showLoading("");
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    // The page advances before the empty check, so an empty page still uses up its
                    // index.
                    pageIndex++;
                    List<PrizeRecordBean> beanList = bean.getListResultBean(new TypeToken<List<PrizeRecordBean>>() {
                    });
                    if (EmptyUtil.isEmpty(beanList)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            view.showList(beanList);
                        } else {
                            view.addList(beanList);
                        }
                    }
                } else {
                    // A null or rejected response shows the empty state on refresh and a load-more
                    // failure otherwise.
                    if (refresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh request reports nothing beyond dismissing loading.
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
