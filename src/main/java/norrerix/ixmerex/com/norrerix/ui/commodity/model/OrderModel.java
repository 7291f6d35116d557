/*
 * Model for order confirmation: it loads the default address, the payment types and the goods
 * summary for a product. It also submits either a single-product order or a cart order. Every
 * method only forwards to apiService with a fixed action string and returns the Observable for a
 * presenter to subscribe to.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.OrderContract;

import rx.Observable;

public class OrderModel extends OrderContract.Model {

    @Override
    public Observable<CommonBean> loadAddress() {
        // Returns only the default address, not the full list.
        return apiService.getByAction("ylzw_address_getDefault");
    }

    @Override
    public Observable<CommonBean> loadPayWay() {
        return apiService.getByAction("ylzw_order_payType");
    }

    @Override
    public Observable<CommonBean> commitOrder(String aid, String gid, String num, String jifun, String couponID, String userNote, String invoiceType, String invoiceName, String invoiceDetail) {
        return apiService.commitOrder("ylzw_order_addNow", aid, gid, num, jifun, couponID, userNote, invoiceType, invoiceName, invoiceDetail);
    }

    @Override
    public Observable<CommonBean> commitCartOrder(String aid, String gids, String jifun, String couponID, String userNote, String invoiceType, String invoiceName, String invoiceDetail) {
        // Shares its action string with commitOrder but sends gids and no num.
        return apiService.commitCartOrder("ylzw_order_addNow", aid, gids, jifun, couponID, userNote, invoiceType, invoiceName, invoiceDetail);
    }

    @Override
    public Observable<CommonBean> getOrderInfo(String pid, String num) {
        // Feeds the third source combined in OrderPresenter.getZipObservable.
        return apiService.getOrderInfo("ylzw_product_orderGoods", pid, num);

    }

}
