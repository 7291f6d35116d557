/*
 * Feeds the search screen from two sources. loadHotWord fetches hot words over the network, with a
 * loading dialog shown while it runs. loadHistory runs a synchronous database query for this
 * device's recent keywords. An empty result is treated differently in each: an empty hot list is
 * simply not shown, while an empty history makes the view hide that section.
 */
package com.ixmerex.norrerix.ui.searchcoupon.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;
import com.ixmerex.norrerix.base.AppConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot coupon words from the network and this device's 12 latest search keywords from the database.
 */
public class SearchCouponPresenter extends SearchCouponContract.Presenter {

    @Override
    public void loadHotWord() {
        // Opened here and closed in onFinish, so the dialog belongs to this one request.
        view.showLoading("");
        addSubscription(model.loadHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    List<String> list = bean.getListResultBean(new TypeToken<List<String>>() {
                    });
                    // On an empty or missing list showHotList is not called, so the view keeps
                    // whatever it showed before.
                    if (!EmptyUtil.isEmpty(list)) {
                        view.showHotList(list);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadHistory(NorreRixApp app) {
        // Only rows whose Account equals App.imei are read, newest Date first. The limit keeps the
        // newest HISTORY_COUNT rows, so with 15 stored keywords only the latest 12 come back. The
        // query runs on the calling thread.
        List<SearchHistoryBean> dataList = app.getDaoSession().getSearchHistoryBeanDao().queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Account.eq(App.imei))
                .orderDesc(SearchHistoryBeanDao.Properties.Date)
                .limit(AppConstant.HISTORY_COUNT)
                .list();
        List<String> history = new ArrayList<>();
        // Keeps the newest-first order of the query. Any duplicate keywords that are stored show
        // up twice.
        for (SearchHistoryBean bean : dataList) {
            history.add(bean.getKeyWord());
        }
        // With no stored keywords the history section is hidden rather than shown empty.
        if (history.isEmpty()) {
            view.hideHistory();
        } else {
            view.showHisotryList(history);
        }
    }
}
