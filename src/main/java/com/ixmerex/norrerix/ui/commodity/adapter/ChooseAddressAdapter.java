/*
 * Lists shipping addresses for choosing one, with a switch between normal and edit mode. In normal
 * mode each row shows an edit icon, and row taps report the position to OnItemClickListener. In
 * edit mode a checkbox replaces the icon, and row taps toggle it; the checked state is written
 * straight into the AddressBean. The address id passed to the constructor marks the currently
 * chosen row with a drawable beside the name. setData and setEditAll each rebind every row.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.ChooseAddressHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressHolder> {

    private final Context mContext;
    private List<AddressBean> mData;
    /**
     * Fixed for the adapter's lifetime. It is compared with each row's address id to decide which
     * row gets the chosen marker.
     */
    private final String mChooseAddressId;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Edit mode flag, false at construction and changed only through setEditAll.
     */
    private boolean mEditAll;
    private OnEditClickListener mOnEditClickListener;

    public ChooseAddressAdapter(Context context, String currentAddressId) {
        mContext = context;
        // Starts empty, so getItemCount is 0 until setData supplies a list.
        mData = new ArrayList<>();
        mEditAll = false;
        mChooseAddressId = currentAddressId;
    }

    @Override
    public ChooseAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false);
        ChooseAddressHolder holder = new ChooseAddressHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ChooseAddressHolder holder, final int position) {
        final AddressBean addressBean = mData.get(position);
        holder.name.setText(addressBean.getShipTo());
        holder.phone.setText(addressBean.getPhone());
        // Province, city and street address are joined with tab characters.
        holder.address.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());

        // Only isDefault equal to 1 shows the default icon; any other value hides it.
        final boolean isDefaultAddress = addressBean.getIsDefault() == 1;
        holder.default_icon.setVisibility(isDefaultAddress ? View.VISIBLE : View.GONE);

        holder.checkBox.setVisibility(mEditAll ? View.VISIBLE : View.GONE);

        holder.edit_iv.setVisibility(mEditAll ? View.GONE : View.VISIBLE);

        // A match puts the trade_goods_default drawable left of the name. Passing 0 otherwise
        // clears a drawable left on a recycled row.
        final boolean currentChosen = EmptyUtil.checkString(mChooseAddressId).equals(addressBean.getId());
        holder.name.setCompoundDrawablesWithIntrinsicBounds(currentChosen ? R.mipmap.trade_goods_default : 0, 0, 0, 0);

        // The old listener is removed before setChecked, so restoring this bean's state on a
        // recycled row does not fire the previous row's listener and write into the wrong
        // AddressBean.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(addressBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addressBean.setChecked(b);
            }
        });

        holder.edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditClickListener != null) {
                    // currentChosen tells the receiver whether the address being edited is the one
                    // currently chosen.
                    mOnEditClickListener.onEditClick(currentChosen, position);
                }
            }
        });

        holder.address_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap flips the checkbox, and the listener above then updates the
                // bean.
                if (mEditAll) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                } else if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, not read when the tap happens.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers a setData(null) call.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<AddressBean> data) {
        // The caller's list itself is held, so checked flags written by the rows show up in it.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so every checkbox and edit icon switch visibility together.
     */
    public void setEditAll(boolean checked) {
        mEditAll = checked;
        notifyDataSetChanged();
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(boolean addressChosen, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
