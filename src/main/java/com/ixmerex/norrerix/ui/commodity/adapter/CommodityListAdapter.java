/*
 * Renders the goods lines of an order: image, name, unit price, points, count and spec text. Price
 * and points each show only when above zero. The points label is placed above the price, or at the
 * bottom of its RelativeLayout, depending on whether the price is visible. The spec text is first
 * shown in full; a one-shot global layout listener then checks its line count, and specs longer
 * than one line are cut to one line with an arrow that toggles between collapsed and expanded.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.viewholder.CommodityListHolder;

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListHolder> {

    private Context mContext;
    /**
     * Kept as given by the caller; a null list yields zero items.
     */
    private List<OrderInfo.GlistBean> mData;

    public CommodityListAdapter(Activity context, List<OrderInfo.GlistBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public CommodityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, parent, false);
        return new CommodityListHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommodityListHolder holder, int position) {

        OrderInfo.GlistBean goodsBean = mData.get(position);
        holder.llCommodity.setVisibility(View.VISIBLE);
        holder.tvCommodityDescription.setText(goodsBean.getProductName());
        ImageLoader.load(holder.ivCommodity, goodsBean.getImagePath());

        // A price of 0 hides the unit price; a price of 12.5 shows it in two-decimal form through
        // commodity_price_format.
        if (goodsBean.getPrice() > 0) {
            String unitPrice = MathUtil.twoDecimalPlacesToString(goodsBean.getPrice());
            holder.tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            holder.tvCommodityUnitPrice.setText(mContext.getString(R.string.commodity_price_format, unitPrice));
        } else {
            holder.tvCommodityUnitPrice.setVisibility(View.GONE);
        }
        if (goodsBean.getJifen() > 0) {
            holder.tvCommodityJifun.setVisibility(View.VISIBLE);
            holder.tvCommodityJifun.setText(mContext.getString(R.string.need_jifun_format, String.valueOf(goodsBean.getJifen())));
            // Each branch sets one rule and clears the other with 0, since a recycled view may
            // still carry the rules from an earlier bind.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvCommodityJifun.getLayoutParams();
            if (holder.tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else {
            holder.tvCommodityJifun.setVisibility(View.GONE);
        }

        holder.tvCommodityCount.setText(mContext.getString(R.string.x_count, goodsBean.getNum()));
        // These lines undo an earlier bind: full spec text, hidden arrow with the down image, and
        // no click listener. That way a short spec on a recycled row is not left collapsed.
        holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        holder.ivCommodityDown.setVisibility(View.GONE);
        holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
        holder.rlCommodityDown.setOnClickListener(null);
        holder.tvCommoditySpec.setText(goodsBean.getSpecsStr());
        // The line count is known only after layout, so the check waits for the next global layout
        // pass.
        ViewTreeObserver observer = holder.tvCommoditySpec.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = holder.tvCommoditySpec.getLineCount();
                // A spec that wraps to 3 lines is clamped to 1 and gets the down arrow. A one-line
                // spec keeps the reset state set above.
                if (lineCount > 1) {
                    holder.tvCommoditySpec.setMaxLines(1);
                    holder.ivCommodityDown.setVisibility(View.VISIBLE);
                    // The tag holds the toggle state: "down" means collapsed, "up" means expanded.
                    holder.ivCommodityDown.setTag("down");
                    holder.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.ivCommodityDown.getTag().equals("down")) {
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_up));
                                holder.ivCommodityDown.setTag("up");
                                holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                                holder.ivCommodityDown.setTag("down");
                                holder.tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                }
                // The listener removes itself after its first run, so the check happens once per
                // bind rather than on every later layout of the tree.
                ViewTreeObserver obs = holder.tvCommoditySpec.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

}
