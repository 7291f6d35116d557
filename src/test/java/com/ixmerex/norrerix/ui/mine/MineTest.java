/*
 * Robolectric tests of the mine tab, logged out and logged in. mineTab prepares the server, starts
 * a fresh MainActivity and clicks the mine radio button. open taps an entry, asserts the class of
 * the next started activity and builds that activity from the intent, so each entry check also
 * proves the target screen starts from that intent. Each open call takes the next started intent
 * from the launcher's shadow, so every tap must be matched by exactly one open.
 */
package com.ixmerex.norrerix.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyMelonActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.norrerix.ixmerex.baselib.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab logged out and logged in, and every entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The launcher with the mine tab chosen. */
    static MainActivity mineTab() {
        TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_me).performClick();
        // The wait is for ll_logged to exist, not to be visible, so it applies both logged out and
        // logged in.
        TestApp.waitFor(() -> main.findViewById(R.id.ll_logged) != null);
        return main;
    }

    /** Taps the entry and opens the screen it starts, which must be of the given class. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        // With an always-true condition this wait has no condition of its own; it sits between the
        // tap and reading the started intent.
        TestApp.waitFor(() -> true);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        TestApp.waitFor(() -> true);
        return opened;
    }

    @Test
    public void loggedOutTheTabOffersLoginAndLoginCheckedEntriesGoToLogin() {
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_logged).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_logged).getVisibility());
        // Logged out, the login, collect, address and points entries all lead to LoginActivity,
        // while the order entry opens MyOrderActivity directly.
        open(main, R.id.mine_login, LoginActivity.class);
        open(main, R.id.rl_mine_collect, LoginActivity.class);
        open(main, R.id.rl_mine_address, LoginActivity.class);
        open(main, R.id.rl_integral, LoginActivity.class);
        open(main, R.id.mine_my_order, MyOrderActivity.class);
    }

    @Test
    public void loggedInTheTabShowsTheProfileAndEveryEntryOpensItsScreen() {
        UserBean user = TestApp.login();
        // The expected points are fetched from the API before the tab opens, so the assertion
        // compares against the server's own value as a string.
        String jifun = ApiServiceFactory.getApiServiceInstance().getByAction("rest_user_jifunSeller").toBlocking().first()
                .getResultBean(com.ixmerex.norrerix.bean.IntegralBean.class).getJifun();
        MainActivity main = mineTab();
        TextView nick = main.findViewById(R.id.tv_nick);
        TextView integral = main.findViewById(R.id.tv_integral);
        // Both the nickname and the points text must be filled before the assertions, since they
        // arrive after the tab is shown.
        TestApp.waitFor(() -> "小诺".equals(nick.getText().toString()) && integral.length() > 0);
        assertEquals("积分：" + jifun, integral.getText().toString());
        // The melon count is shown as "×" followed by the user's gznum.
        assertEquals("×" + user.getGznum(), ((TextView) main.findViewById(R.id.tv_melon_number)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_logged).getVisibility());

        open(main, R.id.ll_logged, UserInfoActivity.class);
        open(main, R.id.r_melone, MyMelonActivity.class);
        open(main, R.id.rl_integral, JifunRecordActivity.class);
        open(main, R.id.rl_mine_collect, CollectActivity.class);
        // The address entry opens ChooseAddressActivity in manage mode, with isManage set to true.
        assertTrue(open(main, R.id.rl_mine_address, ChooseAddressActivity.class).getIntent().getBooleanExtra("isManage", false));
        open(main, R.id.mine_my_order, MyOrderActivity.class);
        open(main, R.id.mine_integration_record, DoubleShoppingCartActivity.class);
        open(main, R.id.mine_free_coupon, CouponActivity.class);
        // The sign entry opens MagicActivity with the points sign-in route.
        assertEquals("native:MyJiFunProList", open(main, R.id.mine_sign, MagicActivity.class).getIntent().getStringExtra("clickUrl"));
        open(main, R.id.mine_integration_exchange, JifunActivity.class);
        open(main, R.id.mine_win_record, PrizeRecordActivity.class);
        open(main, R.id.mine_my_share, H5Activity.class);
        open(main, R.id.mine_setting, SettingActivity.class);
    }
}
