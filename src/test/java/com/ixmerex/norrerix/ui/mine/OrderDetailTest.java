/*
 * Opens order detail screens under Robolectric and checks what they show and what their buttons do
 * for a shipped order, an unpaid order and another user's order. The first test reaches the detail
 * from the my-orders list through MyOrderTest's list and data helpers. It keeps the orders
 * activity alive so that list can be checked after the detail screen confirms receipt. The other
 * two tests build the detail screen directly from an intent carrying the order id in the "id"
 * extra.
 */
package com.ixmerex.norrerix.ui.mine;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.confirm;
import static com.ixmerex.norrerix.Ui.layout;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static com.ixmerex.norrerix.ui.mine.MyOrderTest.data;
import static com.ixmerex.norrerix.ui.mine.MyOrderTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.mine.activity.LogisticsActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** A shipped order's detail from the "待收货" tab, its parcel trace (newest first), then confirm receipt. */
    @Test
    public void shippedOrderDetailTracksTheParcelAndConfirmsReceipt() {
        TestApp.login("13800000003", "654321");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        TestApp.waitFor(() -> true);
        layout(orders);
        ((ViewPager) orders.findViewById(R.id.native_order_viewpager)).setCurrentItem(3);
        layout(orders);
        RecyclerView shipped = list(orders, "3");
        // This account has exactly one order awaiting receipt. Its id is kept to compare with the
        // detail header.
        TestApp.waitFor(() -> data(shipped).size() == 1);
        String id = data(shipped).get(0).getId();
        row(shipped, 0).performClick();
        // The detail screen is built from the intent that the row click started.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next(orders)).setup().get();
        // The detail loads asynchronously, so the test waits until the header shows the same id as
        // the list row.
        TestApp.waitFor(() -> text(detail, R.id.order_detail_id).equals("订单编号：" + id));
        assertEquals("赵六", text(detail, R.id.order_address_name));
        assertEquals("快递公司：顺丰速运", text(detail, R.id.order_detail_post_type));
        assertEquals("查看物流", text(detail, R.id.order_detail_btn_left));

        click(detail.findViewById(R.id.order_detail_btn_left));
        // The logistics screen is built from the intent the left button started. The detail screen
        // is still used afterwards for the receipt step.
        LogisticsActivity parcel = Robolectric.buildActivity(LogisticsActivity.class, next(detail)).setup().get();
        RecyclerView trace = parcel.findViewById(R.id.logistics_rv);
        // Two trace entries are expected, and row 0 is the later "派送中" step.
        TestApp.waitFor(() -> trace.getAdapter().getItemCount() == 2);
        assertTrue(text(row(trace, 0), R.id.logistics_station).contains("派送中"));
        assertTrue(text(row(trace, 1), R.id.logistics_station).contains("已揽收"));
        assertTrue(text(parcel, R.id.logistics_id).startsWith("快递单号：SF"));

        click(detail.findViewById(R.id.order_detail_btn_right));
        confirm();
        // After the confirmed receipt, the detail hides its button row. The orders list built
        // earlier also empties, so the change reaches the list that was still open.
        TestApp.waitFor(() -> detail.findViewById(R.id.order_detail_btn_layout).getVisibility() == View.GONE);
        TestApp.waitFor(() -> data(shipped).isEmpty());
    }

    /** An unpaid order's detail: pay again hands its points to the pay screen; cancel closes it. */
    @Test
    public void unpaidOrderDetailPaysAgainOrCancels() {
        TestApp.login("13800000003", "654321");
        // The order is placed through the API with a blocking call, and the result is read as an
        // OrderToPayBean whose order id opens the detail.
        OrderToPayBean placed = ApiServiceFactory.getApiServiceInstance()
                .commitOrder("rest_order_addNow", "a4", "p8-1", "2", "", null, null, null, null)
                .toBlocking().first().getResultBean(OrderToPayBean.class);
        Intent intent = new Intent().putExtra("id", placed.getOrderId());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The test waits until the right button reads "去付款", which marks the load as done. The
        // post section stays hidden for this unshipped order.
        TestApp.waitFor(() -> "去付款".equals(text(detail, R.id.order_detail_btn_right)));
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_post_layout).getVisibility());
        assertEquals("200积分", text(detail, R.id.order_detail_final_jifun));

        click(detail.findViewById(R.id.order_detail_btn_right));
        Intent pay = next(detail);
        // The pay intent carries the points as the int extra "jifen" (200, the same number the
        // detail shows) and the order id inside its OrderToPayBean.
        assertEquals(200, pay.getIntExtra("jifen", 0));
        assertEquals(placed.getOrderId(), ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getOrderId());

        click(detail.findViewById(R.id.order_detail_btn_left));
        confirm();
        // Cancelling, once confirmed, hides the button row just as receipt did.
        TestApp.waitFor(() -> detail.findViewById(R.id.order_detail_btn_layout).getVisibility() == View.GONE);
    }

    /** Rule: another user's order is not shown; the server's message is. */
    @Test
    public void anotherUsersOrderShowsTheServersMessage() {
        TestApp.login("13800000003", "654321");
        // "o101" belongs to another account. The detail shows the server's message as a toast and
        // keeps the address block hidden.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "o101")).setup().get();
        TestApp.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.order_address_rl).getVisibility());
    }
}
