/*
 * Requests banner data from the model on each getBanner call and passes the result's redata to the
 * view's showBanner. The failure and finish callbacks do nothing, so the view gets no call when
 * the request fails.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.SunContract;

public class SunPresenter extends SunContract.Presenter {


    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean result) {
                view.showBanner(result.getRedata());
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
