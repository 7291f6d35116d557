/*
 * Robolectric tests of the product detail screen and what it leads to: collecting, the favourites
 * list, spec choice and adding to the cart. open(id) builds the detail screen for an id and waits
 * until it has settled, either with both name and freight filled or with the unknown-product
 * toast. CartTest reuses it as well. Each test starts from Shopper.fresh(0) and checks results
 * both on screen and against server state, read back through Shopper.api and Shopper.json.
 */
package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Product detail, collect, favourites, spec, count and cart, browsing products. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest {

    /**
     * Returns once the screen has settled whether or not the product exists, so callers that
     * expect a product check its texts themselves.
     */
    static CommodityActivity open(String id) {
        CommodityActivity a = Robolectric.buildActivity(CommodityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("id", id)).setup().get();
        // The detail and the freight (after an IP lookup) are separate answers that land in either order; an unknown
        // product's answer is a toast (not just any toast: an earlier screen's late answer may show one).
        TestApp.waitFor(() -> text(a, R.id.tv_commodity_name).length() > 0 && text(a, R.id.tv_freight).length() > 0
                || "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        return a;
    }

    @Test
    public void browsedProductShowsImagesPricePointsDetailFreightAndShares() throws Exception {
        Shopper.fresh(0);
        NativeCommodityListActivity list = Robolectric.buildActivity(NativeCommodityListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.commodity_list_rv);
        // At least eight products must be listed before the first row is read and tapped.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() >= 8);
        assertEquals("纯棉短袖T恤", text(row(rv, 0), R.id.home_list_description));
        // The list's buyer count with its suffix removed, e.g. "12人购买" becomes "12", must match
        // the monthly sales on the detail screen.
        String sales = text(row(rv, 0), R.id.tv_sales_volume).replace("人购买", "");
        click(row(rv, 0).findViewById(R.id.ll));
        // The detail screen is built from the intent the list row started, so it gets the id the
        // way the app sends it.
        Intent detail = next(list);

        CommodityActivity a = Robolectric.buildActivity(CommodityActivity.class, detail).setup().get();
        TestApp.waitFor(() -> text(a, R.id.tv_commodity_name).length() > 0 && text(a, R.id.tv_freight).length() > 0);
        assertEquals("纯棉短袖T恤", text(a, R.id.tv_commodity_name));
        assertEquals("￥59.00", text(a, R.id.tv_price));
        assertEquals("月销" + sales + "笔", text(a, R.id.tv_sell));
        assertEquals(View.GONE, a.findViewById(R.id.tv_jifun).getVisibility());
        assertEquals("北京市", text(a, R.id.tv_address));
        assertEquals("快递：8元", text(a, R.id.tv_freight));
        // The counter reads current image over total; moving the pager to page 1 of two changes it
        // to "2/2".
        assertEquals("1/2", text(a, R.id.tv_commodity_img_sum));
        ((ViewPager) a.findViewById(R.id.vp_commodity_img)).setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.tv_commodity_img_sum));
        // The detail fragment shows the product description through loadDataWithBaseURL, so the
        // last data loaded must contain the seeded description text.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityDetailFragment) {
                WebView web = f.getView().findViewById(R.id.wv_commodity_detail);
                assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("精梳棉，透气舒适"));
            }
        }
        // The evaluate tab moves the lower pager to its second page.
        click(a.findViewById(R.id.rb_evaluate));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_behind)).getCurrentItem());

        click(a.findViewById(R.id.tv_shared));
        // Sharing awards points on the server, so the test polls the seller-points answer until it
        // reads 5.
        TestApp.waitFor(() -> Shopper.json(Shopper.api().getByAction("rest_user_jifunSeller").toBlocking().first()).contains("\"jifun\":\"5\""));

        // p7 is a points product: its points badge shows and its freight is free.
        CommodityActivity points = open("p7");
        assertEquals(View.VISIBLE, points.findViewById(R.id.tv_jifun).getVisibility());
        assertEquals("+200积分", text(points, R.id.tv_jifun));
        assertEquals("快递：免运费", text(points, R.id.tv_freight));
    }

    @Test
    public void unknownProductSaysSoAndIgnoresCollect() {
        Shopper.fresh(0);
        // p99 is unknown to the server, so open() returns on the toast with nothing filled in.
        CommodityActivity a = open("p99");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // With no product loaded, collecting does nothing and the button stays unselected.
        click(a.findViewById(R.id.tv_collect));
        assertFalse(a.findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void collectedProductsAreListedEditedSelectedAllAndDeleted() {
        Shopper.fresh(0);
        // Collects p1, p3 and p4, then uncollects p4, so the list is expected to hold p3 above p1.
        for (String id : new String[]{"p1", "p3", "p4"}) {
            CommodityActivity a = open(id);
            click(a.findViewById(R.id.tv_collect));
            TestApp.waitFor(() -> a.findViewById(R.id.tv_collect).isSelected());
            if (id.equals("p4")) {
                click(a.findViewById(R.id.tv_collect));
                TestApp.waitFor(() -> !a.findViewById(R.id.tv_collect).isSelected());
            }
        }
        CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.rv_collect);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        assertEquals("真无线蓝牙耳机", text(row(rv, 0), R.id.home_list_description));
        assertEquals("纯棉短袖T恤", text(row(rv, 1), R.id.home_list_description));
        // Row 2 is the load-more footer, which must read "没有更多了" once the two favourites are all
        // there is.
        TestApp.waitFor(() -> "没有更多了".equals(((TextView) row(rv, 2)).getText().toString()));

        // Outside edit mode the delete press removes nothing: two rows plus the footer remain.
        click(c.findViewById(R.id.tv_delete));
        assertEquals(3, rv.getAdapter().getItemCount());
        click(c.findViewById(R.id.tv_title_right));
        assertEquals(View.VISIBLE, c.findViewById(R.id.rl_delete_action).getVisibility());
        // Select-all followed by tapping row 0 leaves only p1 marked, so the delete keeps p3
        // alone.
        click(c.findViewById(R.id.iv_delete_all_select));
        click(row(rv, 0));
        click(c.findViewById(R.id.tv_delete));
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("真无线蓝牙耳机", text(row(rv, 0), R.id.home_list_description));
        // Deleting the rest empties the list, which hides the title's edit action. The server's
        // favourites list must then be an empty array too.
        click(c.findViewById(R.id.iv_delete_all_select));
        click(c.findViewById(R.id.tv_delete));
        TestApp.waitFor(() -> c.findViewById(R.id.tv_title_right).getVisibility() == View.GONE);
        assertEquals("[]", Shopper.json(Shopper.api().getCollectList("rest_favorites_list_1", "1", "10").toBlocking().first()));
    }

    @Test
    public void addToCartWithoutSpecOpensThePickerThenAddsTheChosenSpecAndCount() {
        Shopper.fresh(0);
        CommodityActivity a = open("p1");
        // Adding with no spec chosen opens the spec picker popup instead of adding.
        click(a.findViewById(R.id.btn_add_shopping_cart));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        // Adding from the picker before choosing a spec is refused with a toast.
        click(v.findViewById(R.id.pop_commodity_shopping_cart));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        RecyclerView specs = v.findViewById(R.id.pop_commodity_rv);
        // Picks the second value in each of the first two spec groups.
        click(row(row(specs, 0).findViewById(R.id.spec_list_rv), 1));
        click(row(row(specs, 1).findViewById(R.id.spec_list_rv), 1));
        // Minus at a count of 1 stays at 1, so two adds reach 3.
        click(v.findViewById(R.id.pop_commodity_minus));
        click(v.findViewById(R.id.pop_commodity_add));
        click(v.findViewById(R.id.pop_commodity_add));
        assertEquals("3", text(v, R.id.pop_commodity_count));
        click(v.findViewById(R.id.pop_commodity_shopping_cart));
        TestApp.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        String cart = Shopper.json(Shopper.api().getShoppingCartList("rest_product_cartList").toBlocking().first());
        // The cart must hold the line id the server gives this spec choice, with 3 pieces and the
        // chosen spec text.
        assertTrue(cart, cart.contains("\"id\":\"p1-4\"") && cart.contains("\"cartNum\":3") && cart.contains("黑色 L"));
    }
}
