/*
 * Builds the order confirmation screen. initView attaches the OrderPresenter to its model and this
 * view, then asks it to load from the launching intent. The OrderContract.View callbacks
 * showProductInfo, showAddress and showPayWay fill the page. Row clicks open the address, product
 * list, invoice and coupon screens. Their results come back as EventBus events, which update the
 * chosen address, pay code and invoice held in fields. The current invoice is handed back to
 * InvoiceActivity so it opens prefilled.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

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

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.bean.InvoiceBean;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.bean.PayWayBean;
import norrerix.ixmerex.com.norrerix.event.DeleteAddressEvent;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.ImageCommodityAdapter;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.PayWayAdapter;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.OrderContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.OrderModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.OrderPresenter;
import norrerix.ixmerex.com.norrerix.view.widget.RecyclerViewDivider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.View {

    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;

    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;

    @BindView(R.id.commodity_list_rl)
    RelativeLayout rlCommodityList;

    @BindView(R.id.order_commodity_rv)
    RecyclerView rvCommodityList;

    @BindView(R.id.order_commodity_piece)
    TextView tvCommodityPiece;

    @BindView(R.id.order_commodity_ll)
    LinearLayout llCommodity;
    @BindView(R.id.order_commodity_iv)
    ImageView ivCommodity;
    @BindView(R.id.order_commodity_down_rl)
    RelativeLayout rlCommodityDown;

    @BindView(R.id.order_commodity_description)
    TextView tvCommodityDescription;
    @BindView(R.id.order_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.order_commodity_down)
    ImageView ivCommodityDown;
    @BindView(R.id.order_commodity_unit_price)
    TextView tvCommodityUnitPrice;
    @BindView(R.id.order_commodity_count)
    TextView tvCommodityCount;

    @BindView(R.id.order_pay_rv)
    RecyclerView rvPay;

    @BindView(R.id.order_invoice_rl)
    RelativeLayout rlInvoice;
    @BindView(R.id.order_invoice)
    TextView tvInvoice;

    @BindView(R.id.order_coupon_rl)
    RelativeLayout rlCoupon;
    @BindView(R.id.order_coupon)
    TextView tvCoupon;

    @BindView(R.id.order_commodity_remark)
    EditText etRemark;

    @BindView(R.id.order_commodity_price)
    TextView tvPrice;
    @BindView(R.id.order_commodity_post_fee)
    TextView tvPostFee;
    @BindView(R.id.order_commodity_favourable)
    TextView tvFavourable;
    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.order_commodity_order_now)
    TextView tvOrderNow;

    /**
     * Id of the address on display, sent as the "addressId" extra when the filled address row is
     * tapped. It stays empty until showAddress gets a non-null address.
     */
    private String mAddressId = "";
    /**
     * Set to the first pay way's code in showPayWay, then replaced by any non-empty String event.
     */
    private String mPayCode;
    /**
     * Assigned only in initSeveralCommodityInfo, so it stays null when a single product is shown.
     * The list and coupon clicks skip navigation while it is null or empty.
     */
    private ArrayList<OrderInfo> mOrderInfoList;
    /**
     * Starts as an empty bean so the invoice screen always receives a non-null extra. Each
     * InvoiceBean event replaces it.
     */
    private InvoiceBean mInvoice = new InvoiceBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        // Attaching comes first so the presenter holds the model and view before it loads from the
        // intent.
        presenter.attachView(model, this);
        presenter.loadAddressAndPayWay(getIntent());
        initTitle();
    }

    /**
     * Shows one product inline instead of the image list: name, image, unit price formatted by
     * MathUtil.twoDecimalPlacesToString, count through the x_count string, and the spec text.
     */
    private void initSingleCommodityInfo(OrderInfo orderInfo) {
        rlCommodityList.setVisibility(View.GONE);
        llCommodity.setVisibility(View.VISIBLE);
        tvCommodityDescription.setText(orderInfo.getProductName());
        ImageLoader.load(ivCommodity, orderInfo.getImagePath());
        String price = MathUtil.twoDecimalPlacesToString(orderInfo.getPrice());
        tvCommodityUnitPrice.setText(price);
        tvCommodityCount.setText(getString(R.string.x_count, orderInfo.getNum()));
        tvCommoditySpec.setText(orderInfo.getSpecsStr());
        // The line count is only known after layout, so the check waits for the first global
        // layout pass. A spec that wraps to, say, three lines is cut to one line and gets a toggle
        // arrow. A spec that fits on one line gets no toggle.
        tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvCommoditySpec.getLineCount() > 1) {
                    tvCommoditySpec.setMaxLines(1);
                    ivCommodityDown.setVisibility(View.VISIBLE);
                    // The tag records the arrow state. "down" means collapsed; a tap switches to
                    // "up" with unlimited lines, and the next tap returns to one line.
                    ivCommodityDown.setTag("down");
                    rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ivCommodityDown.getTag().equals("down")) {
                                ivCommodityDown.setImageDrawable(getResources().getDrawable(R.mipmap.bt_up));
                                ivCommodityDown.setTag("up");
                                tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                ivCommodityDown.setImageDrawable(getResources().getDrawable(R.mipmap.bt_down));
                                ivCommodityDown.setTag("down");
                                tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                }
                // Removing the listener limits the check to one run. Otherwise every later layout
                // would repeat it and attach the click listener again.
                tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Several products go into a horizontal RecyclerView of images. The list is kept for the
     * product list and coupon screens.
     */
    private void initSeveralCommodityInfo(ArrayList<OrderInfo> orderInfoList) {
        mOrderInfoList = orderInfoList;
        rlCommodityList.setVisibility(View.VISIBLE);
        llCommodity.setVisibility(View.GONE);
        rvCommodityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImageCommodityAdapter adapter = new ImageCommodityAdapter(this, orderInfoList);
        rvCommodityList.setAdapter(adapter);
    }

    @Override
    public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
        // Null or empty input changes nothing. Exactly one item takes the inline layout; two or
        // more take the image list.
        if (!EmptyUtil.isEmpty(orderInfoList)) {
            if (orderInfoList.size() == 1) {
                initSingleCommodityInfo(orderInfoList.get(0));
            } else {
                initSeveralCommodityInfo(orderInfoList);
            }
        }
    }

    private void initTitle() {
        setTitle(getString(R.string.order_now));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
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
     * Both address rows open the same picker, but only the filled row passes the current address
     * id. The product list and coupon screens receive the product list under "shopping_list".
     */
    @OnClick({R.id.order_address_rl, R.id.order_input_address_rl, R.id.commodity_list_rl, R.id.order_invoice_rl, R.id.order_coupon_rl, R.id.order_commodity_order_now})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.order_address_rl:
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("addressId", mAddressId);
                startActivity(intent);
                break;
            case R.id.order_input_address_rl:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.commodity_list_rl:
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    intent = new Intent(this, CommodityListActivity.class);
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
                break;
            case R.id.order_invoice_rl:
                intent = new Intent(this, InvoiceActivity.class);
                intent.putExtra("invoice",mInvoice);
                startActivity(intent);
                break;
            case R.id.order_coupon_rl:
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    intent = new Intent(this, CouponActivity.class);
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * A null address leaves the page as it is. Otherwise the input prompt is swapped for the
     * filled row, and the id is kept for the next address pick. Province, city and street are
     * joined with tab characters.
     */
    @Override
    public void showAddress(AddressBean addressBean) {
        if (addressBean != null) {
            mAddressId = addressBean.getId();
            rlInputAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressBean.getShipTo());
            tvAddressPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());
        }
    }

    @Override
    public void showPayWay(List<PayWayBean> payWayList) {
        // The first pay way is marked checked and its code stored before the adapter is built. The
        // list therefore opens with that entry selected, and mPayCode matches it even if the user
        // never changes the choice.
        if (!EmptyUtil.isEmpty(payWayList)) {
            PayWayBean payWayBean = payWayList.get(0);
            mPayCode = payWayBean.getPayCode();
            payWayBean.setChecked(true);
            rvPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvPay.addItemDecoration(new RecyclerViewDivider(this, 1));
            PayWayAdapter adapter = new PayWayAdapter(this, payWayList);
            rvPay.setAdapter(adapter);
        }
    }

    /**
     * Receives any String posted on EventBus and treats it as the pay code. Empty strings are
     * ignored, so this method never clears a stored code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCodeEvent(String payCode) {
        if (!EmptyUtil.isEmpty(payCode)) {
            mPayCode = payCode;
        }
    }

    /**
     * Swaps the rows back so the address input prompt shows in place of the filled address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
        rlInputAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    /**
     * Stores the edited bean and labels the row with the head followed by the type in full-width
     * parentheses. With head "A" and type "T" the label is "A（T）"; an empty type leaves just "A".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceBean invoice) {
        if (invoice != null) {
            mInvoice = invoice;
            String type = "";
            if (!EmptyUtil.isEmpty(mInvoice.getInvoiceType())) {
                type = "（" + mInvoice.getInvoiceType() + "）";
            }
            tvInvoice.setText(mInvoice.getHead() + type);
        }
    }

    /**
     * Address events take the same path as the presenter's initial address, so a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressBean addressBean) {
        showAddress(addressBean);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through KeyboardUtil.hideKeyboard with the remark field before normal
        // dispatch.
        KeyboardUtil.hideKeyboard(ev, etRemark);
        return super.dispatchTouchEvent(ev);
    }
}
