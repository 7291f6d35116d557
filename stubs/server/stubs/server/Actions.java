// Stand-in for the shop's server (test side): the answer to every action the app posts. Not the shop's code.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubs.server.Shop.d;
import static stubs.server.Shop.i;
import static stubs.server.Shop.money;
import static stubs.server.Shop.now;
import static stubs.server.Shop.o;
import static stubs.server.Shop.s;
import static stubs.server.Shop.str;

/** Answers each action over {@link Shop}'s state: {@link #run} returns the redata or throws {@link Shop.Fail}. */
class Actions {
    /** Actions answered without a logged-in token; every other one answers "201" without it. */
    private static final String PUBLIC = " rest_user_existsAccount rest_user_sendCode rest_user_login_pwd rest_user_register"
            + " ylzw_user_login_code rest_user_resetPwd rest_banners_list rest_layout_list rest_news_list_index rest_news_list_bulletin"
            + " rest_news_list_digest rest_news_make_money rest_news_digest_search rest_topic_list rest_product_keySelect rest_product_quanSelect"
            + " taobao_category_list tbk_item_get tbk_dg_item_coupon_get tbk_uatm_favorites_item_get rest_tbk_coupon_rankList"
            + " rest_version_update rest_product_list rest_product_show rest_product_freight_ip rest_product_jifunList rest_order_payType"
            + " other_get_kd_msg rest_coupon_buy_list rest_bargain_goods_list rest_bargain_rule rest_game_lottoPrizeList ";
    private final Shop db;
    /** The request being answered: its fields and its user (null when logged out). */
    private Map<String, String> p;
    private JsonObject u;
    private String uid;
    private final JsonObject seed;

    Actions(Shop db) {
        this.db = db;
        seed = db.seed;
        for (JsonArray a : arr(seed.get("orders"))) {
            as(db.user(str(a, 0)));
            String[] l = str(a, 1).split(":");
            commit(s(mine("addresses").get(0), "id"), one(l[0], Integer.parseInt(l[1])), "", "", null);
            JsonObject r = db.t("orders").get(db.t("orders").size() - 1);
            r.addProperty("orderStatus", a.get(2).getAsInt());
            if (a.get(2).getAsInt() > 2) {
                r.addProperty("payType", 3);
                r.addProperty("expressCompany", "顺丰速运");
                r.addProperty("expressNum", "SF10" + (8800 + db.t("orders").size()));
                r.addProperty("expressDate", now() - 86400_000L);
            }
        }
        for (JsonArray a : arr(seed.get("bargains"))) {
            as(db.user(str(a, 0)));
            startBargain(str(a, 1));
        }
    }

