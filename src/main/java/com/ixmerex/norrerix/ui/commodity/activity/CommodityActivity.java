/*
 * Shows one product's detail page (image carousel, price, sales, service text and a slide-up area
 * holding an HTML description and reviews) and lets the user pick a spec and quantity, add to
 * cart, buy, collect or share it. initView attaches the presenter and starts two requests, the
 * product detail for the intent's "id" extra and the client IP. Results come back through
 * loadCommodityDetail, showIp (which then requests freight), showFare, loadUpdateShoppingCart and
 * loadDeleteResult. The spec popup writes the chosen spec and count into mProListBean and mCount,
 * which addToShoppingCart and orderNow read. The radio group and the lower pager keep each other's
 * selection in step.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IPBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.ui.commodity.adapter.ImageAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityDetailFragment;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityEvaluateFragment;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityImgFragment;
import com.ixmerex.norrerix.ui.commodity.model.CommodityModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityPresenter;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.util.URLUtil;
import com.ixmerex.norrerix.view.dialog.CommodityPopWindow;
import com.ixmerex.norrerix.view.slidedetails.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view for presenter callbacks, the page listener for the carousel counter
 * and the checked listener for the detail/evaluate tabs.
 */
public class CommodityActivity extends BaseActivity<CommodityModel, CommodityPresenter>
        implements CommodityContract.View,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.view_title)
    View title;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.vp_behind)
    ViewPager vpBehindContent;

    private CommodityPopWindow mCommodityPopWindow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.vp_commodity_img)
    ViewPager vpCommodityImg;
    @BindView(R.id.tv_commodity_img_sum)
    TextView tvCommodityImgSum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    //商品选择标准
    @BindView(R.id.rl_select_standard)
    RelativeLayout rlSelectStandard;
    @BindView(R.id.tv_select_standard)
    TextView tvSelectStandard;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.tv_service_tips)
    TextView tvServiceTips;
    @BindView(R.id.tv_commodity_intro)
    TextView tvCommodityIntro;
    @BindView(R.id.rl_head_image_content)
    RelativeLayout rlHeadImageContent;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_jifun)
    TextView tvJifun;

    @BindView(R.id.sdl_commodity_content)
    SlideDetailsLayout sdlCommodityContent;
    @BindView(R.id.rg_indicator)
    RadioGroup rgIndicator;

    /**
     * Null until loadCommodityDetail runs; collect, share and showSpecDialog return early while it
     * is null.
     */
    private NativeCommodityBean mCommodityBean;
    private boolean isCollect;
    /**
     * Quantity from the spec popup; starts at 1, so a spec chosen without touching the counter
     * orders one item.
     */
    private int mCount = 1;
    /**
     * Denominator of the "n/total" carousel counter; stays 0 when the detail has no images.
     */
    private int imgSize;
    /**
     * Spec chosen in the popup; while null, adding to cart or buying opens the popup or shows a
     * toast instead of acting.
     */
    private NativeCommodityBean.ProListBean mProListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

    @Override
    public void initView() {
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);

        // The view must be attached before the requests below, because their results are delivered
        // to this view.
        presenter.attachView(model, this);
        // The result arrives in loadCommodityDetail.
        presenter.getCommodityDetail(getIntent().getStringExtra("id"));

        // The IP result arrives in showIp, which then asks for the freight to that location.
        presenter.getIP();

        // Checking the detail tab before the listener is set means this first check does not reach
        // onCheckedChanged while the lower pager has no adapter yet.
        rgIndicator.check(R.id.rb_detail);
        rgIndicator.setOnCheckedChangeListener(this);

        // Sliding stays off until loadCommodityDetail has filled the page and enables it.
        sdlCommodityContent.setEnabled(false);

        setBack();
        setTitle(getString(R.string.commodity_detail));
        sdlCommodityContent.setDiffOffset(ScreenUtil.dp2px(activity, 64.0F));
        setRight(R.mipmap.ic_details_bt_share);

        // The popup is obtained once here and dismissed in onDestroy.
        mCommodityPopWindow = CommodityPopWindow.getInstance();

        //设置头部图片区域、viewpage高度等于屏幕宽,达到大图的效果
        rlHeadImageContent.getLayoutParams().height
                = ScreenUtil.getScreenWidth(this);
        vpCommodityImg.getLayoutParams().height
                = ScreenUtil.getScreenWidth(this);

        // When the detail part closes, the title bar hides and the floating back arrow shows over
        // the image; when it opens, the title bar appears on an opaque RGB 254, 59, 101 background
        // and the arrow hides, with the status bar style switched to match.
        sdlCommodityContent.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.CLOSE) {
                    StatusBarUtil.changeStatusBar(activity, true);
                    title.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtil.changeStatusBar(activity, false);
                    title.setBackgroundColor(Color.argb(255,
                            254, 59, 101));
                    title.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * The annotation lists raw id numbers while the switch matches R.id names, so a click is
     * handled only when its view id is both listed here and named in a case.
     */
    @OnClick({2131231434, 2131231429, 2131231361, 2131230765, 2131230775, 2131231217, 2131231220, 2131230952,
            2131230920, 2131231433})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_select_standard:
                showSpecDialog();
                break;
            case R.id.tv_collect:
                // The action follows the button's selected state; loadDeleteResult sets the new
                // state when the presenter answers.
                if (mCommodityBean == null) return;
                if (tvCollect.isSelected()) {
                    presenter.deleteCollect(mCommodityBean.getId());
                } else {
                    presenter.addCollect(mCommodityBean.getId());
                }
                break;
            case R.id.btn_add_shopping_cart:
                addToShoppingCart();
                break;
            case R.id.btn_now_buy:
                // From the bottom button, a missing spec opens the popup instead of a toast.
                orderNow(true);
                break;
            case R.id.tv_shopping_cart:
                startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                break;
            case R.id.tv_shared:
            case R.id.iv_title_right:
                share();
                break;
            default:
                break;
        }
    }


    /**
     * Shares a link built from the product id together with the product image and name; does
     * nothing before the detail has loaded.
     */
    private void share() {
        if (mCommodityBean == null) return;
        ShareUtil.shareApp(this,
                URLUtil.appendParam("http://mall.example/share?type=sharepro&id=" + mCommodityBean.getId()),
                mCommodityBean.getImagePath(), mCommodityBean.getProductName() + "，值得购买哦");
    }

    /**
     * With a spec chosen, sends its id and the count as a string (success toast in
     * loadUpdateShoppingCart); with no spec while the popup is open, the call came from the
     * popup's own button, so it only asks for a selection; otherwise it opens the popup.
     */
    private void addToShoppingCart() {
        if (mProListBean != null) {
            presenter.updateShoppingCart(mProListBean.getId(), String.valueOf(mCount));
        } else if (mCommodityPopWindow.isShow()) {
            ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
        } else {
            showSpecDialog();
        }
    }

    private void showSpecDialog() {
        // Opens only after the detail has loaded and never on top of itself; the listener is set
        // on each open so the popup writes straight into mCount and mProListBean and its buttons
        // reuse this activity's logic.
        if (mCommodityBean != null && !mCommodityPopWindow.isShow()) {
            mCommodityPopWindow.showPop(this, tvCommodityImgSum, mCommodityBean);
            mCommodityPopWindow.setOnSelectChangedListener(new CommodityPopWindow.OnSelectChangedListener() {
                @Override
                public void countChanged(int count) {
                    mCount = count;
                }

                @Override
                public void specChanged(NativeCommodityBean.ProListBean bean) {
                    mProListBean = bean;
                }

                @Override
                public void buyNow() {
                    // Passing false means a missing spec gives a toast rather than reopening the
                    // popup already on screen.
                    orderNow(false);
                }

                @Override
                public void addToShoppingCart() {
                    // The qualified call reaches the activity method instead of recursing into
                    // this listener method of the same name.
                    CommodityActivity.this.addToShoppingCart();
                }
            });
        }
    }

    private void orderNow(boolean showSpecDialog) {
        // Login comes first: a logged-out user is sent to the login screen and nothing else
        // happens.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The spec id goes under the "product_bean" key and the count as a string, e.g. count 3 is
        // sent as "3".
        if (mProListBean != null) {
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("order_type", "order_now");
            intent.putExtra("product_bean", mProListBean.getId());
            intent.putExtra("product_count", String.valueOf(mCount));
            startActivity(intent);
        } else if (showSpecDialog) {
            showSpecDialog();
        } else {
            ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
        }
    }

    @Override
    public void loadCommodityDetail(NativeCommodityBean commodityBean) {
        mCommodityBean = commodityBean;
        tvCommodityName.setText(EmptyUtil.checkString(commodityBean.getProductName()));
        // append keeps the label text already in the view and adds the count after it.
        tvSalesVolume.append(EmptyUtil.checkString("" + commodityBean.getSaleCounts()));
        // Without a price name the tag keeps the visibility it had in the layout.
        if (!EmptyUtil.isEmpty(commodityBean.getPriceName())) {
            tvPriceTag.setText(commodityBean.getPriceName());
            tvPriceTag.setVisibility(View.VISIBLE);
        }
        // The points line shows only for a positive minimum; 0 hides it.
        if (commodityBean.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_jifun_color_format, commodityBean.getMinSaleJifun() + ""));
        } else {
            tvJifun.setVisibility(View.GONE);
        }
        NativeCommodityBean.DescBean descBean = commodityBean.getDescBean();
        if (descBean != null) {
            tvServiceTips.setText(EmptyUtil.checkString(descBean.getMetaTitle()));
            tvCommodityIntro.setText(EmptyUtil.checkString(descBean.getIntroduce()));
            // Example: 4 images give the counter "1/4" and an offscreen limit of 3, so every page
            // stays loaded; for one image the limit 0 is below the pager's minimum and it falls
            // back to its default.
            if (!EmptyUtil.isEmpty(descBean.getImgList())) {
                imgSize = descBean.getImgList().size();
                tvCommodityImgSum.setText("1/" + imgSize);
                initCommodityImgViewPager(descBean.getImgList());
                vpCommodityImg.setOffscreenPageLimit(imgSize - 1);
            }
            // The lower pager is built only when the detail has a description bean.
            initCommodityDetailViewPager(descBean.getMobileDescription());
        }
        tvCollect.setSelected(commodityBean.isCollect());
        sdlCommodityContent.setEnabled(true);
        tvPrice.setText(EmptyUtil.checkString("￥" + MathUtil.twoDecimalPlacesToString(commodityBean.getMinSalePrice())));
        tvSell.setText("月销" + commodityBean.getSaleCounts() + "笔");

        LogUtil.e("数据:" + new Gson().toJson(App.getUserBean()));
    }

    @Override
    public void loadUpdateShoppingCart(CommonBean bean) {
        ToastUtil.showCenterSingleMsg(R.string.add_shopping_cart_succeed);
    }

    @Override
    public void loadDeleteResult(CommonBean bean, boolean collect) {
        tvCollect.setSelected(collect);
    }

    /**
     * Shows the city name from the IP lookup, then requests freight for the same product id and
     * IP; the answer arrives in showFare.
     */
    @Override
    public void showIp(IPBean ipBean) {
        tvAddress.setText(ipBean.getCname() + "");
        String product_id = getIntent().getStringExtra("id");
        presenter.getFare(product_id, ipBean.getCip());
    }

    @Override
    public void showFare(String fee) {
        tvFreight.setText("快递：" + EmptyUtil.checkString(fee));
    }

    //初始化轮播图
    private void initCommodityImgViewPager(List<String> commoditySwiperList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < commoditySwiperList.size(); i++) {
            CommodityImgFragment commodityImgFragment = new CommodityImgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", EmptyUtil.checkString(commoditySwiperList.get(i)));
            commodityImgFragment.setArguments(bundle);
            fragmentList.add(commodityImgFragment);
        }
        vpCommodityImg.setAdapter(new ImageAdapter(getSupportFragmentManager(),
                fragmentList));
        vpCommodityImg.addOnPageChangeListener(this);
    }

    //初始化商品详情
    private void initCommodityDetailViewPager(String htmlDetail) {
        // This pager holds the HTML detail and the evaluate page.
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("h5Content", EmptyUtil.checkString(htmlDetail));
        CommodityDetailFragment commodityDetailFragment = new CommodityDetailFragment();
        commodityDetailFragment.setArguments(bundle);
        fragmentList.add(commodityDetailFragment);
        fragmentList.add(new CommodityEvaluateFragment());
        vpBehindContent.setAdapter(new ImageAdapter(getSupportFragmentManager(),
                fragmentList));
        // Swiping checks the matching radio button, which fires onCheckedChanged and sets the
        // pager to the page it is already on.
        vpBehindContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rgIndicator.check(R.id.rb_detail);
                } else {
                    rgIndicator.check(R.id.rb_evaluate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // position counts from 0, so the third of four images shows "3/4".
        tvCommodityImgSum.setText((position + 1) + "/" + imgSize);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Tab to page mapping: detail is page 0, evaluate is page 1, matching the order the
        // fragments were added.
        switch (id) {
            case R.id.rb_detail:
                vpBehindContent.setCurrentItem(0);
                break;
            case R.id.rb_evaluate:
                vpBehindContent.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup so it is not left showing over a destroyed activity.
        mCommodityPopWindow.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so its share callbacks complete after the share
        // screen returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //SDK19
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // From 5.0 the translucent flag is cleared, content is laid out under the status bar and
        // the bar is painted transparent; on 4.4 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(visibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
