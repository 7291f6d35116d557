/*
 * Renders one card per order with the shop name, total item count with order money, points used, a
 * nested list of its products, and a status line with up to two action buttons. convert totals the
 * quantities and hands the product list to a fresh NativeOrderCommodityAdapter. switchState then
 * sets the state text and buttons from the order status. Button taps are forwarded to the
 * AllInOneListener set through setAllInOneListener. Because each click reads the field when it
 * happens, the listener can be set before or after binding.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeOrderBean;

import java.util.List;

public class NativeOrderShopAdapter extends BaseQuickAdapter<NativeOrderBean, BaseViewHolder> {

    /**
     * May stay null; every click handler checks it first and then does nothing.
     */
    private AllInOneListener allInOneListener;

    public NativeOrderShopAdapter(@Nullable List<NativeOrderBean> data) {
        super(R.layout.item_native_order_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NativeOrderBean item) {
        // Sums buyNum across all products instead of counting product lines, e.g. items bought 2
        // and 3 times show 5, not 2.
        int orderCount = 0;
        for (NativeOrderBean.ItemsBean itemsBean : item.getItems()) {
            orderCount += itemsBean.getBuyNum();
        }
        helper.setText(R.id.native_order_shop, item.getShopName())
              .setText(R.id.native_order_count_and_price, mContext.getString(R.string.sum_commodity_and_sum_price,
                    String.valueOf(orderCount), String.valueOf(item.getOrderMoney())))
              .setText(R.id.native_order_jifun, mContext.getString(R.string.sum_jifun, String.valueOf(item.getJifunpayMoney())));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.native_order_rv);
        // A new layout manager and adapter are attached on every bind because the inner
        // RecyclerView is reused across orders and must show this order's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new NativeOrderCommodityAdapter(item.getItems()));
        // Freezing makes the inner list drop its own touch and scroll events and postpone layout
        // requests.
        recyclerView.setLayoutFrozen(true);

        switchState(helper, item);
    }

    /**
     * Status 1 offers cancel and pay buttons, and status 3 offers logistics and confirm-receipt
     * buttons. Statuses 2, 4 and 5 show only a state text and hide both buttons.
     */
    private void switchState(BaseViewHolder helper, final NativeOrderBean item) {

        TextView tvState = (TextView) helper.getView(R.id.native_order_state);
        TextView tvLeftBtn = (TextView) helper.getView(R.id.native_order_left_btn);
        TextView tvRightBtn = (TextView) helper.getView(R.id.native_order_right_btn);

        switch (item.getOrderStatus()) {
            case 1://待付款
                tvState.setVisibility(View.GONE);
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText(R.string.cancel_order);
                tvRightBtn.setText(R.string.go_to_pay);
                // Handlers are replaced on each bind and capture the final item, so a recycled
                // button acts on the order currently shown.
                tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.cancelOrder(item);
                        }
                    }
                });
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.goToPay(item);
                        }
                    }
                });
                break;
            case 2://待发货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.wait_post);
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.GONE);
                break;
            case 3://待收货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_post);
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText(R.string.check_Logistical);
                tvRightBtn.setText(R.string.confirm_receive);
                tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.checkLogistics(item);
                        }
                    }
                });
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null) {
                            allInOneListener.confirmReceive(item);
                        }
                    }
                });
                break;
            case 4://已关闭
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_close);
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.GONE);
                break;
            case 5://已完成
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_finish);
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.GONE);
                break;
        }
    }

    public void setAllInOneListener(AllInOneListener allInOneListener) {
        this.allInOneListener = allInOneListener;
    }

    /**
     * Callbacks for the four order actions. Each receives the whole order bean of the tapped card.
     */
    public interface AllInOneListener {
        void cancelOrder(NativeOrderBean item);

        void goToPay(NativeOrderBean item);

        void checkLogistics(NativeOrderBean bean);

        void confirmReceive(NativeOrderBean bean);
    }
}
