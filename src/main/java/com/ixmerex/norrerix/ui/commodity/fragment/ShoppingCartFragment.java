/*
 * Drives the shopping cart screen: the cart arrives in loadShoppingCartList as an expandable list
 * of shops and their products, and each check, count edit or shop check is sent to the presenter.
 * The presenter's callbacks then redraw the list and recount the total, the number of selected
 * lines and the points shown in the bottom bar. Coupon recommendations appear in two places, a
 * footer under the cart list and rvQuan under the blank-cart picture, and every coupon callback
 * feeds both adapters. An edit-mode event swaps the totals bar for a delete bar, where all-delete
 * flags every shop and product. initView must run before any callback, since it builds the
 * adapters those callbacks use.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.event.ShoppingCartEvent;
import com.ixmerex.norrerix.ui.commodity.activity.CouponDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.CouponListAdapter;
import com.ixmerex.norrerix.ui.commodity.adapter.CustomLinearLayoutManager;
import com.ixmerex.norrerix.ui.commodity.adapter.ShoppingCartAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.norrerix.ui.commodity.model.ShoppingCartModel;
import com.ixmerex.norrerix.ui.commodity.presenter.ShoppingCartPresenter;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;
import com.ixmerex.norrerix.view.widget.ShopBlankView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartModel, ShoppingCartPresenter>
        implements ShoppingCartContract.View, ShoppingCartAdapter.ActionListener {

    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.iv_delete_all_select)
    ImageView ivDeleteAllSelect;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView recyclerView;
    @BindView(R.id.tv_settlement_count)
    TextView tvSettlementCount;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_sum_integral)
    TextView tvSumIntegral;
    @BindView(R.id.rl_sum_content)
    RelativeLayout rlSumContent;
    @BindView(R.id.rl_settlement_action)
    RelativeLayout rlSettlementAction;
    @BindView(R.id.rl_delete_action)
    RelativeLayout rlDeleteAction;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomContent;
    @BindView(R.id.rv_quan)
    RecyclerView rvQuan;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * True only when every product counted by the last countPrice run is checked, or when there
     * were none; the all-select click reads it to decide which way to flip.
     */
    private boolean isAllChoose;
    /**
     * Starts false and flips on each all-delete click; allDelete copies it onto every shop and
     * product.
     */
    private boolean isAllDelete;
    /**
     * Footer under the cart list that holds its own coupon list, fed by mAdapter.
     */
    View footerView;
    /**
     * Empty-cart picture, used as the header of mRecycleviewAdapter so it sits above the coupons
     * in rvQuan.
     */
    ShopBlankView blankView;
    /**
     * mAdapter serves the footer's coupon list and mRecycleviewAdapter serves rvQuan; both get the
     * same data from every coupon callback.
     */
    CouponListAdapter mAdapter;
    CouponListAdapter mRecycleviewAdapter;

    public ShoppingCartFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        return view;
    }


    @Override
    public void initView() {
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; loadShoppingCartList replaces it with shop and product
        // entries.
        shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(shoppingCartAdapter);

        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

        blankView = new ShopBlankView(activity);
        blankView.setRes(0, R.mipmap.ic_shoppcart_blank, 0);
        // The blank view's button is routed to onClick, which has a case for the go-buy button
        // even though that id is not in the @OnClick list.
        blankView.getButton().setOnClickListener(this);

        // Order matters: initRecyclerView creates mRecycleviewAdapter before blankView is added as
        // its header, and initFooterView needs the shoppingCartAdapter created above in order to
        // attach the footer.
        initRecyclerView();

        initFooterView();
        mRecycleviewAdapter.addHeaderView(blankView);

        // Requests the first page of coupons; the cart itself is fetched in onResume.
        presenter.getList(true);
    }

    private void initFooterView() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shopping_footerview, null);
        // This local variable shadows the bound rvQuan field: it is the list inside the footer
        // layout, not the one on the blank page.
        RecyclerView rvQuan = (RecyclerView) footerView.findViewById(R.id.rv_quan);
        rvQuan.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        mAdapter = new CouponListAdapter(null);
        rvQuan.setAdapter(mAdapter);

        // Opens the coupon detail screen with the clicked coupon bean as the "bean" extra; the
        // rvQuan adapter below gets the same handler.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CouponDetailActivity.class);
                intent.putExtra("bean", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        shoppingCartAdapter.addFooterView(footerView);
    }

    private void initRecyclerView() {
        mRecycleviewAdapter = new CouponListAdapter(null);
        rvQuan.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A frozen layout ignores scroll requests on rvQuan, and nothing in this class unfreezes
        // it.
        rvQuan.setLayoutFrozen(true);
        rvQuan.setAdapter(mRecycleviewAdapter);
        // Paging is wired only on this adapter: reaching the end of rvQuan asks for the next page
        // with false, while initView's first request passes true.
        mRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        }, rvQuan);
        mRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CouponDetailActivity.class);
                intent.putExtra("bean", mRecycleviewAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the cart on every resume, not only at creation, so the list and totals are
        // fetched again each time the fragment returns to the front.
        presenter.getShoppingCartList();
        super.onResume();
    }

    @OnClick({R.id.iv_all_select, R.id.tv_delete, R.id.iv_delete_all_select, R.id.rl_settlement_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_select:
                // Sends 0 when every product is already checked and 1 otherwise, so the click
                // flips the state; isAllChoose itself changes only when countPrice runs again.
                presenter.allChoose(isAllChoose ? 0 : 1);
                break;
            case R.id.tv_delete:
                // Hands the whole adapter list, shop entries included, to the presenter, which
                // decides which entries to delete.
                presenter.delete(shoppingCartAdapter.getData());
                break;
            case R.id.iv_delete_all_select:
                // The icon is chosen from the old flag before allDelete flips it, so true shows
                // the unselected icon because this click is turning all-delete off.
                if (isAllDelete) {
                    ivDeleteAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                } else {
                    ivDeleteAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                }
                allDelete();
                break;
            case R.id.rl_settlement_action:
                startActivity(new Intent(activity, OrderActivity.class));
                break;
            // btn_go_buy is not in the @OnClick list, so this case is reached only through a
            // listener set to this fragment elsewhere, such as the blank view's button in
            // initView.
            case R.id.btn_go_buy:
                startActivity(new Intent(activity, NativeCommodityListActivity.class));
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadShoppingCartList(List<MultiItemEntity> list) {
        // An empty list leaves the bottom bar as it was; loadBlankPage is what hides it.
        if (!list.isEmpty())
            llBottomContent.setVisibility(View.VISIBLE);
        shoppingCartAdapter.setNewData(list);
        recyclerView.setVisibility(View.VISIBLE);
        // 隐藏领券推荐
        rvQuan.setVisibility(View.GONE);
        // Opens each expandable shop entry so its product rows are listed below it; countPrice
        // then reads the same list to compute the totals.
        shoppingCartAdapter.expandAll();
        countPrice(list);
    }

    private void countPrice(List<MultiItemEntity> list) {
        // Starts true and is cleared by the first unchecked product, so an empty list still shows
        // the all-select icon as selected.
        isAllChoose = true;
        double sum = 0;
        int sumIntegral = 0;
        int sumGoods = 0;
        for (MultiItemEntity entity : list) {
            if (entity instanceof ShoppingCartListBean) {
                for (ShoppingCartListBean.CartProductsBean bean : ((ShoppingCartListBean) entity).getCartProducts()) {
                    if (bean.isCheck()) {
                        // The sum goes through BigDecimal built from each double's decimal text,
                        // which avoids binary drift: 0.1 plus 0.2 gives 0.3 here, while plain
                        // double addition gives 0.30000000000000004.
                        sum = BigDecimal.valueOf(sum)
                                .add(BigDecimal.valueOf(bean.getMinSalePrice())
                                        .multiply(BigDecimal.valueOf(bean.getCartNum()))).doubleValue();
                        // Points are whole numbers, so int arithmetic is used: 10 points × 2 units
                        // adds 20.
                        sumIntegral = sumIntegral + bean.getMinSaleJifun() * bean.getCartNum();
                        // Counts checked lines, not units: lines at 12.5 × 2 and 3.1 × 1 give a
                        // sum of 28.1 and a count of 2.
                        sumGoods++;
                    } else {
                        if (isAllChoose)
                            isAllChoose = false;
                    }
                }
            }
        }

        if (isAllChoose) {
            ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
        }
        // String.valueOf of a double always keeps a decimal part, so a total of 25 appears as 25.0
        // in the yuan1 string.
        tvSum.setText(getString(R.string.yuan1, String.valueOf(sum)));
        tvSumIntegral.setText(String.valueOf(sumIntegral));
        tvSettlementCount.setText("(" + sumGoods + ")");
        if (sumGoods > 0) {
            rlSettlementAction.setBackgroundResource(R.drawable.btn_red);
        } else {
            rlSettlementAction.setBackgroundResource(R.color.light_gray);
        }
        // With nothing checked the settlement button turns grey and is disabled, so OrderActivity
        // opens only when at least one line is selected.
        rlSettlementAction.setEnabled(sumGoods > 0);

    }

    private void allDelete() {
        // Flips the flag first, then copies the new value onto every shop and each of its
        // products; entries that are not shops are skipped.
        isAllDelete = !isAllDelete;
        for (MultiItemEntity entity : shoppingCartAdapter.getData()) {
            if (entity instanceof ShoppingCartListBean) {
                ShoppingCartListBean cartListBean = (ShoppingCartListBean) entity;
                cartListBean.setDelete(isAllDelete);
                for (ShoppingCartListBean.CartProductsBean bean : cartListBean.getCartProducts()) {
                    bean.setDelete(isAllDelete);
                }
            }
        }
        // A full refresh is used because any shop or product row may have changed.
        shoppingCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadCheckCommodityOfShopResult(CommonBean bean, ShoppingCartListBean listBean) {
        // Both check callbacks ignore their bean arguments: they redraw the whole list and recount
        // from whatever check flags the adapter's data now holds.
        shoppingCartAdapter.notifyDataSetChanged();
        countPrice(shoppingCartAdapter.getData());
    }

    @Override
    public void loadCheckCommodity(CommonBean bean, ShoppingCartListBean.CartProductsBean cartBean) {
        shoppingCartAdapter.notifyDataSetChanged();
        countPrice(shoppingCartAdapter.getData());
    }

    /**
     * 加载购物车空白页面
     */
    @Override
    public void loadBlankPage() {
        llBottomContent.setVisibility(View.GONE);
        // Clears the cart list and shows rvQuan, where blankView heads the coupon list.
        shoppingCartAdapter.setNewData(null);
        recyclerView.setVisibility(View.GONE);
        rvQuan.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditListener(ShoppingCartListBean.CartProductsBean bean, int count) {
        // Each listener opens the loading dialog before it sends its request; dismissLoading is
        // what closes the dialog.
        showLoadingDialog();
        // The count change is sent as text. onCheckListener sends an empty string instead.
        presenter.checkCommodity(bean, String.valueOf(count));
    }

    @Override
    public void onCheckListener(ShoppingCartListBean.CartProductsBean bean) {
        showLoadingDialog();
        presenter.checkCommodity(bean, "");
    }

    @Override
    public void onShopCheckListener(ShoppingCartListBean bean) {
        showLoadingDialog();
        // Checking a whole shop uses its own presenter call instead of checkCommodity.
        presenter.checkCommodityOfShop(bean);
    }

    /**
     * Runs on the main thread, as the annotation requests, because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditListener(ShoppingCartEvent event) {
        // Ignores events that arrive before initView has created the adapter.
        if (shoppingCartAdapter == null)
            return;
        if (event.isEdit) {
            rlSumContent.setVisibility(View.GONE);
            rlDeleteAction.setVisibility(View.VISIBLE);
        } else {
            rlDeleteAction.setVisibility(View.GONE);
            rlSumContent.setVisibility(View.VISIBLE);
        }
        shoppingCartAdapter.setEdit(event.isEdit);
    }

    @Override
    public void showList(List<CouponListBean> list) {
        // Each coupon callback reveals the blank view's header text and the footer, which
        // noListData hides, and then gives the list to both adapters.
        blankView.getTvHeader().setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(list);
        mRecycleviewAdapter.setNewData(list);
    }

    @Override
    public void addList(List<CouponListBean> list) {
        blankView.getTvHeader().setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
        mAdapter.addData(list);
        mRecycleviewAdapter.addData(list);
    }

    @Override
    public void loadMoreListComplete() {
        // Load-more state is passed to both adapters, although only mRecycleviewAdapter has a
        // load-more listener.
        mAdapter.loadMoreComplete();
        mRecycleviewAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreListFail() {
        mAdapter.loadMoreFail();
        mRecycleviewAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreListEnd() {
        mAdapter.loadMoreEnd();
        mRecycleviewAdapter.loadMoreEnd();
    }

    /**
     * 隐藏领券
     */
    @Override
    public void noListData(boolean noData) {
        // Hides the footer and the header text whatever value noData holds.
        footerView.setVisibility(View.GONE);
        blankView.getTvHeader().setVisibility(View.GONE);
    }

    /**
     * The contract's paging and no-data callbacks for the cart itself have no effect here.
     */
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
    public void noData(boolean noData) {
    }
}
