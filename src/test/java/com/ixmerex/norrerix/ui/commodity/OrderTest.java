/*
 * Robolectric tests for confirming and placing orders, and for managing addresses. Each test
 * starts from a fresh account created by Shopper, with addresses and cart lines added through the
 * API where needed. The order helper starts OrderActivity and waits until its shop list is bound.
 * The popup helper returns the content of the latest PopupWindow and asserts that it is showing,
 * so a popup that a click replaced is always read fresh. Screens are chained by capturing each
 * started intent with Ui.next, and some controllers are cycled through restart so they reload
 * lists changed elsewhere.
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
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.commodity.activity.InputAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Confirming and placing orders, addresses with the province and city pickers. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Starts the order screen and returns only once the shop list has an adapter, so callers can
     * read shop rows right away. PayTest reuses this helper.
     */
    static OrderActivity order(Intent intent) {
        OrderActivity o = start(intent);
        TestApp.waitFor(() -> ((RecyclerView) o.findViewById(R.id.rv)).getAdapter() != null);
        return o;
    }

    /**
     * Each call reads the most recent popup, so calling it again after a click sees the current
     * window.
     */
    static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    @Test
    public void buyNowIsRefusedWithoutAnAddressThenTakesANewAddressFromThePickersAndARemark() {
        // A fresh account with no addresses, so the first attempt to place the order must be
        // refused.
        Shopper.fresh(0);
        CommodityActivity detail = CommodityTest.open("p1");
        click(detail.findViewById(R.id.btn_now_buy));
        RecyclerView specs = popup().findViewById(R.id.pop_commodity_rv);
        // The first option is picked in each of the two spec groups; the add button then raises
        // the quantity to 2, which the placed order later shows as "num":2.
        click(row(row(specs, 0).findViewById(R.id.spec_list_rv), 0));
        click(row(row(specs, 1).findViewById(R.id.spec_list_rv), 0));
        click(popup().findViewById(R.id.pop_commodity_add));
        click(popup().findViewById(R.id.pop_commodity_buy));
        OrderActivity o = order(next(detail));
        assertEquals("实付金额：￥118.0", text(o, R.id.order_commodity_actual_pay));
        // Placing the order without an address only shows a toast; no next screen is expected.
        click(o.findViewById(R.id.order_commodity_order_now));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(o.findViewById(R.id.order_input_address_rl));
        Intent choose = next(o);
        ActivityController<ChooseAddressActivity> chooser = Robolectric.buildActivity(ChooseAddressActivity.class, choose).setup();
        click(chooser.get().findViewById(R.id.choose_address_add));
        InputAddressActivity input = start(next(chooser.get()));
        // An empty form is checked field by field: the receiver name is asked for first.
        click(input.findViewById(R.id.tv_title_right));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.input_receiver)).setText("王五");
        ((EditText) input.findViewById(R.id.input_phone_number)).setText("13800000013");
        ((EditText) input.findViewById(R.id.input_shipping_address)).setText("西湖区文三路2号");
        // With name, phone and street filled, the missing region is the next field reported.
        click(input.findViewById(R.id.tv_title_right));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(input.findViewById(R.id.choose_area));
        // The province picker is read only as a plain Activity through its views.
        android.app.Activity province = start(next(input));
        RecyclerView provinces = province.findViewById(R.id.area_rv);
        TestApp.waitFor(() -> provinces.getAdapter().getItemCount() > 2);
        assertEquals("浙江省", text(row(provinces, 2), R.id.item_area_tv));
        // Row 2 is checked to be 浙江省 before it is picked, so the city list that follows is that
        // province's.
        click(row(provinces, 2).findViewById(R.id.item_area_rl));
        android.app.Activity city = start(next(province));
        RecyclerView cities = city.findViewById(R.id.area_rv);
        TestApp.waitFor(() -> cities.getAdapter().getItemCount() > 1);
        click(row(cities, 0).findViewById(R.id.item_area_rl));
        // Picking a city finishes both picker screens at once.
        assertTrue(city.isFinishing() && province.isFinishing());
        // The area field combines the province and city names.
        assertEquals("浙江省杭州市", text(input, R.id.choose_area));
        click(input.findViewById(R.id.tv_title_right));
        TestApp.waitFor(input::isFinishing);

        // Cycling the chooser through pause, stop, restart and resume makes it reload, so the new
        // address appears as its only row.
        chooser.pause().stop().restart().resume();
        RecyclerView list = chooser.get().findViewById(R.id.choose_address_rv);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Picking a row outside manage mode finishes the chooser and fills the order's address.
        click(row(list, 0).findViewById(R.id.choose_address_rl));
        assertTrue(chooser.get().isFinishing());
        TestApp.waitFor(() -> text(o, R.id.order_address_name).equals("王五"));

        ((EditText) row(o.findViewById(R.id.rv), 0).findViewById(R.id.order_commodity_remark)).setText("请尽快发货");
        click(o.findViewById(R.id.order_commodity_order_now));
        Intent pay = next(o);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        OrderToPayBean bean = (OrderToPayBean) pay.getSerializableExtra("orderToPayBean");
        assertEquals(118.0, bean.getPayMoney(), 0);
        // The placed order is fetched back from the API to check that the remark, the receiver and
        // the quantity of 2 were sent.
        String placed = Shopper.json(Shopper.api().getOrderDetail("rest_order_show", bean.getOrderId()).toBlocking().first());
        assertTrue(placed, placed.contains("请尽快发货") && placed.contains("王五") && placed.contains("\"num\":2"));
    }

    @Test
    public void cartOrderTakesACouponPerShopNeverTheSameTwiceAndTotalsThem() {
        // Four invitees give the account enough points to buy the two coupons below.
        Shopper.fresh(4);
        Shopper.coupon("c1");
        Shopper.coupon("c4");
        Shopper.addresses();
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p3-0", "2", "1").toBlocking().first();
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p6-0", "2", "1").toBlocking().first();
        DoubleShoppingCartActivity cart = Robolectric.buildActivity(DoubleShoppingCartActivity.class).setup().get();
        // The cart loads asynchronously; the settlement count reaching "(2)" shows that both lines
        // are selected.
        TestApp.waitFor(() -> text(cart, R.id.tv_settlement_count).equals("(2)"));
        click(cart.findViewById(R.id.rl_settlement_action));
        OrderActivity o = order(next(cart));
        assertEquals("张三", text(o, R.id.order_address_name));
        // The address defaults to the first one added by Shopper.addresses, which is marked as
        // default.
        assertEquals("实付金额：￥736.0", text(o, R.id.order_commodity_actual_pay));

        RecyclerView shops = o.findViewById(R.id.rv);
        click(row(shops, 0).findViewById(R.id.order_coupon_rl));
        RecyclerView coupons = popup().findViewById(R.id.rv);
        // The first shop's coupon popup offers three rows; row 1 is a storewide 30-off coupon.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("全场满200减30", text(row(coupons, 1), R.id.coupon));
        click(row(coupons, 1).findViewById(R.id.cb));
        // Picking that coupon lowers the total from 736.0 to 706.0, exactly 30.
        assertEquals("实付金额：￥706.0", text(o, R.id.order_commodity_actual_pay));
        click(popup().findViewById(R.id.close));

        click(row(shops, 1).findViewById(R.id.order_coupon_rl));
        coupons = popup().findViewById(R.id.rv);
        // For the second shop the test expects a single row, the "no coupon" choice.
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertEquals("不使用优惠", text(row(coupons, 0), R.id.coupon));
        click(popup().findViewById(R.id.close));

        ((EditText) row(shops, 1).findViewById(R.id.order_commodity_remark)).setText("周末送货");
        click(o.findViewById(R.id.order_commodity_order_now));
        // The pay money passed on is the discounted 706.0.
        OrderToPayBean bean = (OrderToPayBean) next(o).getSerializableExtra("orderToPayBean");
        assertEquals(706.0, bean.getPayMoney(), 0);
        // The second comma-separated id is the second shop's order, checked for its note and
        // product name.
        String second = Shopper.json(Shopper.api().getOrderDetail("rest_order_show", bean.getOrderId().split(",")[1]).toBlocking().first());
        assertTrue(second, second.contains("\"userNote\":\"周末送货\"") && second.contains("智能手环"));
    }
    @Test
    public void managedAddressesAreEditedWithTheirFieldsThenSelectedAllAndDeleted() {
        Shopper.fresh(0);
        Shopper.addresses();
        // With "isManage" set, the chooser works as an address manager rather than a picker.
        ActivityController<ChooseAddressActivity> c = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("isManage", true)).setup();
        RecyclerView list = c.get().findViewById(R.id.choose_address_rv);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.choose_address_rl));
        assertFalse(c.get().isFinishing());
        click(row(list, 1).findViewById(R.id.choose_address_edit));
        InputAddressActivity input = start(next(c.get()));
        // The edit screen opens filled with the second address's receiver and its combined
        // province and city.
        assertEquals("李四", text(input, R.id.input_receiver));
        assertEquals("浙江省杭州市", text(input, R.id.choose_area));
        ((EditText) input.findViewById(R.id.input_receiver)).setText("李四四");
        // This toggles the default flag on the second address, which the list checks afterwards.
        click(input.findViewById(R.id.address_checkbox_default));
        click(input.findViewById(R.id.tv_title_right));
        TestApp.waitFor(input::isFinishing);

        c.pause().stop().restart().resume();
        TestApp.waitFor(() -> text(row(list, 1), R.id.choose_address_name).equals("李四四"));
        // Only the edited address now shows the default icon; the former default's icon is hidden.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.choose_address_default_icon).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.choose_address_default_icon).getVisibility());
        // The title button switches to edit mode. Delete with nothing selected keeps both rows.
        click(c.get().findViewById(R.id.tv_title_right));
        click(c.get().findViewById(R.id.choose_address_delete));
        assertEquals(2, list.getAdapter().getItemCount());
        click(c.get().findViewById(R.id.choose_address_choose_all));
        click(c.get().findViewById(R.id.choose_address_delete));
        // Selecting all and deleting empties the list, and the title returns to "编辑".
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("编辑", text(c.get(), R.id.tv_title_right));
    }

    @Test
    public void aShopWithSeveralGoodsListsThemAll() {
        Shopper.fresh(0);
        Shopper.addresses();
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p1-0", "1", "1").toBlocking().first();
        // Both products go into one shop row. The "3" passed here shows up as the "x3" count on
        // the goods list.
        Shopper.api().updateShoppingCart("rest_product_cartEdit", "p2-1", "3", "1").toBlocking().first();
        OrderActivity o = order(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        View shop = row(o.findViewById(R.id.rv), 0);
        assertEquals("共2件", text(shop, R.id.order_commodity_piece));
        // The goods row opens a separate list screen with one row per product.
        click(shop.findViewById(R.id.commodity_list_rl));
        android.app.Activity goods = start(next(o));
        assertEquals("商品清单", text(goods, R.id.tv_title));
        RecyclerView list = goods.findViewById(R.id.commodity_list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("休闲牛仔裤", text(row(list, 1), R.id.order_commodity_description));
        assertEquals("x3", text(row(list, 1), R.id.order_commodity_count));
    }
}
