package com.ixmerex.norrerix.ui.commodity;

import com.google.gson.Gson;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

/** A fresh account for each shopping test, so the tests here own their cart, addresses and favourites on the shared stand-in. */
final class Shopper {

    private Shopper() {
    }

    /** Registers and logs in a new account; each of {@code invitees} further accounts it invites earns it points. */
    static UserBean fresh(int invitees) {
        UserBean user = TestApp.register(TestApp.newPhone(), null);
        for (int i = 0; i < invitees; i++) {
            TestApp.register(TestApp.newPhone(), user.getPhone());
        }
        PreferenceUtil.saveObject("keyUserBean", user);
        return user;
    }

    /** Gives the account two addresses (the first its default) through the app's ApiService. */
    static void addresses() {
        api().addAddress("rest_address_add", "张三", "广东省", "深圳市", "", "南山区科技园1号", "13800000011", "1").toBlocking().first();
        api().addAddress("rest_address_add", "李四", "浙江省", "杭州市", "", "西湖区文三路2号", "13800000012", "0").toBlocking().first();
    }

    /** Buys a coupon of the shop and pays it with points, as the coupon screens do. */
    static void coupon(String id) {
        String payId = api().payCoupon("rest_coupon_buy_show", id).toBlocking().first().getResultBean(com.ixmerex.norrerix.bean.CouponDetailBean.class).getPayId();
        api().integralPay("rest_order_jifen_pay", payId).toBlocking().first();
    }

    static ApiService api() {
        return ApiServiceFactory.getApiServiceInstance();
    }

    /** The redata of an answer as JSON. */
    static String json(CommonBean bean) {
        return new Gson().toJson(bean.getRedata());
    }
}
