/*
 * Builds one card per shop from OrderInfo items, showing goods, totals, freight, direct discount,
 * coupon and remark. convert picks a single-item or multi-item layout by the size of getGlist,
 * then fills in the amounts. It also wires the coupon row and the remark box back into the same
 * OrderInfo objects, so the chosen coupons and remarks live in the list the caller passed in.
 * Tapping the coupon row opens a CouponPopWindow that leaves out coupons already checked by other
 * shops. A choice there updates the row's texts and calls CouponListener.checkedCouponChanged.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityListActivity;
import com.ixmerex.norrerix.view.dialog.CouponPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<OrderInfo, OrderShopAdapter.ShopHolder> {

    /**
     * Told after every coupon choice made in the popup; nothing in this adapter recomputes
     * getTolPrice itself.
     */
    private final CouponListener mListener;
    private final Activity mActivity;
    /**
     * Passed to CouponPopWindow.showPop each time a coupon row is tapped.
     */
    private final View mWindowView;

    public OrderShopAdapter(@Nullable List<OrderInfo> data, Activity activity, View windowView, CouponListener listener) {
        super(R.layout.item_order_shop, data);
        this.mActivity = activity;
        this.mWindowView = windowView;
        this.mListener = listener;
    }

    @Override
    protected void convert(final ShopHolder helper, final OrderInfo item) {
        // Exactly one goods entry uses the detailed single-item layout; any other count, including
        // zero, goes to the horizontal thumbnail list.
        if (item.getGlist().size() == 1) {
            initSingleCommodityInfo(helper, item);
        } else {
            initSeveralCommodityInfo(helper, item);
        }
        helper.setText(R.id.shop_name, item.getShopName());
        // The amounts are concatenated as OrderInfo returns them, with no formatting; the freight
        // text is a plus sign, a tab, ￥ and then the value.
        helper.tvPrice.setText("￥" + item.getTolPrice());
        helper.tvJifun.setText(item.getTolJifen() + "积分");
        helper.tvPostFee.setText("+\t￥" + item.getFreight());
        showCoupon(helper, item);

        //直减
        if (item.getDiscountPrice() > 0) {
            helper.tvDiscountsName.setText("活动优惠");
            helper.tvBargain.setText("￥-" + item.getDiscountPrice());
            helper.rlBargain.setVisibility(View.VISIBLE);
        } else if (item.getBeenCut() > 0) {
            helper.tvBargain.setText("￥-" + item.getBeenCut());
            helper.rlBargain.setVisibility(View.VISIBLE);
        } else {
            helper.rlBargain.setVisibility(View.GONE);
        }

        //优惠券
        if (EmptyUtil.isEmpty(item.getClist())) {
            helper.rlCoupon.setVisibility(View.GONE);
            helper.getView(R.id.rl_coupon).setVisibility(View.GONE);
        } else {
            helper.rlCoupon.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_coupon).setVisibility(View.VISIBLE);
        }
        // The text is cleared first because holders are reused. The loop then leaves the title of
        // the last checked coupon, or empty text when none is checked.
        helper.tvCoupon.setText("");
        if (!EmptyUtil.isEmpty(item.getClist())) {
            for (OrderInfo.ClistBean clistBean : item.getClist()) {
                if (clistBean.isChecked()) {
                    helper.tvCoupon.setText(clistBean.getTitles());
                }
            }
        }
        helper.rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(helper, item);
            }
        });

        //备注
        if (helper.etRemark.getTag() instanceof TextWatcher) {
            helper.etRemark.removeTextChangedListener((TextWatcher) helper.etRemark.getTag());
        }
        helper.etRemark.setText(EmptyUtil.checkString(item.getBeizhu()));
        helper.etRemark.clearFocus();
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes straight into the item's beizhu, so the remark survives
                // scrolling and is read from the data list, not from the view.
                item.setBeizhu(s.toString());
            }
        };
        helper.etRemark.addTextChangedListener(remarkWatcher);
        helper.etRemark.setTag(remarkWatcher);
    }

    /**
     * Builds the coupon choices for one shop. It first gathers the first checked coupon of every
     * other shop, then keeps each coupon of this shop whose id matches none of those, and always
     * keeps the 不使用优惠 entry. Example: if shop B has the coupon with id 7 checked, shop A's popup
     * leaves out its own id-7 coupon, so one coupon cannot be applied to two shops.
     */
    private void showPop(final ShopHolder helper, final OrderInfo orderInfo) {
        List<OrderInfo.ClistBean> couponList = new ArrayList<>();
        List<OrderInfo.ClistBean> list = new ArrayList<>();
        for (OrderInfo info : getData()) {
            // Shops are told apart with equals, so the result depends on how OrderInfo defines
            // equality.
            if (!info.equals(orderInfo)) {
                for (OrderInfo.ClistBean clistBean : info.getClist()) {
                    if (clistBean.isChecked()) {
                        list.add(clistBean);
                        break;
                    }
                }
            }
        }
        for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
            // This entry is matched by its title alone and skips the id check, so it stays on
            // offer even when another shop has it selected.
            if (clistBean.getTitles().equals("不使用优惠")) {
                couponList.add(clistBean);
            } else {
                boolean add = true;
                for (OrderInfo.ClistBean listBean : list) {
                    if (clistBean.getId().equals(listBean.getId())) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    couponList.add(clistBean);
                }
            }
        }
        // couponList holds the same bean objects as orderInfo.getClist, so a change to their
        // isChecked is seen by showCoupon and convert. The callback sets the title, notifies
        // mListener and then recomputes the coupon amount.
        new CouponPopWindow(mActivity, couponList, new CouponPopWindow.Listener() {
            @Override
            public void onChanged(String coupon) {
                helper.tvCoupon.setText(coupon);
                mListener.checkedCouponChanged();
                showCoupon(helper, orderInfo);
            }
        }).showPop(mWindowView);
    }

    /**
     * Shows the money of the first checked coupon, or 0 when none is checked or the list is empty.
     * For example, a checked coupon whose getMoneys is 5 gives -￥5.0, because couponPrice is a
     * double.
     */
    private void showCoupon(ShopHolder helper, OrderInfo item) {
        double couponPrice = 0;
        if (!EmptyUtil.isEmpty(item.getClist())) {
            for (OrderInfo.ClistBean clistBean : item.getClist()) {
                if (clistBean.isChecked()) {
                    couponPrice = clistBean.getMoneys();
                    break;
                }
            }
        }
        helper.setText(R.id.order_commodity_coupon, "-￥" + couponPrice);
    }

    /**
     * Fills the detailed layout from the only goods entry and hides the thumbnail list.
     */
    private void initSingleCommodityInfo(final ShopHolder helper, OrderInfo item) {
        final OrderInfo.GlistBean shoppingBean = item.getGlist().get(0);
        helper.rlCommodityList.setVisibility(View.GONE);
        helper.llCommodity.setVisibility(View.VISIBLE);
        helper.tvCommodityDescription.setText(shoppingBean.getProductName());
        ImageLoader.load(helper.ivCommodity, shoppingBean.getImagePath());
        // Price and points are each shown only when above zero. With price 0 and jifen 100, the
        // price is hidden and the points text sits at the parent's bottom; with price 12 and jifen
        // 100, it sits above the price.
        if (shoppingBean.getPrice() > 0) {
            String price = MathUtil.twoDecimalPlacesToString(shoppingBean.getPrice());
            helper.tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            helper.tvCommodityUnitPrice.setText(mContext.getString(R.string.commodity_price_format, price));
        } else {
            helper.tvCommodityUnitPrice.setVisibility(View.GONE);
        }
        if (shoppingBean.getJifen() > 0) {
            helper.tvCommodityJifun.setVisibility(View.VISIBLE);
            helper.tvCommodityJifun.setText(mContext.getString(R.string.need_jifun_format, String.valueOf(shoppingBean.getJifen())));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.tvCommodityJifun.getLayoutParams();
            if (helper.tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                // addRule with 0 removes that rule, so on a recycled holder the two placements
                // never apply together.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            helper.tvCommodityJifun.setLayoutParams(layoutParams);
        } else {
            helper.tvCommodityJifun.setVisibility(View.GONE);
        }
        helper.tvCommodityCount.setText(mContext.getString(R.string.x_count, shoppingBean.getNum()));
        // Max lines are reset to unlimited before the text is set, so the later line count
        // measures the full spec and not a row collapsed by a previous bind.
        helper.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        helper.tvCommoditySpec.setText(shoppingBean.getSpecsStr());
        // After the first layout, a spec longer than one line is collapsed to one line and a down
        // arrow is shown. The arrow's tag, "down" or "up", records the state that a tap on
        // rlCommodityDown toggles. The listener removes itself, so it runs once per bind.
        helper.tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (helper.tvCommoditySpec.getLineCount() > 1) {
                    helper.tvCommoditySpec.setMaxLines(1);
                    helper.ivCommodityDown.setVisibility(View.VISIBLE);
                    helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                    helper.ivCommodityDown.setTag("down");
                    helper.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (helper.ivCommodityDown.getTag().equals("down")) {
                                helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_up));
                                helper.ivCommodityDown.setTag("up");
                                helper.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                                helper.ivCommodityDown.setTag("down");
                                helper.tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                } else {
                    helper.ivCommodityDown.setVisibility(View.GONE);
                }
                helper.tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Shows the goods count and a horizontal strip of images. Tapping an image or the row opens
     * CommodityListActivity with the whole glist under "shopping_list". A new layout manager and a
     * new ImageCommodityAdapter are set on every bind.
     */
    private void initSeveralCommodityInfo(ShopHolder helper, OrderInfo item) {
        final ArrayList<OrderInfo.GlistBean> glist = item.getGlist();
        helper.tvCommodityPiece.setText(mContext.getString(R.string.sum_count_format, String.valueOf(glist.size())));
        helper.rlCommodityList.setVisibility(View.VISIBLE);
        helper.llCommodity.setVisibility(View.GONE);
        helper.rvCommodityList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final ImageCommodityAdapter commodityAdapter = new ImageCommodityAdapter(mContext, glist);
        commodityAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityListActivity.class);
                intent.putExtra("shopping_list", glist);
                mContext.startActivity(intent);
            }
        });
        helper.rlCommodityList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityListActivity.class);
                intent.putExtra("shopping_list", glist);
                mContext.startActivity(intent);
            }
        });
        helper.rvCommodityList.setAdapter(commodityAdapter);
    }

    /**
     * Its views are bound by ButterKnife in the constructor. convert uses these fields alongside
     * BaseViewHolder lookups by id, such as setText on shop_name.
     */
    class ShopHolder extends BaseViewHolder {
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
        @BindView(R.id.order_commodity_jifun)
        TextView tvCommodityJifun;
        @BindView(R.id.order_commodity_count)
        TextView tvCommodityCount;
        @BindView(R.id.order_commodity_remark)
        EditText etRemark;
        @BindView(R.id.order_coupon_rl)
        RelativeLayout rlCoupon;
        @BindView(R.id.order_coupon)
        TextView tvCoupon;
        @BindView(R.id.order_commodity_price)
        TextView tvPrice;
        @BindView(R.id.order_commodity_post_fee)
        TextView tvPostFee;
        @BindView(R.id.order_jifun)
        TextView tvJifun;
        @BindView(R.id.tv_bargain)
        TextView tvBargain; //优惠
        @BindView(R.id.tv_discounts_name)
        TextView tvDiscountsName;//优惠名
        @BindView(R.id.rl_bargain)
        RelativeLayout rlBargain; //优惠

        public ShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after the user picks a coupon in the popup: after the row's coupon title is set and
     * before its amount text is refreshed.
     */
    public interface CouponListener {
        void checkedCouponChanged();
    }
}
