/*
 * Row holder for an address choice list. ButterKnife fills the public view fields from the row
 * layout, so an adapter can set the name, phone, address, default marker, checkbox and edit icon
 * directly.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class ChooseAddressHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.choose_address_edit)
    public ImageView edit_iv;
    @BindView(R.id.choose_address_cb)
    public CheckBox checkBox;
    @BindView(R.id.choose_address_rl)
    public RelativeLayout address_rl;
    @BindView(R.id.choose_address_default_icon)
    public TextView default_icon;
    @BindView(R.id.choose_address_name)
    public TextView name;
    @BindView(R.id.choose_address_phone)
    public TextView phone;
    @BindView(R.id.choose_address_address)
    public TextView address;

    public ChooseAddressHolder(View itemView) {
        super(itemView);
        // Looks up the view for each annotated field by its id in itemView; until this runs the
        // fields are null.
        ButterKnife.bind(this, itemView);

    }
}
