/*
 * A fragment that renders an HTML string from its arguments inside a WebView.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.base.AppBaseFragment;
import com.ixmerex.norrerix.R;

/**
 * 商品详情: shows the product's HTML description passed in the "h5Content" argument.
 */
public class CommodityDetailFragment extends AppBaseFragment {

    @BindView(R.id.wv_commodity_detail)
    WebView wvCommodityDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_detail, container, false);
    }

    @Override
    public void initView() {
        // getArguments() must be set before this runs, because there is no null check. With a null
        // base URL, relative links and images in the HTML have no site to resolve against. The
        // string is loaded as UTF-8 text/html.
        wvCommodityDetail.loadDataWithBaseURL(null, getArguments().getString("h5Content"), "text/html", "utf-8", null);
    }
}
