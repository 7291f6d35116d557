/*
 * RecyclerView row for one spec group: a TextView for its name and a nested RecyclerView for its
 * options, both bound in the constructor.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.spec_name)
    public TextView tvSpec;
    @BindView(R.id.spec_list_rv)
    public RecyclerView recyclerView;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
