/*
 * Shows the coupons of one pay state in a paged list with pull-to-refresh. initView attaches the
 * presenter, builds the adapter, wires the row buttons, load-more and swipe refresh, and then
 * starts the first load. The presenter answers through showList, addList, noData and the load-more
 * methods, and goToPay opens PaymentActivity. An unpaid flag, fixed once from the arguments,
 * decides whether each row shows its pay and cancel controls.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的优惠券: one tab of CouponActivity, listing the coupons of one pay state ("ispay").
 * Unpaid ones can be paid or cancelled.
 */
public class CouponFragment extends BaseFragment<CouponModel, CouponPresenter> implements CouponContract.View {

    private SwipeRefreshLayout refreshLayout;

    /**
     * The pay state read from the arguments. It is sent with every list request, so refresh and
     * load-more stay on the same tab.
     */
    private String mIspay;
    private BaseQuickAdapter<CouponBean, BaseViewHolder> mAdapter;

    /**
     * The value goes in the arguments Bundle rather than a constructor, so it is still there when
     * the system recreates the fragment.
     */
    public static CouponFragment newInstance(String ispay) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ispay", ispay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon, container, false);
    }

    @Override
    public void initView() {
        // Must run before any presenter call below, because those calls report back through this
        // view.
        presenter.attachView(model, this);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        mIspay = getArguments().getString("ispay");
        // Calling equals on the literal means a missing "ispay" argument does not throw; it simply
        // counts as not unpaid.
        final boolean unpaid = "0".equals(mIspay);
        // null data starts the adapter empty until the first showList arrives.
        mAdapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                // The int cast drops any fraction of the amount, so 9.9 would show as 9.
                // getCanuseTime is read as epoch milliseconds and formatted in the device's time
                // zone.
                helper.setText(R.id.coupon_reduction, (int) item.getMoneys() + "")
                        .setText(R.id.coupon_money_available, item.getTitles())
                        .setText(R.id.coupon_condition, "满" + item.getUseMo() + "元可用")
                        .setText(R.id.coupon_expiry_date, "使用期限：" +
                                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCanuseTime())) + "前")
                        .addOnClickListener(R.id.coupon_cb)
                        .addOnClickListener(R.id.coupon_cancel);
                // Rows are recycled, so visibility is set both ways on every bind rather than only
                // being hidden once.
                helper.getView(R.id.coupon_cb).setVisibility(unpaid ? View.VISIBLE : View.GONE);
                helper.getView(R.id.coupon_cancel).setVisibility(unpaid ? View.VISIBLE : View.GONE);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponBean bean = mAdapter.getData().get(position);
                // Only coupon_cb and coupon_cancel are registered as child click views, so the
                // else branch is always the cancel button.
                if (view.getId() == R.id.coupon_cb) {
                    presenter.payCoupon(bean.getId(), bean.getBuyJifun(), bean.getTitles());
                } else {
                    presenter.cancelCoupon(bean.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Passing recyclerView lets the adapter request more rows when the list scrolls near its
        // end. false asks for the next page instead of restarting.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCouponList(false, mIspay);
            }
        }, recyclerView);
        // A swipe restarts from the first page of the same pay state.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCouponList(true, mIspay);
            }
        });
        // Shows the spinner for the first load, since that load is not started by a swipe.
        setRefresh(true);
        presenter.getCouponList(true, mIspay);
    }

    @Override
    public void showList(List<CouponBean> beans) {
        // Replaces every row, which is also how a refresh drops earlier pages.
        mAdapter.setNewData(beans);
    }

    @Override
    public void addList(List<CouponBean> beans) {
        // Ends the loading footer before the new rows are appended.
        mAdapter.loadMoreComplete();
        mAdapter.addData(beans);
    }

    @Override
    public void setRefresh(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    @Override
    public void goToPay(OrderToPayBean bean, int payType, String couponTitle) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        // The points value is stored under "jifen" even though the parameter is named payType.
        // Whatever reads this intent must use these exact key strings.
        intent.putExtra("jifen", payType);
        intent.putExtra("title", couponTitle);
        startActivity(intent);
    }

    @Override
    public void noData(boolean isNoData) {
        // An empty first page clears what was shown before.
        if (isNoData) {
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored, and the base fragment's dialog is shown instead.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
