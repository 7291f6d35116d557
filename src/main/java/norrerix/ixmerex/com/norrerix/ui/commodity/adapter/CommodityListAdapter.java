/*
 * Lists the goods of an order with name, image, a price formatted to two decimals, count and spec
 * text. After each bind, a one-shot global layout listener measures how many lines the spec takes.
 * If it takes more than one, the spec is cut to one line and an arrow toggles it between collapsed
 * and expanded. The arrow's tag, "down" or "up", records the current state. A spec that fits on
 * one line shows no arrow.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.MathUtil;

import java.util.ArrayList;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.ui.commodity.activity.CommodityListActivity;
import norrerix.ixmerex.com.norrerix.ui.commodity.viewholder.CommodityListHolder;

/**
 * 商品列表Adapter
 */
public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListHolder> {
    private Context mContext;
    /**
     * Kept by reference; a null list shows as empty.
     */
    private final ArrayList<OrderInfo> mData;

    public CommodityListAdapter(CommodityListActivity commodityListActivity, ArrayList<OrderInfo> orderInfoList) {
        mContext = commodityListActivity;
        mData = orderInfoList;
    }

    @Override
    public CommodityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, parent, false);
        CommodityListHolder holder = new CommodityListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommodityListHolder holder, int position) {
        OrderInfo orderInfo = mData.get(position);
        holder.tvCommodityDescription.setText(orderInfo.getProductName());//商品描述
        ImageLoader.load(holder.ivCommodity, orderInfo.getImagePath());//商品图片
        String price = MathUtil.twoDecimalPlacesToString(orderInfo.getPrice());//商品价格
        holder.tvCommodityUnitPrice.setText(price);
        // The count is inserted into the x_count format string.
        holder.tvCommodityCount.setText(mContext.getString(R.string.x_count, orderInfo.getNum()));

        holder.tvCommoditySpec.setText(orderInfo.getSpecsStr());//规格参数
        // Each bind resets the spec to unlimited lines and hides the arrow. A recycled row that
        // was collapsed is therefore measured at the new text's full length.
        holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        holder.ivCommodityDown.setVisibility(View.GONE);
        /**
         * 规格参数如果只有一行,不显示箭头
         */
        ViewTreeObserver vto = holder.tvCommoditySpec.getViewTreeObserver();
        // getLineCount only reflects wrapping after layout, so the check waits for the next global
        // layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a spec that wraps to 3 lines is collapsed to 1 line with bt_down and
                // tag "down". The first tap expands it and sets "up"; the second collapses it
                // again.
                if (holder.tvCommoditySpec.getLineCount() > 1) {
                    holder.tvCommoditySpec.setMaxLines(1);
                    holder.ivCommodityDown.setVisibility(View.VISIBLE);
                    holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                    holder.ivCommodityDown.setTag("down");
                    holder.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                // Removed after the first pass, so the check runs once per bind instead of on
                // every later layout of the window.
                holder.tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
