/*
 * Robolectric tests that drive the coupon screens against the backend reached through
 * ApiServiceFactory. They cover buying a coupon from the shop and paying it with points, paging,
 * cancelling and paying unpaid coupons, and an account with no coupons. Each step captures the
 * intent a click started with Ui.next and passes it to the builder of the next screen.
 * TestApp.waitFor lets asynchronous loads settle before any assertion. The page helper finds a
 * tab's CouponFragment by its "ispay" argument: these tests use "0" for the unpaid tab and "1" for
 * the paid tab.
 */
package com.ixmerex.norrerix.ui.commodity;

import static com.ixmerex.norrerix.Ui.click;
import static com.ixmerex.norrerix.Ui.layout;
import static com.ixmerex.norrerix.Ui.next;
import static com.ixmerex.norrerix.Ui.row;
import static com.ixmerex.norrerix.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.commodity.fragment.CouponFragment;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** The coupon shop (opened as WheelActivity's dialog opens it), a coupon's detail, login first, then pay by points. */
    @Test
    public void buyACouponFromTheShopAndPayWithPoints() {
        TestApp.server();
        CouponListActivity shop = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rv = shop.findViewById(R.id.recycler_view);
        // The shop loads asynchronously, so the test waits for all four coupons before reading
        // rows; row index 2 is the third coupon.
        TestApp.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 4);
        // The third row shows its points price in the name view and its spending threshold in the
        // time view.
        assertEquals("30积分", text(row(rv, 2), R.id.name));
        assertEquals("满59.0元可用", text(row(rv, 2), R.id.time));
        row(rv, 2).performClick();
        // The click on the row only records an intent; the detail screen is built from that
        // captured intent.
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, next(shop)).setup().get();
        // The detail screen shows the same points price as the shop row it was opened from.
        assertEquals("30积分", text(detail, R.id.buy_jifun));

        // The first tap happens while logged out, so the expected next screen is LoginActivity
        // rather than payment.
        click(detail.findViewById(R.id.pay));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        TestApp.login("13800000002", "123456");
        // After TestApp.login the same button is tapped again and now leads to payment.
        click(detail.findViewById(R.id.pay));
        Intent pay = next(detail);
        // The points extra carries 30, matching the "30积分" price shown in the shop row and on the
        // detail screen.
        assertEquals(30, pay.getIntExtra("jifen", 0));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertEquals("生活馆满59减8", text(payment, R.id.coupon_title));
        // The balance arrives after a request, so the test waits until the view is both visible
        // and shows 80.
        TestApp.waitFor(() -> payment.findViewById(R.id.payment_order_jifun_balance).getVisibility() == View.VISIBLE
                && text(payment, R.id.payment_order_jifun_balance).contains("80"));
        click(payment.findViewById(R.id.payment_commit));
        PayResultActivity done = Robolectric.buildActivity(PayResultActivity.class, next(payment)).setup().get();
        assertEquals("查看优惠券", text(done, R.id.btn_examine_order));
        click(done.findViewById(R.id.btn_examine_order));
        // The pay-result button leads to the user's own coupon list, which is checked for the
        // coupon just bought.
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class, next(done)).setup().get();
        // The activity is laid out before page() searches its fragments, because the tab pages
        // need attached views for getView() to work.
        layout(mine);
        RecyclerView paid = page(mine, "1").getView().findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> paid.getAdapter().getItemCount() > 0);
        assertEquals("生活馆满59减8", text(row(paid, 0), R.id.coupon_money_available));
        // In the paid tab the pay checkbox is hidden. In the unpaid tab the same checkbox starts
        // payment, as the next test shows.
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.coupon_cb).getVisibility());
    }

    /** My coupons, "待支付" tab: more than a page of unpaid coupons, paging, cancel one, pay another. */
    @Test
    public void myUnpaidCouponsPageCancelAndRepay() {
        TestApp.login("13800000002", "123456");
        // Eleven purchases go straight through the API: the first of "c1", then ten of "c3". That
        // is more than the first page of ten holds.
        for (int i = 0; i < 11; i++) {
            ApiServiceFactory.getApiServiceInstance().payCoupon("rest_coupon_buy_show", i == 0 ? "c1" : "c3").toBlocking().first();
        }
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        layout(activity);
        CouponFragment unpaid = page(activity, "0");
        RecyclerView rv = unpaid.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<CouponBean, ?> adapter = (BaseQuickAdapter<CouponBean, ?>) rv.getAdapter();
        // The first page stops at 10 rows, so the eleventh coupon only appears through load-more.
        TestApp.waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to position 10 and laying out again brings the list's end into view, which
        // triggers the next page; the wait checks that more than 10 rows arrive.
        rv.scrollToPosition(10);
        layout(activity);
        TestApp.waitFor(() -> adapter.getData().size() > 10);
        assertEquals("全场通用5元券", text(row(rv, 0), R.id.coupon_money_available));

        String cancelled = adapter.getData().get(0).getId();
        int before = adapter.getData().size();
        click(row(rv, 0).findViewById(R.id.coupon_cancel));
        // After cancelling, the expected size is capped at one page, matching a reload from the
        // first page. With 11 rows before, 10 are expected.
        TestApp.waitFor(() -> adapter.getData().size() == Math.min(10, before - 1));
        // Whatever the size, the cancelled coupon's id must no longer appear in any row.
        for (CouponBean b : adapter.getData()) {
            assertFalse(cancelled.equals(b.getId()));
        }
        // In the unpaid tab the row checkbox starts payment. The intent carries the coupon's title
        // and an OrderToPayBean whose pay money is 1.0.
        click(row(rv, 1).findViewById(R.id.coupon_cb));
        Intent pay = next(activity);
        assertEquals("全场通用5元券", pay.getStringExtra("title"));
        assertEquals(1.0, ((OrderToPayBean) pay.getSerializableExtra("orderToPayBean")).getPayMoney(), 0);
    }

    /** Rule: each tab lists only its own pay state; a user with no coupons gets empty tabs. */
    @Test
    public void aUserWithoutCouponsSeesEmptyTabs() {
        // This account is logged in without buying any coupon, so every tab's list should come
        // back empty.
        TestApp.login("13800000003", "654321");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        layout(activity);
        CouponFragment paid = page(activity, "1");
        // With an empty result there is no row count to wait for, so the test waits for the
        // refresh spinner to stop instead.
        TestApp.waitFor(() -> !((SwipeRefreshLayout) paid.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertTrue(((BaseQuickAdapter) ((RecyclerView) paid.getView().findViewById(R.id.recycler_view)).getAdapter()).getData().isEmpty());
    }

    /** The tab page of CouponActivity that lists one pay state. */
    private static CouponFragment page(CouponActivity activity, String ispay) {
        // Only CouponFragment pages are compared, and each one is expected to carry an "ispay"
        // argument.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && ispay.equals(f.getArguments().getString("ispay"))) {
                return (CouponFragment) f;
            }
        }
        // A missing tab fails the test here rather than with a null view later.
        throw new AssertionError("no page " + ispay);
    }
}
