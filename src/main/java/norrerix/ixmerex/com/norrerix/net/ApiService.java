/*
 * Declares the app's server calls as a Retrofit interface. Each method is a form-encoded POST to
 * the same relative path appapi?, and its first argument fills the action form field that picks
 * the server operation. The remaining parameters become named form fields, and all of them are
 * Strings, including page numbers, counts and flags. Each method returns an RxJava 1 Observable
 * typed as MainBannerBean, MainItemBean, CommodityBean or CommonBean. Because every method shares
 * one path, a wrong action value sends the other fields to a different server operation without
 * any local error.
 */
package norrerix.ixmerex.com.norrerix.net;

import norrerix.ixmerex.com.norrerix.bean.CommodityBean;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    /**
     * 轮播图
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<MainBannerBean> getBanner(
            @Field("action") String action,
            @Field("banners_type") String banners_type
    );

    /**
     * 类目排版
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<MainItemBean> getMainItem(
            @Field("action") String action,
            @Field("layout_group") String layout_group
    );

    /**
     * 首页布局列表内容
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommodityBean> getMainData(
            @Field("action") String action,
            @Field("q") String q,
            @Field("cat") String cat,
            @Field("sort") String sort,
            @Field("page_no") String page_no,
            @Field("page_size") String page_size
    );

    /**
     * 超级惠物 ，专题，热门搜索，热门优惠劵
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getByAction(
            @Field("action") String action
    );

    /**
     * 排行榜
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getRankList(
            @Field("action") String action,
            @Field("s") String s,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );
    /**
     * 专题列表
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getSubjectList(
            @Field("action") String action,
            @Field("favorites_id") String favorites_id,
            @Field("page_no") String page_no,
            @Field("page_size") String page_size
    );

    /**
     * 注册
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> register(
            @Field("action") String action,
            @Field("account") String account,
            @Field("code") String code,
            @Field("pwd") String pwd,
            @Field("invite_userid") String invite_userid
    );

    /**
     * 账号是否存在
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> isExistsAccount(
            @Field("action") String action,
            @Field("uid") String uid
    );

    /**
     * 发送短信验证码
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> sendCode(
            @Field("action") String action,
            @Field("account") String account
    );

    /**
     * 验证码登录
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> codeLogin(
            @Field("action") String action,
            @Field("uid") String uid,
            @Field("code") String code
    );

    /**
     * 密码登录
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> login(
            @Field("action") String action,
            @Field("account") String account,
            @Field("pwd") String pwd
    );

    /**
     * 新闻快讯右侧广告滚
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<MainItemBean> getScrollAdList(
            @Field("action") String action,
            @Field("showClass") String showClass,
            @Field("showTag") String showTag
    );

    /**
     * 商品详情
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getCommodityDetail(
            @Field("action") String action,
            @Field("pid") String pid
    );

    /**
     * 商品列表
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getProductList(
            @Field("action") String action,
            @Field("shopId") String shopId,
            @Field("categoryId") String categoryId,
            @Field("brandId") String brandId,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * 确定下单页面 ylzw_product_orderGoods
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getOrderInfo(
            @Field("action") String action,
            @Field("pid") String pid,
            @Field("num") String num
    );

    /**
     * 立即购买生成订单
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> commitOrder(
            @Field("action") String action,
            @Field("aid") String aid,
            @Field("gid") String gid,
            @Field("num") String num,
            @Field("jifun") String jifun,
            @Field("couponID") String couponID,
            @Field("userNote") String userNote,
            @Field("invoiceType") String invoiceType,
            @Field("invoiceName") String invoiceName,
            @Field("invoiceDetail") String invoiceDetail
    );

    /**
     * 新闻快讯列表
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getNewsflashList(
            @Field("action") String action,
            @Field("showClass") String showClass,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * 结算购物车生成订单
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> commitCartOrder(
            @Field("action") String action,
            @Field("aid") String aid,
            @Field("gids") String gids,
            @Field("jifun") String jifun,
            @Field("couponID") String couponID,
            @Field("userNote") String userNote,
            @Field("invoiceType") String invoiceType,
            @Field("invoiceName") String invoiceName,
            @Field("invoiceDetail") String invoiceDetail
    );

    /**
     * 可领取的优惠券
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getCouponList(
            @Field("action") String action,
            @Field("shopIds") String shopIds
    );

    /**
     * 购物车列表
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getShoppingCartList(
            @Field("action") String action
    );

    /**
     * 更改购物车
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> updateShoppingCart(
            @Field("action") String action,
            @Field("pid") String pid,
            @Field("num") String num,
            @Field("ischeck") String ischeck
    );

    /**
     * 设置默认地址
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> setDefaultAddress(
            @Field("action") String action,
            @Field("id") String id
    );

    /**
     * 删除地址
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> deleteAddress(
            @Field("action") String action,
            @Field("id") String id
    );

    /**
     * 新增地址
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> addAddress(
            @Field("action") String action,
            @Field("shipTo") String shipTo,
            @Field("country") String country,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("addr") String addr,
            @Field("phone") String phone,
            @Field("def") String def
    );

    /**
     * 首页布局
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> getLayout(
            @Field("action") String action,
            @Field("layout_group") String layout_group
    );

    /**
     * 更新地址
     */
    @POST("appapi?")
    @FormUrlEncoded
    Observable<CommonBean> updateAddress(
            @Field("action") String action,
            @Field("id") String id,
            @Field("shipTo") String shipTo,
            @Field("country") String country,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("addr") String addr,
            @Field("phone") String phone,
            @Field("def") String def
    );

}
