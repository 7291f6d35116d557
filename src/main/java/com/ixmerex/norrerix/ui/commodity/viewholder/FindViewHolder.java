/*
 * Row holder for the find list, built on BaseViewHolder, that exposes the commodity image and the
 * row view.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

/**
 * 发现
 */

public class FindViewHolder extends BaseViewHolder {
    @BindView(R.id.home_list_iv)
    public ImageView ivCommodity;
    /**
     * Set to the constructor's view, the same row the superclass receives.
     */
    public View itemView;

    public FindViewHolder(View view) {
        super(view);
        this.itemView = view;
        ButterKnife.bind(this, view);
    }
}
