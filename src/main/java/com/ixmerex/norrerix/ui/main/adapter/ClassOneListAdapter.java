/*
 * Binds first-level category rows so that one row is highlighted, and a tap moves the highlight
 * and reports that category's id through SelectItem. A tap stores its adapter position in a field
 * shared by all rows and refreshes the whole list. Every visible row then re-runs convert and
 * recolors itself against the stored position.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.ClassBean;

import java.util.List;

public class ClassOneListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. As an int field it starts at 0, so the first row
     * looks selected before any tap.
     */
    int position;
    private SelectItem mSelectItem;

    public ClassOneListAdapter(@Nullable List<ClassBean> data) {
        super(R.layout.class_onelist_rv_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassBean item) {
        helper.setText(R.id.tv, EmptyUtil.checkString(item.getCategoryName()));
        TextView textView = helper.getView(R.id.tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before the refresh, so the rebinding rows compare against
                // the new selection. The callback fires afterwards, and only when a listener has
                // been set.
                position = helper.getAdapterPosition();
                notifyDataSetChanged();
                if (mSelectItem != null) {
                    mSelectItem.requestData(item.getId());
                }
            }
        });
        // Both branches set background and text color because recycled rows may still carry the
        // highlight from an earlier bind.
        if (helper.getAdapterPosition() == position) {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.pink_red));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            textView.setTextColor(mContext.getResources().getColor(R.color.title_text));
        }
    }

    public void setSelectItem(SelectItem selectItem) {
        mSelectItem = selectItem;
    }

    public interface SelectItem {
        void requestData(String id);
    }
}
