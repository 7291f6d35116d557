/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, whose implementation Retrofit
 * generates at runtime from these annotations. Every method except the last posts a URL-encoded
 * form to the relative path "appapi?", which is resolved against the Retrofit base URL. The
 * "action" field in each form tells the server which operation to run, so many methods share one
 * path and differ only in their other fields. Each call returns an RxJava 1 Observable that sends
 * its request when subscribed, which needs an Rx call adapter on the Retrofit instance. The final
 * method instead issues a GET to a URL given by the caller and yields the raw body as a String.
 */
package com.ixmerex.norrerix.net;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * All parameters are Strings, so numbers such as page indexes, quantities and ids must be
 * formatted by the caller. A null argument is left out of the form rather than sent as empty,
 * since Retrofit skips null field values.
 */
public interface ApiService {
    //获取广告id的内容
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getAdData(@Field("action") String action,@Field("layout_group") String layout_group);
    //获取广告id的内容
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainBannerBean> getBanner(@Field("action") String action,@Field("banners_type")String type);
    //获取导航栏信息
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainItemBean> getMainItem(@Field("action") String action,@Field("layout_group") String layout_group);
    //获取商品条目信息
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainItemBean> getScrollAdList(@Field("action") String action,@Field("showClass")String showClass,
                                             @Field("showTag") String showTag);
    //获取首页interiem里的数据
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getHomeItemData(@Field("action") String action,@Field("q") String string,
                                            @Field("cat") String cat,@Field("page_no") String page_no,
                                            @Field("page_size") String page_size);

