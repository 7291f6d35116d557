/*
 * Row holder that binds one text view with ButterKnife and keeps its root view plus a selection
 * flag, which is false for every new holder.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

public class ClassOneListHolder extends BaseViewHolder {



    @BindView(R.id.tv)
    TextView tv;
    View itemView;

    boolean isSelect = false;

    public ClassOneListHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        isSelect = false;
    }
}
