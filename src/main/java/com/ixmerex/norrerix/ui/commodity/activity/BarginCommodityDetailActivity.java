/*
 * Shows a bargain product's HTML description in a WebView under a title bar that fades in as the
 * page scrolls, with bottom buttons to buy at the current price or to start or continue a bargain.
 * initView reads either a serialized RandomBargainDetailBean or separate extras into ctid, id,
 * productBean, nowPrice and description, then loads the description and labels the buttons through
 * setBuyText. A non-empty ctid is the deciding value throughout: it shows the continue button and
 * the price label, and it sends the main button to OrderActivity instead of RandomBargainActivity.
 * After a login, the presenter fetches the product again by id, and getCommoditySuccess may fill
 * in ctid and nowPrice.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CheckCommodityBean;
import com.ixmerex.norrerix.bean.RandomBargainDetailBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.common.web.JavaScriptObject;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.mine.contract.BarginCommodityDetailContract;
import com.ixmerex.norrerix.ui.mine.model.BarginCommodityDetailModel;
import com.ixmerex.norrerix.ui.mine.presenter.BarginCommodityDetailPresenter;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;

import java.math.BigDecimal;

/**
 * 砍价商品详情
 */
public class BarginCommodityDetailActivity extends BaseActivity<BarginCommodityDetailModel, BarginCommodityDetailPresenter> implements BarginCommodityDetailContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.view_title)
    View title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_now_price_buy)
    TextView tvNowPriceBuy;
    @BindView(R.id.tv_connect_bargin)
    TextView tvConnetBargin;

    // 砍价ID
    String  ctid;
    /**
     * Product id from the extras. goBargain does nothing while it is empty, and loginSucceed
     * queries the product by it.
     */
    String id;

    // 当前价
    double nowPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_bargin_detail);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // View.OnScrollChangeListener exists only from API 23, so on older devices the title bar
        // keeps its starting transparency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    changeTitle(scrollY);
                }
            });
        }
        // alpha is still 0 at this point, so the title bar starts fully transparent over the page.
        title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);

        setTitle("商品详情");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A serialized bean is used when one is present, and only without it are the individual
        // extras read.
        bean = (RandomBargainDetailBean) getIntent().getSerializableExtra("bean");


        if (bean != null) {
            bean = (RandomBargainDetailBean) getIntent().getSerializableExtra("bean");
            ctid = bean.getId();
            productBean = bean.getProduct().getId();;
            nowPrice = bean.getNowprice();
            description = getIntent().getStringExtra("description");
            id = getIntent().getStringExtra("id");
        } else {
            Intent intent = getIntent();
            // On a first call ctid has not been set yet, so this branch reads the separate extras.
            if (TextUtils.isEmpty(ctid)) {
                ctid = intent.getStringExtra("ctid");
                productBean = intent.getStringExtra("product_bean");
                // A missing nowprice extra becomes 0, and the price button would then show 0.0.
                nowPrice = intent.getDoubleExtra("nowprice", 0);
                description = getIntent().getStringExtra("description");
                id = getIntent().getStringExtra("id");
            }
        }

        // The WebChromeClient below closes this dialog once progress reaches 100.
        showLoadingDialog();

        // 设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {

                    dismissLoadingDialog();
                }
            }
        });

        // 设置WebSettings,支持JavaScript
        WebSettings webSettings = webView.getSettings();
        // 允许由HTTPS加载的页面中的HTTP内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content under the platform's compatibility rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 添加JS调用Java方法的接口：app为供html使用的对象名
        webView.addJavascriptInterface(new JavaScriptObject(this), "app");

        //设置支持地理定位服务，可以调用手机gps等设备
        webSettings.setGeolocationEnabled(true);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webView.requestFocus(); //获取焦点以响应触摸事件
        // The description is raw HTML loaded with a null base URL, so relative links in it have no
        // base to resolve against. setBuyText runs right after, before the page has finished
        // loading.
        webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
        setBuyText();
    }

    /**
     * Current title bar opacity from 0 to 255, kept between scroll events.
     */
    int alpha;
    String description;
    /**
     * Product id that is handed to OrderActivity under the key product_bean.
     */
    String productBean;
    RandomBargainDetailBean bean;
    /**
     * Maps the scroll distance to title opacity over the first 300dp minus the title height. For
     * example, with mHeight 600, scrollY 150 gives 150/600 = 0.25, times 255 = 63.75, so alpha is
     * 63. scrollY 10 gives 0.0166, rounded up to 0.02, times 255 = 5.1, which is raised to the
     * minimum of 10. scrollY 598 rounds up to 1.00, which gives 255 and the opaque branch.
     */
    private void changeTitle(int scrollY) {
        int mHeight = ScreenUtil.dp2px(activity, 300) - title.getHeight();

        if (scrollY < mHeight) {
            BigDecimal bigDecimal = BigDecimal.valueOf(scrollY);
            BigDecimal bigDecimal2 = BigDecimal.valueOf(mHeight);
            double scroll = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_UP)
                    .multiply(BigDecimal.valueOf(255))
                    .doubleValue();

            // Inside this branch the opacity is kept at 10 or more.
            if (scroll > 10) {
                // 误差问题
            } else {
                scroll = 10;
            }

            if (scroll < 255) {
                alpha = (int) scroll;
                // The flag passed to StatusBarUtil changes from true to false once the bar is
                // fully opaque.
                StatusBarUtil.changeStatusBar(activity, true);
            } else {
                alpha = 255;
                StatusBarUtil.changeStatusBar(activity, false);
            }
        } else {
            StatusBarUtil.changeStatusBar(activity, false);
            alpha = 255;
        }
        title.setBackgroundColor(Color.argb(alpha, 254, 59, 101));
        // The title text and back icon fade along with the bar. For example, alpha 63 gives 63/255
        // = 0.247, cut down to 0.24, and alpha 255 gives 1.00.
        float alphaText = BigDecimal.valueOf(alpha).divide(BigDecimal.valueOf(255), 2, BigDecimal.ROUND_DOWN).floatValue();
        tvTitle.setAlpha(alphaText);
        ivBack.setAlpha(alphaText);
    }


    /**
     * ctid decides what the main button does: when it is empty no bargain exists yet, so the
     * button starts one, and otherwise it buys at nowPrice.
     */
    @OnClick({R.id.iv_back, R.id.tv_now_price_buy, R.id.tv_connect_bargin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_now_price_buy:
                if (EmptyUtil.isEmpty(ctid)) {
                    goBargain();
                } else {
                    goBuy();
                }
                break;
            case R.id.tv_connect_bargin:
                goBargain();
                break;
        }
    }

    /**
     * Opens login if the user is not signed in; otherwise opens OrderActivity as an immediate
     * bargain order that carries productBean and ctid.
     */
    private void goBuy() {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("order_type", "order_now");
        intent.putExtra("isBargain", true);
        intent.putExtra("product_bean", productBean);
        intent.putExtra("cid", ctid);
        activity.startActivity(intent);
    }

    /**
     * Needs a login and a non-empty id. An existing ctid continues that bargain, otherwise a new
     * one starts from the product id, and this screen finishes after launching it.
     */
    private void goBargain() {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(this, RandomBargainActivity.class);
        // Without an id nothing is launched and this screen stays open.
        if (TextUtils.isEmpty(id)) return;
        if (!EmptyUtil.isEmpty(ctid)) {// 继续砍价
             intent.putExtra("id", ctid);
            intent.putExtra("hasContinue", true);
        } else {
             intent.putExtra("id", id);
            intent.putExtra("hasContinue", false);
        }
        startActivity(intent);
        finish();
    }

    /**
     * For example, with ctid set and nowPrice 19.9 the button reads 现价购买(19.9). Because a double
     * is joined to the text, a price of 20 shows as 20.0.
     */
    private void setBuyText() {
        if (EmptyUtil.isEmpty(ctid)) {
            tvConnetBargin.setVisibility(View.GONE);
            tvNowPriceBuy.setText("去砍价");
        } else {
            tvConnetBargin.setVisibility(View.VISIBLE);
            tvNowPriceBuy.setText("现价购买(" + nowPrice + ")");
        }
    }

    @Override
    public void showLoading(@Nullable String content) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        // 刷新
        String checkID = EmptyUtil.checkString(id);
        // Fetches the product again by id after login so that getCommoditySuccess can pick up a
        // bargain the user already has.
        presenter.getCommodity(checkID);
    }

    @Override
    public void getCommoditySuccess(CheckCommodityBean bean) {
        // An empty id in the result leaves ctid and nowPrice unchanged, and setBuyText then labels
        // the buttons from the current state in either case.
        if (!TextUtils.isEmpty(bean.getId())) {
            ctid = bean.getId();
            nowPrice = bean.getNowprice();
            tvNowPriceBuy.setText("现价购买(" + nowPrice + ")");
        }
        setBuyText();
    }
}
