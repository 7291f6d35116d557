/*
 * Shows one order's details, fetched by the id passed in the launching intent, and offers the
 * actions that fit the order's state. initView attaches the presenter and asks it to load, and the
 * presenter answers through showOrderDetail. That method fills the address, the item list, the
 * money summary and the state-specific views in turn. The bottom-bar buttons either open a confirm
 * dialog that calls back into the presenter to cancel the order or confirm receipt, or ask the
 * presenter to start payment, which comes back through goToPay. After a cancel or a receipt
 * succeeds, the same id is reloaded and an OrderChangedEvent is posted on the default EventBus.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.OrderChangedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.mine.adapter.OrderDetailAdapter;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;
import com.ixmerex.norrerix.ui.mine.model.OrderDetailModel;
import com.ixmerex.norrerix.ui.mine.presenter.OrderDetailPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<OrderDetailModel, OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.order_detail_iv_state)
    ImageView ivState;

    @BindView(R.id.order_detail_shop)
    TextView tvShop;

    @BindView(R.id.order_detail_rv)
    RecyclerView recyclerView;

    @BindView(R.id.order_detail_id)
    TextView tvId;

    @BindView(R.id.order_detail_time)
    TextView tvTime;

    @BindView(R.id.order_detail_pay_way)
    TextView tvPayWay;

    @BindView(R.id.order_detail_post_layout)
    LinearLayout layoutPost;

    @BindView(R.id.order_detail_post_type)
    TextView tvPostType;

    @BindView(R.id.order_detail_post_id)
    TextView tvPostId;

    @BindView(R.id.order_detail_post_time)
    TextView tvPostTime;

    @BindView(R.id.order_detail_commodity_price)
    TextView tvCommodityPrice;

    @BindView(R.id.order_detail_post_fee)
    TextView tvPostFee;

    @BindView(R.id.order_detail_coupon)
    TextView tvCoupon;

    @BindView(R.id.order_detail_commodity_jifun)
    TextView tvJifun;

    @BindView(R.id.order_detail_final_jifun)
    TextView tvFinalJifun;

    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;

    @BindView(R.id.order_address_name)
    TextView tvAddressName;

    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;

    @BindView(R.id.order_address_tv)
    TextView tvAddress;

    @BindView(R.id.order_address_next)
    ImageView ivAddress;

    @BindView(R.id.order_detail_final_price)
    TextView tvFinalPrice;

    @BindView(R.id.order_detail_btn_layout)
    LinearLayout layoutBottom;

    @BindView(R.id.order_detail_btn_left)
    TextView tvLeft;

    @BindView(R.id.order_detail_btn_right)
    TextView tvRight;

    /**
     * Created with no data in initRecyclerView; its rows are replaced each time an order detail
     * arrives.
     */
    private OrderDetailAdapter mAdapter;

    /**
     * Codes passed to showConfirmDialog; each picks both the dialog text and the presenter call
     * made when the user confirms.
     */
    private static final int TYPE_CANCEL_ORDER = 1;
    private static final int TYPE_CONFIRM_RECEIVE = 2;

    /**
     * Holds the most recently displayed order and is reassigned each time showOrderInfo runs.
     */
    private OrderDetailBean mResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();

        // The presenter gets its model and this view before the first request, because its results
        // come back through the View methods below.
        presenter.attachView(model, this);

        // 加载数据
        presenter.loadData(getIntent().getStringExtra("id"));
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.order_detail));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(this, 1, R.drawable.bg_light_gray_line));
        // 创建适配器
        mAdapter = new OrderDetailAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void showOrderDetail(OrderDetailBean resultBean) {
        // A null bean leaves every view as it was.
        if (resultBean != null) {
            showAddress(resultBean);
            showRecyclerView(resultBean);
            showOrderInfo(resultBean);
            showByState(resultBean);
        }
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean, int payType) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        intent.putExtra("jifen", payType);
        startActivity(intent);
    }

    @Override
    public void cancelSuccess() {
        // Reloads the same id so the status image and buttons switch to the order's new state,
        // then notifies other EventBus subscribers that an order changed.
        presenter.loadData(getIntent().getStringExtra("id"));
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        // Same reload-and-post as cancelSuccess, so the screen moves to the received state.
        presenter.loadData(getIntent().getStringExtra("id"));
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void showLoading(String loadTitle) {
        // The title text is ignored; the base class's loading dialog is shown instead.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    private void showAddress(OrderDetailBean resultBean) {
        rlAddress.setVisibility(View.VISIBLE);
        // The arrow is made INVISIBLE rather than GONE, so it keeps its space and the address text
        // does not shift.
        ivAddress.setVisibility(View.INVISIBLE);
        tvAddressName.setText(EmptyUtil.checkString(resultBean.getReceiverFullname()));
        tvAddressPhone.setText(EmptyUtil.checkString(resultBean.getReceiverTel()));
        // Province, city and street are joined with tab characters into one line.
        tvAddress.setText(EmptyUtil.checkString(resultBean.getReceiverProvince()) + "\t"
                + EmptyUtil.checkString(resultBean.getReceiverCity()) + "\t"
                + EmptyUtil.checkString(resultBean.getReceiverAddr()));
    }

    private void showRecyclerView(OrderDetailBean resultBean) {
        tvShop.setText(EmptyUtil.checkString(resultBean.getShopName()));
        // replaceData swaps out the whole list, so a reload after a cancel does not duplicate
        // rows.
        mAdapter.replaceData(resultBean.getItems());
    }

    private void showOrderInfo(OrderDetailBean resultBean) {
        mResultBean = resultBean;
        tvId.setText(getString(R.string.order_id_format, EmptyUtil.checkString(resultBean.getId())));
        // createTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone. Unlike the express date it has no greater-than-zero guard, so a zero shows
        // the epoch instant.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(resultBean.getCreateTime()));
        tvTime.setText(getString(R.string.order_time_format, EmptyUtil.checkString(time)));
        // Maps the pay type code to a label: cash on delivery, WeChat Pay, Alipay, online banking
        // or points. Any other code keeps the "暂无" default.
        String payWay = "暂无";
        switch (resultBean.getPayType()) {
            case 1:
                payWay = "货到付款";
                break;
            case 2:
                payWay = "微信支付";
                break;
            case 3:
                payWay = "支付宝";
                break;
            case 4:
                payWay = "网银";
                break;
            case 5:
                payWay = "积分支付";
                break;
            default:
                break;
        }
        tvPayWay.setText(getString(R.string.pay_way_format, payWay));
        // The payable amount is goods plus shipping minus discount. It is computed in BigDecimal
        // from each double's decimal form, which avoids binary rounding drift, then rounded
        // half-up to two places. For example, 19.9 + 0.1 − 5 gives 15.00, which doubleValue turns
        // back into 15.0, so the label shows "15.0".
        double finalPrice = BigDecimal.valueOf(resultBean.getOrderMoney())
                .add(BigDecimal.valueOf(resultBean.getExpressMoney()))
                .add(BigDecimal.valueOf(resultBean.getDiscountMoney()).negate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        tvPostFee.setText(getString(R.string.yuan1, String.valueOf(resultBean.getExpressMoney())));
        // The discount is appended as-is after a fixed minus sign, without the rounding applied to
        // the final price.
        tvCoupon.setText("-￥" + resultBean.getDiscountMoney());
        tvJifun.setText(getString(R.string.x_jifun, String.valueOf(resultBean.getJifunpayMoney())));
        // The points row is made visible only when points were used; otherwise it keeps the
        // visibility the layout gives it. It is found by id because the view binding holds no
        // field for it.
        if (resultBean.getJifunpayMoney() > 0) {
            findViewById(R.id.jifun_layout).setVisibility(View.VISIBLE);
            tvFinalJifun.setText(getString(R.string.x_jifun, String.valueOf(resultBean.getJifunpayMoney())));
        }
        tvCommodityPrice.setText(getString(R.string.yuan1, String.valueOf(resultBean.getOrderMoney())));
        tvFinalPrice.setText(getString(R.string.yuan1, String.valueOf(finalPrice)));
    }

    private void showByState(OrderDetailBean resultBean) {
        // Each state sets the status image, whether the shipping block and the bottom bar show,
        // and which actions the two buttons run. An unknown state changes none of these.
        switch (resultBean.getOrderStatus()) {
            case 1:// 1.未支付
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.cancel_order);
                tvRight.setText(R.string.go_to_pay);
                ivState.setImageResource(R.mipmap.order_wait_pay);
                // A view holds a single click listener, so this replaces the one the view binding
                // installed, and taps run this code instead of clickEvent.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(getIntent().getStringExtra("id"), TYPE_CANCEL_ORDER);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment uses the intent's id and the points amount of the order captured
                        // when this state was drawn; the presenter answers through goToPay.
                        presenter.payOrder(getIntent().getStringExtra("id"), resultBean.getJifunpayMoney());
                    }
                });
                break;
            case 2://2.已付款，未发货
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.order_wait_send);
                break;
            case 3://3.已发货，在途中
                layoutPost.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.check_Logistical);
                tvRight.setText(R.string.confirm_receive);
                ivState.setImageResource(R.mipmap.order_already_send);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The express number goes under "id" and the carrier under "type" for
                        // LogisticsActivity.
                        Intent intent = new Intent(activity, LogisticsActivity.class);
                        intent.putExtra("id", resultBean.getExpressNum());
                        intent.putExtra("type", resultBean.getExpressCompany());
                        startActivity(intent);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(getIntent().getStringExtra("id"), TYPE_CONFIRM_RECEIVE);
                    }
                });
                // Shipping details are filled only for the shipped and received states, the same
                // states that show layoutPost.
                showPostInfo(resultBean);
                break;
            case 4://4.关闭
                ivState.setImageResource(R.mipmap.order_close);
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                break;
            case 5://5.已收货
                ivState.setImageResource(R.mipmap.order_finish);
                layoutPost.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                showPostInfo(resultBean);
                break;
            default:
                break;
        }
    }

    private void showPostInfo(OrderDetailBean resultBean) {
        tvPostType.setText(getString(R.string.delivery_format, EmptyUtil.checkString(resultBean.getExpressCompany())));
        tvPostId.setText(getString(R.string.delivery_id_format, EmptyUtil.checkString(resultBean.getExpressNum())));
        String expressDate = "";
        // A zero or negative express date leaves the time blank instead of formatting the epoch.
        if (resultBean.getExpressDate() > 0) {
            expressDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(resultBean.getExpressDate()));
        }
        tvPostTime.setText(getString(R.string.send_time_format, EmptyUtil.checkString(expressDate)));
    }

    /**
     * The body is empty; the real button actions are set in showByState.
     */
    @OnClick({R.id.order_detail_btn_left, R.id.order_detail_btn_right})
    public void clickEvent(View view) {
    }


    /**
     * Shows a two-button dialog whose text is chosen by type. Only the right button acts: it
     * dismisses the dialog first, then asks the presenter to cancel the order or confirm receipt
     * for the given id. A type other than the two codes only dismisses.
     */
    private void showConfirmDialog(final String id, final int type) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(this, "", getString(type == TYPE_CANCEL_ORDER ? R.string.are_u_sure_cancel_order : R.string.are_u_sure_confirm_receive));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                commonDialog.dismiss();
                if (type == TYPE_CANCEL_ORDER) {
                    presenter.cancelOrder(id);
                } else if (type == TYPE_CONFIRM_RECEIVE) {
                    presenter.confirmReceive(id);
                }
            }

            @Override
            public void onCommonDialogLeftListener(View view) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

}
