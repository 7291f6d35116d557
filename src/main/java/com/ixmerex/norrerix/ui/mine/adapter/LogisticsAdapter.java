/*
 * Renders a parcel tracking timeline where each row shows a station and a time. The first entry in
 * the list is drawn in red with its marker enabled, and the connecting line under the last entry
 * is hidden.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.RedataBean, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<LogisticsBean.RedataBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.RedataBean item) {
        helper.setText(R.id.logistics_station, EmptyUtil.checkString(item.getAcceptStation()))
              .setText(R.id.logistics_time, EmptyUtil.checkString(item.getAcceptTime()));
        // First and last are found by reference identity against the adapter's current list, not
        // by holder position. Colors and the enabled state are set in both branches because row
        // views are recycled and would otherwise keep an earlier row's look.
        if (getData().get(0) == item) {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.red));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.red));
            helper.getView(R.id.logistics_iv).setEnabled(true);
        } else {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            helper.getView(R.id.logistics_iv).setEnabled(false);
        }

        // INVISIBLE hides the line but keeps its space in the layout, unlike GONE.
        helper.getView(R.id.last_line).setVisibility(getData().get(getData().size() - 1) == item ? View.INVISIBLE : View.VISIBLE);
    }
}
