/*
 * Presenter for coupon selection. getCouponList reads the order list passed in the intent under
 * "shopping_list" and hands it to resolveData. It then requests coupons from the model and parses
 * a reply that passes ResultMsgUtil.checkSuccess into CouponBean objects.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.CouponBean;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CouponContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

public class CouponPresenter extends CouponContract.Presenter {
    @Override
    public void getCouponList(Intent intent) {
        // The extra must be an ArrayList of OrderInfo or absent; another type makes this cast
        // throw ClassCastException, and a missing extra yields null.
        ArrayList<OrderInfo> orderList = (ArrayList<OrderInfo>) intent.getSerializableExtra("shopping_list");
        resolveData(orderList);
        addSubscription(model.getCouponList("id"), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Parsing into CouponBean happens only when checkSuccess accepts the reply.
                if (ResultMsgUtil.checkSuccess(model)) {
                    List<CouponBean> data = model.getListResultBean(new TypeToken<List<CouponBean>>() {
                    });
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
    private void resolveData(ArrayList<OrderInfo> orderList) {

    }
}
