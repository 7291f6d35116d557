/*
 * Tests the discover tab, which open selects through the bottom radio group. The product list's
 * row 0 is a header holding the banner and, once its own request answers, a nested bargain list.
 * Rows 1 to 8 are products, followed by one more row. Both tests wait for the nested list inside
 * the header instead of assuming it is there, because it arrives separately from the goods.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.commodity.activity.BarginCommodityDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.RandomBargainActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Discover: banner, the shop's products with paging and refresh, random bargains (detail, or bargain after login). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Test
    public void bannerProductsToTheEndAndRandomBargains() {
        Ui.newUser();
        MainActivity a = open();
        RecyclerView list = a.findViewById(R.id.commodity_list_rv);
        // 1 + 8 + 1 counts the header, eight products and the trailing row.
        Ui.rows(list, 1 + 8 + 1);
        ViewGroup header = (ViewGroup) Ui.row(list, 0);
        ViewGroup dots = header.findViewById(R.id.ll_view_pager_selector);
        // Two selector dots mean the banner has two pages. Its first page opens an item with id
        // p1.
        TestApp.waitFor(() -> dots.getChildCount() == 2);
        ViewPager banner = header.findViewById(R.id.newsflash_pager);
        Ui.settle();
        Ui.click(banner.getChildAt(0));
        assertEquals("p1", Ui.next(a).getStringExtra("id"));

        assertEquals("纯棉短袖T恤", ((TextView) Ui.row(list, 1).findViewById(R.id.home_list_description)).getText().toString());
        Ui.end(list);
        // Because the header takes row 0, list row 8 is the eighth product, and it opens
        // CommodityActivity with id p8.
        Ui.click(Ui.row(list, 8).findViewById(R.id.ll));
        Intent product = Ui.next(a);
        assertEquals(CommodityActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p8", product.getStringExtra("id"));

        // Back at the head of the list, whose bargain header joins it when its own answer lands.
        TestApp.waitFor(() -> Ui.row(list, 0).findViewById(R.id.rv_discovery_header) != null);
        RecyclerView bargains = Ui.row(list, 0).findViewById(R.id.rv_discovery_header);
        Ui.rows(bargains, 3);
        assertEquals("真无线蓝牙耳机", ((TextView) Ui.row(bargains, 0).findViewById(R.id.home_list_description)).getText().toString());
        // Tapping the bargain row opens its detail screen, while its tv_add_shopping_cat button
        // opens RandomBargainActivity. Both carry g2, the id of bargain row 1.
        Ui.click(Ui.row(bargains, 1));
        Intent detail = Ui.next(a);
        assertEquals(BarginCommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2", detail.getStringExtra("id"));
        Ui.click(Ui.row(bargains, 1).findViewById(R.id.tv_add_shopping_cat));
        Intent bargain = Ui.next(a);
        assertEquals(RandomBargainActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals("g2", bargain.getStringExtra("id"));

        Ui.pull(a.findViewById(R.id.srl));
        TestApp.waitFor(() -> !((SwipeRefreshLayout) a.findViewById(R.id.srl)).isRefreshing());
        // After the refresh ends, the count is 10 again, so a refresh replaces the first page
        // rather than adding to it.
        assertEquals(1 + 8 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void bargainingNeedsALogin() {
        MainActivity a = open();
        RecyclerView list = a.findViewById(R.id.commodity_list_rv);
        Ui.rows(list, 2);
        // The bargain header joins the list head when its own answer lands, which may come after the goods.
        TestApp.waitFor(() -> Ui.row(list, 0).findViewById(R.id.rv_discovery_header) != null);
        RecyclerView bargains = Ui.row(list, 0).findViewById(R.id.rv_discovery_header);
        Ui.rows(bargains, 3);
        View start = Ui.row(bargains, 0).findViewById(R.id.tv_add_shopping_cat);
        assertEquals("立即砍价", ((TextView) start).getText().toString());
        // This test logs in no one, and the start-bargain button starts LoginActivity instead of
        // the bargain screen.
        Ui.click(start);
        assertEquals(LoginActivity.class.getName(), Ui.started(a));
    }

    private static MainActivity open() {
        // Launches the main screen, switches to the discover tab and settles before returning.
        MainActivity a = Ui.launch();
        ((RadioGroup) a.findViewById(R.id.rg_bottom_btn)).check(R.id.rb_search_coupon);
        Ui.settle();
        return a;
    }
}
