/*
 * Shows entries as image-and-title cells, each opening its click target through IntentUtil when
 * tapped. The data list is kept, then replaced in place or appended to, and every change triggers
 * a full redraw.
 */
package norrerix.ixmerex.com.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;
import norrerix.ixmerex.com.norrerix.ui.main.viewholder.HomePriceHolder;
import norrerix.ixmerex.com.norrerix.util.IntentUtil;

public class HomePriceAdapter extends RecyclerView.Adapter<HomePriceHolder> {

    private List<MainItemBean.DataBean> mData;
    private Context mContext;

    public HomePriceAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MainItemBean.DataBean> commodityListBeanList) {
        // After the first call, new contents are copied into the held list rather than replacing
        // the reference.
        if (mData != null) {
            mData.clear();
            mData.addAll(commodityListBeanList);
        } else {
            mData = commodityListBeanList;
        }
        notifyDataSetChanged();
    }

    //更新数据
    public void addData(List<MainItemBean.DataBean> commodityListBeanList) {
        // The first list is adopted by reference and later ones are appended. For example, 8 held
        // plus 4 given gives 12 cells, which is three rows in the four-column home grid.
        if (mData == null) {
            mData = commodityListBeanList;
        } else {
            mData.addAll(commodityListBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public HomePriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_price, parent, false);
        return new HomePriceHolder(view);
    }

    @Override
    public void onBindViewHolder(HomePriceHolder holder, int position) {
        // The bean is final so the tap opens this row's target. Rebinding a recycled holder
        // replaces the listener.
        final MainItemBean.DataBean bean = mData.get(position);

        // Image URL and title pass through EmptyUtil.checkString before use.
        ImageLoader.load(holder.ivPriceImg, EmptyUtil.checkString(bean.getLayoutImg()));
        holder.tvPriceName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToPage(mContext,bean.getClickType(),bean.getClickUrl(),bean.getClickParameter(),0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
