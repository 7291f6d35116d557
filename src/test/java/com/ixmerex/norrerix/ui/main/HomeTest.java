/*
 * Tests the home tab that MainActivity shows on launch: hot-search tags, the search box, the
 * article tabs with their paged product lists, the game icon and the pull-up panel. page waits
 * until the pager adapter's fragment at index i has a view, then returns that fragment's
 * recycler_view. That lets a test read any tab's list after switching to it.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.adapter.MainArticlePageAdapter;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: hot-search tags, the search box, article tabs with paged product lists, the game shortcut, the panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void hotTagsAndTheSearchBoxSearchButABlankBoxDoesNot() {
        MainActivity a = Ui.launch();
        FlexboxLayout tags = a.findViewById(R.id.flexboxlaout);
        // Eight tags are served, and tapping tag 1 starts a search whose content is that tag's
        // text.
        TestApp.waitFor(() -> tags.getChildCount() == 8);
        Ui.click(tags.getChildAt(1));
        Intent tag = Ui.next(a);
        assertEquals(SearchActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("蓝牙耳机", tag.getStringExtra("content"));

        EditText box = a.findViewById(R.id.et_search);
        // A box holding only spaces starts nothing. Surrounding spaces are trimmed, so " 保温杯 " is
        // searched as "保温杯".
        box.setText("   ");
        Ui.click(a.findViewById(R.id.bt_search));
        assertNull(shadowOf(a).getNextStartedActivity());
        box.setText(" 保温杯 ");
        Ui.click(a.findViewById(R.id.bt_search));
        assertEquals("保温杯", Ui.next(a).getStringExtra("content"));
    }

    @Test
    public void articleTabsPageTheirProductsToTheEndAndATapOpensTheTaobaoPage() {
        MainActivity a = Ui.launch();
        TabLayout bar = a.findViewById(R.id.ps_main_bar);
        TestApp.waitFor(() -> bar.getTabCount() == 4);
        assertEquals("精选", bar.getTabAt(0).getText().toString());
        assertEquals("家居", bar.getTabAt(3).getText().toString());
        ViewPager pager = a.findViewById(R.id.vp_main_content);
        RecyclerView all = page(pager, 0);
        Ui.rows(all, 11);
        // The first page gives 10 products plus one extra row. After reaching row 10 and then the
        // end, the count is 14 + 1, so four more products were appended.
        assertEquals(10 + 1, all.getAdapter().getItemCount());
        Ui.row(all, 10);
        Ui.rows(all, 15);
        Ui.end(all);
        assertEquals(14 + 1, all.getAdapter().getItemCount());

        // Tapping a product opens AliH5Activity with the product title and a coupon URL ending in
        // the item id.
        Ui.click(Ui.row(all, 0));
        Intent item = Ui.next(a);
        assertEquals(AliH5Activity.class.getName(), item.getComponent().getClassName());
        assertEquals("碎花雪纺连衣裙 夏季新款", item.getStringExtra("title"));
        assertTrue(item.getStringExtra("url").endsWith("/coupon/6000000.html"));

        // Switching to tab 2 and settling lets that tab's fragment load its own list, which page
        // then waits on.
        pager.setCurrentItem(2);
        Ui.settle();
        RecyclerView digital = page(pager, 2);
        Ui.rows(digital, 4);
        assertEquals("真无线蓝牙耳机", ((TextView) Ui.row(digital, 0).findViewById(R.id.home_list_description)).getText().toString());
    }

    @Test
    public void theGameShortcutOpensTheWheelAndThePanelOpensUnderAFullTitleBar() {
        MainActivity a = Ui.launch();
        View game = a.findViewById(R.id.iv_game);
        // Waits until the game icon has a tag before tapping it; the tap then starts
        // WheelActivity.
        TestApp.waitFor(() -> game.getTag() != null);
        Ui.click(game);
        assertEquals(WheelActivity.class.getName(), Ui.started(a));

        assertEquals(View.GONE, a.tvTitleContent.getVisibility());
        // Tapping rl_up_bottom opens the panel. Settling inside the poll lets posted work run
        // until the title text shows, and the title background is then fully opaque at alpha 255.
        Ui.click(a.findViewById(R.id.rl_up_bottom));
        TestApp.waitFor(() -> {
            Ui.settle();
            return a.tvTitleContent.getVisibility() == View.VISIBLE;
        });
        assertEquals(255, ((ColorDrawable) a.title.getBackground()).getAlpha());
    }

    private static RecyclerView page(ViewPager pager, int i) {
        // Waits for the fragment's view, because a tab's fragment may not have created it yet.
        TestApp.waitFor(() -> ((MainArticlePageAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((MainArticlePageAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_view);
    }
}
