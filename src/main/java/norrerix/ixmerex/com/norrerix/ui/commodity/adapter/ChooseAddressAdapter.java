/*
 * Shows saved addresses in two modes switched by setEditAll. In normal mode each row shows an edit
 * icon, and a row tap goes to OnItemClickListener. In edit mode checkboxes show instead, and a row
 * tap toggles that row's box. Each AddressBean keeps its own checked flag, so selections survive
 * scrolling and rebinding. The row whose id equals the id given at construction gets a marker
 * drawable beside the name, and the default address shows a separate icon. setData and setEditAll
 * both redraw every row.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.viewholder.ChooseAddressHolder;

/**
 * 选择地址
 */
public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressHolder> {
    private List<AddressBean> mData;
    private final Context mContext;
    private boolean mEditAll;
    /**
     * Id of the row to mark. It is fixed for the adapter's life, so marking a different address
     * needs a new adapter.
     */
    private final String mChooseAddressId;
    private OnItemClickListener mOnItemClickListener;
    private OnEditClickListener mOnEditClickListener;


    public ChooseAddressAdapter(Context context, String id) {
        mContext = context;
        mData = new ArrayList<AddressBean>();
        mEditAll = false;
        mChooseAddressId = id;
    }

    @Override
    public ChooseAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false);
        return new ChooseAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseAddressHolder holder, final int position) {
        final AddressBean addressBean = mData.get(position);
        holder.name.setText(addressBean.getShipTo());
        holder.phone.setText(addressBean.getPhone());
        holder.address.setText(addressBean.getProvince() + "\t" + addressBean.getCity()
                + "\t" + addressBean.getAddr());

        /*默认图标*/
        holder.default_icon.setVisibility(addressBean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);

        holder.checkBox.setVisibility(mEditAll ? View.VISIBLE : View.GONE);
        holder.edit_iv.setVisibility(mEditAll ? View.GONE : View.VISIBLE);

        /*小圆点*/
        final boolean currentChosen = EmptyUtil.checkString(mChooseAddressId)
                .equals(addressBean.getId());
        // currentChosen is true only when this row's id equals the constructor id after
        // EmptyUtil.checkString. The drawable goes left of the name, and 0 removes a marker left
        // by a recycled row.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(currentChosen
                ? R.mipmap.trade_goods_default : 0, 0, 0, 0);

        /*编辑后选中取消逻辑*/
        holder.checkBox.setOnCheckedChangeListener(null);
        // The old listener was detached just above. Without that, restoring this bean's flag would
        // fire the previous row's listener and overwrite another bean.
        holder.checkBox.setChecked(addressBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The bean, not the view, holds the selection, which is why rebinding restores it.
                addressBean.setChecked(isChecked);
            }
        });

        holder.edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEditClickListener != null) {
                    // Both currentChosen and position are captured at bind time, so the callback
                    // learns whether the address being edited is the marked one.
                    mOnEditClickListener.onEditClick(currentChosen, position);
                }
            }
        });

        holder.address_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditAll) {
                    // Toggling the box goes through the listener above, so the bean's flag changes
                    // as well.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<AddressBean> data) {
        mData = data;
        // A null list is accepted, and getItemCount then reports zero.
        notifyDataSetChanged();
    }

    public void setEditAll(boolean editAll) {
        mEditAll = editAll;
        // Redraws every row so that checkboxes and edit icons swap visibility.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnEditClickListener {
        void onEditClick(boolean currentChosen, int position);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
