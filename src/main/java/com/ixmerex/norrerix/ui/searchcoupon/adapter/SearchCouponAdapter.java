package com.ixmerex.norrerix.ui.searchcoupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

import java.util.List;

/**
 * Keyword chips of the hot and history lists; each item is one keyword.
 */
public class SearchCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchCouponAdapter(List<String> data) {
        super(R.layout.item_search_keyword, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_keyword_tv, item);
    }
}
