/*
 * Robolectric tests for the launcher: what appears at start-up, the five bottom tabs and their
 * title-bar actions, pressing back twice to exit, and recreation. The start-up checks wait on
 * three outcomes at once (the ad dialog, the bargain dialog and the cached welcome-page value in
 * the "config" preferences), because these arrive on their own. The update test publishes a newer
 * release on the server and restores version 1 in finally, so the other tests see no update.
 * assertShown checks a tab's fragment by its FRAGMENT_INDEX tag, and jifun reads the user's points
 * straight from the API.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.service.DownloadService;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.commodity.activity.HelpBarginListActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.ClassifyFragment;
import com.ixmerex.norrerix.ui.main.fragment.NativeCommodityListFragment;
import com.ixmerex.norrerix.ui.main.fragment.SearchMainFragment;
import com.ixmerex.norrerix.ui.main.fragment.SunflowerFragment;
import com.ixmerex.norrerix.ui.mine.activity.CustomerActivity;
import com.ixmerex.norrerix.ui.mine.fragment.MineFragment;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.view.dialog.AdDialog;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;
import com.ixmerex.norrerix.view.widget.BarginDialog;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start (update check, ad popup, welcome ad, bargain-help notice) and the five tabs, title buttons, back. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    @Test
    public void startShowsTheAdCachesTheWelcomeAdAndAsksForBargainHelp() {
        Ui.newUser();
        MainActivity a = Ui.launch();
        // The wait covers the ad dialog, the bargain dialog and a non-empty cached welcome page.
        // The bargain notice needs the logged-in user from Ui.newUser.
        TestApp.waitFor(() -> Ui.dialog(a, AdDialog.class) != null && Ui.dialog(a, BarginDialog.class) != null
                && !PreferenceUtil.getString("config", "key_welcome_page").isEmpty());
        // With the server still on version 1, no update dialog is shown.
        assertNull(Ui.dialog(a, UpdateDialog.class));
        assertTrue(PreferenceUtil.getString("config", "key_welcome_page").contains("/img/l"));

        // The ad tap must route to MagicActivity with the coupon-list clickUrl and param "1", and
        // must dismiss the dialog.
        Ui.click(Ui.dialog(a, AdDialog.class).findViewById(R.id.ad_iv));
        Intent ad = Ui.next(a);
        assertEquals(MagicActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("native:TbkCouponLst", ad.getStringExtra("clickUrl"));
        assertEquals("1", ad.getStringExtra("param"));
        assertFalse(Ui.dialog(a, AdDialog.class).isShowing());

        // The bargain dialog's button opens HelpBarginListActivity and closes the dialog.
        Ui.click(Ui.dialog(a, BarginDialog.class).findViewById(R.id.tv_goBargin));
        assertEquals(HelpBarginListActivity.class.getName(), Ui.started(a));
        assertFalse(Ui.dialog(a, BarginDialog.class).isShowing());
    }

    @Test
    public void aNewerVersionIsOfferedInsteadOfTheAdAndNoBargainNoticeWhenLoggedOut() {
        StandInServer server = TestApp.server();
        // Version 2 is published for "gzt_android", so the start-up check finds a newer release.
        server.release("gzt_android", 2, "2.0", "修复已知问题");
        try {
            MainActivity a = Ui.launch();
            TestApp.waitFor(() -> Ui.dialog(a, UpdateDialog.class) != null);
            UpdateDialog update = Ui.dialog(a, UpdateDialog.class);
            // The dialog text is built as "V", the version name, a full-width colon, then the
            // release notes: "V2.0：修复已知问题".
            assertEquals("V2.0：修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
            Ui.click(update.findViewById(R.id.tv_dialog_right));
            // Accepting the update starts DownloadService rather than an activity, so the intent
            // is read from the application's started services.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            assertTrue(download.getStringExtra("url").endsWith("/apk/gzt_android.apk"));
            assertFalse(update.isShowing());
            // The welcome-page cache filling shows that start-up went on past the update dialog,
            // and settle lets any dialogs appear before they are checked for absence.
            TestApp.waitFor(() -> !PreferenceUtil.getString("config", "key_welcome_page").isEmpty());
            Ui.settle();
            assertNull(Ui.dialog(a, AdDialog.class));
            assertNull(Ui.dialog(a, BarginDialog.class));
        } finally {
            // Restores version 1 even if an assertion fails, so later launches are not offered an
            // update.
            server.release("gzt_android", 1, "1.0", "当前已是最新版本");
        }
    }

    @Test
    public void fiveTabsTheirTitleButtonsAndBackTwiceToLeave() {
        Ui.newUser();
        MainActivity a = Ui.launch();
        RadioGroup tabs = a.findViewById(R.id.rg_bottom_btn);
        TextView title = a.findViewById(R.id.tv_title_content);

        // On the home tab the title's right text opens the FAQ page in H5Activity.
        Ui.click(a.findViewById(R.id.tv_title_right));
        Intent faq = Ui.next(a);
        assertEquals(H5Activity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("h5_url").endsWith("/m/faq"));
        // The back area on the home tab is checked by its effect on the server: the new user's
        // points, read by jifun, must reach 5.
        Ui.click(a.findViewById(R.id.rl_title_back));
        TestApp.waitFor(() -> jifun() == 5);

        // Each tab change is followed by settle, so the fragment transaction has run before
        // assertShown looks it up.
        tabs.check(R.id.rb_news);
        Ui.settle();
        assertShown(a, MainActivity.FRAGMENT_INDEX_1, ClassifyFragment.class);
        Ui.click(a.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), Ui.started(a));

        // On this tab the back area opens search and the right icon opens the double shopping
        // cart.
        tabs.check(R.id.rb_search_coupon);
        Ui.settle();
        assertShown(a, MainActivity.FRAGMENT_INDEX_2, NativeCommodityListFragment.class);
        assertEquals("发现", title.getText().toString());
        Ui.click(a.findViewById(R.id.rl_title_back));
        assertEquals(SearchActivity.class.getName(), Ui.started(a));
        Ui.click(a.findViewById(R.id.iv_title_right));
        assertEquals(DoubleShoppingCartActivity.class.getName(), Ui.started(a));

        tabs.check(R.id.rb_discount);
        Ui.settle();
        assertShown(a, MainActivity.FRAGMENT_INDEX_3, SunflowerFragment.class);
        assertEquals("向日葵", title.getText().toString());

        // On the mine tab the back area opens CustomerActivity.
        tabs.check(R.id.rb_me);
        Ui.settle();
        assertShown(a, MainActivity.FRAGMENT_INDEX_4, MineFragment.class);
        assertEquals("我的瓜子", title.getText().toString());
        Ui.click(a.findViewById(R.id.rl_title_back));
        assertEquals(CustomerActivity.class.getName(), Ui.started(a));

        // Going back to the home tab hides the mine fragment and shows the first fragment in the
        // manager again.
        tabs.check(R.id.rb_choice);
        Ui.settle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_INDEX_4).isHidden());
        assertFalse(a.getSupportFragmentManager().getFragments().get(0).isHidden());

        // The first back press only shows the press-again toast; the second finishes the activity.
        a.onBackPressed();
        assertEquals(a.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRecreatedStartScreenKeepsOneHomePage() {
        Ui.newUser();
        TestApp.server();
        // setup() followed by recreate() rebuilds the activity from saved state; counting
        // SearchMainFragment instances catches a second home page added on top of the restored
        // one.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        Ui.settle();
        int homes = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            homes += f instanceof SearchMainFragment ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    /**
     * Besides the tagged fragment being of the given type and shown, the first fragment in the
     * manager (the home page) must be hidden.
     */
    private static void assertShown(MainActivity a, String tag, Class<? extends Fragment> type) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(type.isInstance(f));
        assertFalse(f.isHidden());
        assertTrue(a.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    /** The logged-in user's points as the server keeps them. */
    private static int jifun() {
        // toBlocking().first() waits for the first emission, so the call returns only once the API
        // has answered.
        CommonBean bean = ApiServiceFactory.getApiServiceInstance().getByAction("rest_user_jifunSeller").toBlocking().first();
        return bean.getResultBean(JifunBean.class).getJifun();
    }
}
