/*
 * Robolectric tests for the points mall and for the daily points sign-in. Each is reached by
 * tapping an entry on the mine tab through fromMine, which returns the fired intent instead of
 * starting it, and the test then builds the target activity from that intent. The sign-in test
 * relies on server state carried across its steps: signing in takes the balance from 0 to 10,
 * inviting and refreshing take it to 15, and a second MagicActivity built from the same route must
 * find the button already disabled.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.game.activity.GameListActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.JifunFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points mall (JifunActivity) and points sign-in (JifunFragment in MagicActivity), both from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void pointsMallShowsBannerAndProductsAndItsGamesNeedALogin() {
        JifunActivity mall = Robolectric.buildActivity(JifunActivity.class, fromMine(R.id.mine_integration_exchange)).setup().get();
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        // 1 + 2 + 1: the banner header at row 0, the product rows read at 1 and 2, and one more
        // row.
        Ui.rows(list, 1 + 2 + 1);
        ViewGroup dots = Ui.row(list, 0).findViewById(R.id.ll_view_pager_selector);
        // Two dots mean the banner's two pages have loaded.
        TestApp.waitFor(() -> dots.getChildCount() == 2);
        assertEquals("积分兑换 帆布袋", ((TextView) Ui.row(list, 2).findViewById(R.id.jifun_name)).getText().toString());
        Ui.end(list);
        Ui.click(Ui.row(list, 1));
        Intent product = Ui.next(mall);
        assertEquals(CommodityActivity.class.getName(), product.getComponent().getClassName());
        // The product tap passes the product id as the "id" extra of CommodityActivity.
        assertEquals("p7", product.getStringExtra("id"));

        // The same title icon goes to LoginActivity while logged out and to GameListActivity after
        // Ui.newUser, so the games are behind a login.
        Ui.click(mall.findViewById(R.id.iv_title_right));
        assertEquals(LoginActivity.class.getName(), Ui.started(mall));
        Ui.newUser();
        Ui.click(mall.findViewById(R.id.iv_title_right));
        assertEquals(GameListActivity.class.getName(), Ui.started(mall));
    }

    @Test
    public void signInOnceADayThenInviteAndRefreshForTheBalance() {
        // A user must exist before the route is taken, so that the header can show a balance and
        // the sign-in button.
        Ui.newUser();
        Intent route = fromMine(R.id.mine_sign);
        // The mine_sign entry uses the same route string that MagicTest opens through IntentUtil.
        assertEquals("native:MyJiFunProList", route.getStringExtra("clickUrl"));
        MagicActivity magic = Robolectric.buildActivity(MagicActivity.class, route).setup().get();
        assertTrue(magic.getSupportFragmentManager().findFragmentById(R.id.magic_fragment) instanceof JifunFragment);
        RecyclerView list = magic.findViewById(R.id.recycler_view);
        Ui.rows(list, 1 + 2);
        View header = Ui.row(list, 0);
        TextView balance = header.findViewById(R.id.jifun_mine);
        View sign = header.findViewById(R.id.jifun_sign);
        // The sign-in button stays hidden until loading finishes, so its visibility is awaited
        // before the balance and the button state are checked.
        TestApp.waitFor(() -> sign.getVisibility() == View.VISIBLE);
        assertEquals("我的积分：0", balance.getText().toString());
        assertTrue(sign.isEnabled());

        Ui.click(sign);
        // A single sign-in adds 10 points (0 to 10) and disables the button.
        TestApp.waitFor(() -> "我的积分：10".equals(balance.getText().toString()));
        assertFalse(sign.isEnabled());

        Ui.click(header.findViewById(R.id.jifun_invite));
        // The pull sits inside the wait condition, so each poll refreshes again until the balance
        // reads 15, which is 5 more than after signing in.
        TestApp.waitFor(() -> {
            Ui.pull(magic.findViewById(R.id.swipe_refresh_layout));
            return "我的积分：15".equals(balance.getText().toString());
        });
        Ui.click(header.findViewById(R.id.jifun_exchange));
        assertEquals(JifunActivity.class.getName(), Ui.started(magic));

        // A fresh MagicActivity built from the same intent must find the button disabled, so the
        // once-a-day state outlives the first activity.
        MagicActivity again = Robolectric.buildActivity(MagicActivity.class, route).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        Ui.rows(list2, 1 + 2);
        View sign2 = Ui.row(list2, 0).findViewById(R.id.jifun_sign);
        TestApp.waitFor(() -> sign2.getVisibility() == View.VISIBLE);
        assertFalse(sign2.isEnabled());
    }

    @Test
    public void signInShowsNothingOfItsOwnWhenLoggedOut() {
        MagicActivity magic = Robolectric.buildActivity(MagicActivity.class, fromMine(R.id.mine_sign)).setup().get();
        RecyclerView list = magic.findViewById(R.id.recycler_view);
        Ui.rows(list, 1);
        View header = Ui.row(list, 0);
        // The wait for refreshing to stop, followed by settle, lets the logged-out load finish
        // before its absence of content is checked.
        TestApp.waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) magic.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        Ui.settle();
        assertEquals(View.GONE, header.findViewById(R.id.jifun_sign).getVisibility());
        assertEquals("", ((TextView) header.findViewById(R.id.jifun_mine)).getText().toString());
        // Logged out, the list holds only the header, with no product rows after it.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Opens the mine tab from the launcher, taps an entry and answers the screen it starts. */
    private static Intent fromMine(int entry) {
        // Each call launches a fresh MainActivity, so the entry is always tapped on a new mine
        // tab.
        MainActivity a = Ui.launch();
        ((RadioGroup) a.findViewById(R.id.rg_bottom_btn)).check(R.id.rb_me);
        Ui.settle();
        Ui.click(a.findViewById(entry));
        // The fired intent is returned without being started; callers build the activity
        // themselves.
        return Ui.next(a);
    }
}
