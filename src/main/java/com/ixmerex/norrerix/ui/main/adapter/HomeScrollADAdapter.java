/*
 * Feeds a list-style widget with ad rows, one per data entry. Each row shows the entry's title and
 * a flag image. Tapping a row opens a page built from that entry's click type, URL, parameter and
 * title. Data comes from the second constructor or from setData, which also tells attached views
 * to refresh. getView stores each row's position as the view's tag, and the one shared click
 * listener reads it back to find the entry.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;

public class HomeScrollADAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MainItemBean.DataBean> data;
    public HomeScrollADAdapter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public HomeScrollADAdapter(Context context, List<MainItemBean.DataBean> data){
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    public void setData(List<MainItemBean.DataBean> beans){
        this.data = beans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null? 0 : data.size();
    }

    @Override
    public MainItemBean.DataBean getItem(int position) {
        // Throws when data is null or the position is out of range, so callers rely on getCount to
        // bound the position.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so every row gets its
        // own tag and listener binding.
        View view = inflater.inflate(R.layout.item_sub_scroll_ad, parent, false);
        TextView textView = view.findViewById(R.id.tv_scroll_ad_title);
        MainItemBean.DataBean bean = getItem(position);
        textView.setText(EmptyUtil.checkString(bean.getShowTitle()));
        // The position is stored as a boxed Integer and onClickListener casts it back, so both
        // sides must keep the same type.
        view.setTag(position);
        view.setOnClickListener(onClickListener);
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_flag);
        ImageLoader.load(imageView, EmptyUtil.checkString(bean.getLayoutImg()));
        return view;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MainItemBean.DataBean dataBean = getItem(position);
            IntentUtil.intentToPage(mContext,
                    new IntentBean.Builder(dataBean.getClickType()).setClickUrl(dataBean.getClickUrl())
                            .setParam(dataBean.getClickParameter()).setTitle(dataBean.getShowTitle())
                            .build());
        }
    };
}
