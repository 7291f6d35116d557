/*
 * Connects SearchCouponFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to clickEvent. unbind reverses this by clearing the fields and listeners, and it can run
 * only once.
 */
package norrerix.ixmerex.com.norrerix.ui.searchcoupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class SearchCouponFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to mark bindings as already cleared.
     */
    private SearchCouponFragment target;

    /**
     * Kept so unbind can remove the click listeners: view2131624261 holds the confirm button and
     * view2131624251 the history-delete button.
     */
    private View view2131624261;
    private View view2131624251;

    @UiThread
    public SearchCouponFragment_ViewBinding(final SearchCouponFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_search_coupon_top, "field 'rlTop'", RelativeLayout.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_rv, "field 'rvHot'", RecyclerView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_coupon_et, "field 'editText'", EditText.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_tv, "field 'tvHot'", TextView.class);

        view = Utils.findRequiredView(source, R.id.search_coupon_confirm, "method 'clickEvent'");
        view2131624261 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap is handled as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
        view2131624251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCouponFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.rvHot = null;
        target.rvHistory = null;
        target.editText = null;
        target.rlHistory = null;
        target.tvHot = null;

        // The listeners are removed so these views no longer hold a reference to the fragment.
        view2131624261.setOnClickListener(null);
        view2131624261 = null;
        view2131624251.setOnClickListener(null);
        view2131624251 = null;
    }
}
