/*
 * Contract for the product detail screen. The model returns CommonBean observables for the detail,
 * cart update, adding and removing a favourite, and shipping fare, plus a String observable for
 * the IP lookup. The presenter mirrors each call as a one-shot method. getFare takes an ip string,
 * which ties the fare request to the IP lookup. Unlike some other contracts here, the model
 * extends BaseModel<ApiService> directly.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IPBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface CommodityContract {

    interface View extends BaseView {

        /**
        *  显示获取到的商品信息
        *
        * */
        void loadCommodityDetail(NativeCommodityBean nativeCommodityBean);

        /**
         * The cart update result arrives as the raw CommonBean, so the view reads success from it.
         */
        void loadUpdateShoppingCart(CommonBean commonBean);

        void loadDeleteResult(CommonBean commonBean,boolean collect);

        /**
         * The fare reaches the view as already formatted text.
         */
        void showFare(String fare);

        void showIp(IPBean ipBean);
    }

    abstract class Model extends BaseModel<ApiService> {

        /**
         * 获取商品详情
         * data productId 商品id
         * */
        public abstract Observable<CommonBean> getCommodityDetail (String productId);

        /**
         * updateShoppingCart 更新购物车
         * data
         * */
        public abstract Observable<CommonBean> updateShoppingCart (String productId,String number);

        /**
         * 添加收藏
         * data
         * */
        public abstract Observable<CommonBean> addCollect (String productId);

        /**
         * 取消收藏
         * data
         * */
        public abstract Observable<CommonBean> deleteCollect(String collectId);

        /**
         * 运费
         * data
         * */
        public abstract Observable<CommonBean> getFare (String productId, String ip);

        /**
         * 获取ip
         * data
         * */
        public abstract Observable<String> getIP();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityDetail(String productId);

        public abstract void updateShoppingCart(String productId,String number);

        public abstract void addCollect(String productId);

        /**
         * Removal is keyed by a collect id, unlike addCollect, which takes the product id.
         */
        public abstract void deleteCollect(String collectId);

        public abstract void getFare(String productId,String ip);

        /**
         * The model's getIP emits a String, while the view's showIp takes an IPBean, so the text
         * must be parsed into an IPBean between them.
         */
        public abstract void getIP();
    }

}