    /**
     * 预约拍卖列表
     * @param action
     * @param shopId
     * @param categoryId
     * @param brandId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getProductList(@Field("action") String action, @Field("shopId") String shopId,
                                          @Field("categoryId") String categoryId, @Field("brandId") String brandId,
                                         @Field("pageIndex") String pageIndex,@Field("pageSize") String pageSize);

    //获取布局标题信息
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getHomeTitlesData(@Field("action") String action,@Field("layout_group") String layout_group);
    //首页小类别
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getLayout(@Field("action") String action,@Field("layout_group") String layout_group);
    //获取商品分类
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOneOrTwoList(@Field("action") String action, @Field("pid") String pid);
    //获取商品列表
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommodityBean> getMainData(@Field("action") String action, @Field("q") String q,
                                          @Field("cat") String cat, @Field("sort") String sort,
                                          @Field("page_no") String page_no, @Field("page_size") String page_size);
    //获取商品列表
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSubjectList(@Field("action") String action, @Field("favorites_id") String favorites_id,
                                          @Field("page_no") String page_no, @Field("page_size") String page_size);

    //获取商品详情
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCommodityDetail(@Field("action") String action, @Field("pid") String pid);
    //添加收藏
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addCollect(@Field("action") String action, @Field("id") String id,
                                      @Field("favoritesType") String favoritesType, @Field("tag") String tag);
    //获取我的收藏
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCollectList(@Field("action") String action, @Field("pageIndex") String pageIndex,
                                      @Field("pageSize") String pageSize);
    //删除收藏
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteCollect(@Field("action") String action,@Field("id") String id);
    /**
     * Posts account, pwd and come_from under the given action and maps the reply onto CommonBean,
     * the shared response type most methods here use.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> login(@Field("action") String action,@Field("account") String account,
                                              @Field("pwd") String pwd,@Field("come_from") String come_from);

    /**
     * Sends key and orderBy with pageIndex and pageSize; paging field names differ between
     * endpoints, page_no and page_size in some and pageIndex and pageSize here, so each call must
     * use the names shown for that method.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPaperList(@Field("action") String action,@Field("key") String key,
                                 @Field("orderBy") String orderBy,@Field("pageIndex") String pageIndex,
                                 @Field("pageSize") String pageSize);
    /**
     * Sends account, code, pwd, come_from and invite_userid; argument order must follow this
     * declaration, because the compiler cannot catch a swap among adjacent Strings.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> register(@Field("action") String action,@Field("account") String account,
                                  @Field("code") String code,@Field("pwd") String pwd,
                                  @Field("come_from") String come_from,@Field("invite_userid") String invite_userid);

    /**
     * Carries only the action field, so it fits any operation that needs no further parameters;
     * the action string alone picks the operation.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getByAction(@Field("action") String action);
    //积分兑换
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getJifunList(@Field("action") String action,@Field("pageIndex") String pageIndex,
                                      @Field("pageSize") String pageSize);
    /**
     * Sends headImg as a plain form string; this form has no multipart part, so image data must
     * already be in string form before the call.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateHead(@Field("action") String action,@Field("headImg") String headImg);

    /**
     * The address goes out as seven separate fields with def as a String; updateAddress repeats
     * these same fields after an id.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addAddress(@Field("action") String action,@Field("shipTo") String shipTo,
                                    @Field("province") String province,@Field("city") String city,
                                    @Field("area") String area,@Field("addr") String addr,
                                    @Field("phone") String phone,@Field("def") String def);

    /**
     * Sends city, pid and num; num is a String, so a quantity of 2 is passed as "2".
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderInfo(@Field("action") String action,@Field("city") String city,
                                      @Field("pid") String pid,@Field("num") String num);

    /**
     * First of two commitOrder overloads; Java picks between them by argument count, nine Strings
     * here versus eleven in the next, so a call site that adds the two activity ids switches to
     * the other overload.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitOrder(@Field("action") String action, @Field("aid") String aid, @Field("gid") String gid,
                                       @Field("num") String num, @Field("userNote") String userNote,
                                       @Field("couponId") String couponId, @Field("invoiceType") String invoiceType,
                                       @Field("invoiceName") String invoiceName, @Field("invoiceDetail") String invoiceDetail);

    /**
     * Same fields as the nine-argument overload plus activityCutpriceTopicId and
     * activityDiscountProductId, placed between couponId and invoiceType. Positional arguments
     * must follow this order or values land in the wrong fields.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitOrder(@Field("action") String action, @Field("aid") String aid, @Field("gid") String gid,
                                       @Field("num") String num, @Field("userNote") String userNote,
                                       @Field("couponId") String couponId,
                                       @Field("activityCutpriceTopicId") String activityCutpriceTopicId,
                                       @Field("activityDiscountProductId") String activityDiscountProductId,
                                       @Field("invoiceType") String invoiceType,
                                       @Field("invoiceName") String invoiceName, @Field("invoiceDetail") String invoiceDetail);

    /**
     * Cart checkout sends gids and couponIds as single strings rather than lists, so several ids
     * must be joined into one value by the caller; unlike commitOrder, there is no num field.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitCartOrder(@Field("action") String action, @Field("aid") String aid,
                                       @Field("gids") String gids, @Field("userNote") String userNote,
                                       @Field("couponIds") String couponIds, @Field("invoiceType") String invoiceType,
                                       @Field("invoiceName") String invoiceName, @Field("invoiceDetail") String invoiceDetail);

    /**
     * After the paging fields, sends shopId, orderStatus, payType and payStatus in that order;
     * each value travels as text exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderList(@Field("action") String action,@Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize,@Field("shopId") String shopId,
                                        @Field("orderStatus") String orderStatus,@Field("payType") String payType,
                                         @Field("payStatus") String payStatus);

    /**
     * aliPay, wxPay and payOrder share one shape, the action plus a single id. aliPay and wxPay
     * send that id as pid, while payOrder sends it as oid.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> aliPay(@Field("action") String action,@Field("pid") String pid);

    /**
     * Identifies the order under field oid, whereas cancelOrder, confirmReceive and getOrderDetail
     * use id.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrder(@Field("action") String action,@Field("oid") String oid);

    /**
     * Same form as aliPay; the server operation is chosen entirely by the action value passed in.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> wxPay(@Field("action") String action,@Field("pid") String pid);

    /**
     * Sends uid and code; unlike login, no pwd or come_from field is included.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> codeLogin(@Field("action") String action,@Field("uid") String uid,
                                   @Field("code") String code);

    /**
     * payCoupon and payOrCancelCoupon build identical forms, action plus id, so the server can
     * tell them apart only by the action string.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payCoupon(@Field("action") String action,@Field("id") String id);

    /**
     * The Java call carries no pay-or-cancel flag, so only the action value can select the
     * behavior.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrCancelCoupon(@Field("action") String action,@Field("id") String id);

    /**
     * Sends one account value; the answer comes back as CommonBean like most calls, so the caller
     * reads the result from that bean.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> isExistsAccount(@Field("action") String action,@Field("account") String account);

    /**
     * Sends account with a type field; type is passed through unchecked, and its accepted values
     * are set by the server, not by this interface.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> sendCode(@Field("action") String action,@Field("account") String account,
                                    @Field("type") String type);
    /**
     * Takes account, code and the new pwd with no old password; modificationPassword further down
     * sends oldpwd instead of a code.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updatePassword(@Field("action") String action,@Field("account") String account,
                                         @Field("code") String code,@Field("pwd") String pwd);

    /**
     * Sends only paging fields besides action; page 1 with 20 items goes out as "1" and "20".
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getActionPager(@Field("action") String action,@Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);

    //获取弹幕里的商品详情
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderDetail(@Field("action") String action,@Field("id") String id);

    //获取自由拍商品详情
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRandomBargainDetail(@Field("action") String action,@Field("cpid") String id);
    //预约拍
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getActivityOrder(@Field("action") String action,@Field("atid") String id);

    /**
     * getBargin and getBarginHelper send identical paging forms, so which list comes back depends
     * only on the action value.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBargin(@Field("action") String action,
                                             @Field("pageIndex") String pageIndex,
                                             @Field("pageSize") String pageSize);
    /**
     * Differs from getBargin by name alone; the form fields are the same.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBarginHelper(@Field("action") String action,
                                     @Field("pageIndex") String pageIndex,
                                     @Field("pageSize") String pageSize);

    /**
     * The Java parameter is named id but goes out under field ctid, the same field noBargin,
     * getContinueRandomBargainDetail and getBarginOrder use.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> helpBargin(@Field("action") String action, @Field("ctid") String id);

    /**
     * Parameter id is sent as field pid, not id.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRepayInfo(@Field("action") String action, @Field("pid") String id);

    /**
     * 接受下价
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> noBargin(@Field("action") String action, @Field("ctid") String id);

    /**
     * 获取继续自由拍详情
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getContinueRandomBargainDetail(@Field("action") String action,@Field("ctid") String id);

    /**
     * Sends the product under pid, the same field name aliPay and wxPay use.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> integralPay(@Field("action") String action, @Field("pid") String pid);

    /**
     * Sends the order under field id, whereas payOrder uses oid.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> cancelOrder(@Field("action") String action, @Field("id") String id);

    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRankList(@Field("action") String action, @Field("s") String
            type,@Field("pageIndex") String pageIndex,@Field("pageSize") String pageSize);

    /**
     * Deletes by id; deleteAddress, setDefaultAddress and updateAddress all key the address by the
     * same id field.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteAddress(@Field("action") String action,@Field("id") String id);

    /**
     * id comes first, then the same seven fields as addAddress in the same order, so the two
     * declarations should change together when a field is added.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateAddress(@Field("action") String action,
                                         @Field("id") String id,
                                         @Field("shipTo") String shipTo,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("area") String area,
                                         @Field("addr") String addr,
                                         @Field("phone") String phone,
                                         @Field("def") String def
                                         );

    /**
     * Only the id is sent; the def value used by addAddress and updateAddress is not part of this
     * form.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> setDefaultAddress(@Field("action") String action,@Field("id") String id);

    /**
     * Sends pid and an ip value as plain strings; nothing here checks the format of ip.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getFare(@Field("action") String action,@Field("pid") String pid,
            @Field("ip") String ip);

    /**
     * A single id field after action, the same shape as cancelOrder and deleteCollect.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> confirmReceive(@Field("action") String action,@Field("id") String id);

    /**
     * Parameter id is sent as showTag, whereas getNewsflashList sends its id as showClass, so the
     * two calls post different fields even with the same arguments.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getNewsList(@Field("action") String action,@Field("showTag") String id,
                                       @Field("pageIndex") String pageIndex,@Field("pageSize") String pageSize);

    /**
     * Sends showIndex, topicClass and showTag before the paging fields; all six are Strings, so a
     * swapped argument still compiles and must be caught by the caller.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBrandList(@Field("action") String action,
                                        @Field("showIndex") String showIndex,
                                        @Field("topicClass") String topicClass,
                                        @Field("showTag") String showTag,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize
    );

    /**
     * Same shape as getNewsList, but the id goes out as showClass.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getNewsflashList(@Field("action") String action,@Field("showClass") String id,
                                       @Field("pageIndex") String pageIndex,@Field("pageSize") String pageSize);

    /**
     * First getCouponList overload, with three Strings; the four-String overload below adds ispay
     * before the paging fields.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String action,@Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);

    /**
     * Chosen when four arguments are passed; the second value is sent as ispay, not as pageIndex.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String action,@Field("ispay") String ispay,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);
    //积分记录
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getJifunRecord(@Field("action") String action,
                                          @Field("jifunType") String jifunType,
                                          @Field("jifunZf") String jifunZf,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);

    /**
     * Sends nick only; the reply is mapped onto CommonBean.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationNick(@Field("action") String action,
                                            @Field("nick") String nick);
    /**
     * Takes oldpwd and the new pwd; updatePassword sends a code instead of oldpwd.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationPassword(@Field("action") String action,
                                                @Field("oldpwd") String oldpwd,
                                                @Field("pwd") String pwd);

    /**
     * One of the few calls parsed into its own type, LogisticsBean, rather than CommonBean; expNo
     * and expName go out as given.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<LogisticsBean> getLogisticsInfo(@Field("action") String action,
                                               @Field("expNo") String expNo,
                                               @Field("expName") String expName);
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getUpdateInfo(@Field("action") String action,
                                         @Field("appName") String appName,
                                         @Field("versionMun") String versionMun);

    /**
     * Sends one getId field; like most calls, its reply is mapped onto CommonBean.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSystemInfo(@Field("action") String action, @Field("getId") String getId);

    /**
     * Sends showIndex and newsClass ahead of pageIndex and pageSize; as with getBrandList, all are
     * Strings, so the compiler does not check argument order.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSunFlower(@Field("action") String action, @Field("showIndex") String showIndex,
                                        @Field("newsClass") String newsClass, @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);

    /**
     * A paging-only form with the same fields as getPrizeRecordList; the action value picks which
     * list is returned.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSharedHistory(@Field("action") String action,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);
    /**
     * A paging-only form; the pageIndex and pageSize strings are passed as given.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPrizeRecordList(@Field("action") String action,
                                            @Field("pageIndex") String pageIndex,
                                            @Field("pageSize") String pageSize);

    /**
     * Keyed by ctid, the same field helpBargin and noBargin send.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBarginOrder(@Field("action") String action,
                                            @Field("ctid") String ctid);
    /**
     * isFirst is a String field, so a boolean flag must be turned into text by the caller before
     * it is sent with game_code.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGameInfo(@Field("action") String action,
                                            @Field("isFirst") String isFirst,
                                        @Field("game_code") String game_code);

    /**
     * Uses the snake_case game_code, matching getGameInfo, next to camelCase paging fields.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGameRank(@Field("action") String action,
                                       @Field("game_code") String game_code,
                                       @Field("pageIndex") String pageIndex,
                                       @Field("pageSize") String pageSize);

    /**
     * An action-only form, the same shape as getByAction; the cart calls that follow send pid,
     * cpid, shopId or check to change its contents.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShoppingCartList(@Field("action") String action);

    /**
     * 勾选或反选购物车商品
     * @param action
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> checkCommdoty(@Field("action") String action,
                                             @Field("cpid") String pid);

    /**
     * 修改购物车数据
     * @param action
     * @param pid
     * @param num
     * @param ischeck
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCart(@Field("action") String action,
                                             @Field("pid") String pid,
                                             @Field("num") String num,
                                             @Field("ischeck") String ischeck);

    /**
     * 全选购物车商品
     * @param action
     * @param check
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> chooseAllShoppCart(@Field("action") String action,
                                                @Field("check") String check);

    /**
     * 修改店铺全部类的选择状态
     * @param action
     * @param shopId
     * @param ischeck
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCartOfShop(@Field("action") String action,
                                                    @Field("shopId") String shopId,
                                                    @Field("ischeck") String ischeck);

    /**
     * 删除商品
     * @param action
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteShoppCart(@Field("action") String action,
                                            @Field("pid") String pid);

    /**
     * 上报分享结果
     * @param action
     * @param sharpWay
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> uploadShareResult(@Field("action") String action,
                                           @Field("sharpWay") String sharpWay);

    /**
     * Builds the same form as uploadShareResult, action plus sharpWay; which report is recorded
     * depends only on the action passed.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> shareSuccess(@Field("action") String action,
                                                 @Field("sharpWay") String sharpWay);

    /**
     * 分享详情
     * @param action
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShareList(@Field("action") String action,
                                                 @Field("userId") String userId,
                                                 @Field("pageIndex") String pageIndex,
                                                 @Field("pageSize") String pageSize);

    @GET
    Observable<String> getIp(@Url String url);
}
