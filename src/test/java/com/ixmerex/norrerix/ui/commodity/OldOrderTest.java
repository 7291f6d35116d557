/*
 * Robolectric test that starts OldOrderActivity directly and drives it through an invoice and
 * placing the order. A fresh account gets two addresses and two cart lines through the API, and
 * the screen loads them asynchronously. InvoiceActivity is started from the intent the invoice row
 * fires; when saved, it finishes and the order screen shows the invoice header with a value-added
 * mark. Placing the order yields a PaymentActivity intent whose OrderToPayBean holds
 * comma-separated order ids.
 */
package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.start;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.InvoiceActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OldOrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older confirm-order screen and its invoice screen, which nothing starts: started directly. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderTest {

    @Test
    public void oldOrderScreenTakesAnInvoiceAndPlacesTheCartOrder() {
        // No invitees are needed here: payment is not completed, so no points are used.
        Shopper.fresh(0);
        Shopper.addresses();
        // Two cart lines are added through the API before the screen opens, so the screen finds
        // them on its first load.
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p1-0", "1", "1").toBlocking().first();
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p4-0", "2", "1").toBlocking().first();
        OldOrderActivity o = Robolectric.buildActivity(OldOrderActivity.class).setup().get();
        // The totals arrive asynchronously, so the test waits until the actual-pay text is filled
        // before reading any field.
        TestApp.waitFor(() -> text(o, R.id.order_commodity_actual_pay).length() > 0);
        assertEquals("张三", text(o, R.id.order_address_name));
        assertEquals("共2件", text(o, R.id.order_commodity_piece));
        assertEquals("实付金额：￥157.00", text(o, R.id.order_commodity_actual_pay));

        click(o.findViewById(R.id.order_invoice_rl));
        // Ui.start builds the invoice screen from the intent that the invoice row fired.
        InvoiceActivity invoice = start(next(o));
        ((EditText) invoice.findViewById(R.id.input_invoice_head)).setText("诺瑞科技有限公司");
        ((EditText) invoice.findViewById(R.id.input_invoice_content)).setText("办公用品");
        // The value-added option makes the order screen append "（增值）" to the header once the
        // invoice is saved.
        click(invoice.findViewById(R.id.invoice_value_added_tax));
        click(invoice.findViewById(R.id.tv_title_right));
        // Saving finishes the invoice screen and hands the header back to the order screen.
        assertTrue(invoice.isFinishing());
        assertEquals("诺瑞科技有限公司（增值）", text(o, R.id.order_invoice));

        click(o.findViewById(R.id.order_commodity_order_now));
        Intent pay = next(o);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The order id holds two comma-separated ids, so placing this cart created two orders.
        assertEquals(2, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getOrderId().split(",").length);
    }
}
