/*
 * Shows one product's detail screen: it asks the presenter for the product named by the "id"
 * intent extra. The reply fills the price, sales and intro texts, an image pager with a
 * "current/total" counter, and a lower pager of detail and evaluation pages kept in step with a
 * radio group. The chosen spec (mProListBean) and quantity (mCount) change only through the pop
 * window's listener, and both the add-to-cart and buy-now paths read them. With no spec chosen,
 * those paths open the pop window or show a toast instead. The SlideDetailsLayout stays disabled
 * until the detail has been applied.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.ImageAdapter;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommodityContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.fragment.CommodityDetailFragment;
import norrerix.ixmerex.com.norrerix.ui.commodity.fragment.CommodityEvaluateFragment;
import norrerix.ixmerex.com.norrerix.ui.commodity.fragment.CommodityImgFragment;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.CommodityModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.CommodityPresenter;
import norrerix.ixmerex.com.norrerix.ui.login.activity.LoginActivity;
import norrerix.ixmerex.com.norrerix.view.dialog.CommodityPopWindow;
import norrerix.ixmerex.com.norrerix.view.slidedetails.SlideDetailsLayout;

/**
 * 商品详情页
 */
public class CommodityActivity extends BaseActivity<CommodityModel, CommodityPresenter>
        implements CommodityContract.View, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_select_standard)
    TextView tvSelectStandard;
    @BindView(R.id.rl_select_standard)
    RelativeLayout rlSelectStandard;
    @BindView(R.id.vp_commodity_img)
    ViewPager vpCommodityImg;
    @BindView(R.id.tv_commodity_img_sum)
    TextView tvCommodityImgSum;
    @BindView(R.id.vp_behind)
    ViewPager vpBehindContent;
    @BindView(R.id.rg_indicator)
    RadioGroup rgIndicator;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_intro)
    TextView tvCommodityIntro;
    @BindView(R.id.sdl_commodity_content)
    SlideDetailsLayout sdlCommodityContent;

    /**
     * Number of product images, used as the denominator of the counter text; it stays 0 when the
     * detail carries no images.
     */
    private int imgSize;

    //弹出框
    private CommodityPopWindow mCommodityPopWindow;

    /**
     * Quantity picked in the pop window; it starts at 1, so ordering without touching the count
     * sends "1".
     */
    private int mCount = 1;
    /**
     * Spec picked in the pop window; null means no spec chosen yet, which sends the cart and buy
     * paths to the pop window or a toast.
     */
    private NativeCommodityBean.ProListBean mProListBean = null;
    /**
     * Null until loadCommodityDetail runs; showSpecDialog does nothing while it is null.
     */
    private NativeCommodityBean mCommodityBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

    @Override
    public void initView() {
        // The presenter must be attached before the request below so that its reply can reach
        // loadCommodityDetail on this view.
        presenter.attachView(model, this);
        presenter.getCommodityDetail(getIntent().getStringExtra("id"));
        // The listener is not set yet, so this only marks the detail tab and does not move the
        // lower pager, which has no adapter at this point.
        rgIndicator.check(R.id.rb_detail);
        rgIndicator.setOnCheckedChangeListener(this);
        //控制viewpager滑动事件优先
        sdlCommodityContent.setEnabled(false);
        setBack();
        setRight(R.mipmap.ic_details_bt_share);
        // The same pop window instance is used for every spec dialog here and is dismissed in
        // onDestroy.
        mCommodityPopWindow = CommodityPopWindow.getInstance();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @OnClick({2131624104, 2131624102, 2131624103, 2131624105, 2131624106, 2131624095, 2131624142, 2131624145})
    public void onClick(View v) {
        // A click whose view id matches no case does nothing.
        switch (v.getId()) {
            case R.id.rl_select_standard://选择规格
                showSpecDialog();
                break;
            case R.id.tv_shopping_cart://购物车
                startActivity(new Intent(this,ShoppingCartActivity.class));
                break;
            case R.id.btn_add_shopping_cart://添加到购物车
                addToShoppingCart();
                break;
            case R.id.btn_now_buy://立即购买
                // Passing true means a missing spec opens the pop window rather than showing a
                // toast.
                orderNow(true);
                break;
            case R.id.rl_title_back://返回
                finish();
                break;
        }
    }


    /**
     * With a spec chosen, sends its id and the count as a string to the presenter, e.g. mCount 3
     * gives updateShoppingCart(id, "3"); without one it opens the spec dialog so a spec can be
     * picked first.
     */
    private void addToShoppingCart() {
        if (mProListBean != null) {
            presenter.updateShoppingCart(mProListBean.getId(), String.valueOf(mCount));
        } else {
            showSpecDialog();
        }
    }

    private void showSpecDialog() {
        if(mCommodityBean==null){
            return;
        }
        mCommodityPopWindow.showPop(this, tvCommodityImgSum, mCommodityBean);
        // The listener is set on every show, replacing the previous one; its callbacks are the
        // only place mCount and mProListBean change.
        mCommodityPopWindow.setOnSelectChangedListener(new CommodityPopWindow.OnSelectChangedListener() {
            @Override
            public void countChanged(int count) {
                mCount = count;
            }

            @Override
            public void specChanged(NativeCommodityBean.ProListBean proListBean) {
                mProListBean = proListBean;
            }

            @Override
            public void buyNow() {
                // Called from inside the pop window, so false makes a missing spec show a toast
                // instead of opening the pop window again.
                orderNow(false);
            }

            @Override
            public void addToShoppingCart() {
                // Qualified with the outer class because this anonymous method has the same name;
                // an unqualified call would recurse into itself.
                CommodityActivity.this.addToShoppingCart();
            }
        });
    }

    /**
     * With a spec chosen, opens OrderActivity with order type "order_now", the spec id and the
     * count as a string; showPop picks between reopening the pop window and a toast when none is
     * chosen.
     */
    private void orderNow(boolean showPop) {
        if (mProListBean != null) {
            Intent orderIntent = new Intent(this, OrderActivity.class);
            orderIntent.putExtra("order_type", "order_now");
            orderIntent.putExtra("product_bean", mProListBean.getId());
            orderIntent.putExtra("product_count", String.valueOf(mCount));
            startActivity(orderIntent);
        } else {
            if (showPop) {
                mCommodityPopWindow.showPop(this, tvCommodityImgSum, mCommodityBean);
            } else {
                ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
            }
        }
    }

    @Override
    public void loadCommodityDetail(NativeCommodityBean bean) {
        // Stored first so the spec dialog and order path can use it.
        mCommodityBean = bean;
        tvCommodityName.setText(EmptyUtil.checkString(bean.getProductName()));
        // append keeps the text already in the view and adds the price formatted to two decimals
        // after it.
        tvOriginalPrice.append(EmptyUtil.checkString("" + MathUtil.twoDecimalPlacesToString(bean.getMarketPrice())));
        // setFlags replaces the paint's flag set with strike-through so the market price is drawn
        // crossed out.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvRealityPrice.append(EmptyUtil.checkString("" + MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice())));
        tvSalesVolume.append(EmptyUtil.checkString("" + bean.getSaleCounts()));

        NativeCommodityBean.DescBean descBean = bean.getDescBean();
        if (descBean != null) {
            tvCommodityIntro.setText(EmptyUtil.checkString( descBean.getIntroduce()));
            //初始化商品图片viewpager
            if (!EmptyUtil.isEmpty(descBean.getImgList())) {
                imgSize = descBean.getImgList().size();
                // The pager opens on page 0, so the counter starts at "1/n"; onPageSelected
                // updates it afterwards.
                tvCommodityImgSum.setText("1/" + imgSize);
                initCommodityImgViewPager(descBean.getImgList());
                // A limit of n - 1 keeps every image page alive, e.g. 5 images give a limit of 4;
                // for one image the limit 0 is raised to ViewPager's minimum of 1.
                vpCommodityImg.setOffscreenPageLimit(imgSize - 1);
            }
            //初始化商品详情viewpager
            initCommodityDetailViewPager(descBean.getMobileDescription());
        }
        // Sliding is enabled only once the detail has been applied to the views.
        sdlCommodityContent.setEnabled(true);
    }

    @Override
    public void loadUpdateShoppingCart(CommonBean bean) {

    }

    /**
     * 初始化商品图片viewpager
     *
     * @param urls 图片地址
     */
    private void initCommodityImgViewPager(List<String> urls) {
        // Builds one image fragment per URL with the URL under "imgUrl", so page i shows
        // urls.get(i).
        List<Fragment> commodityImgFragmentList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            CommodityImgFragment commodityImgFragment = new CommodityImgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", EmptyUtil.checkString ( urls.get(i)));
            commodityImgFragment.setArguments(bundle);
            commodityImgFragmentList.add(commodityImgFragment);
        }
        vpCommodityImg.setAdapter(new ImageAdapter(getSupportFragmentManager(), commodityImgFragmentList));
        // This activity receives the page changes so onPageSelected can update the counter.
        vpCommodityImg.addOnPageChangeListener(this);
    }

    /**
     * 初始化商品详情及评价viewpager
     */
    private void initCommodityDetailViewPager(String mobileDescription) {
        // Page 0 is the detail fragment with the HTML under "h5Content" and page 1 the evaluation
        // fragment with no arguments; onCheckedChanged relies on these positions.
        List<Fragment> commodityDetailFragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("h5Content", EmptyUtil.checkString ( mobileDescription));
        //详情页面
        CommodityDetailFragment commodityDetailFragment = new CommodityDetailFragment();
        commodityDetailFragment.setArguments(bundle);
        commodityDetailFragmentList.add(commodityDetailFragment);
        //评价页面
        CommodityEvaluateFragment commodityEvaluateFragment = new CommodityEvaluateFragment();
        commodityDetailFragmentList.add(commodityEvaluateFragment);
        vpBehindContent.setAdapter(new ImageAdapter(getSupportFragmentManager(), commodityDetailFragmentList));
        vpBehindContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step with swipes; the check fires onCheckedChanged,
                // whose setCurrentItem targets the page already shown.
                if (position == 0) {
                    rgIndicator.check(R.id.rb_detail);
                } else {
                    rgIndicator.check(R.id.rb_evaluate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based and the addition runs before the string join, so page index 2 of
        // 5 shows "3/5".
        tvCommodityImgSum.setText(position + 1 + "/" + imgSize);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // rb_detail selects page 0 and rb_evaluate page 1; any other id is ignored.
        switch (checkedId) {
            case R.id.rb_detail:
                vpBehindContent.setCurrentItem(0);
                break;
            case R.id.rb_evaluate:
                vpBehindContent.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared pop window so it does not stay on screen after the activity is
        // gone.
        mCommodityPopWindow.dismiss();
    }
}
