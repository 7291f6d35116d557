/*
 * Confirms payment of an order passed in the intent. It shows the amount due, loads payment
 * methods when money is owed and the account balance when mJifen is positive, and sends the chosen
 * method's request to PayPresenter. Two flags track the outstanding loads: each is set false when
 * its load starts and true again in the matching presenter callback, and the commit button is
 * enabled only once both are true. mPayCode starts from the first loaded method, is set to
 * "integral" when no money is owed, and can be replaced by a pay-code string posted on EventBus.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderAdapter;
import com.ixmerex.norrerix.ui.commodity.adapter.PayWayAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.PayPresenter;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity<OrderModel, PayPresenter> implements OrderContract.PayView {

    @BindView(R.id.payment_order_jifun_divider)
    View dividerJifun;
    @BindView(R.id.order_pay_layout)
    LinearLayout llPay;
    @BindView(R.id.payment_order_rv)
    RecyclerView rvOrder;
    @BindView(R.id.order_pay_rv)
    RecyclerView rvPay;
    @BindView(R.id.payment_commit)
    TextView tvCommit;
    @BindView(R.id.coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.payment_order_jifun)
    TextView tvJifun;
    @BindView(R.id.payment_order_jifun_balance)
    TextView tvJifunBalance;//账户积分
    @BindView(R.id.payment_order_money)
    TextView tvMoney;
    @BindView(R.id.payment_order_jifun_not_enough)
    TextView tvNotEnoughJifun;

    /**
     * Both flags default to true, so a load that never starts cannot hold the commit button back.
     */
    private boolean mIsLoadPayWayFinish = true;
    private boolean mIsLoadBalanceFinish = true;
    private OrderToPayBean mOrderToPayBean;
    private int mJifen; //订单应当支付的积分
    private String mPayCode; //支付方式code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    public void initView() {
        // The view is attached before showPaymentInfo, which already asks the presenter to load
        // data.
        presenter.attachView(model, this);
        setTitle(getString(R.string.confirm_pay));
        setBack();
        showPaymentInfo();
        initCouponTitle();
    }

    /**
     * 优惠券
     */
    private void initCouponTitle() {
        // A missing extra gives null, which is still passed to the presenter; only a non-empty
        // title replaces the order list with the coupon title.
        String couponTitle = getIntent().getStringExtra("title");
        presenter.setCoupon(couponTitle);
        if (!EmptyUtil.isEmpty(couponTitle)) {
            tvCouponTitle.setVisibility(View.VISIBLE);
            tvCouponTitle.setText(couponTitle);
            rvOrder.setVisibility(View.GONE);
        }
    }

    private void showPaymentInfo() {
        // The launching intent must carry this bean; without it, or with a null order id, the code
        // below throws a NullPointerException.
        mOrderToPayBean = (OrderToPayBean) getIntent().getSerializableExtra("orderToPayBean");
        mJifen = getIntent().getIntExtra("jifen", 0);
        showOrderRv(mOrderToPayBean);
        if (mOrderToPayBean.getPayMoney() > 0) {
            // Rounds half up to two places, so 8 shows as "8.00" and 12.345 as "12.35".
            String money = BigDecimal.valueOf(mOrderToPayBean.getPayMoney()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString();
            tvMoney.setText(getString(R.string.need_to_pay, money)); //加载并展示缴费金额
            tvMoney.setVisibility(View.VISIBLE);
            //加载支付方式
            mIsLoadPayWayFinish = false;
            presenter.loadPayWay();
        } else {
            // With no money owed, no payment methods are fetched and the commit button takes the
            // presenter's integral path.
            mPayCode = "integral";
        }
        if (mJifen > 0) {
            //加载账户积分
            dividerJifun.setVisibility(View.VISIBLE);
            tvJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_afford_jifun, String.valueOf(mJifen)));
            // Stays false until showJifun finds the balance sufficient.
            mIsLoadBalanceFinish = false;
            presenter.loadJifunBalance();
        }
    }

    @Override
    public void showPayWay(List<PayWayBean> data) {
        mIsLoadPayWayFinish = true;
        // With an empty list, mPayCode keeps its earlier value; if that is still null, clicking
        // commit matches no branch and does nothing.
        if (!EmptyUtil.isEmpty(data)) {
            llPay.setVisibility(View.VISIBLE);
            // The first method is preselected, and its code is the default until the user picks
            // another.
            PayWayBean bean = data.get(0);
            mPayCode = bean.getPayCode();
            bean.setChecked(true);
            showPayRv(data);
        }
        setCommitOrder();
    }

    /**
     * 展示账户积分
     */
    @Override
    public void showJifun(JifunBean bean) {
        // When the balance is below mJifen, the flag stays false, so a later showPayWay cannot
        // re-enable the button. For example, a balance of 50 against mJifen 80 disables the
        // button, while a balance of 80 passes.
        if (bean.getJifun() < mJifen) {
            tvNotEnoughJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(bean.getJifun())));
            disableCommitBtn();
        } else {
            mIsLoadBalanceFinish = true;
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(bean.getJifun())));
            setCommitOrder();
        }
    }

    @Override
    public void loadIntegralPay() {

    }

    /**
     * 处理确认支付按钮的显示
     */
    private void setCommitOrder() {
        // When both money and points are due, the button is enabled only by the last to arrive of
        // showPayWay and a sufficient showJifun.
        if (mIsLoadBalanceFinish && mIsLoadPayWayFinish) {
            tvCommit.setEnabled(true);
            tvCommit.setText(R.string.confirm_pay);
        }
    }

    /**
     * 禁用确认支付按钮
     */
    private void disableCommitBtn() {
        tvCommit.setEnabled(false);
        tvCommit.setText(R.string.confirm_pay);
    }

    /**
     * 加载支付方式
     *
     */
    private void showPayRv(List<PayWayBean> data) {
        rvPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPay.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        PayWayAdapter adapter = new PayWayAdapter(this, data);
        rvPay.setAdapter(adapter);
    }

    /**
     * 加载订单
     *
     */
    private void showOrderRv(OrderToPayBean orderToPayBean) {
        String splitOrderId = orderToPayBean.getOrderId();
        // A comma-separated id such as "A1,B2" becomes two rows, "A1" and "B2"; an id without
        // commas gives one row.
        String[] split = splitOrderId.split(",");
        OrderAdapter orderAdapter = new OrderAdapter(Arrays.asList(split));
        rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOrder.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        rvOrder.setAdapter(orderAdapter);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Receives any String posted on EventBus, delivered on the main thread; empty strings are
     * ignored so the current choice is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCodeEvent(String payCode) {
        if (!EmptyUtil.isEmpty(payCode)) {
            mPayCode = payCode;
        }
    }

    @OnClick({R.id.payment_commit, R.id.rl_title_back})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.payment_commit:
                // Only the three known codes lead to a request; any other value, including null,
                // makes the click do nothing.
                if (TextUtils.equals(mPayCode, "zfb")) {
                    // Each request passes the bean's id, not the comma-joined order id shown in
                    // the list.
                    presenter.getAliPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "wx")) {
                    presenter.getWXPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "integral")) {
                    presenter.integral(mOrderToPayBean.getId());
                }
                break;
            default:
                break;
        }
    }
}
