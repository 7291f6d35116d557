/*
 * Robolectric tests for the payment screen and the pay-result screen. The pay helper buys one unit
 * of a product from its detail page through the popup and the order screen, then starts
 * PaymentActivity. The order helper reads the order back from the API as JSON. Points come from
 * invitees: fresh(4) shows a balance of 200 and fresh(1) shows 50. The tests check paying by
 * points, the disabled button when points are short, and the Alipay and WeChat paths, which leave
 * the order unpaid.
 */
package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.start;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: pay ways, points balance, pay by points, Alipay and WeChat left unpaid, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Buys one of a product now from its page, its popup's first option picked, and places the order. */
    static PaymentActivity pay(String product) {
        // Addresses are added first, so the order screen has a default address and placing the
        // order is not refused.
        Shopper.addresses();
        CommodityActivity detail = CommodityTest.open(product);
        click(detail.findViewById(R.id.btn_now_buy));
        RecyclerView specs = OrderTest.popup().findViewById(R.id.pop_commodity_rv);
        click(row(row(specs, 0).findViewById(R.id.spec_list_rv), 0));
        click(OrderTest.popup().findViewById(R.id.pop_commodity_buy));
        OrderActivity o = OrderTest.order(next(detail));
        // The address loads asynchronously. Placing the order before it is filled would only show
        // the address toast.
        TestApp.waitFor(() -> text(o, R.id.order_address_name).length() > 0);
        click(o.findViewById(R.id.order_commodity_order_now));
        return start(next(o));
    }

    /**
     * Reads the order id from the intent that started the payment screen and fetches that order
     * back through the API.
     */
    static String order(PaymentActivity p) {
        String id = ((OrderToPayBean) p.getIntent().getSerializableExtra("orderToPayBean")).getOrderId();
        return Shopper.json(Shopper.api().getOrderDetail("rest_order_show", id).toBlocking().first());
    }

    @Test
    public void pointsOrderIsPaidWithPointsAndTheResultScreenLeadsOn() {
        // Four invitees give a balance of 200 points, the amount this order needs.
        Shopper.fresh(4);
        PaymentActivity p = pay("p7");
        TestApp.waitFor(() -> text(p, R.id.payment_order_jifun_balance).equals("积分余额：200"));
        assertEquals("需支付积分：200", text(p, R.id.payment_order_jifun));
        // A points order hides the money line.
        assertEquals(View.GONE, p.findViewById(R.id.payment_order_money).getVisibility());
        click(p.findViewById(R.id.payment_commit));
        Intent result = next(p);
        // Committing captures the result intent and finishes the payment screen.
        assertTrue(p.isFinishing());
        // After paying with points the order reports orderStatus 2, against 1 for the unpaid order
        // in the last test.
        assertTrue(order(p), order(p).contains("\"orderStatus\":2"));
        // Paying 200 of 200 points leaves the balance at "0".
        assertTrue(Shopper.json(Shopper.api().getByAction("rest_user_jifunSeller").toBlocking().first()).contains("\"jifun\":\"0\""));

        // The same result intent is started twice, so each of the two buttons is tried on its own
        // screen.
        PayResultActivity done = start(result);
        click(done.findViewById(R.id.btn_examine_order));
        assertEquals(MyOrderActivity.class.getName(), next(done).getComponent().getClassName());
        PayResultActivity again = start(result);
        click(again.findViewById(R.id.btn_back_main));
        Intent main = next(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that this flag is set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void tooFewPointsKeepTheCommitButtonOff() {
        Shopper.fresh(1);
        PaymentActivity p = pay("p7");
        // One invitee gives 50 points, short of the 200 needed, so the not-enough label appears
        // and commit stays disabled.
        TestApp.waitFor(() -> p.findViewById(R.id.payment_order_jifun_not_enough).getVisibility() == View.VISIBLE);
        assertEquals("积分余额：50", text(p, R.id.payment_order_jifun_balance));
        assertFalse(p.findViewById(R.id.payment_commit).isEnabled());
    }

    @Test
    public void alipayAndWechatReachTheirStandInsAndTheOrderStaysUnpaid() {
        Shopper.fresh(0);
        PaymentActivity p = pay("p4");
        assertEquals("需支付：￥55.00", text(p, R.id.payment_order_money));
        RecyclerView ways = p.findViewById(R.id.order_pay_rv);
        // The pay-way list is bound asynchronously; the rows are read only once its adapter is
        // set.
        TestApp.waitFor(() -> ways.getAdapter() != null);
        assertEquals("支付宝", text(row(ways, 0), R.id.order_pay_tv));
        assertEquals("微信支付", text(row(ways, 1), R.id.order_pay_tv));

        // Committing with the first way, Alipay, is expected to end with the "用户取消" toast.
        click(p.findViewById(R.id.payment_commit));
        TestApp.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        click(row(ways, 1).findViewById(R.id.order_pay_cb));
        click(p.findViewById(R.id.payment_commit));
        // After switching to WeChat, a commit is expected to show the toast "false".
        TestApp.waitFor(() -> "false".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        assertTrue(order(p), order(p).contains("\"orderStatus\":1"));
        // After both attempts the screen stays open, the order is still orderStatus 1, and no
        // activity is started.
        assertEquals(null, shadowOf(p).getNextStartedActivity());
    }
}
