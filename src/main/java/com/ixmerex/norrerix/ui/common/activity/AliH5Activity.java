/*
 * Shows an Alibaba trade page (order list, cart, item detail or a plain URL) inside an in-app
 * WebView and offers a coupon search for the current item. onCreate first attaches the presenter
 * and sets up the title bar, then initWeb reads the launch extras and openAilDetail hands the
 * WebView and both client objects to AlibcTrade.show. The WebViewClient intercepts login pages
 * when nobody is logged in, and on each finished page records the URL and, if a title was
 * supplied, asks the presenter for ticket data. loadResult uses that recorded URL to show or hide
 * the coupon icon.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;
import com.ixmerex.norrerix.ui.common.model.ALiH5Model;
import com.ixmerex.norrerix.ui.common.presenter.ALiH5Presenter;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import java.util.HashMap;
import java.util.Map;

public class AliH5Activity extends BaseActivity<ALiH5Model, ALiH5Presenter> implements ALiH5Contract.View {
    /**
     * Looked up in initView rather than bound by annotation; initWeb dereferences it, so initView
     * must have run first.
     */
    private WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    /**
     * Item title from the launch intent, reused as the ticket query and as the search text behind
     * the coupon icon.
     */
    private String title;
    /**
     * URL of the most recently finished page, overwritten in onPageFinished and read by
     * loadResult.
     */
    private String url;
    private ProgressBar bar;

    /**
     * Shows the bar while loading and hides it once progress passes 70; e.g. 45 makes it visible
     * at 45, while 71 hides it.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress > 70) {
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            LogUtil.i("getView", "" + s);
            // A URL containing login.htm while nobody is logged in opens the native Alibaba login
            // and returns true so the WebView does not load that page; when already logged in,
            // default handling applies.
            if (s.contains("login.htm")) {
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                boolean isLogin = alibcLogin.isLogin();
                if (!isLogin) {
                    alibcLogin.showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int i) {
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Records the finished URL so loadResult can tell whether the page is an item detail.
            AliH5Activity.this.url = url;
            // Without a title there is nothing to query, so no ticket request is made.
            if (!TextUtils.isEmpty(title)) {
                presenter.getTicketData(title, "", "", false, "");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);


        // initTitle attaches the presenter before initWeb starts loading, because onPageFinished
        // calls presenter.
        initTitle();
        initWeb();
    }


    private void initTitle() {
        //title
        presenter.attachView(model, this);
        tvTitle.setText(R.string.taobao_commodity);
        ivTitleRight.setImageResource(R.mipmap.ic_get_ticket);
        setBack(R.mipmap.icon_close);

        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a coupon search using this page's title as the search text.
                Intent intent = new Intent(AliH5Activity.this, SearchActivity.class);
                intent.putExtra("content", title);
                intent.putExtra("isCoupon", true);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        // type selects the page kind, url is used only when itemID is absent (default 0), and
        // title feeds the ticket lookup.
        String str = getIntent().getStringExtra("type");
        String urlAli = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        long itemID = getIntent().getLongExtra("itemID", 0);
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices keep the default.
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

        // The same client objects given to AlibcTrade.show here are also set on the WebView
        // directly afterwards.
        openAilDetail(itemID, urlAli, str);

        webView.setWebViewClient(webViewClient);
        //设置进度
        bar = findViewById(R.id.myProgressBar);

        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Picks the page: type orderList gives the orders page, shoppingCart the cart page, otherwise
     * item 0 opens url as is and any other item opens that item's detail page; e.g. type null with
     * item 12345 gives a detail page for "12345". The page gets the taoke parameters and is shown
     * in H5 mode inside this activity's WebView; both trade callbacks ignore their results.
     */
    public void openAilDetail(long item, String url, String str) {
        AlibcBasePage alibcBasePage;
        Map<String, String> trackParam = new HashMap<>();

        trackParam.put("isv_code", "YOUR_ISV_CODE");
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

        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);

        AlibcTrade.show(this, webView, webViewClient, webChromeClient, alibcBasePage, alibcShowParams,
                null, trackParam, new AlibcTradeCallback() {

                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.ac_h5_wv);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * System back walks the web history first and closes the screen only when there is no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The title-bar back button closes the screen at once, ignoring web history.
     */
    @OnClick(R.id.rl_title_back)
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    /**
     * js调用java
     */
    final class InJavaScriptLocalObj {
        public void showSource(String html) {
            LogUtil.i("HTML", html);
        }

    }

    /**
     * The loading and paging callbacks have no use on this screen and do nothing.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * The coupon icon shows only when the load succeeded and the last finished URL contains
     * item.htm or detail.htm; e.g. a successful load on a cart URL hides it.
     */
    @Override
    public void loadResult(boolean loadSucceed) {
        if (loadSucceed && !TextUtils.isEmpty(url) && (url.contains("item.htm") || url.contains("detail.htm"))) {
            ivTitleRight.setVisibility(View.VISIBLE);
        } else {
            ivTitleRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void noData(boolean data) {

    }


}
