/*
 * Shows commodity selection content in a full-width popup anchored to the bottom of an activity,
 * dimming the activity window while it is open. The content view and its CommodityPopViewHolder
 * are created on the first showPop and reused by later calls until dismiss() clears them. Closing
 * the popup restores full window opacity through the dismiss listener.
 */
package norrerix.ixmerex.com.norrerix.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.view.viewholder.CommodityPopViewHolder;

public class CommodityPopWindow {
    private PopupWindow mPopWindow;
    private View view;
    private CommodityPopViewHolder popViewHolder;

    private CommodityPopWindow() {
    }

    /**
     * Returns a new instance on each call, so no popup state is shared between callers.
     */
    public static CommodityPopWindow getInstance() {
        return new CommodityPopWindow();
    }

    public void showPop(final Activity context, View view, NativeCommodityBean commodityBean) {

        // Content is filled only when the view is built, so a later call ignores commodityBean
        // until dismiss() has cleared the view.
        if (this.view == null) {
            this.view = LayoutInflater.from(context).inflate(R.layout.view_pop_commodity, null);
            this.popViewHolder = new CommodityPopViewHolder(this.view);
            this.popViewHolder.showContent(context, commodityBean);
        }

        // The popup is focusable, so it takes touch and key input while shown.
        mPopWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);
        backgroundAlpha(context, 0.5f);
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
                mPopWindow = null;
            }
        });
    }

    /**
     * The alpha applies to the whole activity window, so 0.5 dims everything behind the popup.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * popViewHolder exists only after the first showPop, so this must be called after it.
     */
    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.popViewHolder.setOnSelectChangedListener(onSelectChangedListener);
    }

    public interface OnSelectChangedListener {
        void specChanged(NativeCommodityBean.ProListBean proListBean);

        void countChanged(int count);

        void addToShoppingCart();

        void buyNow();
    }

    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        // Clearing the view makes the next showPop inflate fresh content for its bean.
        this.view = null;
    }

}
