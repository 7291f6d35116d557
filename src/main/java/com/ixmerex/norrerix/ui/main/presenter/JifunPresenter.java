/*
 * Drives a sign-in and points screen from three operations. sign posts the sign-in and, when it
 * succeeds, refreshes the whole screen through loadJifunInfo. loadJifunInfo resets pageIndex to 1
 * and zips the sign state, balance and first-page requests, so the view is filled in one step.
 * loadJifunList then pages on from the shared pageIndex, appending items until an empty page ends
 * the list. The loading indicator that sign opens is closed either in sign's own failure paths or
 * by loadJifunInfo's onFinish.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func3;

public class JifunPresenter extends JifunContract.Presenter{
    /**
     * Next list page to request, counted from 1; loadJifunInfo resets it, and each delivered page
     * advances it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void sign() {
        // On success this indicator stays up through the follow-up loadJifunInfo, whose onFinish
        // dismisses it; on the other paths it is dismissed right here.
        view.showLoading("");
        addSubscription(model.sign(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.isSucceed()) {
                    loadJifunInfo();
                } else {
                    view.dismissLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadJifunInfo() {
        pageIndex = 1;
        // zip emits one combined result only after all three requests have produced a value, so an
        // error from any of them fails the whole load.
        addSubscription(Observable.zip(model.checkSign(), model.getJifun(), model.getJifunList(pageIndex, pageSize),
                new Func3<CommonBean, CommonBean, CommonBean, HashMap<String, CommonBean>>() {
                    @Override
                    public HashMap<String, CommonBean> call(CommonBean signState, CommonBean jifunBalance, CommonBean jifunList) {
                        // The results are keyed by name so that onSuccess can read each one back;
                        // the keys there must match these.
                        HashMap<String, CommonBean> hashMap = new HashMap<>();
                        hashMap.put("signState", signState);
                        hashMap.put("jifunBalance", jifunBalance);
                        hashMap.put("jifunList", jifunList);
                        return hashMap;
                    }
                }
        ), new ApiCallback<HashMap<String, CommonBean>>() {
            @Override
            public void onSuccess(HashMap<String, CommonBean> data) {
                CommonBean signState = data.get("signState");
                CommonBean jifunBalance = data.get("jifunBalance");
                CommonBean jifunList = data.get("jifunList");
                // The view is updated only when all three responses report success; otherwise
                // nothing is shown, although onFinish still dismisses the loading indicator.
                if (signState.isSucceed() && jifunBalance.isSucceed() && jifunList.isSucceed()) {
                    // pageIndex moves from 1 to 2, so the next loadJifunList call requests the
                    // second page.
                    pageIndex++;
                    // The sign state arrives as an untyped payload and is cast to Double; a
                    // payload of any other type would throw ClassCastException here.
                    double sign = (Double)signState.getRedata();
                    JifunBean jifunBean = jifunBalance.getResultBean(JifunBean.class);
                    List<JifunListBean> jifunListBeans = jifunList.getListResultBean(new TypeToken<List<JifunListBean>>() {});
                    view.setSignState(sign);
                    view.showJifunBalance(jifunBean);
                    view.showJifunList(jifunListBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                 ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadJifunList() {
        addSubscription(model.getJifunList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.isSucceed()) {
                    List<JifunListBean> jifunListBeans = commonBean.getListResultBean(new TypeToken<List<JifunListBean>>() {});
                    // An empty page ends load-more and leaves pageIndex unchanged; a non-empty
                    // page advances it, for example from 2 to 3, before its items are appended.
                    if (EmptyUtil.isEmpty(jifunListBeans))
                        view.loadMoreEnd();
                    else {
                        pageIndex++;
                        view.addJifunList(jifunListBeans);
                        view.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a network-level failure reaches this call; an unsuccessful response is
                // handled in onSuccess.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
