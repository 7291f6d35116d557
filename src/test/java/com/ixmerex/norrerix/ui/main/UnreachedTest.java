/*
 * Robolectric tests for the first-run guide and for fragments that are built here directly, either
 * hosted through Ui.host or added to MainActivity by hand. The guide test checks its five pages,
 * the enter button and the stored guide version. The fragment tests check their rows, the intent a
 * tap fires, or, for SpecialOfferFragment, that switching pages keeps both children and only hides
 * one.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.activity.GuildActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.EarnMoneyFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainNewsFragment;
import com.ixmerex.norrerix.ui.main.fragment.SpecialOfferFragment;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first-run guide and the fragments nothing starts, each started or hosted directly. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedTest {

    @Test
    public void guideSwipesToItsLastPageAndEntersTheApp() {
        GuildActivity guide = Robolectric.buildActivity(GuildActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guild_pager);
        ViewGroup dots = guide.findViewById(R.id.ll_view_pager_selector);
        // Five dots, one per guide page, at indexes 0 to 4.
        assertEquals(5, dots.getChildCount());
        // Pages 1 to 3 keep the enter button hidden; page 0 is not checked.
        for (int i = 1; i < 4; i++) {
            pages.setCurrentItem(i);
            assertEquals(View.GONE, guide.findViewById(R.id.guild_enter).getVisibility());
        }
        // Only the last page, index 4, is expected to show the enter button; its dot is selected
        // and dot 0 is not.
        pages.setCurrentItem(4);
        assertTrue(dots.getChildAt(4).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        // Entering starts MainActivity, stores guide version 1 under "guild_version" and finishes
        // the guide.
        Ui.click(guide.findViewById(R.id.guild_enter));
        assertEquals(MainActivity.class.getName(), Ui.started(guide));
        assertEquals(1, PreferenceUtil.getInt("guild_version"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void earnMoneyListsItsArticlesAndOpensThemWithSharing() {
        FragmentActivity host = Ui.host(new EarnMoneyFragment());
        RecyclerView rv = host.findViewById(R.id.recycler_view);
        // Three article rows, with the first and the last checked by title.
        Ui.rows(rv, 3);
        assertEquals("省钱购物攻略", Ui.text(Ui.row(rv, 0), R.id.tv_brand_title));
        assertEquals("邀请好友赚积分", Ui.text(Ui.row(rv, 2), R.id.tv_brand_title));
        Ui.click(Ui.row(rv, 0));
        Intent i = Ui.next(host);
        assertTrue(i.getStringExtra("h5_url").endsWith("/m/news/n3"));
        // Building H5Activity from the tapped intent shows that the title reaches the page and the
        // share icon is visible.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, i).setup().get();
        assertEquals("省钱购物攻略", Ui.text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_title_right).getVisibility());
    }

    @Test
    public void newsPagesToTheEndAndOpensAnArticle() {
        // All four newInstance arguments are null.
        FragmentActivity host = Ui.host(MainNewsFragment.newInstance(null, null, null, null));
        RecyclerView rv = host.findViewById(R.id.rv_main_content);
        // Eleven rows: ten articles plus the trailing row. That row's text becomes the end-of-list
        // message once the next page turns out empty.
        Ui.rows(rv, 11);
        Ui.row(rv, 10);
        TestApp.waitFor(() -> "没有更多了".equals(((TextView) Ui.row(rv, 10)).getText().toString()));
        assertEquals(11, rv.getAdapter().getItemCount());
        Ui.click(Ui.row(rv, 1));
        Intent i = Ui.next(host);
        assertEquals("蓝牙耳机怎么选", i.getStringExtra("title"));
        // News taps ask for sharing through the "showShare" extra.
        assertTrue(i.getBooleanExtra("showShare", false));
    }

    @Test
    public void specialOfferSwitchesBetweenItsOnSalePages() {
        // The fragment starts on the 9 page, switches to 20 and back again, so both children must
        // exist afterwards.
        SpecialOfferFragment offers = SpecialOfferFragment.newInstance(MainActivity.SPECIAL_OFFER_9_ID);
        Ui.host(offers);
        offers.changeFragment(MainActivity.SPECIAL_OFFER_20_ID);
        Ui.settle();
        offers.changeFragment(MainActivity.SPECIAL_OFFER_9_ID);
        Ui.settle();
        assertEquals(2, offers.getChildFragmentManager().getFragments().size());
        Fragment nine = offers.getChildFragmentManager().findFragmentByTag(MainActivity.SPECIAL_OFFER_9_ID);
        Fragment twenty = offers.getChildFragmentManager().findFragmentByTag(MainActivity.SPECIAL_OFFER_20_ID);
        // Switching hides the other child instead of removing it: the 20 page is hidden and the 9
        // page is shown.
        assertTrue(twenty.isHidden());
        assertFalse(nine.isHidden());
        TabLayout tabs = nine.getView().findViewById(R.id.onsale_tab);
        TestApp.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("女装", Ui.text(tabs.getTabAt(0).getCustomView(), R.id.text1));
    }

    @Test
    public void mainFragmentLoadsItsNoticesInsideMainActivity() {
        MainActivity main = Ui.launch();
        MainFragment home = new MainFragment();
        // commitNow runs the transaction at once, so home.getView() is available on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        SwipeRefreshLayout refresh = home.getView().findViewById(R.id.srl);
        // Refreshing is on right after the fragment is added, and it turns off once the notices
        // have loaded.
        assertTrue(refresh.isRefreshing());
        TestApp.waitFor(() -> !refresh.isRefreshing());
    }
}
