/*
 * Shows one bargain record and lets the user act on it. The presenter fetches the record by id on
 * every resume, on pull-to-refresh and from the reload button, then hands it back through
 * loadData. loadData fills the header, product card, progress, validity countdown and the list.
 * loadFail, loadMoreFail and noData instead hide the content and show the blank view. The record
 * kept by the last successful load backs the buy, share and product-detail clicks, so those clicks
 * do nothing until a load has succeeded. A single countdown timer is kept: it is cancelled before
 * a new one starts and again when the activity is destroyed.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.RandomBargainDetailBean;
import com.ixmerex.norrerix.ui.commodity.adapter.RandomBargainListAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.RandomBargainContract;
import com.ixmerex.norrerix.ui.commodity.model.RandomBargainModel;
import com.ixmerex.norrerix.ui.commodity.presenter.RandomBargainPresenter;
import com.ixmerex.norrerix.util.CountDownUtil;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.util.TextUtil;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.BarginSuccesSharedDiaglong;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.math.BigDecimal;

public class RandomBargainActivity extends BaseActivity<RandomBargainModel, RandomBargainPresenter> implements RandomBargainContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_buy_num)
    TextView tvGoodsBuyNum;
    @BindView(R.id.tv_bargain_tips)
    TextView tvBargainTips;
    @BindView(R.id.tv_bargain_progress)
    TextView tvBargainProgress;
    @BindView(R.id.tv_period_of_validity)
    TextView tvPeriodOfValidity;
    @BindView(R.id.pb_bargain_progress)
    ProgressBar progressBar;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bv_blank)
    BlankView blankView;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    /**
     * Bargain id sent with every fetch. It starts from the "id" intent extra and is then replaced
     * by the id of each record that loads.
     */
    private String id;
    private RandomBargainListAdapter randomBargainListAdapter;

    /**
     * Held so that a reload and onDestroy can cancel the running timer, which leaves at most one
     * timer writing into tvPeriodOfValidity.
     */
    private CountDownUtil myCountDownUtil;

    /**
     * Last record that loaded successfully. It stays null until loadData first runs, which is why
     * every click path checks it before use.
     */
    private RandomBargainDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound by the @BindView fields and by the @OnClick ids,
        // or binding fails.
        setContentView(R.layout.activity_random_bargain);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // Seeds the presenter's continue flag from the launch intent, defaulting to false when the
        // extra is absent. loadData sets it to true after any successful load.
        presenter.setHasContinue(getIntent().getBooleanExtra("hasContinue", false));
        id = EmptyUtil.checkString(getIntent().getStringExtra("id"));
        // The spinner is shown at once for the first fetch. dismissLoading turns it off when that
        // fetch ends.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getRandomBargainData(id);
            }
        });
        setTitle("砍价详情");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText("我的砍价").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, BarginActivity.class));
            }
        });
        // Sets the text and image for the failure state. The reload itself runs from the
        // btn_go_buy case in onClick.
        blankView.setRes(R.string.load_failed
                , R.mipmap.no_order_data, R.string.reload);
    }

    @Override
    protected void onResume() {
        // Refetches on every resume, not only at first start, so coming back from the order,
        // detail or share screens shows current progress.
        presenter.getRandomBargainData(id);
        super.onResume();
    }

    @Override
    public void loadData(RandomBargainDetailBean tempBean) {
        presenter.setHasContinue(true);
        // Adopts the server's id, so later refreshes and reloads query this record even if the
        // screen was opened with an empty or different id.
        id = tempBean.getId();
        llContent.setVisibility(View.VISIBLE);
        blankView.setVisibility(View.GONE);
        bean = tempBean;
        ImageLoader.load(ivHeader, EmptyUtil.checkString(tempBean.getUserLogo()), ImageLoader.circleConfig);
        tvName.setText(EmptyUtil.checkString(tempBean.getUserNick()));
        tvIntro.setText("“" + EmptyUtil.checkString(tempBean.getCutNote()) + "”");
        RandomBargainDetailBean.ProductBean productBean = tempBean.getProduct();
        // The product card is updated only when a product is present. Otherwise it keeps whatever
        // it showed before.
        if (productBean != null) {
            ImageLoader.load(ivGoodsImg, EmptyUtil.checkString(productBean.getImgs()));
            tvGoodsName.setText(EmptyUtil.checkString(productBean.getProductName()));
            tvGoodsPrice.setText("价值："+productBean.getMinSalePrice());
            String buyNum;
            // Counts below 10000 are shown as they are, for example 9999. Larger counts are
            // divided by 10000 to two decimals, rounding away from zero: 12301 gives 1.2301, shown
            // as 1.24 with the ten-thousand suffix.
            if (productBean.getSaleCounts() < 10000) {
                buyNum = productBean.getSaleCounts() + "人已砍";
            } else {
                buyNum = BigDecimal.valueOf(productBean.getSaleCounts()).divide(BigDecimal.valueOf(10000), 2
                        , BigDecimal.ROUND_UP) + "万人已砍";
            }
            tvGoodsBuyNum.setText(buyNum);
        }
        tvBargainTips.setText(TextUtil.getFormatString(this, R.string.bargain_tips, tempBean.getCutprice() + "", tempBean.getNowprice() + ""));
        tvBargainProgress.setText("砍到" + tempBean.getPercentum() + "%啦，快努力吧");
        // The cast truncates, so a percentum of 66.7 fills the bar to 66 while the text above
        // shows 66.7.
        progressBar.setProgress((int) tempBean.getPercentum());
        btnBuy.setText(getString(R.string.btn_text_bargain_progress, tempBean.getNowprice() + ""));
        // Each refresh runs loadData again, so the previous timer is stopped before the remaining
        // time is worked out anew.
        if (myCountDownUtil != null) {
            myCountDownUtil.cancel();
        }
        // Remaining validity in milliseconds, comparing endTime against wall-clock epoch time. A
        // value of zero or less shows the expired text and hides the share button instead of
        // starting a timer.
        long l = tempBean.getEndTime() - System.currentTimeMillis();
        if (l <= 0) {
            tvPeriodOfValidity.setText("已经过了24小时，砍价已过期");
            btnShare.setVisibility(View.GONE);
        } else {
            myCountDownUtil = new CountDownUtil(activity, R.string.validity_tips, tvPeriodOfValidity, l>=0?l:0);
            myCountDownUtil.start();
        }

        // The adapter is created once and reused. setNewData replaces its rows with this record's
        // list on every load.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (randomBargainListAdapter == null) {
            randomBargainListAdapter = new RandomBargainListAdapter();
        }
        randomBargainListAdapter.setNewData(tempBean.getList());
        recyclerView.setAdapter(randomBargainListAdapter);

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadRule(String ruleStr) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(activity,"活动规则",ruleStr);
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                commonDialog.dismiss();
            }

            @Override
            public void onCommonDialogLeftListener(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void loadMoreFail() {
        llContent.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void noData(boolean isFirstPageEmpty) {
        llContent.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share API so it can finish share flows that come back
        // through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_buy, R.id.btn_share,R.id.ll_commodity,R.id.btn_go_buy,R.id.tv_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Buying needs a loaded record with a product. It opens the order screen flagged
                // as a bargain order, passing the product id and the record id as cid. The
                // activity then finishes, so going back does not return here.
                if (bean==null || bean.getProduct() == null)return;
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("order_type", "order_now");
                intent.putExtra("isBargain", true);
                intent.putExtra("product_bean", bean.getProduct().getId());
                intent.putExtra("cid", bean.getId());
                startActivity(intent);
                finish();
                break;

            case R.id.btn_share:
                showShareDialog();

                break;

            case R.id.ll_commodity:
                if (bean == null || bean.getProduct() == null) {
                    return;
                }
                Intent intent1 = new Intent(activity, BarginCommodityDetailActivity.class);
                String description = bean.getProduct().getDescription();
                intent1.putExtra("bean", bean);
                intent1.putExtra("description", description);
                // The detail screen gets the activity cut-price product id when one is set, and
                // otherwise falls back to the record id.
                if (!EmptyUtil.isEmpty(bean.getActivityCutpriceProductId())) {
                    intent1.putExtra("id", bean.getActivityCutpriceProductId());
                } else {
                    intent1.putExtra("id", bean.getId());
                }
                startActivity(intent1);
                break;
            case R.id.btn_go_buy:
                // Hides the blank view and refetches with the current id. The content becomes
                // visible again only if loadData is called.
                blankView.setVisibility(View.GONE);
                presenter.getRandomBargainData(id);
                swipeRefreshLayout.setRefreshing(true);
                break;
            case R.id.tv_rule:
                presenter.getRule();
                break;


        }
    }


    /**
     * Does nothing before a load. Each of the three targets shares the same product image and
     * record id and differs only in the platform passed; missing values go through checkString
     * first.
     */
    private void showShareDialog() {
        if (bean == null) return;
        BarginSuccesSharedDiaglong diaglong = new BarginSuccesSharedDiaglong(this);
        diaglong.setSharedClick(new BarginSuccesSharedDiaglong.SharedClick() {
            @Override
            public void goQQ() {
                String barginId =bean != null ?bean.getId():null;
                String imgs = null;
                RandomBargainDetailBean.ProductBean productBean1 = bean != null ? bean.getProduct() : null;
                if (productBean1 != null) {
                    imgs = productBean1.getImgs();
                }
                ShareUtil.barginShared(RandomBargainActivity.this, EmptyUtil.checkString(imgs), EmptyUtil.checkString(barginId),SHARE_MEDIA.QQ);
            }

            @Override
            public void goWechat() {
                String barginId =bean != null ?bean.getId():null;
                String imgs = null;
                RandomBargainDetailBean.ProductBean productBean1 = bean != null ? bean.getProduct() : null;
                if (productBean1 != null) {
                    imgs = productBean1.getImgs();
                }
                ShareUtil.barginShared(RandomBargainActivity.this, EmptyUtil.checkString(imgs), EmptyUtil.checkString(barginId),SHARE_MEDIA.WEIXIN);

            }

            @Override
            public void goQzon() {
                String barginId =bean != null ?bean.getId():null;
                String imgs = null;
                RandomBargainDetailBean.ProductBean productBean1 = bean != null ? bean.getProduct() : null;
                if (productBean1 != null) {
                    imgs = productBean1.getImgs();
                }
                ShareUtil.barginShared(RandomBargainActivity.this, EmptyUtil.checkString(imgs), EmptyUtil.checkString(barginId),SHARE_MEDIA.QZONE);
            }
        });
        // The dialog shows the amount cut from the loaded record.
        diaglong.setBarginText(bean.getCutprice());
        diaglong.show();

    }

    @Override
    public void loadFail() {
        llContent.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Stops the pull-to-refresh spinner as well as the dialog, which ends both the spinner
        // started in initView and any manual refresh.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops ticking into a view of a destroyed activity.
        if (myCountDownUtil != null) {
            myCountDownUtil.cancel();
        }
        super.onDestroy();
    }


}
