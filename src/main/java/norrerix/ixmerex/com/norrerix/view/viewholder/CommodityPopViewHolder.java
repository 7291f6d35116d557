/*
 * Drives a commodity selection popup: it binds views from the given layout, fills a spec list and
 * a product preview from a NativeCommodityBean, and keeps a purchase count from 1 to 99. The
 * caller builds it with the inflated view, calls showContent, and may register a
 * CommodityPopWindow.OnSelectChangedListener at any time. Every outgoing event is null-checked, so
 * no listener is required. Spec picks flow from CommodityAdapter through OnSpecChangedListener
 * into showDetail and then out to the listener. Taps on the count, cart and buy controls go
 * through onClick. The count is shared state that showDetail rewrites, so it survives a spec
 * change.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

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

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.view.adapter.CommodityAdapter;
import norrerix.ixmerex.com.norrerix.view.dialog.CommodityPopWindow;

public class CommodityPopViewHolder {
    @BindView(R.id.pop_commodity_iv)
    ImageView imageView;
    @BindView(R.id.pop_commodity_price)
    TextView tvPrice;
    @BindView(R.id.pop_commodity_rv)
    RecyclerView recyclerView;

    @BindView(R.id.pop_commodity_minus)
    ImageView ivMinus;
    @BindView(R.id.pop_commodity_count)
    TextView tvCount;
    @BindView(R.id.pop_commodity_add)
    ImageView ivAdd;
    @BindView(R.id.pop_commodity_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.pop_commodity_buy)
    TextView tvBuy;
    private CommodityAdapter mAdatper;
    /**
     * Starts at 1 and onClick keeps it between 1 and 99; showContent never resets it, so a reused
     * holder keeps the last count.
     */
    private int mCount = 1;
    /**
     * Optional; while it is null, count, spec, cart and buy events are dropped.
     */
    private CommodityPopWindow.OnSelectChangedListener onSelectChangedListener;

    public CommodityPopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Every spec entry in every group is marked enabled before the adapter is created, so the
     * adapter starts with all options selectable. The list is wired up only when specList is
     * non-empty; otherwise the RecyclerView gets no adapter. The preview then shows the first
     * product of proList, or stays untouched when that list is empty, and this first product is
     * not reported to the listener.
     */
    public void showContent(Context context, NativeCommodityBean commodityBean) {
        List<NativeCommodityBean.DescBean.SpecListBean> specList = commodityBean.getDescBean().getSpecList();
        if (!EmptyUtil.isEmpty(specList)) {
            for (int i = 0; i < specList.size(); i++) {
                NativeCommodityBean.DescBean.SpecListBean specListBean = specList.get(i);
                List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specListBean.getSpec();
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : spec) {
                    specBean.setEnable(true);
                }
            }
            mAdatper = new CommodityAdapter(context, commodityBean);
            // On a spec pick the preview is refreshed first, then the outer listener is told which
            // product was chosen.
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
        List<NativeCommodityBean.ProListBean> proList = commodityBean.getProList();
        if (!EmptyUtil.isEmpty(proList)) {
            NativeCommodityBean.ProListBean proListBean = proList.get(0);
            showDetail(proListBean);
        }
    }

    /**
     * Loads the product image and writes the price as name, colon, minimum sale price; a name of
     * Price and a price of 25 gives "Price:25". The count text is rewritten from mCount so it
     * stays in step after a product switch.
     */
    private void showDetail(NativeCommodityBean.ProListBean proListBean) {
        ImageLoader.load(imageView, proListBean.getImagePath(), ImageLoader.defaultConfig, null);
        tvPrice.setText(proListBean.getPriceName()+":"+proListBean.getMinSalePrice());
        tvCount.setText(String.valueOf(mCount));
    }

    @OnClick({R.id.pop_commodity_minus, R.id.pop_commodity_add, R.id.pop_commodity_shopping_cart, R.id.pop_commodity_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_commodity_minus:
                // At 1 the tap is ignored and no countChanged event fires.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;
            case R.id.pop_commodity_add:
                // Upper bound 99: from 98 one tap reaches 99, and further taps do nothing.
                if (mCount < 99) {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;
            case R.id.pop_commodity_shopping_cart:
                // Cart and buy events carry no arguments, so the listener learns the current count
                // and product only from earlier countChanged and specChanged calls.
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.addToShoppingCart();
                }
                break;
            case R.id.pop_commodity_buy:
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.buyNow();
                }
                break;
        }
    }

    private void onCountChanged() {
        if (onSelectChangedListener != null) {
            onSelectChangedListener.countChanged(mCount);
        }
    }

    public void setOnSelectChangedListener(CommodityPopWindow.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    /**
     * Implemented inline in showContent and handed to CommodityAdapter through
     * setOnSpecChangedListener; it receives the product to preview.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(NativeCommodityBean.ProListBean proListBean);
    }
}
