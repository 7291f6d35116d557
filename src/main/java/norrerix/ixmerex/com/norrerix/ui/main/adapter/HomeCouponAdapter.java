/*
 * Shows coupon entries in a RecyclerView. Each item binds two images, a title and a message from a
 * MainItemBean.DataBean, and a tap opens its click target through IntentUtil. setData and addData
 * keep one held list and request a full redraw after each change.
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
import norrerix.ixmerex.com.norrerix.ui.main.viewholder.HomeCouponHolder;
import norrerix.ixmerex.com.norrerix.util.IntentUtil;

public class HomeCouponAdapter extends RecyclerView.Adapter<HomeCouponHolder> {

    private List<MainItemBean.DataBean> mData;
    private Context mContext;

    public HomeCouponAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MainItemBean.DataBean> commodityListBeanList) {
        // When a list is already held, the new contents are copied into it. The same-reference
        // check matters because clearing a list and then adding it back into itself would leave it
        // empty.
        if (mData != null && mData != commodityListBeanList) {
            mData.clear();
            mData.addAll(commodityListBeanList);
        } else {
            // On the first call, or when the same list is passed again, the caller's list is kept
            // by reference, so later changes here also alter it.
            mData = commodityListBeanList;
        }
        notifyDataSetChanged();
    }

//更新数据

    public void addData(List<MainItemBean.DataBean> commodityListBeanList) {
        // Before any data is held, the given list is adopted as is. After that, items are
        // appended: 4 held plus 2 given gives 6.
        if (mData == null) {
            mData = commodityListBeanList;
        } else {
            mData.addAll(commodityListBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_coupon, parent, false);
        return new HomeCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCouponHolder holder, int position) {
        // The bean is final so the click listener captures this row's bean. Rebinding a recycled
        // holder replaces the listener.
        final MainItemBean.DataBean bean = mData.get(position);
        // Each field passes through EmptyUtil.checkString before it is loaded or shown.
        ImageLoader.load(holder.ivIndexImg, EmptyUtil.checkString(bean.getLayoutImg()));
        ImageLoader.load(holder.ivCouponImg, EmptyUtil.checkString(bean.getLayoutImg2()));
        holder.tvCouponName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.tvCouponInfo.setText(EmptyUtil.checkString(bean.getShowMsg()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToPage(mContext, bean.getClickType(), bean.getClickUrl(),
                        bean.getClickParameter(), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
