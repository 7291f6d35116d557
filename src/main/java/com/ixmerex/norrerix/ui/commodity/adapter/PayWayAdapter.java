/*
 * Shows payment methods as rows with an icon, a name and a checkbox. A check change makes the
 * tapped bean the only checked entry, posts its pay code on the default EventBus and redraws the
 * list.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.PayWayHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayHolder> {

    private List<PayWayBean> mData;
    private Context mContext;

    public PayWayAdapter(Context context, List<PayWayBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public PayWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pay_way, parent, false);
        return new PayWayHolder(view);
    }

    @Override
    public void onBindViewHolder(PayWayHolder holder, int position) {
        final PayWayBean payWayBean = mData.get(position);
        // The listener is cleared first, so setChecked while rebinding a recycled holder does not
        // trigger the previous bean's callback.
        holder.checkBox.setOnCheckedChangeListener(null);
        ImageLoader.load(holder.iv, payWayBean.getPayImg());
        holder.checkBox.setChecked(payWayBean.isChecked());
        // The checked box is disabled, so a tap cannot uncheck the current method.
        holder.checkBox.setEnabled(!payWayBean.isChecked());
        holder.tv.setText(payWayBean.getPayName());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Beans are compared by reference, so identity with the bound bean decides which
                // one stays checked, even if two beans are equal.
                for (PayWayBean bean : mData) {
                    if (bean == payWayBean) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                // Subscribers receive the pay code object itself as the event, so they match on
                // its type.
                EventBus.getDefault().post(payWayBean.getPayCode());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }
}
