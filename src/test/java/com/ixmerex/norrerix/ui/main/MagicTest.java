/*
 * Robolectric tests that reach MagicActivity pages the way the app does and check which fragment,
 * title and list rows each "native:" clickUrl produces. open fires a route from a bare Activity
 * through IntentUtil.intentToPage, then starts whatever intent that fired. page, tab and title
 * read back three things from the page open returns: the hosted fragment, the first on-sale tab
 * and one goods row. The ad-popup and brand tests arrive at the same coupon list from the launcher
 * and from MainBrandFragment.
 */
package com.ixmerex.norrerix.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.JifunFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainBrandFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.view.dialog.AdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MagicActivity's "native:" routes and the coupon/commodity list (MainCommodityFragment). */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {

    /** Opens the page IntentUtil opens for a layout or banner entry, as the app's screens hand it on. */
    public static Activity open(IntentBean entry) throws Exception {
        // The test server is obtained before any activity is built; its returned handle is not
        // needed here.
        TestApp.server();
        // This plain Activity has no layout and serves only as the sender of the routed intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.intentToPage(from, entry);
        // Ui.next takes the intent that 'from' fired and Ui.start launches it, so the caller gets
        // the routed page, not 'from'.
        return Ui.start(Ui.next(from));
    }

    /**
     * Yields null when the route put no fragment in R.id.magic_fragment, as in the MyProShow case
     * below; the cast requires the page to be a FragmentActivity.
     */
    static Object page(Activity magic) {
        return ((FragmentActivity) magic).getSupportFragmentManager().findFragmentById(R.id.magic_fragment);
    }

    /** The first tab of an on-sale page, once the server's tabs are in. */
    static String tab(Activity a) {
        TabLayout tabs = a.findViewById(R.id.onsale_tab);
        // The tabs come from the server, so the count must reach exactly 2 before the first tab's
        // custom view is read.
        TestApp.waitFor(() -> tabs.getTabCount() == 2);
        return Ui.text(tabs.getTabAt(0).getCustomView(), R.id.text1);
    }

    /** The title of a goods row of the (first) coupon/commodity list on the screen. */
    static String title(Activity a, int row) {
        // findViewById returns the first R.id.rv_main_content in the hierarchy, so on a screen
        // with several such lists only that one is read.
        return Ui.text(Ui.row((RecyclerView) a.findViewById(R.id.rv_main_content), row), R.id.home_list_description);
    }

    @Test
    public void nativeRoutesOpenTheirPages() throws Exception {
        // The first two routes differ only in clickUrl, and each is checked against its own title
        // and its own first on-sale tab.
        Activity nine = open(new IntentBean.Builder("native").setClickUrl("native:TOP9k9").build());
        assertEquals("9块9包邮", Ui.text(nine, R.id.tv_title));
        assertTrue(page(nine) instanceof OnsaleTitleFragment);
        assertEquals("女装", tab(nine));

        Activity twenty = open(new IntentBean.Builder("native").setClickUrl("native:TOP20").build());
        assertEquals("20元封顶", Ui.text(twenty, R.id.tv_title));
        assertEquals("男装", tab(twenty));

        // SpecialPrice carries its title in the bean through setTitle, and that same text is
        // expected in tv_title.
        Activity special = open(new IntentBean.Builder("native").setClickUrl("native:SpecialPrice").setTitle("特价专区").build());
        assertEquals("特价专区", Ui.text(special, R.id.tv_title));
        assertTrue(page(special) instanceof OnsaleContentFragment);

        // Everything from here on runs with a logged-in user, including the coupon list and the
        // route with no page.
        TestApp.login();
        assertTrue(page(open(new IntentBean.Builder("native").setClickUrl("native:MyJiFunProList").build())) instanceof JifunFragment);
        // setParam("3") picks the category, and its first goods row is expected to be the earbuds
        // item.
        Activity coupons = open(new IntentBean.Builder("native").setClickUrl("native:TbkCouponLst").setParam("3").build());
        assertEquals("领券商品", Ui.text(coupons, R.id.tv_title));
        // Two rows are requested before row 0 is read, because the list fills only once the server
        // answers.
        Ui.rows((RecyclerView) coupons.findViewById(R.id.rv_main_content), 2);
        assertEquals("真无线蓝牙耳机", title(coupons, 0));

        // a route the app has no page for opens an empty page rather than failing
        assertNull(page(open(new IntentBean.Builder("native").setClickUrl("native:MyProShow").build())));
    }

    @Test
    public void adPopupOpensTheCouponGoodsOfItsCategoryAndATapOpensTheTaobaoPage() throws Exception {
        // The ad dialog's image is tapped. StartAndTabsTest shows this routes to
        // native:TbkCouponLst with param "1".
        MainActivity main = Ui.launch();
        TestApp.waitFor(() -> Ui.dialog(main, AdDialog.class) != null);
        Ui.click(Ui.dialog(main, AdDialog.class).findViewById(R.id.ad_iv));
        Activity list = Ui.start(Ui.next(main));
        RecyclerView rv = list.findViewById(R.id.rv_main_content);
        // Five rows: four coupon goods at 0 to 3, and the end-of-list text at 4.
        Ui.rows(rv, 5);
        // the four women's-wear goods with a coupon, one short page: the list ends there
        assertEquals("碎花雪纺连衣裙 夏季新款", title(list, 0));
        assertEquals("法式复古连衣裙", title(list, 3));
        assertEquals("没有更多了", ((TextView) Ui.row(rv, 4)).getText().toString());

        // Tapping a goods row must start AliH5Activity, carrying that row's title and a url ending
        // in the coupon page.
        Ui.click(Ui.row(rv, 0));
        Intent taobao = Ui.next(list);
        assertEquals(AliH5Activity.class.getName(), taobao.getComponent().getClassName());
        assertEquals("碎花雪纺连衣裙 夏季新款", taobao.getStringExtra("title"));
        assertTrue(taobao.getStringExtra("url").endsWith("/coupon/6000000.html"));
    }

    @Test
    public void couponListPagesTenAtATime() throws Exception {
        // With no setParam, the coupon list is not narrowed to one category.
        Activity list = open(new IntentBean.Builder("native").setClickUrl("native:TbkCouponLst").build());
        RecyclerView rv = list.findViewById(R.id.rv_main_content);
        // With ten goods per page, page one yields 10 goods plus one trailing row, which is why
        // the adapter count is 11.
        Ui.rows(rv, 11);
        assertEquals(11, rv.getAdapter().getItemCount());
        // Row 10 is read before 15 rows are requested, so page two can follow the first.
        Ui.row(rv, 10);
        Ui.rows(rv, 15);
        // 14 goods with a coupon: page two holds the last four, then the list ends
        assertEquals("卡通保温杯", title(list, 13));
        assertEquals("没有更多了", ((TextView) Ui.row(rv, 14)).getText().toString());

        // a category without coupon goods says so and offers all goods
        Activity none = open(new IntentBean.Builder("native").setClickUrl("native:TbkCouponLst").setParam("999").build());
        // The blank view is inflated only after the empty answer arrives, so the wait is on its
        // presence rather than its text.
        TestApp.waitFor(() -> none.findViewById(R.id.tv_blank) != null);
        assertEquals("该商品暂无优惠券", Ui.text(none, R.id.tv_blank));
        assertEquals("全部商品", Ui.text(none, R.id.btn_go_buy));
    }

    @Test
    public void brandOpensItsCouponGoodsUnderItsHeader() throws Exception {
        // The brand list is hosted on its own and row 1 is tapped. The page that tap starts must
        // show the brand's title.
        FragmentActivity host = Ui.host(new MainBrandFragment());
        RecyclerView brands = host.findViewById(R.id.rv_main_content);
        Ui.rows(brands, 3);
        Ui.click(Ui.row(brands, 1));
        Activity brand = Ui.start(Ui.next(host));
        assertEquals("数码好物", Ui.text(brand, R.id.tv_title));
        RecyclerView rv = brand.findViewById(R.id.rv_main_content);
        Ui.rows(rv, 2);
        // In the brand page, row 0 is a header rather than a goods row, so the goods begin at row
        // 1.
        View header = Ui.row(rv, 0);
        assertEquals("耳机充电宝专场", Ui.text(header, R.id.title));
        // trim() allows for whitespace around the header body, which carries the same text as its
        // title.
        assertEquals("耳机充电宝专场", Ui.text(header, R.id.body).trim());
        assertEquals("真无线蓝牙耳机", Ui.text(Ui.row(rv, 1), R.id.home_list_description));
    }
}
