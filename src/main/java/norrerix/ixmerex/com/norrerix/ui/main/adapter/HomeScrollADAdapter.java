/*
 * Binds a list of item beans into rows that show each title with an optional trailing icon chosen
 * from the item's tag, and opens H5Activity with the item's news URL when a row is tapped. getView
 * stores the row position as the view's tag and attaches one shared click listener. That listener
 * reads the tag back to find the item, so the list must keep the same order between binding a row
 * and tapping it.
 */
package norrerix.ixmerex.com.norrerix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;
import norrerix.ixmerex.com.norrerix.ui.common.H5Activity;

public class HomeScrollADAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MainItemBean.DataBean> data;
    private Context mContext;

    public HomeScrollADAdapter(Context context, List<MainItemBean.DataBean> data) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host view shows no rows instead of failing; getItem
        // has no such check and relies on positions staying below this count.
        return data == null ? 0 : data.size();
    }

    @Override
    public MainItemBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_sub_scroll_ad, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_scroll_ad_title);
        MainItemBean.DataBean multiItemEntity = getItem(position);
        textView.setText(EmptyUtil.checkString(multiItemEntity.getTitle()));
        // Zero stays when the tag is none of "hot", "new" or "free", and passing zero as the end
        // drawable leaves the title without an icon.
        int resID = 0;
        String tag = multiItemEntity.getTag();
        convertView.setTag(position);
        convertView.setOnClickListener(onClickListener);
        if (TextUtils.equals("hot", tag)) {
            resID = R.mipmap.ic_home_hot;
        } else if (TextUtils.equals("new", tag)) {
            resID = R.mipmap.ic_home_new;
        } else if (TextUtils.equals("free", tag)) {
            resID = R.mipmap.ic_home_free;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resID, 0);
        return convertView;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the boxed Integer position set in getView, so this cast unboxes it; a
            // view without that tag would fail here.
            int position = (int) v.getTag();
            MainItemBean.DataBean bean = getItem(position);
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("h5_url", bean.getNewsUrl());
            mContext.startActivity(intent);
        }
    };
}
