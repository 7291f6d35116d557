/*
 * One Robolectric test drives the sunflower tab: banner dots, five news tabs, the lists of the
 * first two tabs, opening an article, and the banner reloading after a login. page reaches a tab's
 * list through the pager adapter's getItem and waits until that fragment has a view. The login
 * step watches the banner pager's adapter for a data change, then checks that the dot row still
 * has two dots and follows the pager.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.database.DataSetObserver;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sunflower feed: banner (again after a login), five news tabs paged to their end, a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class SunflowerTest {

    @Test
    public void bannerAndNewsTabsPagedToTheEndOpenTheArticle() {
        MainActivity a = Ui.launch();
        ((RadioGroup) a.findViewById(R.id.rg_bottom_btn)).check(R.id.rb_discount);
        Ui.settle();
        ViewGroup dots = a.findViewById(R.id.ll_banner);
        // Two dots stand for the banner's two pages, and the wait lasts until the banner answer
        // has arrived.
        TestApp.waitFor(() -> dots.getChildCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());

        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("看世界", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tv)).getText().toString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        RecyclerView picks = page(pager, 0);
        // 4 + 1: four articles and one trailing row. After Ui.end the count is still 5, so no
        // further page was added.
        Ui.rows(picks, 4 + 1);
        assertEquals("夏季穿搭指南", ((TextView) Ui.row(picks, 0).findViewById(R.id.tv_description)).getText().toString());
        Ui.end(picks);
        assertEquals(4 + 1, picks.getAdapter().getItemCount());
        // Row 1 opens its article in H5Activity, and the url ends in that article's id.
        Ui.click(Ui.row(picks, 1));
        Intent article = Ui.next(a);
        assertEquals(H5Activity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("h5_url").endsWith("/m/news/n2"));

        // Switching to the second tab creates its page, so page(pager, 1) waits for that
        // fragment's view.
        pager.setCurrentItem(1);
        Ui.settle();
        RecyclerView beauty = page(pager, 1);
        Ui.rows(beauty, 3 + 1);
        assertEquals("蓝牙耳机怎么选", ((TextView) Ui.row(beauty, 1).findViewById(R.id.tv_description)).getText().toString());

        // The banner is asked for again after the login; its answer feeds the same pager, whose dots stay.
        boolean[] reloaded = {false};
        ((ViewPager) a.findViewById(R.id.newsflash_pager)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        TestApp.login();
        // TestApp.login sets up the user, and the event is posted by hand so the tab reacts as it
        // would after a real login.
        EventBus.getDefault().post(new LoginSucceedEvent());
        Ui.settle();
        // Both conditions must hold together: the adapter reported a change, and the dot row still
        // has exactly 2 children.
        TestApp.waitFor(() -> reloaded[0] && dots.getChildCount() == 2);
        pager.setCurrentItem(0);
        ((ViewPager) a.findViewById(R.id.newsflash_pager)).setCurrentItem(1);
        Ui.settle();
        // Moving the banner to page 1 selects dot 1, which shows the dots follow the reloaded
        // pager.
        assertTrue(dots.getChildAt(1).isSelected());
    }

    private static RecyclerView page(ViewPager pager, int i) {
        // The adapter is cast to FragmentStatePagerAdapter to reach getItem, and the wait lasts
        // until the returned fragment's view exists.
        TestApp.waitFor(() -> ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_view);
    }
}
