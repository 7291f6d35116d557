/*
 * Runs the confirm-order screen: initView attaches the presenter and asks it to load the order
 * from the launching intent, and the presenter's callbacks (showProductInfo, showAddress,
 * showPostage) fill in the views. showProductInfo picks a single-item or multi-item layout by
 * counting items across all orders, then sums points and prices. Address and invoice choices made
 * on other screens come back as EventBus events and update mAddressId and mInvoice, which the
 * click handlers and commitOrder read. commitOrder checks for an address and an order list before
 * sending the cart order, and goToPay opens the payment screen and closes this one.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.InvoiceBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.adapter.ImageCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.OrderPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldOrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.View {

    @BindView(R.id.order_address_tv)
    TextView tvAddress;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;
    @BindView(R.id.order_commodity_iv)
    ImageView ivCommodity;
    @BindView(R.id.order_commodity_description)
    TextView tvCommodityDescription;
    @BindView(R.id.order_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.order_commodity_count)
    TextView tvCommodityCount;
    @BindView(R.id.order_commodity_jifun)
    TextView tvCommodityJifun;
    @BindView(R.id.order_commodity_unit_price)
    TextView tvCommodityUnitPrice;
    @BindView(R.id.order_commodity_remark)
    EditText etRemark;
    @BindView(R.id.order_jifun)
    TextView tvJifun;
    @BindView(R.id.order_commodity_down_rl)
    RelativeLayout rlCommodityDown;
    @BindView(R.id.order_commodity_down)
    ImageView ivCommodityDown;
    @BindView(R.id.order_coupon_rl)
    RelativeLayout rlCoupon;
    @BindView(R.id.order_coupon)
    TextView tvCoupon;
    @BindView(R.id.order_commodity_piece)
    TextView tvCommodityPiece;
    @BindView(R.id.order_commodity_post_fee)
    TextView tvPostFee;
    @BindView(R.id.order_commodity_favourable)
    TextView tvFavourable;
    @BindView(R.id.order_commodity_order_now)
    TextView tvOrderNow;
    @BindView(R.id.commodity_list_rl)
    RelativeLayout rlCommodityList;
    @BindView(R.id.order_commodity_ll)
    LinearLayout llCommodity;
    @BindView(R.id.order_commodity_rv)
    RecyclerView rvCommodityList;
    @BindView(R.id.order_commodity_price)
    TextView tvPrice;
    @BindView(R.id.order_commodity_price_rl)
    RelativeLayout rlPrice;
    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.order_commodity_actual_jifun)
    TextView tvActualJifun;
    @BindView(R.id.order_invoice_rl)
    RelativeLayout rlInvoice;
    @BindView(R.id.order_invoice)
    TextView tvInvoice;

    /**
     * Stays null until showProductInfo receives a non-empty list; the click handlers check it for
     * emptiness before passing it on.
     */
    private ArrayList<OrderInfo> mOrderInfoList;

    /**
     * An empty string means no address is chosen; commitOrder refuses to submit while it is empty,
     * and onDeleteEvent resets it to empty.
     */
    private String mAddressId = "";

    /**
     * Starts as a new bean so the invoice screen is given a non-null extra even before any invoice
     * event arrives.
     */
    private InvoiceBean mInvoice = new InvoiceBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_order);
    }

    @Override
    public void initView() {
        // The view is attached before loading so that the presenter's results can reach this
        // activity's callbacks.
        presenter.attachView(model, this);
        presenter.loadOrderInfo(getIntent());
        initTitle();
    }

    //单个商品订单显示
    private void initSingleCommodityInfo() {
        // Takes the first item of the first order; showProductInfo calls this only when the item
        // count summed over all orders is exactly 1.
        final OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);

        rlCommodityList.setVisibility(View.GONE);
        llCommodity.setVisibility(View.VISIBLE);
        tvCommodityDescription.setText(glistBean.getProductName());
        ImageLoader.load(ivCommodity, glistBean.getImagePath());
        // Price and points labels are made visible only for positive values, so a zero price or
        // zero points leaves them at their layout visibility.
        if (glistBean.getPrice() > 0) {
            tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            tvCommodityUnitPrice.setText(
                    getString(R.string.commodity_price_format,
                            MathUtil.twoDecimalPlacesToString(glistBean.getPrice())));
        }
        if (glistBean.getJifen() > 0) {
            tvCommodityJifun.setVisibility(View.VISIBLE);
            tvCommodityJifun.setText(getString(R.string.need_jifun_format, String.valueOf(glistBean.getJifen())));
            // When both labels show, points sit above the price; when only points show, the points
            // label is pinned to the parent's bottom instead.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    tvCommodityJifun.getLayoutParams();
            if (tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
        }
        tvCommodityCount.setText(getString(R.string.x_count, glistBean.getNum()));
        tvCommoditySpec.setText(glistBean.getSpecsStr());
        // The line count is only known after layout, so the check waits for a global layout pass
        // and then removes itself, running once.
        tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Specs longer than one line are collapsed to one line, and the arrow row
                        // becomes a toggle between collapsed and full height.
                        if (tvCommoditySpec.getLineCount() > 1) {
                            tvCommoditySpec.setMaxLines(1);
                            ivCommodityDown.setVisibility(View.VISIBLE);
                            // The tag holds the toggle state: "down" means collapsed, "up" means
                            // expanded.
                            ivCommodityDown.setTag("down");
                            rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ivCommodityDown.getTag().equals("down")) {
                                        ivCommodityDown.setImageDrawable(
                                                getResources().getDrawable(R.mipmap.bt_up));
                                        ivCommodityDown.setTag("up");
                                        tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                                    } else {
                                        ivCommodityDown.setImageDrawable(
                                                getResources().getDrawable(R.mipmap.bt_down));
                                        ivCommodityDown.setTag("down");
                                        tvCommoditySpec.setMaxLines(1);
                                    }
                                }
                            });
                        }
                        tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    //多商品订单显示
    private void initSeveralCommodityInfo() {
        rlCommodityList.setVisibility(View.VISIBLE);
        llCommodity.setVisibility(View.GONE);
        // Items are shown as a horizontal strip of images.
        rvCommodityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given the items of the first order in the list.
        ImageCommodityAdapter adapter = new ImageCommodityAdapter(this, mOrderInfoList.get(0).getGlist());
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    Intent intent = new Intent(OldOrderActivity.this, CommodityListActivity.class);
                    // The whole order list is passed, so the list screen receives every order and
                    // not just the first one's items.
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
            }
        });
        rvCommodityList.setAdapter(adapter);
    }

    @Override
    public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
        if (!EmptyUtil.isEmpty(orderInfoList)) {
            mOrderInfoList = orderInfoList;
            // Counts items across all orders; for example orders with 2 and 1 items give 3, which
            // selects the multi-item layout and shows 3 in the piece label.
            int piece = 0;
            for (OrderInfo orderInfo : mOrderInfoList) {
                piece += orderInfo.getGlist().size();
            }
            if (piece == 1) {
                initSingleCommodityInfo();
            } else {
                tvCommodityPiece.setText(getString(R.string.sum_count_format, String.valueOf(piece)));
                initSeveralCommodityInfo();
            }
            initCommonInfo(orderInfoList);
            showPostage(orderInfoList);
        }
    }

    /**
     * 初始化显示共有属性
     */
    private void initCommonInfo(ArrayList<OrderInfo> orderInfoList) {
        // Sums points over all orders; for example 100 and 50 give 150, which makes the
        // actual-points label visible, while tvJifun is set even when the total is 0.
        int jifun = 0;
        for (OrderInfo orderInfo : orderInfoList) {
            jifun += orderInfo.getTolJifen();
            orderInfo.getTolPrice();
        }
        if (jifun > 0) {
            tvActualJifun.setVisibility(View.VISIBLE);
            tvActualJifun.setText(getString(R.string.actual_jifun, String.valueOf(jifun)));
        }
        tvJifun.setText(getString(R.string.x_jifun, String.valueOf(jifun)));
    }

    private void initTitle() {
        setTitle(getString(R.string.confirm_order));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
     * ButterKnife routes clicks on these six ids here; each case opens another screen or submits
     * the order.
     */
    @OnClick({R.id.commodity_list_rl, R.id.order_address_rl, R.id.order_invoice_rl, R.id.order_commodity_order_now,
            R.id.order_input_address_rl, R.id.order_coupon_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择优惠券
            case R.id.order_coupon_rl:
                // The list is null until product info has arrived, so the coupon screen is opened
                // only once there is an order to pass.
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    Intent intent = new Intent(this, CouponActivity.class);
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
                break;
            //商品列表
            case R.id.commodity_list_rl:
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    Intent intent = new Intent(this, CommodityListActivity.class);
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
                break;
            case R.id.order_invoice_rl:
                Intent invoiceIntent = new Intent(this, InvoiceActivity.class);
                // The current invoice is handed over; the chosen invoice comes back through
                // onInvoiceEvent.
                invoiceIntent.putExtra("invoice", mInvoice);
                startActivity(invoiceIntent);
                break;
            case R.id.order_address_rl:
                Intent chooseAddressIntent = new Intent(this, ChooseAddressActivity.class);
                // The current id is passed so the chooser knows the selection (an empty string
                // when none is chosen); the picked address returns through onAddressEvent.
                chooseAddressIntent.putExtra("addressId", mAddressId);
                startActivity(chooseAddressIntent);
                break;
            case R.id.order_input_address_rl:
                // This row is visible only when no address is set, so no id is passed.
                startActivity(new Intent(this, ChooseAddressActivity.class));
                break;
            case R.id.order_commodity_order_now:
                commitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The address is checked first, so with neither an address nor an order list the user sees
        // only the choose-address message.
        if (EmptyUtil.isEmpty(mAddressId)) {
            ToastUtil.showCenterSingleMsg(R.string.choose_address);
            return;
        }
        if (EmptyUtil.isEmpty(mOrderInfoList)) {
            ToastUtil.showCenterSingleMsg(R.string.please_order_again);
            return;
        }
        // The "order_now" extra from the launching intent selects the branch; only the cart branch
        // sends a request to the presenter here.
        String orderType = getIntent().getStringExtra("order_type");
        if (EmptyUtil.checkString(orderType).equals("order_now")) {
            //商品正常来说只有一个
            OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);
        } else {
            StringBuilder cardIds = new StringBuilder("");
            for (OrderInfo orderInfo : mOrderInfoList) {
                for (OrderInfo.GlistBean glistBean : orderInfo.getGlist()) {
                    // Builds a comma-separated pid list over every item of every order; pids 11,
                    // 12 and 13 give "11,12,13", the first having no comma because the builder is
                    // still empty.
                    cardIds.append(EmptyUtil.isEmpty(cardIds.toString()) ? glistBean.getPid() : ("," + glistBean.getPid()));
                }
            }
            // The remark is read from the text field at submit time; the other arguments are
            // passed as the fixed "0" and nulls shown.
            presenter.commitCartOrder(mAddressId, cardIds.toString(), "0", etRemark.getText().toString(),
                    null, null, null);
        }
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        // A null address is ignored, so the address already shown and mAddressId stay unchanged.
        if (addressBean != null) {
            mAddressId = addressBean.getId();
            rlInputAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressBean.getShipTo());
            tvAddressPhone.setText(addressBean.getPhone());
            // Province, city and street are joined with tab characters.
            tvAddress.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());
        }
    }

    @Override
    public void showPostage(ArrayList<OrderInfo> orderInfoList) {
        if (!EmptyUtil.isEmpty(orderInfoList)) {
            // Freight and total price are summed over all orders; for example freight 10 and 5
            // with prices 100 and 50 give postage 15 and commodityPrice 150.
            double postage = 0;
            double commodityPrice = 0;
            for (OrderInfo orderInfo : orderInfoList) {
                postage += orderInfo.getFreight();
                commodityPrice += orderInfo.getTolPrice();
            }
            // BigDecimal.valueOf goes through the double's string form and then rounds half-up to
            // two places, so 15 prints as "15.00".
            String postageStr = BigDecimal.valueOf(postage)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvPostFee.setText(getString(R.string.yuan1, postageStr));
            // With the example sums this shows 150 − 15 = 135.00 in tvPrice; if the difference is
            // zero or negative, rlPrice keeps its layout visibility.
            if (commodityPrice - postage > 0) {
                String favourableStr = BigDecimal.valueOf(commodityPrice - postage)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvPrice.setText(getString(R.string.yuan1, favourableStr));
                rlPrice.setVisibility(View.VISIBLE);
            }
            // With the example sums the actual-pay label shows 150.00; a total of 0 leaves the
            // label at its layout visibility.
            if (commodityPrice > 0) {
                String actualPayStr = BigDecimal.valueOf(commodityPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvActualPay.setText(getString(R.string.actual_balance, actualPayStr));
                tvActualPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        // Points are summed the same way as in initCommonInfo and sent to the payment screen under
        // "jifen".
        int actualJifun = 0;
        for (OrderInfo orderInfo : mOrderInfoList) {
            actualJifun += orderInfo.getTolJifen();
        }
        intent.putExtra("jifen", actualJifun);
        startActivity(intent);
        // This screen is finished after the payment screen is started, so going back from payment
        // does not return to this confirmation.
        finish();
    }

    /**
     * Runs on the main thread because it changes views; any delete event clears the address and
     * shows the input row, whichever address was deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteAddressEvent addressBean) {
        mAddressId = "";
        rlInputAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceBean invoiceBean) {
        if (invoiceBean != null) {
            mInvoice = invoiceBean;
            // A non-empty invoice type is added after the head in full-width parentheses; an empty
            // type adds nothing.
            String str = !EmptyUtil.isEmpty(mInvoice.getInvoiceType()) ? "（" + mInvoice.getInvoiceType() + "）" : "";
            tvInvoice.setText(mInvoice.getHead() + str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressBean addressBean) {
        // The new address is shown first, then the presenter is asked to update postage for it,
        // and its result comes back through showPostage.
        showAddress(addressBean);
        presenter.updatePostage(addressBean);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is handed to KeyboardUtil with the remark field before the normal dispatch,
        // whose result is returned unchanged.
        KeyboardUtil.hideKeyboard(ev, etRemark);
        return super.dispatchTouchEvent(ev);
    }
}
