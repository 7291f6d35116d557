package norrerix.ixmerex.com.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.ui.commodity.viewholder.ImageCommodityHolder;

/**
 * 商品图片列表
 */
public class ImageCommodityAdapter extends RecyclerView.Adapter<ImageCommodityHolder>{
    /**
     * Shows only the image of each order item.
     */
    private final Context mContext;
    /**
     * The list is kept by reference, so changes in the caller's list show only after a notify
     * call.
     */
    private final List<OrderInfo> mData;

    public ImageCommodityAdapter(Context context, List<OrderInfo> orderInfoList) {
        mContext = context;
        mData = orderInfoList;
    }

    @Override
    public ImageCommodityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageview,parent,false);
        return new ImageCommodityHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageCommodityHolder holder, int position) {
        OrderInfo orderInfo = mData.get(position);
        ImageLoader.load(holder.imageView,orderInfo.getImagePath());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }
}
