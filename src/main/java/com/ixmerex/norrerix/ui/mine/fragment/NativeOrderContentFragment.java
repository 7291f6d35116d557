/*
 * Shows one status tab of the local order list, with pull-to-refresh and load-more, keyed by the
 * status string passed through newInstance. Every reload calls presenter.getOrderList with that
 * status and true: from initView, a swipe, an OrderChangedEvent, or a successful cancel or receipt
 * confirmation. Load-more passes false. Row buttons reach the fragment through the adapter's
 * AllInOneListener: cancel and confirm-receipt first ask in a CommonDialog, logistics opens
 * directly, and payment goes to the presenter.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.OrderChangedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.mine.activity.LogisticsActivity;
import com.ixmerex.norrerix.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.norrerix.ui.mine.adapter.NativeOrderShopAdapter;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;
import com.ixmerex.norrerix.ui.mine.model.NativeOrderModel;
import com.ixmerex.norrerix.ui.mine.presenter.NativeOrderPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地订单列表页
 * A simple {@link Fragment} subclass.
 */
public class NativeOrderContentFragment extends BaseFragment<NativeOrderModel, NativeOrderPresenter>
        implements NativeOrderContract.View {

    /**
     * Tags passed to showConfirmDialog that pick both the dialog message and the presenter call
     * made on confirmation.
     */
    private static final int TYPE_CANCEL_ORDER = 1;
    private static final int TYPE_CONFIRM_RECEIVE = 2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private String mOrderStatus;
    private NativeOrderShopAdapter mAdapter;
    private BlankView noData;

    public static NativeOrderContentFragment newInstance(String orderStatus) {
        NativeOrderContentFragment nativeOrderContentFragment = new NativeOrderContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        nativeOrderContentFragment.setArguments(bundle);
        return nativeOrderContentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        initRecyclerView();
        initEmptyView();
        // Stored after the listeners are created but before any load; the listeners read the field
        // only when they fire, so they see this value.
        mOrderStatus = EmptyUtil.checkString(getArguments().getString("orderStatus"));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(mOrderStatus, true);
            }
        });
        presenter.getOrderList(mOrderStatus, true);
    }

    private void initEmptyView() {
        noData = new BlankView(getActivity());
        noData.setRes(R.string.blank_order, R.mipmap.no_order_data, 0);
        noData.getButton().setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mAdapter = new NativeOrderShopAdapter(null);
        // Passing false asks the presenter for the next page; the adapter calls this when
        // recyclerView scrolls near its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getOrderList(mOrderStatus, false);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable
                .bg_light_gray_divider));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter's current data at the tapped position, and
                // only its id is passed to the detail screen.
                NativeOrderBean bean = (NativeOrderBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", bean.getId());
                getActivity().startActivity(intent);
            }
        });

        mAdapter.setAllInOneListener(new NativeOrderShopAdapter.AllInOneListener() {
            @Override
            public void cancelOrder(NativeOrderBean bean) {
                showConfirmDialog(bean, TYPE_CANCEL_ORDER);
            }

            @Override
            public void checkLogistics(NativeOrderBean bean) {
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                // LogisticsActivity takes the express number under "id" and the express company
                // under "type".
                intent.putExtra("id", bean.getExpressNum());
                intent.putExtra("type", bean.getExpressCompany());
                getActivity().startActivity(intent);
            }

            @Override
            public void confirmReceive(NativeOrderBean bean) {
                showConfirmDialog(bean, TYPE_CONFIRM_RECEIVE);
            }

            @Override
            public void goToPay(NativeOrderBean bean) {
                // Payment does not start here: the presenter takes the order id and the jifunpay
                // amount, and this view's goToPay further down is the callback that opens
                // PaymentActivity.
                presenter.payOrder(bean.getId(), bean.getJifunpayMoney());
            }
        });
    }


    private void showConfirmDialog(final NativeOrderBean item, final int type) {
        final CommonDialog commonDialog = new CommonDialog();
        // type picks the message: TYPE_CANCEL_ORDER (1) shows the cancel prompt, and any other
        // value shows the confirm-receive prompt.
        String confirmStr = getString(type == TYPE_CANCEL_ORDER ? R.string.are_u_sure_cancel_order :
                R.string.are_u_sure_confirm_receive);
        commonDialog.createDialog(getContext(), "", confirmStr);
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                // The right button confirms: the dialog closes first, then type 1 calls
                // cancelOrder and type 2 calls confirmReceive with the order id, while any other
                // type only closes it.
                commonDialog.dismiss();
                if (type == TYPE_CANCEL_ORDER) {
                    presenter.cancelOrder(item.getId());
                } else if (type == TYPE_CONFIRM_RECEIVE) {
                    presenter.confirmReceive(item.getId());
                }
            }

            @Override
            public void onCommonDialogLeftListener(View view) {
                // The left button only closes the dialog and leaves the order untouched.
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void showList(List<NativeOrderBean> orderList, boolean isRefresh) {
        // Refresh results replace the list from the top, while load-more results are appended
        // after the existing rows.
        if (isRefresh) {
            mAdapter.setNewData(orderList);
        } else {
            mAdapter.addData(orderList);
        }
    }

    @Override
    public void showLoading(String loadingTip) {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // Clearing the data first drops rows from an earlier load, so the adapter holds an empty
        // list and shows the blank view; isNoData is not read.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(noData);
    }


    /**
     * Any OrderChangedEvent reloads this tab from the start on the main thread, whatever status
     * the tab shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(OrderChangedEvent event) {
        presenter.getOrderList(mOrderStatus, true);
    }

    @Override
    public void cancelSuccess() {
        // 刷新列表
        presenter.getOrderList(mOrderStatus, true);
    }

    @Override
    public void confirmReceiveSuccess() {
        // 刷新列表
        presenter.getOrderList(mOrderStatus, true);
    }

    @Override
    public void goToPay(OrderToPayBean bean, int jifen) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        intent.putExtra("jifen", jifen);
        startActivity(intent);
    }
}
