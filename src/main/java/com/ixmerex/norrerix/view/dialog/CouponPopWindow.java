/*
 * Lists order coupons in a bottom popup over an activity and hands the caller's Listener to
 * OrderCouponAdapter. The constructor inflates the view, fills the list, builds the popup and
 * already dims the activity window to half opacity, so showPop only has to place it. On dismiss,
 * the window alpha goes back to 1 and both fields are cleared. Each instance can therefore be
 * shown once; create a new one for the next display.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderCouponAdapter;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

public class CouponPopWindow {
    private PopupWindow mPopWindow;
    private View view;

    public interface Listener {
        void onChanged(String id);
    }

    public CouponPopWindow(final Activity context, List<OrderInfo.ClistBean> couponInfos, final Listener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.view_pop_coupon, null);
        // setData must run before the PopupWindow is built, because it uses the freshly inflated
        // view.
        setData(context, couponInfos, listener);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // Dimming happens here, not in showPop, so a window that is built but never shown leaves
        // the activity dimmed.
        backgroundAlpha(context, 0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
                mPopWindow = null;
                view = null;
            }
        });
    }

    /**
     * Must run before the popup is dismissed, since mPopWindow is null after that.
     */
    public void showPop(View view) {
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void backgroundAlpha(Activity context, float f) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Needs view to be inflated. It is called from the constructor before mPopWindow exists, so
     * the close handler checks for null when tapped.
     */
    public void setData(Context context, List<OrderInfo.ClistBean> couponInfos, final Listener listener) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        OrderCouponAdapter adapter = new OrderCouponAdapter(couponInfos, listener);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Each call adds another divider decoration to the list, so calling this again on the same
        // view stacks dividers.
        rv.addItemDecoration(new LinearLayoutDivider(context, RecyclerView.VERTICAL, R.drawable.bg_light_gray_line));
        rv.setAdapter(adapter);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }
}
