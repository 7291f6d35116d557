/*
 * This test hosts NewsflashFragment in a bare FragmentActivity after publishing 12 extra flashes,
 * then checks the banner pager and its selector row. It also checks the list rows, paging until
 * the end-of-list footer, and that tapping a row starts H5Activity with the article's URL.
 */
package com.ixmerex.norrerix.ui.newsflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.newsflash.fragment.NewsflashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsflashTest {

    /** The news flash (a tab of the older version's MainActivity; nothing creates it now, so it is hosted directly). */
    @Test
    public void newsFlashShowsItsBannerPagesItsListAndOpensAnArticle() {
        // The flashes are named 快讯0 to 快讯11 so their positions in the list can be checked by name.
        String[][] news = new String[12][];
        for (int i = 0; i < news.length; i++) {
            news[i] = new String[]{"快讯" + i, "1", "0", "快讯"};
        }
        // The publish is undone in the finally block, so the extra flashes never leak into other
        // tests.
        Runnable unpublish = TestApp.server().publish(news);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so its views exist for the
            // findViewById on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsflashFragment()).commitNow();
            RecyclerView rv = host.findViewById(R.id.recycler_view);
            TestApp.waitFor(() -> rv.getAdapter() != null);
            // The list and the banner pager fill from separate answers, so both adapters are
            // awaited before either is read.
            TestApp.waitFor(() -> rv.getAdapter() != null && ((ViewPager) host.findViewById(R.id.newsflash_pager)).getAdapter() != null);
            assertEquals(2, ((LinearLayout) host.findViewById(R.id.ll_view_pager_selector)).getChildCount());
            assertEquals("夏季穿搭指南", Ui.text(Ui.row(rv, 1), R.id.newsflash_name));
            assertEquals("157", Ui.text(Ui.row(rv, 2), R.id.newsflash_look));
            // page one: the three seeded flashes and seven new ones; page two: the last five, then the end
            assertEquals("快讯6", Ui.text(Ui.row(rv, 10), R.id.newsflash_name));
            TestApp.waitFor(() -> {
                // Position 0 precedes the flashes, which occupy positions 1 to 15 (three seeded,
                // then 快讯0 to 快讯11), and the footer sits at 16, for 17 items in all.
                View last = Ui.row(rv, rv.getAdapter().getItemCount() - 1);
                return rv.getAdapter().getItemCount() == 17 && last instanceof TextView
                        && "没有更多了".equals(((TextView) last).getText().toString());
            });
            // With 快讯0 at position 4, 快讯11 lands at 4 + 11 = 15, the last row before the footer.
            assertEquals("快讯11", Ui.text(Ui.row(rv, 15), R.id.newsflash_name));

            // Row 2 is the second seeded flash, whose page path ends in n1.
            Ui.click(Ui.row(rv, 2));
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("h5_url").endsWith("/m/news/n1"));
        } finally {
            unpublish.run();
        }
    }
}
