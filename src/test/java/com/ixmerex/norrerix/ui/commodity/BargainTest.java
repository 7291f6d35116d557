package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.BarginHelperListBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.commodity.activity.BarginActivity;
import com.ixmerex.norrerix.ui.commodity.activity.BarginCommodityDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.HelpBarginListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.RandomBargainActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BargainTest {

    /** Discover tab → bargain product → start a bargain: progress, helpers, countdown, rules, share, my bargains, buy now. */
    @Test
    public void startABargainFromTheDiscoverTab() {
        // The assertions below expect the product rows and the progress screen as this seeded
        // account sees them, so it is logged in instead of the default user.
        TestApp.login("13800000003", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_search_coupon));
        // The tab's list is only found after the tab switch has built it, so the condition checks
        // for the view before asking its adapter. At least three items are needed because rows 1
        // and 2 are read next.
        TestApp.waitFor(() -> main.findViewById(R.id.rv_discovery_header) != null
                && ((RecyclerView) main.findViewById(R.id.rv_discovery_header)).getAdapter().getItemCount() >= 3);
        RecyclerView goods = main.findViewById(R.id.rv_discovery_header);
        assertEquals("继续砍价", text(row(goods, 1), R.id.tv_add_shopping_cat));
        assertEquals("立即砍价", text(row(goods, 2), R.id.tv_add_shopping_cat));
        // No settle is needed here: next(main) itself waits until the click has started an
        // activity.
        row(goods, 2).performClick();
        BarginCommodityDetailActivity product = Robolectric.buildActivity(BarginCommodityDetailActivity.class, next(main)).setup().get();
        assertEquals("去砍价", text(product, R.id.tv_now_price_buy));
        click(product.findViewById(R.id.tv_now_price_buy));

        // The progress screen is built from the detail screen's intent, so it receives the id
        // exactly as the detail screen passes it.
        RandomBargainActivity progress = Robolectric.buildActivity(RandomBargainActivity.class, next(product)).setup().get();
        // The content block turns visible only once the bargain detail answer has been applied.
        // The second test relies on the opposite state, where the blank page shows and this block
        // stays gone.
        TestApp.waitFor(() -> progress.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("阿星", text(progress, R.id.tv_name));
        assertEquals("休闲牛仔裤", text(progress, R.id.tv_goods_name));
        // Only the shape of the tip text is checked, with the amounts matched by [\d.]+, so the
        // test does not pin the cut or price values.
        assertTrue(text(progress, R.id.tv_bargain_tips).matches("已砍[\\d.]+元，现价[\\d.]+元"));
        assertTrue(text(progress, R.id.btn_buy).startsWith("现价购买(￥"));
        assertTrue(text(progress, R.id.tv_period_of_validity).startsWith("剩余"));
        RecyclerView helpers = progress.findViewById(R.id.rv_content);
        // A newly started bargain has a single helper entry: the user's own first cut.
        assertEquals(1, helpers.getAdapter().getItemCount());
        assertTrue(text(row(helpers, 0), R.id.tv_intro).startsWith("自己砍了一刀"));

        click(progress.findViewById(R.id.tv_rule));
        // The loading dialog shows first; wait for the rule dialog itself.
        TestApp.waitFor(() -> dialog(progress, R.id.view_dialog_common_message) != null);
        // This looks the dialog up again because the condition above only proves it exists. The
        // helper keeps the last match, so a dialog shown later replaces an earlier one.
        Dialog rule = dialog(progress, R.id.view_dialog_common_message);
        assertTrue(text(rule.getWindow().getDecorView(), R.id.view_dialog_common_message).startsWith("砍价规则"));
        rule.dismiss();
        click(progress.findViewById(R.id.btn_share));
        // click() has already settled the looper, so the share dialog is expected to be showing
        // without a further wait.
        Dialog share = dialog(progress, R.id.tv_bargined);
        assertTrue(text(share.getWindow().getDecorView(), R.id.tv_bargined).startsWith("已砍"));
        // Choosing a share target closes the dialog.
        click(share.findViewById(R.id.qq));
        assertFalse(share.isShowing());

        click(progress.findViewById(R.id.tv_title_right));
        assertEquals(BarginActivity.class.getName(), next(progress).getComponent().getClassName());
        // With a bargain now running, the reopened detail screen offers buying at the current
        // price plus a visible continue-bargain button. Both of their intents are checked next.
        click(progress.findViewById(R.id.ll_commodity));
        BarginCommodityDetailActivity again = Robolectric.buildActivity(BarginCommodityDetailActivity.class, next(progress)).setup().get();
        assertTrue(text(again, R.id.tv_now_price_buy).startsWith("现价购买("));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_connect_bargin).getVisibility());
        click(again.findViewById(R.id.tv_now_price_buy));
        assertTrue(next(again).getBooleanExtra("isBargain", false));
        click(again.findViewById(R.id.tv_connect_bargin));
        assertTrue(next(again).getBooleanExtra("hasContinue", false));
        // The buy button belongs to the earlier progress screen, which is still held, so its
        // intent is read from that activity.
        click(progress.findViewById(R.id.btn_buy));
        Intent buy = next(progress);
        assertEquals(OrderActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getBooleanExtra("isBargain", false));
        assertEquals("p2", buy.getStringExtra("product_bean"));
        // Buying finishes the progress screen. Its views still hold their last texts, which the
        // next line relies on.
        assertTrue(progress.isFinishing());
        // Strips everything but digits and dots from the button text, e.g. "现价购买(￥49.5)" becomes
        // "49.5", to get the bargain price the order must charge.
        String now = text(progress, R.id.btn_buy).replaceAll("[^\\d.]", "");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, buy).setup().get();
        // The order's actual payment must equal the bargain's current price, not the product's
        // list price.
        TestApp.waitFor(() -> text(order, R.id.order_commodity_actual_pay).equals("实付金额：￥" + now));
    }

    /** Rules: logged out, "去砍价" goes to login and a login refreshes the button; an unknown bargain shows the reload page. */
    @Test
    public void bargainDetailNeedsALoginAndAFailedLoadOffersReload() {
        // Only the server is started; no login happens before the first click, so the detail
        // screen sees no user kept.
        TestApp.server();
        // These extras are built by hand here; in the first test the list row supplies them.
        Intent intent = new Intent().putExtra("id", "g2").putExtra("ctid", "").putExtra("description", "<p>手环</p>");
        BarginCommodityDetailActivity product = Robolectric.buildActivity(BarginCommodityDetailActivity.class, intent).setup().get();
        click(product.findViewById(R.id.tv_now_price_buy));
        assertEquals(LoginActivity.class.getName(), next(product).getComponent().getClassName());
        // TestApp.login only stores the user. Posting LoginSucceedEvent is what tells the open
        // detail screen to reload, which turns its button into the buy-at-current-price form.
        TestApp.login("13800000003", "654321");
        EventBus.getDefault().post(new LoginSucceedEvent());
        TestApp.waitFor(() -> text(product, R.id.tv_now_price_buy).startsWith("现价购买("));

        // g9 is an id the server does not know, so the load fails and the screen shows its blank
        // reload view in place of the content.
        RandomBargainActivity progress = Robolectric.buildActivity(RandomBargainActivity.class,
                new Intent().putExtra("id", "g9")).setup().get();
        TestApp.waitFor(() -> progress.findViewById(R.id.bv_blank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.findViewById(R.id.ll_content).getVisibility());
    }

    /** My bargains (buy now, help list), then another user helps one bargain and declines the other. */
    @Test
    public void myBargainsAndHelpingOthers() {
        TestApp.login("13800000003", "654321");
        // Starts a bargain on g1 through the API before the list opens, so my-bargains is expected
        // to hold at least two entries.
        ApiServiceFactory.getApiServiceInstance().getRandomBargainDetail("rest_bargain_goods_order", "g1").toBlocking().first();
        BarginActivity mine = Robolectric.buildActivity(BarginActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.recycler_view);
        // Counts the adapter's data rather than its items, so header and footer rows are not
        // mistaken for bargains.
        TestApp.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() >= 2);
        assertEquals("真无线蓝牙耳机", text(row(rv, 0), R.id.tv_title));
        assertTrue(text(row(rv, 0), R.id.tv_end_time).endsWith("后结束"));
        click(row(rv, 0).findViewById(R.id.tv_noew_buy_price));
        Intent buy = next(mine);
        assertEquals(OrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("p3", buy.getStringExtra("product_bean"));
        click(mine.findViewById(R.id.tv_title_right));
        assertEquals(HelpBarginListActivity.class.getName(), next(mine).getComponent().getClassName());

        // Switches the kept user to another seeded account. From here on, requests act as a helper
        // of the first user's bargains, while the earlier screen stays open.
        TestApp.login("13800000002", "123456");
        HelpBarginListActivity help = Robolectric.buildActivity(HelpBarginListActivity.class).setup().get();
        RecyclerView others = help.findViewById(R.id.recycler_view);
        // position() scrolls the list to its end while a product is missing, so this loop pages on
        // until both bargains have appeared.
        TestApp.waitFor(() -> position(others, "真无线蓝牙耳机") >= 0 && position(others, "智能手环") >= 0);
        // The current price before helping; the help must lower it.
        double before = helper(others, "真无线蓝牙耳机").getNowprice();
        click(row(others, position(others, "真无线蓝牙耳机")).findViewById(R.id.tv_help_bargin));
        // helper() returns a blank bean while the row is missing, so the condition simply stays
        // false until the answer has been applied.
        TestApp.waitFor(() -> helper(others, "真无线蓝牙耳机").getState() == 2);
        View helped = row(others, position(others, "真无线蓝牙耳机"));
        assertEquals(View.VISIBLE, helped.findViewById(R.id.iv_bargined).getVisibility());
        // A bargain already helped shows its mark and can no longer be pressed.
        assertFalse(helped.findViewById(R.id.tv_help_bargin).isClickable());
        assertTrue(helper(others, "真无线蓝牙耳机").getNowprice() < before);
        // Ignoring a bargain is checked only by the same state value a help leads to.
        click(row(others, position(others, "智能手环")).findViewById(R.id.tv_ignore));
        TestApp.waitFor(() -> helper(others, "智能手环").getState() == 2);
    }

    /** The last dialog the screen shows that holds the view (the home screen left behind may still show its ad and notice). */
    private static Dialog dialog(Activity a, int id) {
        // Goes through every dialog shown in the sandbox and keeps the last one that is still
        // showing, was made on this activity and contains the view. It returns null when there is
        // none, which the wait before the rule check depends on.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = Ui.of(d, a) && d.isShowing() && d.findViewById(id) != null ? d : found;
        }
        return found;
    }

    private static BarginHelperListBean helper(RecyclerView rv, String product) {
        int i = position(rv, product);
        // A missing product yields an empty bean instead of an exception, so callers can poll it
        // inside waitFor.
        return i < 0 ? new BarginHelperListBean() : data(rv).get(i);
    }

    @SuppressWarnings("unchecked")
    private static List<BarginHelperListBean> data(RecyclerView rv) {
        return ((BaseQuickAdapter<BarginHelperListBean, ?>) rv.getAdapter()).getData();
    }

    /** Position of u3's (阿星) bargain on the named product in the help list; -1 (scrolling on to the next page) if not there yet. */
    private static int position(RecyclerView rv, String product) {
        // A product needs both its name and the first user's nickname to match, because the help
        // list may hold other users' bargains on the same product.
        List<BarginHelperListBean> data = data(rv);
        for (int i = 0; i < data.size(); i++) {
            if (product.equals(data.get(i).getProductName()) && "阿星".equals(data.get(i).getUserNick())) {
                return i;
            }
        }
        // With no data yet there is nothing to page on from. Otherwise, scrolling to the last
        // adapter position brings the load-more footer into view, and the next poll sees the next
        // page.
        if (!data.isEmpty()) {
            row(rv, rv.getAdapter().getItemCount() - 1);
        }
        return -1;
    }
}
