/*
 * Drives a product option pop-up: the constructor binds its views, then showContent fills the
 * name, builds the spec list and shows the first product entry. A spec change from the
 * CommodityAdapter refreshes the detail panel through showDetail and is then passed on to the
 * CommodityPopWindow listener. The count stepper keeps mCount between 1 and mMaxCount and reports
 * each change, while the buy and cart buttons are only forwarded. The constructor must run before
 * showContent, because every view field stays null until it is bound.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.adapter.CommodityAdapter;
import com.ixmerex.norrerix.view.dialog.CommodityPopWindow;

import java.util.List;

public class CommodityPopViewHolder {
    /**
     * Created only when the product has a non-empty spec list, so it stays null for products
     * without specs.
     */
    private CommodityAdapter mAdatper;

    /**
     * Expects bean.getDescBean() to be non-null, since it is read before any check.
     */
    public void showContent(Context context, NativeCommodityBean bean) {
        // Replaces the default of 99 before any add click. For example, with a quantity of 3 the
        // add button stops at 3 and shows the limit toast.
        mMaxCount = bean.getDescBean().getCanbuyQuantity();
        tvName.setText(EmptyUtil.checkString(bean.getProductName()));

        List<NativeCommodityBean.DescBean.SpecListBean> specList = bean.getDescBean().getSpecList();
        if (!EmptyUtil.isEmpty(specList)) {
            // Every option is marked enabled before the adapter is built, so all choices start out
            // selectable.
            for (int i = 0; i < specList.size(); i++) {
                List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specList.get(i).getSpec();
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean sspec : spec) {
                    sspec.setEnable(true);
                }
            }
            mAdatper = new CommodityAdapter(context, bean);
            // The detail panel is refreshed first, and only then is the outer listener told about
            // the newly selected product entry.
            mAdatper.setOnSpecChangedListener(new OnSpecChangedListener() {
                @Override
                public void onSpecChanged(NativeCommodityBean.ProListBean proListBean) {
                    showDetail(proListBean);
                    if (onSelectChangedListener != null) {
                        onSelectChangedListener.specChanged(proListBean);
                    }
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mAdatper);
        }

        // The panel starts on the first product entry. If the list is empty, the detail views are
        // left as the layout set them.
        List<NativeCommodityBean.ProListBean> proList = bean.getProList();
        if (!EmptyUtil.isEmpty(proList)) {
            showDetail(proList.get(0));
        }
    }

    /**
     * Fills the image, price, price name, selection tip and jifun from one product entry. The
     * count is rewritten from mCount, so the chosen quantity survives a spec change.
     */
    private void showDetail(NativeCommodityBean.ProListBean bean) {
        ImageLoader.load(imageView, bean.getImagePath(), ImageLoader.defaultConfig, null);
        // The price is passed as a string argument into the commodity_price_format resource.
        tvPrice.setText(NorreRixApp.appContext.getString(R.string.commodity_price_format, String.valueOf(bean.getMinSalePrice())));
        // The price name view is only made visible here when the name is non-empty.
        if (!EmptyUtil.isEmpty(bean.getPriceName())) {
            tvPriceName.setVisibility(View.VISIBLE);
            tvPriceName.setText(bean.getPriceName());
        }
        tvChoseTips.setText("已选择：“" + bean.getPriceName() + "”");
        // A value of 0 or less uses GONE, which hides the view and also removes its space from the
        // layout.
        if (bean.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(String.valueOf(bean.getMinSaleJifun()));
        } else {
            tvJifun.setVisibility(View.GONE);
        }

        tvCount.setText(String.valueOf(mCount));
    }

    @BindView(R.id.pop_commodity_iv)
    ImageView imageView;
    @BindView(R.id.pop_commodity_price)
    TextView tvPrice;
    @BindView(R.id.pop_commodity_price_name)
    TextView tvPriceName;
    @BindView(R.id.pop_commodity_jifun)
    TextView tvJifun;
    @BindView(R.id.pop_commodity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pop_commodity_minus)
    ImageView ivMinus;
    @BindView(R.id.pop_commodity_count)
    TextView tvCount;
    @BindView(R.id.tv_chose)
    TextView tvChoseTips;
    @BindView(R.id.pop_commodity_add)
    ImageView ivAdd;
    @BindView(R.id.pop_commodity_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.pop_commodity_buy)
    TextView tvBuy;
    @BindView(R.id.pop_commodity_name)
    TextView tvName;

    /**
     * Starts at 1 and is kept within 1..mMaxCount by onClick.
     */
    private int mCount = 1;
    private int mMaxCount = 99;

    /**
     * The view must contain every id bound below, or binding fails.
     */
    public CommodityPopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * All four buttons share this handler, which picks the action by the view's id.
     */
    @OnClick({R.id.pop_commodity_minus, R.id.pop_commodity_add,R.id.pop_commodity_shopping_cart,R.id.pop_commodity_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_commodity_buy:
                if(onSelectChangedListener!=null){
                    onSelectChangedListener.buyNow();
                }
                break;
            case R.id.pop_commodity_shopping_cart:
                if(onSelectChangedListener!=null){
                    onSelectChangedListener.addToShoppingCart();
                }
                break;
            case R.id.pop_commodity_minus:
                // At 1 the tap is ignored and no change is reported, so the count never drops
                // below 1.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;
            case R.id.pop_commodity_add:
                // With mMaxCount 2, one tap moves the count from 1 to 2. The next tap leaves it at
                // 2 and shows a toast stating the limit of 2.
                if (mCount < mMaxCount) {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                } else {
                    ToastUtil.showCenterSingleMsg("该商品限购" + mMaxCount + "件");
                }
                break;
        }
    }

    /**
     * Called only after the count has actually changed.
     */
    private void onCountChanged() {
        if (onSelectChangedListener != null) {
            onSelectChangedListener.countChanged(mCount);
        }
    }

    /**
     * May be null. Every use checks for null first, so events are dropped until a listener is set.
     */
    private CommodityPopWindow.OnSelectChangedListener onSelectChangedListener;

    public void setOnSelectChangedListener(CommodityPopWindow.OnSelectChangedListener listener) {
        onSelectChangedListener = listener;
    }

    /**
     * Callback the spec adapter uses to report the product entry that matches the newly chosen
     * options.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(NativeCommodityBean.ProListBean proListBean);
    }
}
