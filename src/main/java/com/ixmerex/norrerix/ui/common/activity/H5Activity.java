/*
 * Shows a web page in a WebView with a custom title bar, a load progress bar and an optional share
 * button. onCreate sets the layout, then initWeb reads the URL from the launching Intent,
 * configures the WebView and attaches the two clients. The WebViewClient hands Taobao and Tmall
 * links to AliH5Activity and copies each finished page's title into the title bar. The
 * WebChromeClient drives the progress bar. Back first walks the WebView history and closes the
 * screen only when there is nothing left to go back to.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.util.ShareUtil;

public class H5Activity extends BaseActivity {
    private WebView webView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        // initWeb dereferences webView right away, so initView must already have assigned it by
        // this point.
        initWeb();

        setBack(R.mipmap.icon_close);
        // Callers may pass "title" and "introduce"; "showShare" adds a share button for the page.
        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        if (getIntent().getBooleanExtra("showShare", false)) {
            // The click reads webView.getUrl() at tap time, so the shared link is the page
            // currently shown rather than the one first loaded; title and introduce still come
            // from the Intent.
            setRight(R.mipmap.icon_shared).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareWeb(H5Activity.this, webView.getUrl(), R.mipmap.ic_launcher,
                            getIntent().getStringExtra("introduce"), title, null);
                }
            });
        }
    }

    private void initWeb() {
        String webUrl = getIntent().getStringExtra("h5_url");
        // Falls back to the "param" extra when "h5_url" is missing or empty.
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = getIntent().getStringExtra("param");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启js
        webSettings.setJavaScriptEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        webView.loadUrl(webUrl);
        webView.setWebViewClient(webViewClient);
        // bar must be assigned before the chrome client is attached, because onProgressChanged
        // uses it without a null check.
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.ac_h5_wv);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*WebViewClient就是帮助WebView处理各种通知、请求事件用的*/
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成时
            String title = view.getTitle();
            // A non-empty page title replaces whatever title was set from the Intent in onCreate;
            // an empty one leaves the current text alone.
            if (tvTitle != null && !TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//淘宝、天猫链接交给AliH5Activity打开，其余按默认处理
            boolean result;
            // Returning true stops this WebView from loading the link once AliH5Activity has been
            // started with it in the "url" extra; the test is a plain substring match on the whole
            // URL string.
            if (url.contains("taobao.com") || url.contains("tmall.com")) {
                Intent intent = new Intent(H5Activity.this, AliH5Activity.class);
                intent.putExtra("url", url);
                H5Activity.this.startActivity(intent);
                result = true;
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }
    };

    /*WebView能后退时后退一页，否则关闭页面*/
    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @OnClick(R.id.rl_title_back)
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    /*WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站title、加载进度等*/
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {//载入进度改变而触发
            // At 100 the bar is hidden; any lower value shows it again if hidden, which covers a
            // new page starting after a previous one finished.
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
}
