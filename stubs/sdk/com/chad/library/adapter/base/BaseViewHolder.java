// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): row holder of BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /** Clicks on the view go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        // A viewId not found in the row throws here, where the library skips that view.
        getView(viewId).setOnClickListener(v -> adapter.onChildClick(v, getLayoutPosition() - adapter.getHeaderLayoutCount()));
        return this;
    }
}
