/*
 * Shows a product-option panel as a bottom popup over an activity. While it is up, the activity
 * window is dimmed to half opacity, and the dismiss listener restores it. showPop inflates the
 * view and fills it through CommodityPopViewHolder only when no view is held. dismiss() clears the
 * held view, so the next showPop rebuilds it from the new bean. Selection events from the panel
 * reach callers through OnSelectChangedListener, which is handed on to the view holder.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;

public class CommodityPopWindow implements View.OnClickListener {
    private PopupWindow mPopWindow;
    private View view;
    private ImageView ivClose;
    private CommodityPopViewHolder popViewHolder;

    private CommodityPopWindow() {

    }

    /**
     * Returns a fresh instance on each call, so no popup state is shared between callers.
     */
    public static CommodityPopWindow getInstance() {
        return new CommodityPopWindow();
    }

    public void showPop(final Activity context, View rootView, NativeCommodityBean bean) {
        // Content is bound only when the view is inflated. Closing by an outside touch leaves view
        // set, so a later showPop reuses the earlier bean's content.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_pop_commodity, null);
            ivClose = (ImageView) view.findViewById(R.id.iv_close_pop);
            ivClose.setOnClickListener(this);
            popViewHolder = new CommodityPopViewHolder(view);
            popViewHolder.showContent(context, bean);
        }
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);
        // A non-null background drawable lets the focusable popup close on outside touches.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        backgroundAlpha(context, 0.5f);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
                // Only the popup reference is cleared here, not the view. That keeps isShow()
                // false after any kind of dismissal.
                mPopWindow = null;
            }
        });

    }

    public void backgroundAlpha(Activity context, float f) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Must be called after showPop, because popViewHolder is created there.
     */
    public void setOnSelectChangedListener(OnSelectChangedListener selectListener) {
        popViewHolder.setOnSelectChangedListener(selectListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_pop) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        view = null;
    }

    public boolean isShow() {
        return mPopWindow!=null&&mPopWindow.isShowing();
    }

    /**
     * Callbacks for quantity changes, spec selection, add-to-cart and buy-now actions coming from
     * the panel.
     */
    public interface OnSelectChangedListener {
        void countChanged(int count);

        void specChanged(NativeCommodityBean.ProListBean bean);

        void addToShoppingCart();

        void buyNow();
    }
}
