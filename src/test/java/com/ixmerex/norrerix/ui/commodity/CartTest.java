/*
 * Robolectric tests of the two-tab cart screen. cart(n) fills a fresh shopper's cart through the
 * API before the activity is built, so its first answer already holds three lines in two shops.
 * Each check, count or delete tap goes through the server, so the tests wait for the settlement
 * count, total or row count to change instead of reading it straight away. The expected totals
 * follow from the seeded prices: 59 per p1, 54 per p4 and 200 points for p7.
 */
package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart: rows by shop, checks, counts within bounds, totals, settle, coupons, edit and delete, Taobao tab. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** A fresh shopper's cart of two shops: n × p1 (59), 1 × p7 (200 points) at the first, 1 × p4 (54) at the second. */
    static DoubleShoppingCartActivity cart(int n) {
        // Every line is added blocking before the activity exists, so the screen's first load
        // already shows all three lines.
        Shopper.fresh(0);
        for (String[] line : new String[][]{{"p1-0", "" + n}, {"p7-0", "1"}, {"p4-1", "1"}}) {
            Shopper.api().updateShoppingCart("rest_product_cartEdit", line[0], line[1], "1").toBlocking().first();
        }
        DoubleShoppingCartActivity a = Robolectric.buildActivity(DoubleShoppingCartActivity.class).setup().get();
        // More than five items means all six rows are there: a header, p1 and p7 for the first
        // shop, a header and p4 for the second, then the coupons row at position 5.
        TestApp.waitFor(() -> rows(a).getAdapter().getItemCount() > 5);
        return a;
    }

    static RecyclerView rows(DoubleShoppingCartActivity a) {
        return a.findViewById(R.id.rv_shopping_cart);
    }

    /**
     * Clicks a view inside a cart row, then waits until the server's answer has set the settlement
     * count to the expected text. The settle inside click() alone does not wait for that answer.
     */
    static void tap(DoubleShoppingCartActivity a, int row, int id, String count) {
        click(row(rows(a), row).findViewById(id));
        TestApp.waitFor(() -> text(a, R.id.tv_settlement_count).equals(count));
    }

    @Test
    public void cartListsShopsWithTheirGoodsChecksCountsTotalsAndSettles() {
        DoubleShoppingCartActivity a = cart(2);
        RecyclerView rv = rows(a);
        assertEquals("诺瑞自营店", text(row(rv, 0), R.id.tv_shopping_name));
        assertEquals("纯棉短袖T恤", text(row(rv, 1), R.id.tv_commodity_info));
        assertEquals("积分兑换 三合一数据线", text(row(rv, 2), R.id.tv_commodity_info));
        assertEquals("优选生活馆", text(row(rv, 3), R.id.tv_shopping_name));
        assertEquals("500ml", text(row(rv, 4), R.id.tv_commodity_info_detail));
        // The count is of lines, not pieces: two p1, one p7 and one p4 give "(3)". The sum is 2×59
        // + 54 = 172, and p7's 200 points are shown apart from it.
        assertEquals("(3)", text(a, R.id.tv_settlement_count));
        assertEquals("￥172.0", text(a, R.id.tv_sum));
        assertEquals("200", text(a, R.id.tv_sum_integral));

        // Unchecking the p4 line at row 4 leaves 2×59 = 118.
        tap(a, 4, R.id.cb_commodity_select, "(2)");
        assertEquals("￥118.0", text(a, R.id.tv_sum));
        // Unchecking the first shop's header unchecks both its lines, giving "(0)" with p4 already
        // off, and settlement cannot be pressed.
        tap(a, 0, R.id.cb_shopping_cart, "(0)");
        assertFalse(a.findViewById(R.id.rl_settlement_action).isEnabled());
        click(a.findViewById(R.id.iv_all_select));
        TestApp.waitFor(() -> text(a, R.id.tv_settlement_count).equals("(3)"));
        // After select-all, adding one p1 gives 3×59 + 54 = 231.
        click(row(rows(a), 1).findViewById(R.id.pop_commodity_add));
        TestApp.waitFor(() -> text(a, R.id.tv_sum).equals("￥231.0"));
        assertEquals("3", text(row(rows(a), 1), R.id.pop_commodity_count));

        // The coupons row sits after the last shop's goods, at position 5 of the six.
        RecyclerView coupons = row(rows(a), 5).findViewById(R.id.rv_quan);
        // The shop's coupons under the cart are an answer of their own, apart from the cart's.
        TestApp.waitFor(() -> !((BaseQuickAdapter) coupons.getAdapter()).getData().isEmpty());
        assertEquals(4, ((BaseQuickAdapter) coupons.getAdapter()).getData().size());
        click(row(coupons, 0));
        assertEquals(CouponDetailActivity.class.getName(), next(a).getComponent().getClassName());
        // Settling with every line checked starts the order screen.
        click(a.findViewById(R.id.rl_settlement_action));
        assertEquals(OrderActivity.class.getName(), next(a).getComponent().getClassName());

        // The right tab swaps in a web cart: the title's right action hides and a web view is
        // created later, so the wait is on the view appearing.
        click(a.findViewById(R.id.rb_right_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());
        TestApp.waitFor(() -> a.findViewById(R.id.ac_h5_wv) != null);
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", shadowOf((WebView) a.findViewById(R.id.ac_h5_wv)).getLastLoadedUrl());
    }

    @Test
    public void countsStayWithinTheirBoundsInTheCartAndInTheSpecPicker() {
        // 200 p1 is already at the top of the count range for that line, while the p7 line starts
        // at its lowest count of 1.
        DoubleShoppingCartActivity a = cart(200);
        click(row(rows(a), 1).findViewById(R.id.pop_commodity_add));
        click(row(rows(a), 2).findViewById(R.id.pop_commodity_minus));
        // A single looper pass lets any answer to the two presses land before the counts are read.
        TestApp.waitFor(() -> true);
        assertEquals("200", text(row(rows(a), 1), R.id.pop_commodity_count));
        assertEquals("1", text(row(rows(a), 2), R.id.pop_commodity_count));
        // The sum is unchanged by the refused presses: 200×59 + 54 = 11854.
        assertEquals("￥11854.0", text(a, R.id.tv_sum));

        // The same limit holds in the detail screen's spec picker for the points product p7.
        CommodityActivity points = CommodityTest.open("p7");
        click(points.findViewById(R.id.rl_select_standard));
        View pop = OrderTest.popup();
        // Five presses aim past the limit; the count stays at 5 and the last refusal leaves the
        // limit toast.
        for (int i = 0; i < 5; i++) {
            click(pop.findViewById(R.id.pop_commodity_add));
        }
        assertEquals("5", text(pop, R.id.pop_commodity_count));
        assertEquals("该商品限购5件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editModeDeletesMarkedLinesAndAnEmptyCartShowsTheCouponPage() {
        DoubleShoppingCartActivity a = cart(2);
        // Edit mode swaps the settlement bar for the delete bar.
        click(a.findViewById(R.id.rl_title_right));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_delete_action).getVisibility());
        click(a.findViewById(R.id.tv_delete));
        // The answer to this delete must land before a line is marked: it replaces the list and its marks.
        TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Deleting with nothing marked removes nothing, so all six rows remain.
        assertEquals(6, rows(a).getAdapter().getItemCount());

        // Marks only the p1 line; after the delete, p7 moves up into row 1.
        click(row(rows(a), 1).findViewById(R.id.cb_commodity_select));
        click(a.findViewById(R.id.tv_delete));
        TestApp.waitFor(() -> rows(a).getAdapter().getItemCount() == 5);
        assertEquals("积分兑换 三合一数据线", text(row(rows(a), 1), R.id.tv_commodity_info));
        // Marking all and deleting empties the cart. The bottom bar and the list both hide,
        // leaving the empty page with its go-shopping button.
        click(a.findViewById(R.id.iv_delete_all_select));
        click(a.findViewById(R.id.tv_delete));
        TestApp.waitFor(() -> a.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        assertEquals(View.GONE, rows(a).getVisibility());
        click(a.findViewById(R.id.btn_go_buy));
        assertEquals(NativeCommodityListActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
