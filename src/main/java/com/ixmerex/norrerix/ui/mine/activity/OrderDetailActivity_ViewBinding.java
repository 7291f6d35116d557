/*
 * Connects OrderDetailActivity's annotated fields to the views of its inflated layout, and routes
 * the two bottom-bar buttons to its clickEvent method. The constructor looks up every view under
 * the given root and assigns it straight into the activity's package-visible fields. unbind
 * reverses this by clearing each field and detaching the two click listeners, and it may be called
 * only once.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null here means the bindings have already been released.
     */
    private OrderDetailActivity target;

    /**
     * The two button views are kept so that unbind can remove the listeners set here after the
     * activity's fields have been nulled.
     */
    private View viewLeft,viewRight;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so it needs setContentView to have
        // inflated the layout already; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // a different type. The quoted field name is used in that message.
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.order_address_next, "field 'ivAddress'", ImageView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_state, "field 'ivState'", ImageView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.order_detail_shop, "field 'tvShop'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'recyclerView'", RecyclerView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.order_detail_id, "field 'tvId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'tvTime'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_way, "field 'tvPayWay'", TextView.class);
        target.layoutPost = Utils.findRequiredViewAsType(source, R.id.order_detail_post_layout, "field 'layoutPost'", LinearLayout.class);
        target.tvPostType = Utils.findRequiredViewAsType(source, R.id.order_detail_post_type, "field 'tvPostType'", TextView.class);
        target.tvPostId = Utils.findRequiredViewAsType(source, R.id.order_detail_post_id, "field 'tvPostId'", TextView.class);
        target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.order_detail_post_time, "field 'tvPostTime'", TextView.class);
        target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_commodity_price, "field 'tvCommodityPrice'", TextView.class);
        target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_detail_post_fee, "field 'tvPostFee'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon, "field 'tvCoupon'", TextView.class);
        target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_detail_commodity_jifun, "field 'tvJifun'", TextView.class);
        target.tvFinalJifun = Utils.findRequiredViewAsType(source, R.id.order_detail_final_jifun, "field 'tvFinalJifun'", TextView.class);
        target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_final_price, "field 'tvFinalPrice'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.order_detail_btn_layout, "field 'layoutBottom'", LinearLayout.class);


        // Each button is found once and then cast, so the same view both fills the field and
        // receives the listener. The description names both the field and the method for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.order_detail_btn_left, "field 'tvLeft' and method 'clickEvent'");
        target.tvLeft = Utils.castView(view, R.id.order_detail_btn_left, "field 'tvLeft'", TextView.class);
        viewLeft = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap reaches clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_detail_btn_right, "field 'tvRight' and method 'clickEvent'");
        target.tvRight = Utils.castView(view, R.id.order_detail_btn_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvent(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws instead of silently nulling an already-cleared activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the views be garbage-collected while the activity object lives
        // on. Any later dereference of these fields in the activity throws NullPointerException.
        target.rlAddress = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.ivState = null;
        target.tvShop = null;
        target.recyclerView = null;
        target.tvId = null;
        target.tvTime = null;
        target.tvPayWay = null;
        target.layoutPost = null;
        target.tvPostType = null;
        target.tvPostId = null;
        target.tvPostTime = null;
        target.tvCommodityPrice = null;
        target.tvPostFee = null;
        target.tvCoupon = null;
        target.tvJifun = null;
        target.tvFinalJifun = null;
        target.tvFinalPrice = null;
        target.layoutBottom = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Listeners are removed through the kept references because tvLeft and tvRight have just
        // been nulled.
        viewLeft.setOnClickListener(null);
        viewLeft = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
