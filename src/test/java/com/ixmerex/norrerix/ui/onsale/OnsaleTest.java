/*
 * These tests cover the on-sale screens. open feeds an IntentBean through IntentUtil.intentToPage
 * and builds MagicActivity from the intent that routing starts. Two fragments are also hosted
 * directly in a bare FragmentActivity. page fetches a pager fragment's view once it exists, tag
 * and icon read a tab's icon map and its current drawable, and webView finds the WebView inside an
 * opened AliH5Activity. The tests cover an icon-tab group with a grid that ends and opens a Taobao
 * page, a special-price brand header and the banner main page, and a tab group name that yields no
 * tabs.
 */
package com.ixmerex.norrerix.ui.onsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;
import com.ixmerex.norrerix.ui.search.SearchTest;
import com.ixmerex.norrerix.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnsaleTest {

    @Test
    public void nineNineHasIconTabsAndAGridThatEndsAndOpensTheTaobaoPage() {
        MagicActivity magic = open(new IntentBean.Builder("native").setClickUrl("native:TOP9k9").build());
        TabLayout tabs = magic.findViewById(R.id.onsale_tab);
        // Tab titles and their custom views are filled in separately, so this waits until the
        // second tab has its custom view before reading any tab text.
        TestApp.waitFor(() -> tabs.getTabCount() == 2 && tabs.getTabAt(1).getCustomView() != null);
        assertEquals("女装", Ui.text(tabs.getTabAt(0).getCustomView(), R.id.text1));
        assertEquals("数码", Ui.text(tabs.getTabAt(1).getCustomView(), R.id.text1));

        // the women's-wear goods, one short page: the grid ends there
        RecyclerView grid = page(magic, 0).findViewById(R.id.recycler_view);
        // Four goods plus the end-of-list footer make 5 items, and the footer sits at position 4.
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals("碎花雪纺连衣裙 夏季新款", Ui.text(Ui.row(grid, 0), R.id.onsale_name));
        assertEquals("￥69", Ui.text(Ui.row(grid, 0), R.id.onsale_price));
        assertEquals("已售640件", Ui.text(Ui.row(grid, 3), R.id.onsale_volume));
        TestApp.waitFor(() -> "没有更多了".equals(((TextView) Ui.row(grid, 4)).getText().toString()));

        Ui.click(Ui.row(grid, 0));
        Intent taobao = shadowOf(magic).getNextStartedActivity();
        assertEquals(AliH5Activity.class.getName(), taobao.getComponent().getClassName());
        // The activity is built from the captured intent to check that the page it loads is
        // exactly the intent's url extra.
        AliH5Activity h5 = Robolectric.buildActivity(AliH5Activity.class, taobao).setup().get();
        // getLastLoadedUrl on the WebView's shadow reports the last URL passed to loadUrl.
        assertEquals(taobao.getStringExtra("url"), shadowOf(webView(h5)).getLastLoadedUrl());
        assertTrue(taobao.getStringExtra("url").endsWith("/item/6000000.html"));

        // every icon is in; the selected tab shows its second icon, the others their first
        assertNotNull(tag(tabs, 1).get("default"));
        // assertSame checks that the exact drawable object from the tab's tag map is the one
        // displayed. At start, tab 0 is selected and so shows its select icon.
        assertSame(tag(tabs, 0).get("select"), icon(tabs, 0));
        assertSame(tag(tabs, 1).get("default"), icon(tabs, 1));
        // Selecting tab 1 must swap both tabs' icons, which the next two asserts check.
        tabs.getTabAt(1).select();
        assertSame(tag(tabs, 1).get("select"), icon(tabs, 1));
        assertSame(tag(tabs, 0).get("default"), icon(tabs, 0));
        RecyclerView digital = page(magic, 1).findViewById(R.id.recycler_view);
        // More than one item means at least one good has arrived ahead of the footer.
        TestApp.waitFor(() -> digital.getAdapter().getItemCount() > 1);
        assertEquals("真无线蓝牙耳机", Ui.text(Ui.row(digital, 0), R.id.onsale_name));
    }

    @Test
    public void specialPriceShowsABrandHeaderOrABannerOverItsGoods() {
        // The brand extra with intro and HTML content produces a header row above the goods, and
        // the param chooses which goods follow.
        MagicActivity brand = open(new IntentBean.Builder("native").setClickUrl("native:SpecialPrice").setExtra("brand")
                .setParam("3").setTitle("数码好物").setIntro("耳机充电宝专场").setContent("<p>低至五折</p>").build());
        RecyclerView grid = brand.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() > 1);
        assertEquals("耳机充电宝专场", Ui.text(Ui.row(grid, 0), R.id.title));
        // trim drops the whitespace around the text rendered from the <p> markup.
        assertEquals("低至五折", Ui.text(Ui.row(grid, 0), R.id.body).trim());
        assertEquals("真无线蓝牙耳机", Ui.text(Ui.row(grid, 1), R.id.onsale_name));

        // the main page (a tab of the older version, hosted directly): the special-price banners over every item, cheapest first
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OnsaleContentFragment.newInstance("8195930", true)).commitNow();
        RecyclerView main = host.findViewById(R.id.recycler_view);
        // The grid and the banner pager load separately, so both are awaited before the selector
        // and rows are read.
        TestApp.waitFor(() -> main.getAdapter().getItemCount() > 1 && ((ViewPager) host.findViewById(R.id.newsflash_pager)).getAdapter() != null);
        assertEquals(2, ((LinearLayout) host.findViewById(R.id.ll_view_pager_selector)).getChildCount());
        assertEquals("三合一数据线", Ui.text(Ui.row(main, 1), R.id.onsale_name));
    }

    @Test
    public void anUnknownTabGroupShowsNoTabs() {
        TestApp.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OnsaleTitleFragment.newInstance("no_such_group")).commitNow();
        // The expected tab count of 0 is also the starting state, so there is no condition to poll
        // for; settle simply gives any answer time to land first.
        SearchTest.settle();
        assertEquals(0, ((TabLayout) host.findViewById(R.id.onsale_tab)).getTabCount());
    }

    /**
     * Routing goes through intentToPage from a plain Activity, and Ui.next reads the intent it
     * started. As a result, the test also covers how an IntentBean selects MagicActivity and its
     * extras.
     */
    static MagicActivity open(IntentBean entry) {
        TestApp.server();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.intentToPage(from, entry);
        return Robolectric.buildActivity(MagicActivity.class, Ui.next(from)).setup().get();
    }

    /**
     * This takes the pager adapter's fragment at position i and waits until that fragment has a
     * view, since it may not be attached yet.
     */
    static View page(FragmentActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.onsale_pager);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        TestApp.waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /**
     * As this test reads it, each tab's tag is a map whose "default" and "select" keys hold its
     * two icon drawables.
     */
    static java.util.Map<?, ?> tag(TabLayout tabs, int i) {
        return (java.util.Map<?, ?>) tabs.getTabAt(i).getTag();
    }

    /**
     * This returns the drawable currently set on the icon ImageView inside the tab's custom view.
     */
    static Drawable icon(TabLayout tabs, int i) {
        return ((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.icon)).getDrawable();
    }

    /**
     * The search walks the decor view depth-first and returns the first WebView found. It fails
     * the test if there is none.
     */
    static WebView webView(Activity a) {
        for (View v : SearchTest.views(a.getWindow().getDecorView())) {
            if (v instanceof WebView) {
                return (WebView) v;
            }
        }
        throw new AssertionError("no WebView");
    }
}
