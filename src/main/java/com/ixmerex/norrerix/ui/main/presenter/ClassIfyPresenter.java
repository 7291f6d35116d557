/*
 * Loads the two category levels and reports each outcome to the view. Both methods show the
 * loading indicator, subscribe to the model's observable through addSubscription and decode the
 * CommonBean payload into a ClassBean list. The list goes to the success or no-data callback, and
 * onFinish hides the indicator. oneList reuses twoList's loading and no-data view callbacks; only
 * its success and failure callbacks are level-specific.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.ClassBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.ClassifyContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

/**
 * Classify Presenter实现
 */

public class ClassIfyPresenter extends ClassifyContract.Presenter {

    @Override
    public void oneList() {
        view.twoListShowLoading();
        addSubscription(model.oneList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // When ResultMsgUtil.checkSuccess rejects the result, neither the success nor the
                // no-data callback is made.
                if (ResultMsgUtil.checkSuccess(result)) {
                    // The anonymous TypeToken subclass keeps the generic List<ClassBean> type at
                    // runtime so Gson can decode the list.
                    List<ClassBean> classBeen = result.getListResultBean(new TypeToken<List<ClassBean>>() {
                    });
                    if (EmptyUtil.isEmpty(classBeen)) {
                        view.getTwoListNoData();
                    } else {
                        view.getOneListSuccess(classBeen);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getOneListFauilure();
            }

            @Override
            public void onFinish() {
                view.twoListDissmissLoading();
            }
        });
    }

    @Override
    public void twoList(String id) {
        view.twoListShowLoading();
        addSubscription(model.twoList(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkSuccess(result)) {
                    List<ClassBean> classBeen = result.getListResultBean(new TypeToken<List<ClassBean>>() {
                    });
                    if (EmptyUtil.isEmpty(classBeen)) {
                        view.getTwoListNoData();
                    } else {
                        view.getTwoListSuccess(classBeen);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getTwoListFauilure();
            }

            @Override
            public void onFinish() {
                view.twoListDissmissLoading();
            }
        });
    }
}
