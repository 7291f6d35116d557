/*
 * Binds each points record into one list row with a title, a creation date and the amount, adding
 * a plus sign only when the record's direction flag equals 1.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.JifunRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JifunRecordAdapter extends BaseQuickAdapter<JifunRecordBean, BaseViewHolder> {

    public JifunRecordAdapter(@Nullable List<JifunRecordBean> data) {
        super(R.layout.item_jifun_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunRecordBean bean) {
        String time = "";
        // A creation time of zero or below leaves the date blank instead of formatting the epoch
        // start; a positive millisecond value is shown as year-month-day in the device's default
        // time zone.
        if (bean.getCreateTime() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            time = format.format(new Date(bean.getCreateTime()));
        }
        // For example, flag 1 with an amount of 20 shows "+20", while any other flag shows the
        // amount exactly as stored.
        helper.setText(R.id.jifun_record_title, bean.getJifunTitle())
              .setText(R.id.jifun_record_time, time)
              .setText(R.id.jifun_record_num, (bean.getJifunZf() == 1 ? "+" : "") + bean.getJifunMoney());
    }
}
