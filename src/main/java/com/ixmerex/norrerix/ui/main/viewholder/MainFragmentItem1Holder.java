/*
 * Row holder with no bound view fields; its constructor passes the root view to the base class and
 * runs ButterKnife.bind on it.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MainFragmentItem1Holder extends RecyclerView.ViewHolder {
    public View itemView;


    public MainFragmentItem1Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
