/*
 * Tests the prize wheel and the game list. spinDown advances the main looper in 200 ms steps until
 * a non-progress dialog shows, and dialogText reads views from whichever dialog opened last. Each
 * spin must therefore be followed by spinDown before its result is read, and that dialog must be
 * dismissed before the next one. Login state is set through TestApp or PreferenceUtil before an
 * activity is built. One test withdraws a layout from the test server and restores it in a finally
 * block, so later tests still see it.
 */
package com.ixmerex.norrerix.ui.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.game.activity.GameListActivity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game list and the prize wheel. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Runs the main looper's clock on until the wheel has stopped and shows its result. */
    static void spinDown() {
        TestApp.waitFor(() -> {
            // Each poll moves the clock on by 200 ms. Polling stops once the latest dialog is
            // showing and is not a ProgressDialog, meaning the result dialog has replaced the
            // spinner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    static String dialogText(int id) {
        // Looks the id up in the latest dialog's decor view, not in the activity, so it reads
        // whichever dialog opened most recently.
        return Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    @Test
    public void wheelSpinsWhileChancesLastThenOffersMore() {
        // A freshly registered phone starts with 0 points and 3 chances, as the tips text then
        // shows.
        TestApp.register(TestApp.newPhone(), "");
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        TextView tips = wheel.findViewById(R.id.tv_wheel_chance_tips);
        TestApp.waitFor(() -> tips.getText().length() > 0);
        assertEquals("我的积分0，您还剩3次机会", tips.getText().toString());
        Spanned shown = (Spanned) tips.getText();
        // The chance count is drawn with an AbsoluteSizeSpan. The first such span must cover
        // exactly the digit 3.
        AbsoluteSizeSpan big = shown.getSpans(0, shown.length(), AbsoluteSizeSpan.class)[0];
        assertEquals("3", shown.subSequence(shown.getSpanStart(big), shown.getSpanEnd(big)).toString());
        // recent winners, newest first: the oldest is a seeded one
        ViewGroup winners = wheel.findViewById(R.id.vf_winning_rank);
        TestApp.waitFor(() -> winners.getChildCount() >= 3);
        // Winners are listed newest first, so the last child is the oldest one.
        View oldest = winners.getChildAt(winners.getChildCount() - 1);
        assertEquals("138****0002", Ui.text(oldest, R.id.tv_phone));
        assertEquals("10积分", Ui.text(oldest, R.id.tv_type));

        // left is the number of chances after each spin: 2, then 1, then 0. Each result title is
        // either the thank-you text or a prize message.
        for (int left = 2; left >= 0; left--) {
            Ui.click(wheel.findViewById(R.id.go));
            spinDown();
            String result = dialogText(R.id.view_dialog_common_title);
            assertTrue(result, result.equals("谢谢参与") || result.startsWith("恭喜您获得"));
            assertTrue(tips.getText().toString().endsWith("还剩" + left + "次机会"));
            // Dismissing keeps the next spin's dialog as the latest one for spinDown and
            // dialogText.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // A fourth tap, with no chances left, opens a dialog whose right button leads to
        // CouponListActivity.
        Ui.click(wheel.findViewById(R.id.go));
        assertEquals("抽奖次数不足，去赚积分吧", dialogText(R.id.view_dialog_common_title));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_common_right));
        assertEquals(CouponListActivity.class.getName(), Ui.next(wheel).getComponent().getClassName());
    }

    @Test
    public void wheelLoggedOutAsksToLogInAndWillNotSpin() {
        TestApp.server();
        // Clearing loginStatus and the saved user bean makes the wheel see a logged-out user.
        PreferenceUtil.putInt("loginStatus", 0);
        PreferenceUtil.saveObject("keyUserBean", null);
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        // the wheel's own answer, not a dialog an earlier test's screen may still show
        TestApp.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && Ui.of(ShadowDialog.getLatestDialog(), wheel));
        assertEquals("请先登录", dialogText(R.id.view_dialog_common_message1));
        // While logged out, tapping go gives the network-error toast instead of a spin. Ui.confirm
        // then accepts the log-in dialog, which starts LoginActivity.
        Ui.click(wheel.findViewById(R.id.go));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        Ui.confirm();
        assertEquals(LoginActivity.class.getName(), Ui.next(wheel).getComponent().getClassName());
    }

    @Test
    public void gameListShowsBannerAndGamesAndATapOpensTheGame() {
        TestApp.login();
        Activity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        Ui.click(wheel.findViewById(R.id.iv_games));
        // The game list is reached from the wheel's games icon and is built from that intent.
        GameListActivity games = Robolectric.buildActivity(GameListActivity.class, Ui.next(wheel)).setup().get();
        assertEquals("游戏中心", Ui.text(games, R.id.tv_title));
        RecyclerView rv = games.findViewById(R.id.rv_game_list);
        // The served data gives 3 list items and a banner with 2 selector dots.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        ViewPager banner = games.findViewById(R.id.vp_top_banner);
        TestApp.waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, ((ViewGroup) games.findViewById(R.id.ll_view_pager_selector)).getChildCount());

        assertEquals("幸运大转盘", Ui.text(Ui.row(rv, 1), R.id.tv_name));
        // Taps are routed by entry. Row 2 opens MagicActivity with a native clickUrl, and row 1,
        // the wheel, opens WheelActivity.
        Ui.click(Ui.row(rv, 2));
        Intent points = Ui.next(games);
        assertEquals(MagicActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("native:MyJiFunProList", points.getStringExtra("clickUrl"));
        Ui.click(Ui.row(rv, 1));
        assertEquals(WheelActivity.class.getName(), Ui.next(games).getComponent().getClassName());
    }

    @Test
    public void withoutGamesTheListShowsItsBlankPage() {
        // withdraw removes the games layout from the server and returns a Runnable that puts it
        // back. Running it in finally restores the layout even when an assertion fails.
        Runnable back = TestApp.server().withdraw("layouts", "games_layout_list");
        try {
            GameListActivity games = Robolectric.buildActivity(GameListActivity.class).setup().get();
            TestApp.waitFor(() -> games.findViewById(R.id.iv_blank) != null);
            assertTrue(games.findViewById(R.id.iv_blank).isShown());
            // With no games, the blank view is shown and the refresh indicator has stopped, so an
            // empty answer also ends the refresh.
            assertFalse(((SwipeRefreshLayout) games.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        } finally {
            back.run();
        }
    }
}
