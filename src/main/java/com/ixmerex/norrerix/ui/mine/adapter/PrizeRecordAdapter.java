/*
 * Shows a user's prize history, one row per prize with a date, game name, prize name and a claimed
 * flag.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.PrizeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecordBean, BaseViewHolder> {

    public PrizeRecordAdapter(@Nullable List<PrizeRecordBean> data) {
        super(R.layout.item_prize_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeRecordBean bean) {

        // State 0 selects the unclaimed label and any other value selects the claimed label.
        helper.setText(R.id.time, getTime(bean.getPrizeTime()))
              .setText(R.id.game, bean.getGameName())
              .setText(R.id.prize, bean.getPrizeName())
              .setText(R.id.state, bean.getState() == 0 ? "未领" : "已领");
    }

    /**
     * Formats the millisecond timestamp as year-month-day in the default time zone. There is no
     * guard for zero here, so 0 shows the epoch date, e.g. 1970-01-01 in UTC.
     */
    private String getTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }
}
