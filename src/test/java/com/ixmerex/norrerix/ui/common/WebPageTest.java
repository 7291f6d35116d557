/*
 * Drives the Taobao web screens under Robolectric. Each test opens a screen through
 * MagicTest.open, or builds an activity from the intent that an earlier screen started. It then
 * reads the WebView's last loaded URL through its shadow and calls the WebView client's callbacks
 * by hand. loaded and finished both look the view up by R.id.ac_h5_wv, so any screen checked here
 * must host its web view under that id. Page-finished calls drive the coupon button's visibility,
 * and direct shouldOverrideUrlLoading calls show which links a screen keeps and which it hands on.
 */
package com.ixmerex.norrerix.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.MagicTest;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taobao pages (AliH5Activity, AliH5Fragment) through the trade stand-in and the H5 page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    static String loaded(Activity a) {
        // The cast makes this work only on a WebView. The result is the URL most recently passed
        // to that view's load, as its shadow recorded it.
        return shadowOf((WebView) a.findViewById(R.id.ac_h5_wv)).getLastLoadedUrl();
    }

    /** The WebView reports a page as loaded to the screen's client. */
    static void finished(Activity a, String url) {
        WebView web = a.findViewById(R.id.ac_h5_wv);
        // Robolectric's WebView loads nothing, so no finished callback would ever arrive unless
        // the test delivers it to the screen's own client.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void couponGoodOpensItsTaobaoPageWhichOffersCouponsForTheItemOnItemPages() throws Exception {
        Activity list = MagicTest.open(new IntentBean.Builder("native").setClickUrl("native:TbkCouponLst").setParam("1").build());
        RecyclerView rv = list.findViewById(R.id.rv_main_content);
        // Waits for at least two rows so that row 1 exists before it is tapped.
        TestApp.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        Ui.click(Ui.row(rv, 1));
        // The tap only records the next intent. The AliH5Activity is then built and set up from
        // that intent so its extras reach the page.
        AliH5Activity page = Robolectric.buildActivity(AliH5Activity.class, Ui.next(list)).setup().get();
        assertEquals("淘宝商品", Ui.text(page, R.id.tv_title));
        // The item id 6000001 in the coupon URL is the same id used by the item pages reported as
        // finished below.
        assertTrue(loaded(page).endsWith("/coupon/6000001.html"));

        View coupons = page.findViewById(R.id.iv_title_right);
        // Visibility follows each finished page rather than the first. An item.taobao.com page
        // shows the button, the cart hides it, and a detail.tmall.com item page shows it again.
        finished(page, "https://item.taobao.com/item.htm?id=6000001");
        TestApp.waitFor(() -> coupons.getVisibility() == View.VISIBLE);
        // the user goes on to the cart: coupons are offered on item pages only
        finished(page, "https://h5.m.taobao.com/mlapp/cart.html");
        TestApp.waitFor(() -> coupons.getVisibility() == View.GONE);
        finished(page, "https://detail.tmall.com/detail.htm?id=6000001");
        TestApp.waitFor(() -> coupons.getVisibility() == View.VISIBLE);

        Ui.click(coupons);
        // The coupon button starts a coupon search. The content extra carries the item's title
        // text, and isCoupon is true.
        Intent search = Ui.next(page);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("宽松纯棉T恤 女", search.getStringExtra("content"));
        assertTrue(search.getBooleanExtra("isCoupon", false));
    }

    @Test
    public void taobaoOrdersCartAndItemPagesOpenThroughTheTradeStandIn() throws Exception {
        // Logs the app user in before the order and cart screens are built.
        TestApp.login();
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The right-hand title button switches each screen to its Taobao tab. The WebView only
        // exists once that tab is shown, hence the wait for the view itself.
        Ui.click(orders.findViewById(R.id.rb_right_title));
        TestApp.waitFor(() -> orders.findViewById(R.id.ac_h5_wv) != null);
        assertEquals("https://h5.m.taobao.com/mlapp/olist.html", loaded(orders));

        Activity cart = Robolectric.buildActivity(DoubleShoppingCartActivity.class).setup().get();
        Ui.click(cart.findViewById(R.id.rb_right_title));
        TestApp.waitFor(() -> cart.findViewById(R.id.ac_h5_wv) != null);
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", loaded(cart));

        // A taobao entry loads an item URL built from its param id 6000008, not the clickUrl it
        // carries.
        Activity item = MagicTest.open(new IntentBean.Builder("taobao").setClickUrl("https://s.taobao.com/x").setParam("6000008").build());
        assertEquals("https://item.taobao.com/item.htm?id=6000008", loaded(item));

        // signed out of Taobao, a login page is replaced by the Taobao sign-in; signed in, it loads
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            public void onSuccess(int code) {
            }

            public void onFailure(int code, String msg) {
            }
        });
        WebView web = item.findViewById(R.id.ac_h5_wv);
        // True means the screen took the login URL over instead of letting the WebView load it.
        // isLogin is true right after, and the same URL then returns false, so it loads in place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://login.m.taobao.com/login.htm"));
        assertTrue(AlibcLogin.getInstance().isLogin());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://login.m.taobao.com/login.htm"));
    }

    @Test
    public void h5PageLoadsItsAddressAndHandsTaobaoLinksToTheTaobaoPage() throws Exception {
        // The page is served by TestApp's local server, so the URL is built from that server's
        // port.
        String news = "http://127.0.0.1:" + TestApp.server().port() + "/m/news/n1";
        Activity h5 = MagicTest.open(new IntentBean.Builder("h5").setClickUrl(news).setTitle("向日葵专栏").build());
        assertTrue(h5 instanceof H5Activity);
        assertEquals(news, loaded(h5));
        assertEquals("向日葵专栏", Ui.text(h5, R.id.tv_title));

        WebView web = h5.findViewById(R.id.ac_h5_wv);
        // An s.click.taobao.com link is taken over and passed to AliH5Activity, not loaded in the
        // H5 page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://s.click.taobao.com/t?e=1"));
        Intent taobao = Ui.next(h5);
        assertEquals(AliH5Activity.class.getName(), taobao.getComponent().getClassName());
        // no title comes with the link, so no coupon lookup and no coupon button
        Activity page = Robolectric.buildActivity(AliH5Activity.class, taobao).setup().get();
        assertEquals("https://s.click.taobao.com/t?e=1", loaded(page));
        finished(page, "https://item.taobao.com/item.htm?id=1");
        // The condition is already true, so this only lets pending work run once before the button
        // is checked.
        TestApp.waitFor(() -> true);
        assertEquals(View.GONE, page.findViewById(R.id.iv_title_right).getVisibility());

        // an entry that names its page in param rather than clickUrl
        assertEquals(news, loaded(MagicTest.open(new IntentBean.Builder("h5").setParam(news).build())));
    }
}
