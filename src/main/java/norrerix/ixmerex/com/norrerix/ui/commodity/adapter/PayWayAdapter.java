/*
 * Lists payment methods as single-choice checkboxes, each with an icon and a name. The checked
 * flag lives in each PayWayBean. Checking one row clears every other bean, posts the chosen bean's
 * pay code on the default EventBus, and redraws the list.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.PayWayBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.viewholder.PayWayHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 付款方式LIST适配器
 */
public class PayWayAdapter extends RecyclerView.Adapter<PayWayHolder> {
    private List<PayWayBean> mData;
    private Context mContext;

    public PayWayAdapter(Context context, List<PayWayBean> payWayList) {
        mData = payWayList;
        mContext = context;
    }

    @Override
    public PayWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pay_way, parent, false);
        PayWayHolder payWayHolder = new PayWayHolder(view);
        return payWayHolder;
    }

    @Override
    public void onBindViewHolder(PayWayHolder holder, int position) {
        final PayWayBean payWayBean = mData.get(position);
        // The listener is detached before setChecked so that restoring state does not fire a
        // recycled row's listener and post a selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        ImageLoader.load(holder.iv, payWayBean.getPayImg(), ImageLoader.circleConfig);
        holder.checkBox.setChecked(payWayBean.isChecked());
        // The checked row is disabled, so a selection can change only by tapping an unchecked row,
        // never by unchecking.
        holder.checkBox.setEnabled(!payWayBean.isChecked());
        holder.tv.setText(payWayBean.getPayName());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                for (PayWayBean wayBean : mData) {
                    // Comparison is by identity, so exactly the tapped bean ends up checked even
                    // if two beans hold equal data.
                    wayBean.setChecked(wayBean == payWayBean);
                }
                // Subscribers receive the pay code before the rows are redrawn.
                EventBus.getDefault().post(payWayBean.getPayCode());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
