/*
 * Opens an Alibaba trade page (orders, cart, an item detail or a plain URL) inside the fragment's
 * own WebView, configured from fragment arguments. newInstance stores the arguments, initView runs
 * initWeb, which sets up the WebView and calls openAilDetail, and the progress client drives the
 * bound progress bar. Unlike the activity it has no login interception or title bar, and trade
 * failures are shown as a toast.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTaokeParam;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class AliH5Fragment extends BaseFragment {
    @BindView(R.id.ac_h5_wv)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar bar;


    /**
     * Arguments go under type, url and itemId, the keys initWeb reads; create the fragment through
     * here, since initWeb reads getArguments without a null check.
     */
    public static AliH5Fragment newInstance(String type, String url, long itemID) {
        AliH5Fragment fragment = new AliH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("url", url);
        bundle.putLong("itemId", itemID);
        fragment.setArguments(bundle);
        return fragment;
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // bar is nulled when the view binding is released, so progress events arriving after
            // that are ignored.
            if (bar == null) {
                return;
            }
            // The bar hides only at exactly 100; any lower value shows it and sets that progress.
            if (newProgress == 100) {
                bar.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == bar.getVisibility()) {
                    bar.setVisibility(View.VISIBLE);
                }
                bar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        // No per-page handling: pages load with default behaviour and no login interception.
        @Override
        public void onPageFinished(WebView webView, String s) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h5, container, false);
    }

    @Override
    public void initView() {
        initWeb();
    }

    /**
     * itemId defaults to 0 when absent, which makes openAilDetail open url instead of a detail
     * page.
     */
    private void initWeb() {
        String str = getArguments().getString("type");
        String urlAli = getArguments().getString("url");
        long itemID = getArguments().getLong("itemId", 0);
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();

        // The page is requested before the clients are set on the WebView; the same client objects
        // are also passed to AlibcTrade.show.
        openAilDetail(itemID, urlAli, str);

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Same page choice as the activity: orderList and shoppingCart pick fixed pages, otherwise
     * item 0 means open url and any other value opens that item's detail page. It is shown in H5
     * mode inside the fragment's WebView with the host activity as context.
     */
    public void openAilDetail(long item, String url, String str) {
        AlibcBasePage alibcBasePage;
        Map<String, String> trackParam = new HashMap<>();

        trackParam.put("isv_code", "YOUR_ISV_CODE");
        // 拼装商品详情参数
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        if (TextUtils.equals("orderList", str)) {
            alibcBasePage = new AlibcMyOrdersPage(0, true);   //我的订单
        } else if (TextUtils.equals("shoppingCart", str)) {
            alibcBasePage = new AlibcMyCartsPage();          //购物车
        } else {
            if (item == 0) {                                 //直接url
                alibcBasePage = new AlibcPage(url);
            } else {                                         //itemId
                alibcBasePage = new AlibcDetailPage(String.valueOf(item));
            }
        }
        AlibcTradeTaokeParam taokeParam = new AlibcTradeTaokeParam();

        taokeParam.pid = "YOUR_TAOKE_PID";
        taokeParam.adzoneid = "YOUR_ADZONE_ID";

        alibcBasePage.needTaoke(taokeParam);


        AlibcTrade.show(getActivity(), webView, webViewClient, webChromeClient, alibcBasePage, alibcShowParams,
                null, trackParam, new AlibcTradeCallback() {

                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Shows code and message together, e.g. code 10 with message "x" becomes
                        // "10,x".
                        ToastUtil.showCenterSingleMsg(i + "," + s);
                    }
                });
    }

}
