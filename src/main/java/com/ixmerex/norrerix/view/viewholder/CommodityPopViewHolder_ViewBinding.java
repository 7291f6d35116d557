/*
 * Connects a CommodityPopViewHolder to its inflated layout. The constructor looks up each required
 * view by id and stores it in the holder's field. For the four clickable views it also installs a
 * debouncing listener that forwards to the holder's onClick. unbind reverses all of this, clearing
 * the holder's fields and detaching those listeners, and it can succeed only once.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityPopViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound, and set to null by unbind to mark the bindings as cleared.
     */
    private CommodityPopViewHolder target;

    /**
     * These four fields keep the clickable views, so unbind can remove their listeners after the
     * holder's own fields are nulled.
     */
    private View view2131231155;
    private View view2131231156;
    private View view2131231165;
    private View view2131231160;

    /**
     * Each required lookup throws if its id is missing or its view has the wrong type. The
     * description string names the field in that error.
     */
    @UiThread
    public CommodityPopViewHolder_ViewBinding(final CommodityPopViewHolder target,
                                              View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_iv, "field 'imageView'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price, "field 'tvPrice'", TextView.class);
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price_name, "field 'tvPriceName'", TextView.class);
        target.tvJifun = Utils.findRequiredViewAsType(source, R.id.pop_commodity_jifun, "field 'tvJifun'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_rv, "field 'recyclerView'", RecyclerView.class);
        // The view is looked up once and then cast, so the same instance both fills the field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.pop_commodity_minus, "field 'ivMinus' and method 'onClick'");
        target.ivMinus = Utils.castView(view, R.id.pop_commodity_minus, "field 'ivMinus'", ImageView.class);
        view2131231160 = view;
        // The debouncing listener folds rapid repeated taps into one, so one quick double tap
        // cannot step the count twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which tells the buttons apart by view
                // id.
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.pop_commodity_count, "field 'tvCount'", TextView.class);
        target.tvChoseTips = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChoseTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pop_commodity_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.pop_commodity_add, "field 'ivAdd'", ImageView.class);
        view2131231155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
        target.tvShoppingCart = Utils.castView(view, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart'", TextView.class);
        view2131231165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_commodity_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.pop_commodity_buy, "field 'tvBuy'", TextView.class);
        view2131231156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.pop_commodity_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityPopViewHolder target = this.target;
        // A second unbind fails fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.imageView = null;
        target.tvPrice = null;
        target.tvPriceName = null;
        target.tvJifun = null;
        target.recyclerView = null;
        target.ivMinus = null;
        target.tvCount = null;
        target.tvChoseTips = null;
        target.ivAdd = null;
        target.tvShoppingCart = null;
        target.tvBuy = null;
        target.tvName = null;

        // Removing the listeners stops these views from keeping the holder reachable through the
        // forwarding callbacks.
        view2131231160.setOnClickListener(null);
        view2131231160 = null;
        view2131231155.setOnClickListener(null);
        view2131231155 = null;
        view2131231165.setOnClickListener(null);
        view2131231165 = null;
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
    }
}
