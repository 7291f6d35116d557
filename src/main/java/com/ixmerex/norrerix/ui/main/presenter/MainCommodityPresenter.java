/*
 * Feeds a home screen through independent requests: a notice layout block, the tab titles, hot
 * search words and an icon layout block. Each method subscribes once and forwards a result to the
 * view only when that result is present and usable, while network failures are ignored.
 * getTitleData and getHotList show the loading indicator before requesting and dismiss it in
 * onFinish, and getMainData only dismisses it. getMainData and getGameData both call getMainItem,
 * each with a different layout key.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class MainCommodityPresenter extends MainFragmentContract.Presenter {
    @Override
    public void getMainData() {
        // The "index_layout_notice" key selects the notice block; a null result is dropped without
        // touching the view.
        addSubscription(model.getMainItem("index_layout_notice"), new ApiCallback<MainItemBean>() {
            @Override
            public void onSuccess(MainItemBean mainItemBean) {
                if (mainItemBean==null){
                    return;
                }else {
                    view.loadMainData(mainItemBean);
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
    public void getTitleData() {
        // The indicator shown here is dismissed in onFinish, whether the request succeeds or
        // fails.
        view.showLoading(null);
        addSubscription(model.getTitlesData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // ResultMsgUtil.checkDataSuccess decides success; any other response calls
                // getTitleDataFauilure, whereas a network failure calls nothing on the view.
                if(ResultMsgUtil.checkDataSuccess(commonBean)) {
                    List<HomeItemTitleBean> homeItemTitleBean = commonBean.getListResultBean(new TypeToken<List<HomeItemTitleBean>>() {});
                    view.getTitleDataSuccess(homeItemTitleBean);
                }else{
                    view.getTitleDataFauilure();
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
    public void getHotList() {
        view.showLoading("");
        addSubscription(model.getHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Hot words are parsed as a list of plain strings and shown only when the list is
                // non-empty.
                if (commonBean.isSucceed()) {
                    List<String> hotData = commonBean.getListResultBean(new TypeToken<List<String>>() {});
                    if (!EmptyUtil.isEmpty(hotData))
                        view.showHotList(hotData);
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
    public void getGameData() {
        // The "index_layout_ico" key selects the icon block; this call neither shows nor dismisses
        // the loading indicator.
        addSubscription(model.getMainItem("index_layout_ico"), new ApiCallback<MainItemBean>() {
            @Override
            public void onSuccess(MainItemBean data) {
                // The result is forwarded only when it is non-null and its payload is non-empty.
                if (data != null && !EmptyUtil.isEmpty(data.getRedata())) {
                    view.loadGameData(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
