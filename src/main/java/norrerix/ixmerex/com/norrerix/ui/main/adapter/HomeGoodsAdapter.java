/*
 * Shows goods entries, each binding an image, a title, a message and a price. A tap opens the
 * entry's target through IntentUtil with the bean's click type, URL and parameter. setData
 * replaces the held list's contents in place and addData extends it, with a full redraw after
 * each.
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
import norrerix.ixmerex.com.norrerix.ui.main.viewholder.HomeGoodsHolder;
import norrerix.ixmerex.com.norrerix.util.IntentUtil;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsHolder> {

    private List<MainItemBean.DataBean> mData;
    private Context mContext;

    public HomeGoodsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MainItemBean.DataBean> commodityListBeanList) {
        // Once a list is held, the new contents are copied into it instead of swapping the
        // reference, so whoever passed the first list sees it change.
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
        // The first list given is kept by reference, and later lists are appended to it: 10 held
        // plus 10 given gives 20.
        if (mData == null) {
            mData = commodityListBeanList;
        } else {
            mData.addAll(commodityListBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_goods, parent, false);
        return new HomeGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeGoodsHolder holder, int position) {
        // The bean is final so each row's click listener keeps its own bean. Rebinding replaces
        // the listener.
        final MainItemBean.DataBean bean = mData.get(position);
        ImageLoader.load(holder.ivGoodsImg, EmptyUtil.checkString(bean.getLayoutImg()));
        holder.tvGoodsName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.tvGoodsInfo.setText(EmptyUtil.checkString(bean.getShowMsg()));
        // The price text is the yuan1 string resource formatted with showMsg2 as its argument.
        holder.tvGoodsPrice.setText(mContext.getString(R.string.yuan1, EmptyUtil.checkString(bean.getShowMsg2())));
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
