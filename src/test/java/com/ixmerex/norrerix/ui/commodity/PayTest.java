package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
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
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C8 paying an order: pay ways, points balance, pay by points, Alipay and WeChat left unpaid, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Buys one of a product variant now, as the product screen starts the order, and places it. */
    static PaymentActivity pay(String variant, String count) {
        Shopper.addresses();
        OrderActivity o = OrderTest.order(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", "order_now").putExtra("product_bean", variant).putExtra("product_count", count));
        TestApp.waitFor(() -> text(o, R.id.order_address_name).length() > 0);
        click(o.findViewById(R.id.order_commodity_order_now));
        PaymentActivity p = Shopper.start(next(o));
        TestApp.waitFor(() -> true);
        return p;
    }

    static String order(PaymentActivity p) {
        String id = ((OrderToPayBean) p.getIntent().getSerializableExtra("orderToPayBean")).getOrderId();
        return Shopper.json(Shopper.api().getOrderDetail("rest_order_show", id).toBlocking().first());
    }

    @Test
    public void pointsOrderIsPaidWithPointsAndTheResultScreenLeadsOn() {
        Shopper.fresh(4);
        PaymentActivity p = pay("p7-0", "1");
        TestApp.waitFor(() -> text(p, R.id.payment_order_jifun_balance).equals("积分余额：200"));
        assertEquals("需支付积分：200", text(p, R.id.payment_order_jifun));
        assertEquals(View.GONE, p.findViewById(R.id.payment_order_money).getVisibility());
        click(p.findViewById(R.id.payment_commit));
        Intent result = next(p);
        assertTrue(p.isFinishing());
        assertTrue(order(p), order(p).contains("\"orderStatus\":2"));
        assertTrue(Shopper.json(Shopper.api().getByAction("rest_user_jifunSeller").toBlocking().first()).contains("\"jifun\":\"0\""));

        PayResultActivity done = Shopper.start(result);
        click(done.findViewById(R.id.btn_examine_order));
        assertEquals(MyOrderActivity.class.getName(), next(done).getComponent().getClassName());
        PayResultActivity again = Shopper.start(result);
        click(again.findViewById(R.id.btn_back_main));
        Intent main = next(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void tooFewPointsKeepTheCommitButtonOff() {
        Shopper.fresh(1);
        PaymentActivity p = pay("p7-0", "1");
        TestApp.waitFor(() -> p.findViewById(R.id.payment_order_jifun_not_enough).getVisibility() == View.VISIBLE);
        assertEquals("积分余额：50", text(p, R.id.payment_order_jifun_balance));
        assertFalse(p.findViewById(R.id.payment_commit).isEnabled());
    }

    @Test
    public void alipayAndWechatReachTheirStandInsAndTheOrderStaysUnpaid() {
        Shopper.fresh(0);
        PaymentActivity p = pay("p4-0", "1");
        assertEquals("需支付：￥55.00", text(p, R.id.payment_order_money));
        RecyclerView ways = p.findViewById(R.id.order_pay_rv);
        TestApp.waitFor(() -> ways.getAdapter() != null);
        assertEquals("支付宝", text(row(ways, 0), R.id.order_pay_tv));
        assertEquals("微信支付", text(row(ways, 1), R.id.order_pay_tv));

        click(p.findViewById(R.id.payment_commit));
        TestApp.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        click(row(ways, 1).findViewById(R.id.order_pay_cb));
        click(p.findViewById(R.id.payment_commit));
        TestApp.waitFor(() -> "false".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        assertTrue(order(p), order(p).contains("\"orderStatus\":1"));
        assertEquals(null, shadowOf(p).getNextStartedActivity());
    }
}
