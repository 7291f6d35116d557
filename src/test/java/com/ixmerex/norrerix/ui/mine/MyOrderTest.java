/*
 * Drives the my-orders screen under Robolectric against the test server. Orders are placed through
 * the API, the screen is opened from the mine tab, and each status tab's list is checked after
 * paging, cancelling, paying again and confirming receipt. The second test checks that the screen
 * swaps its fragment after a login. The static helpers list and data find a tab's RecyclerView
 * through the nested fragment managers and read its adapter's rows; OrderDetailTest reuses both. A
 * tab's fragment must exist before list is called, so each test selects the pager item and lays
 * the activity out first.
 */
package com.ixmerex.norrerix.ui.mine;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.confirm;
import static com.ixmerex.norrerix.Ui.layout;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderContentFragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderEmptyFragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /** Mine tab → my orders: all orders paged, cancel and pay again an unpaid one, confirm receipt, the Taobao tab. */
    @Test
    public void myOrdersByStatusWithPagingAndActions() {
        TestApp.login("13800000002", "123456");
        for (int i = 0; i < 10; i++) {
            // Ten orders are placed with blocking calls, so they are on the server before the
            // screen loads. The all tab shows 10 rows on its first page and 11 after paging, so
            // one more order already exists on this account.
            ApiServiceFactory.getApiServiceInstance().commitOrder("rest_order_addNow", "a3", "p5-0", "1", "", null, null, null, null)
                    .toBlocking().first();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_me));
        click(main.findViewById(R.id.mine_my_order));
        // The screen is built from the intent that the mine-tab click started, so it gets whatever
        // extras MainActivity put there.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next(main)).setup().get();
        TestApp.waitFor(() -> true);
        layout(orders);
        ViewPager pager = orders.findViewById(R.id.native_order_viewpager);
        // There are six status tabs. Below, the first tab is found by the empty status, tab 1 by
        // "1" and tab 3 by "3".
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("待收货", pager.getAdapter().getPageTitle(3));

        RecyclerView all = list(orders, "");
        TestApp.waitFor(() -> data(all).size() == 10);
        // Scrolling to the end and laying out again asks for the next page, which takes the count
        // from 10 to 11.
        all.scrollToPosition(10);
        layout(orders);
        TestApp.waitFor(() -> data(all).size() == 11);
        assertEquals("优选生活馆", text(row(all, 0), R.id.native_order_shop));

        pager.setCurrentItem(1);
        layout(orders);
        RecyclerView unpaid = list(orders, "1");
        TestApp.waitFor(() -> data(unpaid).size() == 10);
        // The first unpaid order's id is kept so the test can check that it is gone from the list
        // after the cancel.
        String cancelled = data(unpaid).get(0).getId();
        assertEquals("取消订单", text(row(unpaid, 0), R.id.native_order_left_btn));
        click(row(unpaid, 0).findViewById(R.id.native_order_left_btn));
        confirm();
        // Once confirm() has answered, the awaited count drops from 10 to 9, and no remaining row
        // may carry the cancelled id.
        TestApp.waitFor(() -> data(unpaid).size() == 9);
        for (NativeOrderBean b : data(unpaid)) {
            assertFalse(cancelled.equals(b.getId()));
        }
        // After the cancel, row 0 is a different unpaid order. Its right button starts the pay
        // screen, whose OrderToPayBean extra carries the amount 41.0.
        click(row(unpaid, 0).findViewById(R.id.native_order_right_btn));
        Intent pay = next(orders);
        assertEquals(41.0, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getPayMoney(), 0);

        pager.setCurrentItem(3);
        layout(orders);
        RecyclerView shipped = list(orders, "3");
        TestApp.waitFor(() -> data(shipped).size() == 1);
        assertEquals("确认收货", text(row(shipped, 0), R.id.native_order_right_btn));
        click(row(shipped, 0).findViewById(R.id.native_order_right_btn));
        confirm();
        TestApp.waitFor(() -> data(shipped).isEmpty());
        layout(orders);
        // The data is empty but one child remains after layout: with no data, BaseQuickAdapter
        // shows its empty view as a single item.
        assertEquals(1, shipped.getChildCount());

        assertEquals("商城订单", text(orders, R.id.rb_left_title));
        assertEquals("淘宝订单", text(orders, R.id.rb_right_title));
        assertTrue(((ImageView) orders.findViewById(R.id.iv_title_back)).getDrawable() != null);
        // Tapping the right title replaces the container's fragment with AliH5Fragment.
        click(orders.findViewById(R.id.rb_right_title));
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.my_order_fragment) instanceof AliH5Fragment);
    }

    /** Rule: logged out, my orders shows the login-required page; a login switches to the order tabs. */
    @Test
    public void loggedOutShowsTheLoginPageUntilALogin() {
        TestApp.server();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        TestApp.waitFor(() -> true);
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.my_order_fragment) instanceof NativeOrderEmptyFragment);
        TestApp.login("13800000002", "123456");
        // The fragment swap is awaited only after both the API login and a LoginSucceedEvent
        // posted on the default EventBus.
        EventBus.getDefault().post(new LoginSucceedEvent());
        TestApp.waitFor(() -> orders.getSupportFragmentManager().findFragmentById(R.id.my_order_fragment) instanceof NativeOrderFragment);
    }

    /** The list of the order tab showing one status ("" = all). */
    static RecyclerView list(MyOrderActivity orders, String status) {
        // The loop walks every child fragment of the order fragment and keeps the last content
        // page whose "orderStatus" argument equals status. If that tab has not been created yet,
        // page stays null.
        Fragment page = null;
        for (Fragment f : orders.getSupportFragmentManager().findFragmentById(R.id.my_order_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof NativeOrderContentFragment && status.equals(f.getArguments().getString("orderStatus"))) {
                page = f;
            }
        }
        // The page's view must already exist, since the list is read from it.
        return page.getView().findViewById(R.id.recycler_view);
    }

    @SuppressWarnings("unchecked")
    static List<NativeOrderBean> data(RecyclerView rv) {
        // This is an unchecked cast, so the list's adapter must be a BaseQuickAdapter over
        // NativeOrderBean. getData returns its rows, which the tests read for counts and ids.
        return ((BaseQuickAdapter<NativeOrderBean, ?>) rv.getAdapter()).getData();
    }
}
