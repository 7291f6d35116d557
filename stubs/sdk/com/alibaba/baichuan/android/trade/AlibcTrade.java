// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade): shows a trade page by loading
// its URL in the given WebView with the given clients.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(page.getUrl());
    }
}
