/*
 * Loads a banner and a paged list of JifunListBean items for a view, then appends further pages on
 * demand. loadData resets pageIndex to 1 and zips the banner request with the first-page request,
 * so both results arrive in a single callback. loadJifunList reads the shared pageIndex to fetch
 * the following page and advances it only when that page is non-empty. loadData has to run before
 * loadJifunList, because loadJifunList continues from whatever pageIndex loadData left behind.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class JifunActivityPresenter extends JifunContract.JifunPresenter{
    /**
     * Next page to request, counted from 1; loadData resets it and each delivered page moves it on
     * by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData() {
        pageIndex = 1;
        // Observable.zip waits for both requests and emits once with their results paired, so an
        // error from either request fails the whole load and neither banner nor list reaches the
        // view.
        addSubscription(Observable.zip(model.getBanner(), model.getJifunList(pageIndex, pageSize),
                new Func2<MainBannerBean, CommonBean, HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> call(MainBannerBean banner, CommonBean jifunList) {
                        // The two results travel under string keys that onSuccess reads back, so
                        // the keys and casts there must match these puts.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("banner", banner);
                        map.put("jifunList", jifunList);
                        return map;
                    }
                }
        ), new ApiCallback<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> data) {
                MainBannerBean banner = (MainBannerBean)data.get("banner");
                CommonBean commonBean = (CommonBean)data.get("jifunList");
                if (commonBean.isSucceed()) {
                    // Once page 1 has arrived, pageIndex becomes 2, so the next loadJifunList call
                    // asks for page 2.
                    pageIndex++;
                    List<JifunListBean> jifunListBeans = commonBean.getListResultBean(new TypeToken<List<JifunListBean>>() {});
                    view.showJifunList(jifunListBeans);
                }
                // The banner is shown independently of the list outcome, and only when it carries
                // a non-empty payload.
                if (banner != null && !EmptyUtil.isEmpty(banner.getRedata())) {
                    view.showBanner(banner.getRedata());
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
                    // An empty page ends load-more without advancing pageIndex; a non-empty page
                    // moves pageIndex on, for example from 2 to 3, before its items are appended.
                    if (EmptyUtil.isEmpty(jifunListBeans))
                        view.loadMoreEnd();
                    else {
                        pageIndex++;
                        view.addJifunList(jifunListBeans);
                        view.loadMoreComplete();
                    }
                } else {
                    // An unsuccessful response is reported to the view the same way as a network
                    // failure.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