    JsonElement run(String a, Map<String, String> p, JsonObject u, JsonObject env) {
        this.p = p;
        as(u);
        if (u == null && !PUBLIC.contains(" " + a + " ")) {
            throw new Shop.Fail("201", "请先登录");
        }
        JsonObject x;
        List<JsonObject> l;
        switch (a) {
            // ---- accounts, points, sharing ----
            case "rest_user_existsAccount":
                if (db.row("users", "account", q("account")) != null) {
                    throw new Shop.Fail("202", "该账号已注册");
                }
                env.addProperty("remsg", "账号可以使用");
                return el("账号可以使用");
            case "rest_user_sendCode": {
                String acc = phone(q("account"));
                String code = String.format("%06d", db.rnd.nextInt(1000000));
                db.codes.put(acc, code);
                db.sent.put(acc, code);
                // The code is only printed to standard output and kept in db.codes, where useCode
                // checks it; no text message or voice call is placed, unlike a real shop server,
                // which would hand the code to a messaging gateway. The "type" field only picks
                // the word printed.
                System.out.println("[stand-in SMS gateway] " + ("2".equals(q("type")) ? "voice" : "sms") + " code for " + acc + ": " + code);
                return el("验证码已发送");
            }
            case "rest_user_login_pwd":
                x = db.row("users", "account", q("account"));
                if (x == null || !s(x, "pwd").equalsIgnoreCase(q("pwd"))) {
                    throw fail("账号或密码错误");
                }
                return login(x);
            case "rest_user_register":
                if (db.row("users", "account", phone(q("account"))) != null) {
                    throw new Shop.Fail("202", "该账号已注册");
                }
                useCode(q("account"), q("code"));
                return login(newUser(q("account"), need("pwd"), q("invite_userid")));
            case "ylzw_user_login_code":
                useCode(phone(q("uid")), q("code"));
                x = db.row("users", "account", q("uid"));
                return login(x != null ? x : newUser(q("uid"), Shop.md5(q("uid") + now()), ""));
            case "rest_user_resetPwd":
                if ((x = db.row("users", "account", q("account"))) == null) {
                    throw fail("该账号未注册");
                }
                useCode(q("account"), q("code"));
                x.addProperty("pwd", need("pwd").toLowerCase());
                return el(s(x, "account"));
            case "rest_user_token":
            case "rest_user_jifunSeller":
                return o("account", s(u, "account"), "phone", s(u, "account"), "nick", s(u, "nick"), "headImg", s(u, "headImg"),
                        "userLevel", s(u, "userLevel"), "jifun", s(u, "jifun"), "payCode", "integral");
            case "rest_user_updateNick":
                u.addProperty("nick", need("nick"));
                return el(s(u, "nick"));
            case "rest_user_updateHead":
                if (!p.containsKey("oldpwd")) {
                    u.addProperty("headImg", need("headImg"));
                    return el(s(u, "headImg"));
                }
                if (!s(u, "pwd").equalsIgnoreCase(q("oldpwd"))) {
                    throw fail("原密码错误");
                }
                u.addProperty("pwd", need("pwd").toLowerCase());
                return el("密码修改成功");
            case "rest_jifun_isSign":
                return new JsonPrimitive(Shop.day().equals(s(u, "signDay")) ? 1 : 0);
            case "rest_jifun_signIn":
                if (Shop.day().equals(s(u, "signDay"))) {
                    throw fail("今天已经签到过了");
                }
                u.addProperty("signDay", Shop.day());
                db.points(u, points("sign"), "每日签到");
                return o("jifun", i(u, "jifun"), "add", points("sign"));
            case "rest_jifun_list":
                return page(filter(mine("records"), r -> match("jifunZf", s(r, "jifunZf"))));
            case "rest_product_jifunList":
                return page(map(new ArrayList<>(db.products.values()), r -> i(r, "jifun") > 0 ? item(r) : null));
            case "rest_sharp_List":
                return page(map(db.rows("users", "inviter", uid), r -> o("sharpUser", s(r, "nick"), "sharpUserHead", s(r, "headImg"),
                        "status", filter(db.rows("orders", "uid", s(r, "id")), r2 -> i(r2, "payType") > 0).isEmpty() ? 1 : 2,
                        "getJifun", points("invite"))));
            case "rest_sharp_callback":
                if (!Shop.day().equals(s(u, "shareDay"))) {
                    u.addProperty("shareDay", Shop.day());
                    db.points(u, points("share"), "分享奖励（" + q("sharpWay") + "）");
                }
                return el(q("sharpWay"));
            // ---- content ----
            case "rest_banners_list":
                return Shop.el(map(arr(seed.getAsJsonObject("banners").get(q("banners_type"))), b -> o("bannersImg",
                        db.img("b" + str(b, 0).hashCode()), "showTitle", str(b, 0), "clickType", str(b, 1), "clickUrl", str(b, 2),
                        "clickParameter", str(b, 3))));
            case "rest_layout_list":
                return Shop.el(map(arr(seed.getAsJsonObject("layouts").get(q("layout_group"))), b -> o("layoutImg",
                        db.img("l" + str(b, 0).hashCode()), "layoutImg2", db.img("l" + str(b, 0).hashCode() + "_on"), "showTitle", str(b, 0),
                        "showMsg", str(b, 1), "showMsg2", "", "clickType", str(b, 2), "clickUrl", str(b, 3), "clickParameter", str(b, 4))));
            case "rest_news_list_index":
                return Shop.el(map(news(q("showClass"), "", q("showTag")), n -> o("layoutImg", s(n, "newsImg"), "showTitle",
                        s(n, "titles"), "showMsg", s(n, "introduce"), "clickType", "h5", "clickUrl", s(n, "newsUrl"), "clickParameter", s(n, "id"))));
            case "rest_news_list_bulletin":
                return page(news(p.containsKey("showClass") ? q("showClass") : q("newsClass"), q("showIndex"), ""));
            case "rest_news_list_digest":
                return page(news("", "", q("showTag")));
            case "rest_news_make_money":
                return page(news("", "", "赚钱"));
            case "rest_news_digest_search": {
                l = filter(news("", "", ""), n -> s(n, "titles").contains(q("key")));
                String by = "2".equals(q("orderBy")) ? "clickNum" : "3".equals(q("orderBy")) ? "praiseNum" : "createTime";
                l.sort((m, n) -> Double.compare(d(n, by), d(m, by)));
                return page(l);
            }
            case "rest_topic_list":
                return page(map(arr(seed.get("topics")), b -> o("titles", str(b, 0), "introduce", str(b, 1), "listImg",
                        db.img("t" + str(b, 2)), "clickType", "brand", "clickParameter", str(b, 2), "contentImg", db.img("tc" + str(b, 2)),
                        "content", "<p>" + str(b, 1) + "</p>")));
            case "rest_product_keySelect":
                return seed.get("hot");
            case "rest_product_quanSelect": // the hot words that find coupon goods
                return Shop.el(filter(Shop.GSON.fromJson(seed.get("hot"), List.class), w -> !tbk(w.toString(), "", "", true).isEmpty()));
            case "taobao_category_list":
                return Shop.el(map(arr(seed.get("tbcats")), c -> str(c, 1).equals(q("pid").isEmpty() ? "0" : q("pid"))
                        ? o("id", str(c, 0), "categoryName", str(c, 2), "logoImg", db.img("c" + str(c, 0)), "metaKeywords", str(c, 2)) : null));
            case "tbk_item_get":
            case "tbk_dg_item_coupon_get":
                env.addProperty("taoken_url", db.base + "taoken?q=" + q("q"));
                return page(tbk(q("q"), q("cat"), q("sort"), a.startsWith("tbk_dg")));
            case "tbk_uatm_favorites_item_get":
                l = tbk("", q("favorites_id"), "", false);
                return page(l.isEmpty() ? tbk("", "", "price_asc", false) : l);
            case "rest_tbk_coupon_rankList":
                return page(map(tbk("", "", q("s"), true), t -> o("numIid", t.get("num_iid"), "title", s(t, "title"), "pictUrl",
                        s(t, "pict_url"), "itemUrl", s(t, "item_url"), "couponClickUrl", s(t, "coupon_click_url"), "couponPrice",
                        s(t, "coupon_price"), "nick", s(t, "nick"), "lastPrice", d(t, "last_price"), "volume", i(t, "volume"))));
            case "rest_version_update": {
                JsonArray v = seed.getAsJsonObject("versions").getAsJsonArray(q("appName"));
                if (v == null) {
                    throw gone("未知的应用：" + q("appName"));
                }
                return o("versionMun", v.get(0), "showTxt", "V" + str(v, 1) + "：" + str(v, 2), "note", db.base + "apk/" + q("appName") + ".apk");
            }
            // ---- products, favourites ----
            case "rest_product_list":
                return page(map(new ArrayList<>(db.products.values()), r -> match("shopId", s(r, "shop")) && match("categoryId",
                        s(r, "cat")) && match("brandId", s(r, "brand")) ? item(r) : null));
            case "rest_product_show":
                return detail(product(q("pid")));
            case "rest_product_freight_ip": {
                x = product(q("pid"));
                double f = fare(s(x, "shop"), d(x, "price"), city(q("ip"))[1]);
                return el(f == 0 ? "免运费" : fmt(f) + "元");
            }
            case "rest_favorites_add":
                product(q("id"));
                if (fav(q("id")) == null) {
                    db.t("favs").add(0, o("uid", uid, "pid", q("id")));
                }
                return el(q("id"));
            case "rest_favorites_delete_1":
                for (String id : ids("id")) {
                    db.t("favs").remove(fav(id));
                }
                return el(q("id"));
            case "rest_favorites_list_1":
                return page(map(mine("favs"), f -> item(db.products.get(s(f, "pid")))));
            // ---- cart ----
            case "rest_product_cartList":
                return cart();
            case "rest_product_cartEdit": {
                variant(q("pid"));
                x = line(q("pid"));
                int n = (x == null ? 0 : i(x, "num")) + (q("num").isEmpty() ? 0 : Integer.parseInt(q("num")));
                if (n < 1 || n > 200) {
                    throw fail("商品数量应在1到200件之间");
                }
                if (x == null) {
                    db.t("cart").add(x = o("uid", uid, "pid", q("pid"), "ischeck", 1));
                }
                x.addProperty("num", n);
                x.addProperty("ischeck", q("ischeck").isEmpty() ? i(x, "ischeck") : Integer.parseInt(q("ischeck")));
                return o("id", q("pid"), "cartNum", n, "ischeck", x.get("ischeck"));
            }
            case "rest_product_cartCheckByShow":
            case "rest_product_cartCheckAll":
                for (JsonObject r : mine("cart")) {
                    if (match("shopId", s(db.productOf(s(r, "pid")), "shop"))) {
                        r.addProperty("ischeck", "1".equals(p.containsKey("shopId") ? q("ischeck") : q("check")) ? 1 : 0);
                    }
                }
                return cart();
            case "rest_product_cartDel":
                for (String id : ids("pid")) {
                    db.t("cart").remove(line(id));
                }
                return cart();
            // ---- addresses ----
            case "rest_address_list":
                return Shop.el(mine("addresses"));
            case "rest_address_getDefault":
                l = mine("addresses");
                l.sort((m, n) -> i(n, "isDefault") - i(m, "isDefault"));
                return l.isEmpty() ? null : l.get(0);
            case "rest_address_add":
            case "rest_address_update":
                x = a.endsWith("add") ? o("uid", uid, "id", db.id("a"), "isDefault", 0) : address(q("id"));
                for (String k : new String[]{"shipTo", "province", "city", "addr", "phone"}) {
                    x.addProperty(k, need(k));
                }
                x.addProperty("area", q("area"));
                if (a.endsWith("add")) {
                    db.t("addresses").add(x);
                }
                if ("1".equals(q("def")) || mine("addresses").size() == 1) {
                    setDefault(s(x, "id"));
                }
                return x;
            case "rest_address_delete":
                for (String id : ids("id")) {
                    db.t("addresses").remove(address(id));
                }
                l = mine("addresses");
                if (!l.isEmpty() && filter(l, r -> i(r, "isDefault") == 1).isEmpty()) {
                    setDefault(s(l.get(0), "id"));
                }
                return el(q("id"));
            // ---- orders, pay ----
            case "rest_product_orderGoods":
                return preview(q("pid").isEmpty() ? filter(mine("cart"), r -> i(r, "ischeck") == 1)
                        : one(variant(q("pid")), Math.max(1, num("num", 1))), q("city"), 0);
            case "rest_bargain_goods_order_buy":
                x = myBargain(q("ctid"));
                return preview(one(s(x, "pid") + "-0", 1), "", d(x, "orig") - d(x, "nowprice"));
            case "rest_activity_goods_order_get":
                return preview(one(variant(q("atid")), 1), "", 0);
            case "rest_order_addNow":
                x = q("activityCutpriceTopicId").isEmpty() ? null : myBargain(q("activityCutpriceTopicId"));
                return commit(q("aid"), x != null ? one(s(x, "pid") + "-0", 1) : one(variant(q("gid")), Math.max(1, num("num", 1))),
                        "*:" + q("couponId"), q("userNote"), x);
            case "rest_order_addCart": {
                l = map(ids("gids"), id -> line(id));
                JsonObject pay = commit(q("aid"), l, q("couponIds"), q("userNote"), null);
                db.t("cart").removeAll(l);
                return pay;
            }
            case "rest_order_list":
                l = filter(mine("orders"), r -> match("orderStatus", s(r, "orderStatus")) && match("shopId", s(r, "shopId")));
                Collections.reverse(l);
                return page(l);
            case "rest_order_show":
                return order(q("id"), 0);
            case "rest_order_cancel":
                order(q("id"), 1).addProperty("orderStatus", 4);
                for (JsonObject c : db.rows("buys", "usedBy", q("id"))) {
                    c.remove("usedBy");
                }
                return el(q("id"));
            case "rest_order_finish":
                order(q("id"), 3).addProperty("orderStatus", 5);
                return el(q("id"));
            case "rest_order_payAgain":
                x = order(q("oid"), 1);
                return toPay(newPay(Collections.singletonList(s(x, "id")), null,
                        d(x, "orderMoney") + d(x, "expressMoney") - d(x, "discountMoney"), i(x, "jifunpayMoney")));
            case "rest_order_payShow":
                return toPay(pay(q("pid")));
            case "rest_order_payType":
                return Shop.el(map(arr(seed.get("payWays")), w -> o("payCode", str(w, 0), "payName", str(w, 1), "payImg", db.img(str(w, 0)))));
            case "rest_order_zfb_pay":
                x = pay(q("pid"));
                // This only imitates Alipay's app-pay order string. The app id is fixed, there is
                // no sign_type, and sign is an MD5 of the payment object's text. Alipay expects a
                // string signed with the merchant's private key (RSA2), which its SDK verifies.
                // This action does not mark the payment paid; only rest_order_jifen_pay sets
                // "paid".
                return el("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + s(x, "id")
                        + "\",\"total_amount\":\"" + s(x, "money") + "\"}&sign=" + Shop.md5("zfb" + x));
            case "rest_order_wx_pay": {
                // WeChat Pay's app parameters are imitated the same way. appid and partnerid are
                // fixed. Rather than coming from WeChat's unified order API, prepayid and nonceStr
                // are cut from one 32-character MD5 of the payment object: "wx" plus its first 20
                // characters, and its last 12. sign is that hash upper-cased, not a signature over
                // the sorted fields made with the merchant key.
                String h = Shop.md5("wx" + pay(q("pid")));
                return o("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + h.substring(0, 20), "package",
                        "Sign=WXPay", "nonceStr", h.substring(20), "timeStamp", String.valueOf(now() / 1000), "sign", h.toUpperCase());
            }
            case "rest_order_jifen_pay":
                x = pay(q("pid"));
                if (d(x, "money") > 0) {
                    throw fail("该订单需要在线支付");
                }
                if (i(u, "jifun") < i(x, "jifun")) {
                    throw fail("积分不足");
                }
                db.points(u, -i(x, "jifun"), "积分支付");
                x.addProperty("paid", true);
                for (JsonElement id : x.getAsJsonArray("orders")) {
                    db.row("orders", "id", id.getAsString()).addProperty("orderStatus", 2);
                    db.row("orders", "id", id.getAsString()).addProperty("payType", 5);
                }
                if (db.row("buys", "id", s(x, "buy")) != null) {
                    db.row("buys", "id", s(x, "buy")).addProperty("ispay", 1);
                    chances(1);
                }
                return el(s(x, "id"));
            case "other_get_kd_msg": {
                if ((x = db.row("orders", "expressNum", q("expNo"))) == null) {
                    throw gone("暂无物流信息");
                }
                env.addProperty("shipperName", s(x, "expressCompany"));
                env.addProperty("logisticCode", s(x, "expressNum"));
                // The trace is made up rather than fetched from a courier. There are two fixed
                // steps, or three once the order is finished (status 5), each one hour after the
                // order's expressDate. For seeded orders above status 2, the constructor sets
                // expressDate to one day before startup.
                String[] steps = {"【深圳市】快件已揽收", "【" + s(x, "receiverCity") + "】派送中，快递员 13700000000", "已签收"};
                JsonArray r = new JsonArray();
                for (int k = 0; k < (i(x, "orderStatus") == 5 ? 3 : 2); k++) {
                    r.add(o("acceptStation", steps[k], "acceptTime",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) d(x, "expressDate") + k * 3600_000L))));
                }
                return r;
            }
            // ---- coupons ----
            case "rest_coupon_buy_list":
                return page(map(arr(seed.get("coupons")), c -> coupon(str(c, 0))));
            case "rest_coupon_buy_show": {
                x = coupon(q("id"));
                if (i(x, "saleCounts") >= i(x, "quantity")) {
                    throw fail("优惠券已售罄");
                }
                String bid = db.id("b");
                JsonObject pay = newPay(new ArrayList<String>(), bid, d(x, "buyMoney"), i(x, "buyJifun"));
                db.t("buys").add(o("id", bid, "uid", uid, "couponId", s(x, "id"), "ispay", 0, "payId", s(pay, "id"), "createTime", now()));
                return o("payId", s(pay, "id"), "buyJifun", x.get("buyJifun"), "buyMoney", x.get("buyMoney"));
            }
            case "rest_coupon_buy_mylist":
                l = map(filter(mine("buys"), b -> match("ispay", s(b, "ispay"))), b -> {
                    JsonObject c = coupon(s(b, "couponId"));
                    b.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
                    c.addProperty("status", b.has("usedBy") ? 2 : i(b, "ispay"));
                    return c;
                });
                Collections.reverse(l);
                return page(l);
            case "rest_coupon_buy_repay":
                return o("payId", s(buy(q("id")), "payId"));
            case "rest_coupon_buy_cancel":
                x = buy(q("id"));
                db.t("buys").remove(x);
                db.t("pays").remove(db.row("pays", "id", s(x, "payId")));
                return el(q("id"));
            // ---- bargains ----
            case "rest_bargain_goods_list":
                return page(map(arr(seed.get("bargainGoods")), g -> {
                    JsonObject r = db.products.get(str(g, 1));
                    JsonObject b = u == null ? null : active(str(g, 0));
                    return o("id", str(g, 0), "ctid", b == null ? "" : s(b, "id"), "productName", s(r, "name"), "imgs", db.img(s(r, "id") + "_0"),
                            "description", html(r), "minSalePrice", d(r, "price"), "nowprice", b == null ? d(r, "price") : d(b, "nowprice"),
                            "saleCounts", i(r, "sales"));
                }));
            case "rest_bargain_goods_order":
                x = active(q("cpid"));
                return bargain(x != null ? x : startBargain(q("cpid")));
            case "rest_bargain_goods_order_again":
                return bargain(myBargain(q("ctid")));
            case "rest_bargain_goods_order_exists":
                x = active(q("cpid"));
                return x == null ? new JsonObject() : o("id", s(x, "id"), "nowprice", d(x, "nowprice"), "product", bargain(x).get("product"));
            case "rest_bargain_order_list":
                l = map(mine("bargains"), b -> {
                    JsonObject r = bargain(b);
                    r.addProperty("minSalePrice", d(b, "orig"));
                    return r;
                });
                Collections.reverse(l);
                return page(l);
            case "rest_bargain_goods_order_help_cut_list":
                return page(map(db.t("bargains"), b -> uid.equals(s(b, "uid")) || !open(b) ? null : bargain(b)));
            case "rest_bargain_goods_order_cut": {
                x = otherBargain(q("ctid"));
                int rest = (int) (d(x, "nowprice") - d(x, "floor"));
                int left = i(x, "needed") - x.getAsJsonArray("helpers").size();
                int cut = left <= 1 ? rest : Math.min(rest, Math.max(1, (int) Math.round(rest * (0.5 + db.rnd.nextDouble()) / left)));
                if (cut <= 0) {
                    throw fail("已经砍到底价了");
                }
                cut(x, cut, "帮好友砍掉" + cut + "元");
                return o("cutprice", cut, "nowprice", x.get("nowprice"));
            }
            case "rest_bargain_goods_order_nocut":
                otherBargain(q("ctid")).getAsJsonArray("acted").add(uid);
                return el(q("ctid"));
            case "rest_bargain_goods_order_cut_msgs":
                l = map(db.t("bargains"), b -> uid.equals(s(b, "uid")) || !open(b) || acted(b, uid) ? null : b);
                if (l.isEmpty()) {
                    throw gone("暂无砍价消息");
                }
                return Shop.el(map(l, b -> o("ctid", s(b, "id"), "msg", s(db.user(s(b, "uid")), "nick") + " 邀请你帮忙砍价")));
            case "rest_bargain_rule":
                return seed.get("bargainRule");
            // ---- games ----
            case "rest_game_lottoPrize": {
                x = game(q("game_code"));
                if ("1".equals(q("isFirst"))) {
                    return o("nums", chances(0), "jifun", i(u, "jifun"), "prizeName", "", "prizeCode", -1);
                }
                if (chances(0) <= 0) {
                    throw fail("抽奖机会已用完");
                }
                chances(-1);
                List<JsonArray> prizes = arr(x.get("prizes"));
                int code = db.rnd.nextInt(prizes.size());
                String name = str(prizes.get(code), 0);
                if (!name.startsWith("谢谢")) {
                    db.points(u, prizes.get(code).get(1).getAsInt(), s(x, "name") + "：" + name);
                    db.t("prizes").add(0, o("uid", uid, "gameName", s(x, "name"), "prizeName", name, "prizeTime", now(),
                            "state", prizes.get(code).get(1).getAsInt() > 0 ? 1 : 0));
                    db.t("winners").add(0, o("userId", Shop.mask(s(u, "account")), "prizeName", name, "createTime", now()));
                }
                return o("nums", chances(0), "jifun", i(u, "jifun"), "prizeName", name, "prizeCode", code);
            }
            case "rest_game_lottoPrizeList":
                game(q("game_code"));
                return page(db.t("winners"));
            case "rest_game_lottoMyPrizeList":
                return page(mine("prizes"));
            default:
                throw gone("未知的操作：" + a);
        }
    }

    // ---- accounts ----

    private JsonObject newUser(String acc, String pwd, String inviter) {
        JsonObject in = db.user(inviter) != null ? db.user(inviter) : db.row("users", "account", inviter);
        JsonObject x = o("id", db.id("u"), "account", acc, "pwd", pwd.toLowerCase(), "nick", "用户" + acc.substring(7), "jifun", 0,
                "userLevel", "普通会员", "headImg", db.img("head"), "inviter", s(in, "id"));
        db.t("users").add(x);
        if (in != null) {
            db.points(in, points("invite"), "邀请好友注册");
        }
        return x;
    }

    /** A new token for the user; answers the UserBean. */
    private JsonObject login(JsonObject x) {
        String token = Shop.md5(s(x, "id") + now() + db.rnd.nextLong());
        db.tokens.put(token, s(x, "id"));
        int n = db.rows("users", "inviter", s(x, "id")).size();
        return o("token", token, "account", s(x, "account"), "phone", s(x, "account"), "nick", s(x, "nick"), "headImg", s(x, "headImg"),
                "gznum", n, "gznum2", String.valueOf(n * points("invite")));
    }

    private void useCode(String acc, String code) {
        if (code.isEmpty() || !code.equals(db.codes.get(acc))) {
            throw fail("验证码错误");
        }
        db.codes.remove(acc);
    }

    private static String phone(String acc) {
        if (!acc.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return acc;
    }

    private int points(String kind) {
        return i(seed.getAsJsonObject("points"), kind);
    }

    // ---- catalogue ----

    private JsonObject product(String id) {
        if (!db.products.containsKey(id)) {
            throw gone("商品不存在");
        }
        return db.products.get(id);
    }

    private String variant(String vid) {
        if (db.variant(vid) == null) {
            throw gone("商品不存在");
        }
        return vid;
    }

    private JsonObject item(JsonObject r) {
        return o("id", s(r, "id"), "productName", s(r, "name"), "imagePath", db.img(s(r, "id") + "_0"), "priceName", "促销价",
                "minSalePrice", d(r, "price"), "minSaleJifun", i(r, "jifun"), "saleCounts", s(r, "sales"), "marketPrice", d(r, "market"),
                "categoryId", s(r, "cat"), "shopName", str(db.shop(s(r, "shop")), 0));
    }

    private String html(JsonObject r) {
        return "<p>" + s(r, "name") + "：" + s(r, "intro") + "</p><img src=\"" + db.img(s(r, "id") + "_1") + "\"/>";
    }

    private JsonObject detail(JsonObject r) {
        JsonObject x = item(r);
        JsonArray specs = new JsonArray();
        List<JsonArray> src = arr(r.get("specs"));
        for (int k = 0; k < src.size(); k++) {
            List<JsonObject> vs = new ArrayList<>();
            for (int v = 1; v < src.get(k).size(); v++) {
                vs.add(o("id", s(r, "id") + "s" + k + "v" + v, "title", str(src.get(k), v), "checked", false, "enable", true));
            }
            specs.add(o("name", str(src.get(k), 0), "spec", vs));
        }
        x.addProperty("collect", u != null && fav(s(r, "id")) != null);
        x.add("descBean", o("metaTitle", s(r, "name"), "introduce", s(r, "intro"), "mobileDescription", html(r) + html(r),
                "canbuyQuantity", i(r, "jifun") > 0 ? 5 : 99, "imgList", Arrays.asList(db.img(s(r, "id") + "_0"), db.img(s(r, "id") + "_1")),
                "specList", specs));
        x.add("proList", r.get("vars"));
        return x;
    }

    /** News filtered by class, featured flag and tag ("" = any). */
    private List<JsonObject> news(String cls, String index, String tag) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonArray> src = arr(seed.get("news"));
        for (int k = 0; k < src.size(); k++) {
            JsonArray n = src.get(k);
            if (is(cls, str(n, 1)) && is(index, str(n, 2)) && is(tag, str(n, 3))) {
                l.add(o("id", "n" + k, "titles", str(n, 0), "title", str(n, 0), "introduce", str(n, 0) + "，一文读懂。", "newsImg", db.img("n" + k),
                        "newsUrl", db.base + "m/news/n" + k, "clickNum", 120 + 37 * k, "praiseNum", 15 + 11 * k % 40, "showSort", k, "tag", str(n, 3),
                        "addAdmin", "编辑部", "addAdminLogo", db.img("editor"), "note", k % 2 == 0 ? "3,4" : "4,3", "createTime", now() - k * 86400_000L));
            }
        }
        return l;
    }

    /** Taobao-style items by keyword and category, sorted by price or sales, optionally only those with a coupon. */
    private List<JsonObject> tbk(String q, String cat, String sort, boolean coupon) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonArray> src = arr(seed.get("tbk"));
        for (int k = 0; k < src.size(); k++) {
            JsonArray t = src.get(k);
            long id = 6000000L + k;
            double c = t.get(2).getAsDouble();
            if (str(t, 0).contains(q.trim()) && is("0".equals(cat) ? "" : cat, str(t, 4)) && (!coupon || c > 0)) {
                l.add(o("num_iid", id, "title", str(t, 0), "pict_url", db.img("i" + id), "item_url", db.base + "item/" + id + ".html",
                        "coupon_click_url", db.base + "coupon/" + id + ".html", "last_price", fmt(t.get(1).getAsDouble() - c), "coupon_price", c > 0 ? fmt(c) : "",
                        "zk_final_price", t.get(1), "nick", t.get(5).getAsInt() == 1 ? "天猫旗舰店" : "淘宝好店", "user_type", t.get(5), "volume", t.get(3)));
            }
        }
        String key = sort.contains("price") ? "zk_final_price" : sort.contains("sales") || sort.contains("volume") ? "volume" : null;
        if (key != null) {
            l.sort((x, y) -> (sort.endsWith("asc") ? 1 : -1) * Double.compare(d(x, key), d(y, key)));
        }
        return l;
    }

    private static String fmt(double v) {
        return new BigDecimal(String.valueOf(money(v))).stripTrailingZeros().toPlainString();
    }

    /** {code, name} of the city an IP address is in. */
    String[] city(String ip) {
        JsonArray c = seed.getAsJsonObject("cities").getAsJsonArray(ip);
        return c == null ? new String[]{"000000", "未知地区"} : new String[]{str(c, 0), str(c, 1)};
    }

    /** A shop's freight: free from its threshold (and for points-only goods), plus 10 to remote regions. */
    private double fare(String shop, double total, String city) {
        double f = total <= 0 || total >= db.shop(shop).get(2).getAsDouble() ? 0 : db.shop(shop).get(1).getAsDouble();
        for (JsonElement r : seed.getAsJsonArray("remote")) {
            f += total > 0 && city != null && city.contains(r.getAsString()) ? 10 : 0;
        }
        return f;
    }

    private JsonObject fav(String pid) {
        List<JsonObject> l = filter(mine("favs"), f -> s(f, "pid").equals(pid));
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- cart, orders ----

    private JsonObject line(String vid) {
        List<JsonObject> l = filter(mine("cart"), r -> s(r, "pid").equals(vid));
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> one(String vid, int num) {
        return Collections.singletonList(o("pid", vid, "num", num));
    }

    /** Lines ({pid, num}) grouped by shop, in the shops' seed order. */
    private Map<String, List<JsonObject>> byShop(List<JsonObject> lines) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (String shop : seed.getAsJsonObject("shops").keySet()) {
            List<JsonObject> l = filter(lines, r -> shop.equals(s(db.productOf(s(r, "pid")), "shop")));
            if (!l.isEmpty()) {
                m.put(shop, l);
            }
        }
        return m;
    }

    /** One line of goods, with the keys of a cart line, of OrderInfo.glist and of an order's items. */
    private JsonObject goods(JsonObject line) {
        JsonObject v = db.variant(s(line, "pid"));
        return o("id", s(v, "id"), "pid", s(v, "id"), "productName", s(v, "productName"), "imagePath", s(v, "imagePath"),
                "productImg", s(v, "imagePath"), "specsStr", s(v, "priceName"), "minSalePrice", v.get("minSalePrice"), "price",
                v.get("minSalePrice"), "salePrice", v.get("minSalePrice"), "minSaleJifun", v.get("minSaleJifun"), "jifen", v.get("minSaleJifun"),
                "cartNum", line.get("num"), "num", line.get("num"), "buyNum", line.get("num"), "ischeck", line.get("ischeck"),
                "lastMoney", money(d(v, "minSalePrice") * i(line, "num")), "lastJifen", i(v, "minSaleJifun") * i(line, "num"));
    }

    /** The cart by shop; an empty cart answers no redata (the app then shows its blank cart page). */
    private JsonArray cart() {
        JsonArray r = new JsonArray();
        byShop(mine("cart")).forEach((shop, ls) -> r.add(o("id", shop, "shopName", str(db.shop(shop), 0), "ischeck",
                filter(ls, c -> i(c, "ischeck") == 0).isEmpty() ? 1 : 0, "cartProducts", map(ls, this::goods))));
        return r.size() == 0 ? null : r;
    }

    /** The order preview: one OrderInfo per shop, with freight to the city and the user's coupons that fit. */
    private JsonArray preview(List<JsonObject> lines, String city, double cut) {
        if (lines.isEmpty()) {
            throw fail("请选择要购买的商品");
        }
        JsonArray r = new JsonArray();
        byShop(lines).forEach((shop, ls) -> {
            List<JsonObject> gl = map(ls, this::goods);
            double total = gl.stream().mapToDouble(g -> d(g, "lastMoney")).sum();
            r.add(o("shopId", shop, "shopName", str(db.shop(shop), 0), "beizhu", "", "tolPrice", money(total), "freight", fare(shop, total, city),
                    "beenCut", money(cut), "discountPrice", 0, "tolJifen", gl.stream().mapToInt(g -> i(g, "lastJifen")).sum(), "glist", gl,
                    "clist", map(usable(shop, total), b -> o("id", s(b, "id"), "titles", s(coupon(s(b, "couponId")), "titles"),
                            "moneys", coupon(s(b, "couponId")).get("moneys")))));
        });
        return r;
    }

    /**
     * Places one unpaid order per shop of the preview and one payment covering them; answers OrderToPayBean.
     * coupons: "shop:buyId|…" ("*" = any shop); notes: a JSON array of {shopId, note}, or one note for every shop.
     */
    private JsonObject commit(String aid, List<JsonObject> lines, String coupons, String notes, JsonObject bargain) {
        JsonObject addr = address(aid);
        Map<String, String> cs = new LinkedHashMap<>();
        for (String c : coupons.split("\\|")) {
            cs.put(c.substring(0, Math.max(0, c.indexOf(':'))), c.substring(c.indexOf(':') + 1));
        }
        Map<String, String> ns = new LinkedHashMap<>();
        for (JsonElement n : notes.startsWith("[") ? JsonParser.parseString(notes).getAsJsonArray() : new JsonArray()) {
            ns.put(s(n.getAsJsonObject(), "shopId"), s(n.getAsJsonObject(), "note"));
        }
        List<String> ids = new ArrayList<>();
        double money = 0;
        int jifun = 0;
        for (JsonElement e : preview(lines, s(addr, "city"), bargain == null ? 0 : d(bargain, "orig") - d(bargain, "nowprice"))) {
            JsonObject info = e.getAsJsonObject();
            String shop = s(info, "shopId");
            String id = db.id("o");
            double disc = d(info, "beenCut");
            for (JsonObject b : usable(shop, d(info, "tolPrice"))) {
                if (s(b, "id").equals(cs.containsKey(shop) ? cs.get(shop) : cs.get("*"))) {
                    b.addProperty("usedBy", id);
                    disc += d(coupon(s(b, "couponId")), "moneys");
                }
            }
            for (JsonElement g : info.getAsJsonArray("glist")) {
                JsonObject r = db.productOf(s(g.getAsJsonObject(), "pid"));
                r.addProperty("sales", i(r, "sales") + i(g.getAsJsonObject(), "num"));
            }
            db.t("orders").add(o("id", id, "uid", uid, "shopId", shop, "shopName", info.get("shopName"), "items", info.get("glist"),
                    "orderMoney", info.get("tolPrice"), "expressMoney", info.get("freight"), "discountMoney", money(disc), "jifunpayMoney",
                    info.get("tolJifen"), "orderStatus", 1, "payType", 0, "createTime", now(), "receiverFullname", s(addr, "shipTo"),
                    "receiverTel", s(addr, "phone"), "receiverProvince", s(addr, "province"), "receiverCity", s(addr, "city"),
                    "receiverAddr", s(addr, "addr"), "expressNum", "", "expressCompany", "", "expressDate", 0,
                    "userNote", ns.containsKey(shop) ? ns.get(shop) : notes));
            ids.add(id);
            money += Math.max(0, d(info, "tolPrice") + d(info, "freight") - disc);
            jifun += i(info, "tolJifen");
        }
        if (bargain != null) {
            bargain.addProperty("ordered", true);
        }
        return toPay(newPay(ids, null, money, jifun));
    }

    private JsonObject newPay(List<String> orders, String buy, double money, int jifun) {
        JsonObject pay = o("id", db.id("pay"), "uid", uid, "orders", orders, "buy", buy, "money", money(money), "jifun", jifun);
        db.t("pays").add(pay);
        return pay;
    }

    /** OrderToPayBean: id = the payment, orderId = its orders (or the coupon purchase). */
    private JsonObject toPay(JsonObject pay) {
        List<String> ids = new ArrayList<>();
        pay.getAsJsonArray("orders").forEach(e -> ids.add(e.getAsString()));
        return o("id", s(pay, "id"), "payId", s(pay, "id"), "orderId", ids.isEmpty() ? s(pay, "buy") : String.join(",", ids),
                "payMoney", pay.get("money"), "jifunpayMoney", pay.get("jifun"));
    }

    private JsonObject pay(String id) {
        JsonObject x = own("pays", id, "支付单不存在");
        if (x.has("paid")) {
            throw fail("该订单已支付");
        }
        return x;
    }

    /** The user's order; {@code status} > 0 requires that status. */
    private JsonObject order(String id, int status) {
        JsonObject x = own("orders", id, "订单不存在");
        if (status > 0 && i(x, "orderStatus") != status) {
            throw fail("订单状态已变化，请刷新");
        }
        return x;
    }

    private JsonObject address(String id) {
        List<JsonObject> l = filter(mine("addresses"), r -> s(r, "id").equals(id));
        if (l.isEmpty()) {
            throw fail("请选择收货地址");
        }
        return l.get(0);
    }

    private void setDefault(String id) {
        mine("addresses").forEach(r -> r.addProperty("isDefault", s(r, "id").equals(id) ? 1 : 0));
    }

    private List<JsonObject> mine(String table) {
        return db.rows(table, "uid", uid);
    }

    /** A row of the table with this id that belongs to the user, or a "404". */
    private JsonObject own(String table, String id, String msg) {
        JsonObject x = db.row(table, "id", id);
        if (x == null || !s(x, "uid").equals(uid)) {
            throw gone(msg);
        }
        return x;
    }

    // ---- coupons ----

    private JsonObject coupon(String id) {
        for (JsonArray c : arr(seed.get("coupons"))) {
            if (str(c, 0).equals(id)) {
                String shop = str(c, 4);
                return o("id", id, "titles", str(c, 1), "moneys", c.get(2), "useMo", c.get(3), "shopId", shop, "buyMoney", c.get(5),
                        "buyJifun", c.get(6), "jifun", c.get(6), "quantity", c.get(7), "saleCounts", filter(db.rows("buys", "couponId", id),
                                b -> i(b, "ispay") == 1).size(), "introduce", str(c, 1) + "，" + (shop.isEmpty() ? "全场通用" : "限"
                                + str(db.shop(shop), 0) + "使用"), "content", "购买后30天内有效", "canuseTime", now() + 30 * 86400_000L,
                        "status", 1, "types", shop.isEmpty() ? 1 : 2, "typeName", shop.isEmpty() ? "通用券" : "店铺券");
            }
        }
        throw gone("优惠券不存在");
    }

    /** The user's paid, unused coupons that fit a shop's total. */
    private List<JsonObject> usable(String shop, double total) {
        return filter(mine("buys"), b -> {
            JsonObject c = coupon(s(b, "couponId"));
            return i(b, "ispay") == 1 && !b.has("usedBy") && (s(c, "shopId").isEmpty() || shop.equals(s(c, "shopId"))) && total >= d(c, "useMo");
        });
    }

    private JsonObject buy(String id) {
        JsonObject b = own("buys", id, "优惠券订单不存在");
        if (i(b, "ispay") == 1) {
            throw fail("该优惠券已支付");
        }
        return b;
    }

    // ---- bargains ----

    /** Starts the user's bargain on bargain goods {@code gid}, with a first cut of their own. */
    private JsonObject startBargain(String gid) {
        for (JsonArray g : arr(seed.get("bargainGoods"))) {
            if (str(g, 0).equals(gid)) {
                double orig = d(db.products.get(str(g, 1)), "price");
                JsonObject b = o("id", db.id("k"), "uid", uid, "gid", gid, "pid", str(g, 1), "orig", orig, "floor", g.get(2),
                        "needed", g.get(3), "nowprice", orig, "endTime", now() + g.get(4).getAsLong() * 3600_000L, "helpers", new JsonArray(),
                        "acted", new JsonArray(), "ordered", false);
                db.t("bargains").add(b);
                int first = 1 + db.rnd.nextInt(Math.max(1, (int) (orig - g.get(2).getAsDouble()) / 3));
                cut(b, first, "自己砍了一刀，砍掉" + first + "元");
                return b;
            }
        }
        throw gone("砍价商品不存在");
    }

    private void cut(JsonObject b, int cut, String note) {
        b.addProperty("nowprice", d(b, "nowprice") - cut);
        b.getAsJsonArray("helpers").add(o("uid", uid, "cut", cut, "note", note));
        b.getAsJsonArray("acted").add(uid);
    }

    private boolean open(JsonObject b) {
        return !b.get("ordered").getAsBoolean() && d(b, "endTime") > now();
    }

    private boolean acted(JsonObject b, String uid) {
        return b.getAsJsonArray("acted").contains(new JsonPrimitive(uid));
    }

    private JsonObject active(String gid) {
        List<JsonObject> l = filter(mine("bargains"), b -> gid.equals(s(b, "gid")) && open(b));
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject myBargain(String id) {
        JsonObject b = own("bargains", id, "砍价不存在");
        if (!open(b)) {
            throw fail("砍价活动已结束");
        }
        return b;
    }

    /** Someone else's open bargain the user has not helped or declined yet. */
    private JsonObject otherBargain(String id) {
        JsonObject b = db.row("bargains", "id", id);
        if (b == null || !open(b)) {
            throw gone("砍价已结束");
        }
        if (acted(b, uid)) {
            throw fail("你已经参与过这次砍价了");
        }
        return b;
    }

    /** RandomBargainDetailBean; it also carries the fields of BarginBean and BarginHelperListBean. */
    private JsonObject bargain(JsonObject b) {
        JsonObject owner = db.user(s(b, "uid"));
        JsonObject r = db.products.get(s(b, "pid"));
        double cut = d(b, "orig") - d(b, "nowprice");
        JsonObject product = o("id", s(r, "id"), "productName", s(r, "name"), "imgs", db.img(s(r, "id") + "_0"), "description", html(r),
                "minSalePrice", d(b, "orig"), "saleCounts", i(r, "sales"));
        JsonObject x = o("id", s(b, "id"), "activityCutpriceTopicId", s(b, "id"), "activityCutpriceProductId", s(b, "gid"),
                "userLogo", s(owner, "headImg"), "userNick", s(owner, "nick"), "cutNote", "已砍" + fmt(cut) + "元，还差"
                        + fmt(d(b, "nowprice") - d(b, "floor")) + "元", "cutprice", (int) cut, "nowprice", b.get("nowprice"),
                "percentum", Math.round(cut * 100 / (d(b, "orig") - d(b, "floor"))), "endTime", b.get("endTime"), "product", product,
                "state", acted(b, uid) ? 2 : 1, "list", new JsonArray());
        b.getAsJsonArray("helpers").forEach(e -> {
            JsonObject h = db.user(s(e.getAsJsonObject(), "uid"));
            x.getAsJsonArray("list").add(o("userLogo", s(h, "headImg"), "userNick", s(h, "nick"), "cutNote", s(e.getAsJsonObject(), "note"),
                    "hasCutPrice", e.getAsJsonObject().get("cut")));
        });
        for (String k : new String[]{"productName", "imgs", "minSalePrice"}) {
            x.add(k, product.get(k));
        }
        return x;
    }

    // ---- games ----

    private JsonObject game(String code) {
        JsonObject g = seed.getAsJsonObject("games").getAsJsonObject(code);
        if (g == null) {
            throw gone("游戏不存在");
        }
        return g;
    }

    /** The user's spins left today (the game's daily number from each new day, plus one per coupon bought), after adding delta. */
    private int chances(int delta) {
        if (!Shop.day().equals(s(u, "chanceDay"))) {
            u.addProperty("chanceDay", Shop.day());
            u.addProperty("chances", i(seed.getAsJsonObject("games").getAsJsonObject("dzp"), "daily"));
        }
        u.addProperty("chances", i(u, "chances") + delta);
        return i(u, "chances");
    }

    // ---- request helpers ----

    private void as(JsonObject user) {
        u = user;
        uid = s(user, "id");
    }

    private static Shop.Fail fail(String msg) {
        return new Shop.Fail("300", msg);
    }

    private static Shop.Fail gone(String msg) {
        return new Shop.Fail("404", msg);
    }

    private String need(String k) {
        if (q(k).trim().isEmpty()) {
            throw fail("请填写完整的信息（" + k + "）");
        }
        return q(k).trim();
    }

    private String q(String k) {
        return p.containsKey(k) ? p.get(k) : "";
    }

    private int num(String k, int def) {
        return q(k).matches("\\d+") ? Integer.parseInt(q(k)) : def;
    }

    /** True when the field is absent or empty, or equals the value. */
    private boolean match(String k, String v) {
        return is(q(k), v);
    }

    /** True when {@code want} is empty or equals the value. */
    private static boolean is(String want, String v) {
        return want.isEmpty() || want.equals(v);
    }

    private List<String> ids(String k) {
        return filter(Arrays.asList(q(k).split(",")), id -> !id.trim().isEmpty());
    }

    private static List<JsonArray> arr(JsonElement a) {
        List<JsonArray> l = new ArrayList<>();
        if (a != null) {
            a.getAsJsonArray().forEach(e -> l.add(e.getAsJsonArray()));
        }
        return l;
    }

    /** Maps each element, dropping nulls. */
    private static <T> List<JsonObject> map(List<T> src, Function<T, JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (T t : src) {
            JsonObject x = f.apply(t);
            if (x != null) {
                l.add(x);
            }
        }
        return l;
    }

    private static <T> List<T> filter(List<T> src, Predicate<T> f) {
        List<T> l = new ArrayList<>(src);
        l.removeIf(f.negate());
        return l;
    }

    /** One page (pageIndex/pageSize or page_no/page_size, from 1); without a size, the whole list. */
    private JsonArray page(List<? extends JsonElement> l) {
        int size = num("pageSize", num("page_size", 0));
        int from = size <= 0 ? 0 : (Math.max(1, num("pageIndex", num("page_no", 1))) - 1) * size;
        return (JsonArray) Shop.el(l.subList(Math.min(from, l.size()), size <= 0 ? l.size() : Math.min(l.size(), from + size)));
    }

    private static JsonPrimitive el(String v) {
        return new JsonPrimitive(v);
    }
}
